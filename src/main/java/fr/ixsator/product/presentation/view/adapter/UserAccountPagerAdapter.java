/*
 * Backs a fragment pager with one page per UserAccountPagerTypeAdapter constant, turning each
 * position into a constant through fromCode. The PROFILE position gets a UserProfileFragment and
 * every other position a UserSettingsFragment. Each fragment is made once and kept in a
 * position-keyed map, and page titles come from the constant's string resource, resolved with the
 * stored Context.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.view.fragment.UserProfileFragment;
import fr.ixsator.product.presentation.view.fragment.UserSettingsFragment;

import java.util.HashMap;
import java.util.Map;

public class UserAccountPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    /**
     * Entries are added but never removed, so a position keeps its first fragment for as long as
     * this adapter lives.
     */
    private Map<Integer, Fragment> fragments;

    public UserAccountPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragmentPosition = fragments.get(position);

        if (fragmentPosition == null) {

            // A position with no matching code also lands on PROFILE, because fromCode falls back
            // to it.
            if (UserAccountPagerTypeAdapter.fromCode(position) == UserAccountPagerTypeAdapter.PROFILE) {
                fragmentPosition = UserProfileFragment.newInstance();
            } else {
                fragmentPosition = UserSettingsFragment.newInstance();

            }
            fragments.put(position, fragmentPosition);
        }
        return fragmentPosition;
    }

    @Override
    public int getCount() {
        return UserAccountPagerTypeAdapter.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        UserAccountPagerTypeAdapter pagerType = UserAccountPagerTypeAdapter.fromCode(position);
        return context.getString(pagerType.getTitleRes());
    }
}
