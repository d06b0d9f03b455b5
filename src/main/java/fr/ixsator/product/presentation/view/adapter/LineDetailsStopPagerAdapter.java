/*
 * Pages through a direction's stop hours in the same way as the journey pager: a placeholder
 * fragment at each end and a LineDetailsStopFragment for each stop in between. setData replaces
 * the card type, the stop hours and the direction together, but it does not call
 * notifyDataSetChanged. The caller must therefore notify afterwards for the pages to change, and
 * POSITION_NONE then rebuilds every page.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.view.fragment.BaseFragment;
import fr.ixsator.product.presentation.view.fragment.EmptyTripFollowFragment;
import fr.ixsator.product.presentation.view.fragment.LineDetailsStopFragment;
import fr.ixsator.product.presentation.view.type.NextStopHoursCardType;

import java.util.ArrayList;
import java.util.List;

public class LineDetailsStopPagerAdapter extends FragmentStatePagerAdapter {

    private LineDirectionViewModel direction;
    private final List<StopHourViewModel> stopHours;
    private final LineDetailsViewModel viewModel;

    /**
     * Starts as LOADING until setData supplies a type, and each new stop fragment gets the value
     * current when it is created.
     */
    private NextStopHoursCardType cardType;

    public LineDetailsStopPagerAdapter(FragmentManager fm, LineDetailsViewModel viewModel) {
        super(fm);
        this.viewModel = viewModel;
        this.stopHours = new ArrayList<>();
        cardType = NextStopHoursCardType.LOADING;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        final BaseFragment fragment;
        // With two stops getCount is 4, so pages 0 and 3 are placeholders and page 2 shows
        // stopHours index 1.
        if (position == 0 || position == toStopIndex(getCount())) {
            fragment = EmptyTripFollowFragment.newInstance();
        } else {
            final int stopIndex = toStopIndex(position);
            // Each stop fragment receives the current card type and direction along with its own
            // stop hour and index.
            fragment = LineDetailsStopFragment.newInstance(stopIndex, cardType, viewModel, stopHours.get(stopIndex), direction);
        }
        return fragment;
    }

    private int toStopIndex(int position) {
        return position - 1;
    }

    /**
     * stopHours is copied, while direction and cardType are stored as given and shared with every
     * stop fragment created afterwards.
     */
    public void setData(NextStopHoursCardType cardType, List<StopHourViewModel> stopHours, LineDirectionViewModel direction) {
        this.cardType = cardType;
        this.stopHours.clear();
        this.stopHours.addAll(stopHours);
        this.direction = direction;
    }

    @Override
    public int getCount() {
        // the first and the last pages are empty placeholders
        int emptyStates = 2;
        return stopHours.size() + emptyStates;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for stop pages, from 1 to getCount() - 2.
        return stopHours.get(toStopIndex(position)).getStopName() ;
    }
}
