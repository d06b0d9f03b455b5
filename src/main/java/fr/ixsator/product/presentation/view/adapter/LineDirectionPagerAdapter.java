/*
 * Shows one LineDirectionFragment page per direction of the line, all built from the same view
 * model, flag and date. The adapter also tracks which fragment currently sits at each position.
 * instantiateItem records the fragment the base class returns, which may be restored from saved
 * state rather than newly built by getItem, and destroyItem drops it. As a result, getFragment
 * returns null for a position that is not currently instantiated.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.view.fragment.LineDirectionFragment;

import java.util.Date;

public class LineDirectionPagerAdapter extends FragmentStatePagerAdapter {

    private final LineDetailsViewModel viewModel;
    private final Date date;
    private final boolean withFlag;
    /**
     * Keyed by page position, and holds only pages that are currently instantiated.
     */
    private final SparseArray<Fragment> fragments;

    public LineDirectionPagerAdapter(FragmentManager fm, LineDetailsViewModel viewModel,
            boolean withFlag, Date date) {
        super(fm);
        this.viewModel = viewModel;
        fragments = new SparseArray<>();
        this.withFlag = withFlag;
        this.date = date;
    }

    @Override
    public Fragment getItem(int position) {
        return LineDirectionFragment.newInstance(viewModel, position, withFlag, date);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Recording after super.instantiateItem catches both newly created and restored fragments.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed together with the page so the map does not keep a destroyed
        // fragment.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Read live from the view model, so the page count follows its direction list without
        // keeping a copy.
        return viewModel.getLineDirections().size();
    }

    public Fragment getFragment(int pos) {
        return fragments.get(pos);
    }
}
