/*
 * Pages the schedules of a station by direction, with one fragment per StationDirectionType
 * constant. Each fragment is built from that direction's list in the schedules map, plus the
 * station type code and trip point. Page position p is looked up as direction id p + 1, both for
 * the fragment and for its tab title.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.model.StationSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.type.StationDirectionType;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.fragment.StationSchedulesFragment;

import java.util.ArrayList;
import java.util.Map;

public class StationDirectionPagerAdapter extends FragmentStatePagerAdapter {

    // region Private fields

    private final Context context;

    /**
     * Read only when getItem builds a page. A direction with no entry in the map passes null to
     * the fragment.
     */
    private Map<StationDirectionType, ArrayList< StationSchedulesItemViewModel>> stationSchedules;

    private StationType stationType;

    private final TripPointViewModel tripPoint;


    // endregion

    //region Constructors

    public StationDirectionPagerAdapter(Context context, FragmentManager fragmentManager,
                                        Map<StationDirectionType, ArrayList< StationSchedulesItemViewModel>> stationSchedules,
                                        StationType stationType, TripPointViewModel tripPointViewModel) {
        super(fragmentManager);

        this.context = context;
        this.stationSchedules = stationSchedules;
        this.stationType = stationType;
        this.tripPoint = tripPointViewModel;

    }

    //endregion

    // region FragmentStatePagerAdapter

    @Override
    public Fragment getItem(int position) {
        StationDirectionType stationDirection = StationDirectionType.fromId(position + 1);
        return StationSchedulesFragment.newInstance(stationSchedules.get(stationDirection), stationType.getCode(), tripPoint);
    }

    // endregion

    // region Setters

    public void setStationType(StationType stationType) {
        // The setters do not refresh the pager. New values reach only pages built by a later
        // getItem call.
        this.stationType = stationType;
    }

    public void setStationSchedules(Map<StationDirectionType, ArrayList< StationSchedulesItemViewModel>> stationSchedules) {
        this.stationSchedules = stationSchedules;
    }

    // endregion

    // region PagerAdapter

    @Override
    public int getCount() {
        // One page per direction constant. With two constants, positions 0 and 1 map to ids 1 and
        // 2.
        return StationDirectionType.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        StationDirectionType stationDirectionType = StationDirectionType.fromId(position + 1);
        // getName gives a string resource id, which is resolved here through the context.
        return context.getString(stationDirectionType.getName());
    }


    // endregion
}
