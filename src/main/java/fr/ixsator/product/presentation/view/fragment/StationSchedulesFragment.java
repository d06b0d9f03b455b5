/*
 * Shows a list of schedule rows passed in through the fragment arguments; nothing is loaded here.
 * newInstance packs the rows, the station type code and the trip point into the bundle.
 * onCreateView inflates and binds the list, and onActivityCreated injects the adapter factory,
 * then builds the adapter from the arguments.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.model.StationSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One direction (departures or arrivals) of a station's or airport's schedules: the list built
 * by StationDirectionPagerAdapter for its page.
 */
public class StationSchedulesFragment extends BaseFragment {

    /**
     * Argument keys; the framework keeps the bundle when it recreates the fragment, so the rows
     * are rebuilt from it then.
     */
    private static final String BUNDLE_SCHEDULES = "BUNDLE__STATION_SCHEDULES";
    private static final String BUNDLE_STATION_TYPE = "BUNDLE__STATION_TYPE";
    private static final String BUNDLE_TRIP_POINT = "BUNDLE__STATION_TRIP_POINT";

    @BindView(R.id.fragment__station_schedules__list)
    RecyclerView schedulesListView;

    /**
     * Injected in onActivityCreated just before the adapter is created, so it is still unset
     * during onCreateView.
     */
    @Inject
    AdapterFactory adapterFactory;

    /**
     * @param schedules the direction's rows; null shows an empty list.
     * @param stationType code of the StationType.
     */
    public static StationSchedulesFragment newInstance(ArrayList<StationSchedulesItemViewModel> schedules,
                                                       int stationType, TripPointViewModel tripPoint) {
        // The rows are stored as a Parcelable list, and a null list is stored as null; the
        // empty-list fallback is applied only when it is read.
        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_SCHEDULES, schedules);
        args.putInt(BUNDLE_STATION_TYPE, stationType);
        args.putParcelable(BUNDLE_TRIP_POINT, tripPoint);
        StationSchedulesFragment fragment = new StationSchedulesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment__station_schedules, container, false);
        ButterKnife.bind(this, rootView);
        // Only the layout manager is set here; the adapter comes in onActivityCreated, once
        // injection has supplied the factory.
        schedulesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because the adapter factory is used below.
        getComponent(ActivityComponent.class).inject(this);

        ArrayList<StationSchedulesItemViewModel> schedules = getArguments().getParcelableArrayList(BUNDLE_SCHEDULES);
        // A missing or null rows entry becomes an empty list, so the adapter never receives null.
        if (schedules == null) {
            schedules = new ArrayList<>();
        }
        // The int code is turned back into a StationType, which the adapter takes together with
        // the rows.
        StationType stationType = StationType.fromCode(getArguments().getInt(BUNDLE_STATION_TYPE));
        schedulesListView.setAdapter(adapterFactory.createStationSchedulesAdapter(getActivity(), schedules, stationType));
    }
}
