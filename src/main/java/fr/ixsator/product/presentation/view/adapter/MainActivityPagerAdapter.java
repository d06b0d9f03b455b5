/*
 * Supplies the main screen's view pager with one fragment per tab, mapping each page position
 * through MainActivityPagerTypeAdapter to a fragment factory and a localized title. The page count
 * follows the number of enum constants, and a position with no matching constant is treated as the
 * around-me tab.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.view.fragment.AllStationsSchedulesFragment;
import fr.ixsator.product.presentation.view.fragment.AroundMeFragment;
import fr.ixsator.product.presentation.view.fragment.FavoriteFragment;
import fr.ixsator.product.presentation.view.fragment.MyTripsFragment;

public class MainActivityPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public MainActivityPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // fromId never returns null: an unknown position resolves to AROUND_ME. The default branch
        // also returns the around-me fragment.
        switch (MainActivityPagerTypeAdapter.fromId(position)) {
            case SCHEDULES:
                return AllStationsSchedulesFragment.newInstance();
            case FAVORITE:
                return FavoriteFragment.newInstance();
            case MY_TRIPS:
                return MyTripsFragment.newInstance();
            case AROUND_ME:
            default:
                return AroundMeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Adding an enum constant adds a page, but its id must fall within 0..count-1 for a
        // position to reach it.
        return MainActivityPagerTypeAdapter.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        MainActivityPagerTypeAdapter adapter = MainActivityPagerTypeAdapter.fromId(position);
        // The Context passed to the constructor resolves the title resource into text for the tab.
        return context.getString(adapter.getTitleResId());
    }
}
