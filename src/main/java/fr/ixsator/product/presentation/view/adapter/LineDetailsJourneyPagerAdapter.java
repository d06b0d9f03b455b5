/*
 * Pages through journeys with a FragmentStatePagerAdapter that puts an empty placeholder page
 * before and after them, so page p shows journey p - 1. setJourneys copies the new journeys and
 * notifies the pager. Because getItemPosition returns POSITION_NONE, that notification makes the
 * pager recreate every page instead of keeping fragments built from the old list.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.view.fragment.BaseFragment;
import fr.ixsator.product.presentation.view.fragment.EmptyTripFollowFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsVehicleFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LineDetailsJourneyPagerAdapter extends FragmentStatePagerAdapter {

    private final List<JourneyViewModel> journeys;
    private final LineDetailsViewModel viewModel;

    public LineDetailsJourneyPagerAdapter(FragmentManager fm, LineDetailsViewModel viewModel) {
        super(fm);
        this.viewModel = viewModel;
        this.journeys = new ArrayList<>();
    }

    @Override public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        final BaseFragment fragment;
        // With three journeys getCount is 5, so pages 0 and 4 (getCount minus one) are
        // placeholders, and pages 1 to 3 map to journeys 0 to 2.
        if (position == 0 || position == toJourneyIndex(getCount())) {
            fragment = EmptyTripFollowFragment.newInstance();
        } else {
            final int journeyIndex = toJourneyIndex(position);
            // Each vehicle fragment receives the shared view model along with its journey and that
            // journey's index.
            fragment = LineDetailsVehicleFragment.newInstance(journeyIndex, viewModel, journeys.get(journeyIndex));
        }
        return fragment;
    }

    private int toJourneyIndex(int position) {
        return position - 1;
    }

    public void setJourneys(Collection<JourneyViewModel> journeys) {
        this.journeys.clear();
        this.journeys.addAll(journeys);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // the first and the last pages are empty placeholders
        int emptyStates = 2;
        return journeys.size() + emptyStates;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects a journey page from 1 to getCount() - 2, whose title is that journey's variant.
        return journeys.get(toJourneyIndex(position)).getVariant() ;
    }
}
