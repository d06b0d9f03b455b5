/*
 * Shows the map filter panel: five switches for map layers, three text views for choosing the map
 * type and four expandable lists, all filled from a MapOptionFilterModel that the presenter pushes
 * in through bindViewModel. The lifecycle sets things up in order. onCreate takes the host
 * activity as the callback, and onCreateView binds the views and layout managers.
 * onActivityCreated injects the presenter and factories and registers this view, and onResume
 * starts the presenter. User actions flow back to the presenter, and close and map-type choices
 * also reach the host activity through the callback.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.model.MapOptionFilterModel;
import fr.ixsator.product.presentation.presenter.MapOptionFilterFragmentPresenter;
import fr.ixsator.product.presentation.view.MapOptionFilterView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.ExpandableMapOptionAdapter;
import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.callback.MapFilterOptionFragmentCallback;

import java.util.List;

import javax.inject.Inject;

public class MapOptionFilterFragment extends BaseFragment implements MapOptionFilterView<MapOptionFilterModel>{

    @Inject
    MapOptionFilterFragmentPresenter presenter;

    @Inject
    ClickListenerFactory clickListenerFactory;

    @Inject
    AdapterFactory adapterFactory;

    @BindView(R.id.map_filter_fragment_close_icon)
    TextView closeIcon;

    @BindView(R.id.map_filter_fragment_tc_lines)
    SwitchCompat switchTcLines;

    @BindView(R.id.map_filter_fragment_sncf_lines)
    SwitchCompat switchTrainLines;

    @BindView(R.id.map_filter_fragment_bicyle_path)
    SwitchCompat switchBicyclePath;

    @BindView(R.id.map_filter_fragment_bicyle_road)
    SwitchCompat switchBicycleRoad;

    @BindView(R.id.map_filter_fragment_trafic)
    SwitchCompat switchTrafficColor;

    @BindView(R.id.map_filter_preference_normal_mode)
    TextView mapOptionNormalMode;

    @BindView(R.id.map_filter_preference_satellite_mode)
    TextView mapOptionSatelliteMode;

    @BindView(R.id.map_filter_preference_hybrid_mode)
    TextView mapOptionHybridMode;

    @BindView(R.id.map_filter_option_transport_mode_list)
    RecyclerView expandableTransportModeList;

    @BindView(R.id.map_filter_option_providers_list)
    RecyclerView expandableTransitProviderList;

    @BindView(R.id.map_filter_option_expandable_category_list)
    RecyclerView expandableCategoryList;

    @BindView(R.id.map_filter_option_expandable_disruption_list)
    RecyclerView expandableDisruptionList;

    /**
     * Expansion state for each expandable list is kept in these bundles, outside the adapters,
     * because bindViewModel replaces every adapter on each call. Each bundle is handed to its
     * list's group click listener and then restored into the new adapter.
     */
    private Bundle transitProviderState = new Bundle();
    private Bundle transportModeState = new Bundle();
    private Bundle categoryState = new Bundle();
    private Bundle disruptionState = new Bundle();

    /**
     * Starts as the EMPTY constant rather than null, so close and map-type handlers never meet a
     * null callback. onCreate replaces it with the host activity.
     */
    private MapFilterOptionFragmentCallback callback = MapFilterOptionFragmentCallback.EMPTY;

    /**
     * Attaches an empty arguments bundle, since the fragment takes no parameters.
     */
    public static MapOptionFilterFragment newInstance() {
        Bundle args = new Bundle();
        MapOptionFilterFragment fragment = new MapOptionFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks one map-type row as chosen or not by comparing the current type with the row's
     * expected type. For example, with mapType SATELLITE the satellite row gets selected and
     * activated state, bold text and the selected tick-box string, while the normal and hybrid
     * rows get the opposite. The spoken description is the row label joined directly to the
     * tick-box string, with no separator added.
     */
    private void updateMapTypeOption(MapType mapType, TextView textView, MapType expected) {
        boolean selected = mapType == expected;

        String contentDescriptionValue = getActivity().getString(selected
                ? R.string.accessibility__tick_box_selected
                : R.string.accessibility__tick_box_not_selected);

        textView.setContentDescription(getActivity().getString(expected.getLabelRes()) + contentDescriptionValue);
        textView.setSelected(selected);
        textView.setActivated(selected);
        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Each list gets its own LinearLayoutManager, because a layout manager can be attached to only
     * one RecyclerView. This runs in onCreateView right after binding, once the list fields are
     * set.
     */
    private void setupRecyclerLayoutManagers() {
        expandableTransportModeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        expandableCategoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        expandableTransitProviderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        expandableDisruptionList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    // #############################
    // Lifecycle
    // #############################

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = this.getActivity();
        // Fails fast with a RuntimeException when the host activity cannot receive close and
        // map-type events, rather than failing later on a click.
        if (!(activity instanceof MapFilterOptionFragmentCallback)) {
            throw new RuntimeException("Parent Activity of MapOptionFilterFragment must implement MapFilterOptionFragmentCallback");
        }

        callback = (MapFilterOptionFragmentCallback)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_map_option_filter, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerLayoutManagers();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, after the views exist, so the presenter and both factories stay
        // null until onActivityCreated. setView lets the presenter call bindViewModel afterwards.
        ActivityComponent activityComponent = getComponent(ActivityComponent.class);
        activityComponent.inject(this);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on every resume, so each return to the foreground runs start
        // again.
        presenter.start();
    }

    // #############################
    // View
    // #############################

    @Override
    public void bindViewModel(MapOptionFilterModel model) {
        // setChecked calls a switch's checked-change listener when the state actually changes, so
        // binding a model can invoke the matching presenter setter with the model's own value.
        switchTcLines.setChecked(model.isHasTransitMapLayer());
        switchTrainLines.setChecked(model.isHasTrainMapLayer());
        switchBicyclePath.setChecked(model.isHasCyclePathtMapLayer());
        switchBicycleRoad.setChecked(model.isHasCycleBandMapLayer());
        switchTrafficColor.setChecked(model.isHasTrafficColorMapLayer());

        // The same group name list goes to all four adapters, and each adapter also receives the
        // presenter.
        List<String>  groups = model.getFakeCategoryGroupNames();
        ExpandableMapOptionAdapter transportModeAdapter = adapterFactory.createExpandableMapOptionAdapter(model.getTransportModeGroup(), getActivity(), presenter, groups);
        ExpandableMapOptionAdapter transportProviderAdapter = adapterFactory.createExpandableMapOptionAdapter(model.getTransitProviderGroup(), getActivity(), presenter, groups);
        ExpandableMapOptionAdapter categoryAdapter = adapterFactory.createExpandableMapOptionAdapter(model.getCategoryGroup(), getActivity(), presenter, groups);
        ExpandableMapOptionAdapter trafficDisruptionProviderAdapter = adapterFactory.createExpandableMapOptionAdapter(model.getTrafficDisruptionProviderGroup(), getActivity(), presenter, groups);

        // Only the category listener gets a non-empty int array, holding 3; the other three lists
        // pass an empty array. Each listener shares its list's state bundle with the restore call
        // below.
        OnGroupClickListener transportModeListener = clickListenerFactory.createExpandableGroupClickListener(transportModeState, transportModeAdapter, new int[0]);
        OnGroupClickListener transportProviderListener = clickListenerFactory.createExpandableGroupClickListener(transitProviderState, transportProviderAdapter, new int[0]);
        OnGroupClickListener categoryListener =clickListenerFactory.createExpandableGroupClickListener(categoryState, categoryAdapter, new int[]{3});
        OnGroupClickListener trafficDisruptionProviderListener = clickListenerFactory.createExpandableGroupClickListener(disruptionState, trafficDisruptionProviderAdapter, new int[0]);

        transportModeAdapter.setOnGroupClickListener(transportModeListener);
        transportProviderAdapter.setOnGroupClickListener(transportProviderListener);
        categoryAdapter.setOnGroupClickListener(categoryListener);
        trafficDisruptionProviderAdapter.setOnGroupClickListener(trafficDisruptionProviderListener);

        expandableTransportModeList.setAdapter(transportModeAdapter);
        expandableTransitProviderList.setAdapter(transportProviderAdapter);
        expandableCategoryList.setAdapter(categoryAdapter);
        expandableDisruptionList.setAdapter(trafficDisruptionProviderAdapter);

        // Restoring after setAdapter reapplies whatever expansion state the field bundles hold to
        // the freshly built adapters. On the first bind the bundles are still empty.
        transportModeAdapter.onRestoreInstanceState(transportModeState);
        transportProviderAdapter.onRestoreInstanceState(transitProviderState);
        categoryAdapter.onRestoreInstanceState(categoryState);
        trafficDisruptionProviderAdapter.onRestoreInstanceState(disruptionState);

        // Exactly one of the three rows ends up selected when the model's type is DEFAULT,
        // SATELLITE or HYBRID; any other value leaves all three unselected.
        MapType mapType = model.getMapType();
        updateMapTypeOption(mapType, mapOptionNormalMode, MapType.DEFAULT);
        updateMapTypeOption(mapType, mapOptionSatelliteMode, MapType.SATELLITE);
        updateMapTypeOption(mapType, mapOptionHybridMode, MapType.HYBRID);
    }

    // #############################
    // Listeners
    // #############################

    @OnClick(R.id.map_filter_fragment_close_icon)
    public void onCloseIconClicked() {
        // Closing is left to the host activity; the fragment does not remove itself here.
        callback.onFilterOptionDismissed();
    }

    @OnCheckedChanged(R.id.map_filter_fragment_tc_lines)
    public void onMapLayerTransitChecked(boolean checked) {
        // Each layer switch forwards its new state straight to the presenter. These handlers also
        // fire for the setChecked calls made in bindViewModel.
        presenter.setTransitLayerActivated(checked);
    }

    @OnCheckedChanged(R.id.map_filter_fragment_sncf_lines)
    public void onMapLayerTrainChecked(boolean checked) {
        presenter.setTrainLayerActivated(checked);
    }

    @OnCheckedChanged(R.id.map_filter_fragment_bicyle_path)
    public void onMapLayerCyclePathChecked(boolean checked) {
        presenter.setCyclePathLayerActivated(checked);
    }

    @OnCheckedChanged(R.id.map_filter_fragment_bicyle_road)
    public void onMapLayerCycleBandChecked(boolean checked) {
        presenter.setCycleBandLayerActivated(checked);
    }

    @OnCheckedChanged(R.id.map_filter_fragment_trafic)
    public void onMapLayerTrafficColorChecked(boolean checked) {
        presenter.setTrafficColorLayerActivated(checked);
    }

    @OnClick(R.id.map_filter_preference_normal_mode)
    public void onNormalMapModeClicked() {
        // The presenter records the choice before the activity is told, so both hold the same map
        // type. This handler does not restyle the rows itself; that happens through bindViewModel.
        presenter.selectMapType(MapType.DEFAULT);
        callback.onMapTypeSelected(MapType.DEFAULT);
    }

    @OnClick(R.id.map_filter_preference_satellite_mode)
    public void onSatelliteMapModeClicked() {
        presenter.selectMapType(MapType.SATELLITE);
        callback.onMapTypeSelected(MapType.SATELLITE);
    }

    @OnClick(R.id.map_filter_preference_hybrid_mode)
    public void onHybridMapModeClicked() {
        presenter.selectMapType(MapType.HYBRID);
        callback.onMapTypeSelected(MapType.HYBRID);
    }
}
