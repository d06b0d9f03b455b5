/*
 * Supplies the pages of a map-point selection pager. Each position is used as a code for
 * SelectMapPointAdapterType.fromCode, and that type decides both which FragmentFactory method
 * builds the page and which string is its title. The page count is the number of types, less one
 * when includeLastPage is false, so the pager then ends one position earlier.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.view.adapter.type.SelectMapPointAdapterType;
import fr.ixsator.product.presentation.view.fragment.BaseFragment;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

public class SelectMapPointPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final FragmentFactory fragmentFactory;
    private final boolean includeLastPage;

    public SelectMapPointPagerAdapter(final FragmentManager fragmentManager,
                                      final Context context,
                                      final FragmentFactory fragmentFactory,
                                      final boolean includeLastPage) {

        // FragmentStatePagerAdapter uses this manager to add the page fragments and to save and
        // restore their state.
        super(fragmentManager);
        this.context = context;
        this.fragmentFactory = fragmentFactory;
        this.includeLastPage = includeLastPage;
    }

    @Override
    public Fragment getItem(final int position) {

        // Stays null for any type not handled by the switch, so getItem would return null for such
        // a position.
        BaseFragment fragment = null;

        // The page position itself is the code passed to fromCode; getPageTitle relies on the same
        // mapping.
        switch (SelectMapPointAdapterType.fromCode(position)) {
            case STOP_AND_PLACE_SEARCH:
                // Stop-and-place search reuses the trip-point selection fragment, opened in the
                // STOP_FINDER context.
                fragment = fragmentFactory.createSelectTripPointFragment(TripPointSearchContext.STOP_FINDER);
                break;
            case LINE_SEARCH:
                fragment = fragmentFactory.createSearchLineFragment();
                break;
            case STATIONS_SCHEDULES:
                fragment = fragmentFactory.createAllStationsSchedulesFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // With N types this yields N pages, or N - 1 when includeLastPage is false.
        return SelectMapPointAdapterType.values().length - (this.includeLastPage ? 0 : 1);
    }

    @Override
    public CharSequence getPageTitle(final int position) {

        final SelectMapPointAdapterType type = SelectMapPointAdapterType.fromCode(position);
        // The title is the string resource named by the type for this position.
        return context.getString(type.getTitleRes());

    }
}
