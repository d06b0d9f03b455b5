/*
 * Shows the detail panel for one selected trip point, such as a stop, a point of interest, an
 * address, a bike park, a parking or a taxi, inside the host activity's bottom sheet. The point
 * arrives as a parcelable argument from newInstance, and onCreateView picks a layout from its
 * category and binds the views. onActivityCreated then injects dependencies, fills the parts known
 * from the point alone through bindTripPoint, asks the presenter to load it, takes the activity
 * callbacks, sets up the around-me adapter and attaches the view. Loaded data comes back through
 * the methods in the presenter-interface region. Clicks go to the navigator, the presenter or the
 * activity callbacks.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.TaxiInformation;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.TripInfoFragmentViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.TripPointInfoPresenter;
import fr.ixsator.product.presentation.view.TripPointInfoView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.AroundMeAdapterState;
import fr.ixsator.product.presentation.view.adapter.AroundMeListAdapter;
import fr.ixsator.product.presentation.view.adapter.TripInfoCircularTransportModeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelCallback;
import fr.ixsator.product.presentation.view.callback.TripPointBottomSheetSlidingCallback;
import fr.ixsator.product.presentation.view.callback.TripPointInfoBottomSheetCallBack;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.custom.CircularIconProviderImpl;
import fr.ixsator.product.presentation.view.custom.IconSizeType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;
import fr.ixsator.product.presentation.view.type.StopInfoViewModelType;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements TripPointBottomSheetSlidingCallback so the sheet's slide offset can rotate the
 * next-departure arrow. View fields are bound by ButterKnife in onCreateView and dependency fields
 * are injected in onActivityCreated, so neither group is usable before its step has run.
 */
public class TripPointInfoFragment extends BaseFragment implements TripPointInfoView<TripInfoFragmentViewModel>, TripPointBottomSheetSlidingCallback {

    // region fields
    @BindView(R.id.main_activity__stop_info_no_solution_container)
    NestedScrollView stopInfoNoSolutionView;
    /**
     * Shown when the view model type reports a network issue; bindViewModel sets this and the
     * other two NestedScrollView state panels independently of each other.
     */
    @BindView(R.id.main_activity__stop_info_loading_real_time_data)
    NestedScrollView stopInfoLoadingSpinner;
    @BindView(R.id.main_activity__stop_info_server_error_container)
    NestedScrollView stopInfoServerError;

    @BindView(R.id.main_activity__stop_info_name)
    TextView stopInfoName;
    @BindView(R.id.around_me_distance)
    TextView stopInfoDistance;
    @BindView(R.id.main_activity__stop_info_place_address_text)
    TextView stopInfoPlaceAddressTextView;
    /**
     * Written only after a null check everywhere in this class.
     */
    @BindView(R.id.main_activity__stop_info_place_address)
    LinearLayout stopInfoPlaceAddressView;

    /**
     * Holds the bike or parking availability numbers; updateBikeStationInfo looks up its two child
     * containers by id rather than through bound fields.
     */
    @BindView(R.id.main_activity__bike_real_time_info)
    RelativeLayout bikeRealTimeInfoView;
    @BindView(R.id.main_activity__real_timeavailable_bike_number)
    TextView bikeStationRealTimeFreeBikeNumber;
    @BindView(R.id.main_activity__real_timeavailable_bike_number_suffix)
    TextView availableBikeNumberSuffix;
    @BindView(R.id.main_activity__real_timeavailable_bike_place)
    TextView bikeStationRealTimeFreePlaceNumber;
    @BindView(R.id.main_activity__real_timeavailable_bike_place_suffix)
    TextView availableBikePlaceSuffix;

    @BindView(R.id.main_activity__stop_info_next_departure)
    View stopInfoNextDepartureView;
    /**
     * Rotated by onSlide as the bottom sheet moves.
     */
    @BindView(R.id.main_activity__stop_info_next_departure_arrow_icon)
    ImageView nextDepartureArrowIcon;

    @BindView(R.id.main_activity__stop_info_line_hours_recycler_view)
    RecyclerView stopInfoLineHoursRecyclerView;

    @BindView(R.id.main_activity_stop_info_top_part)
    View stopInfoTopPart;
    @BindView(R.id.main_activity_stop_info_bottom_part)
    RelativeLayout stopInfoBottomPart;

    /**
     * Horizontal strip with one circular icon per line's transport mode, filled in bindViewModel
     * and null-checked wherever it is used.
     */
    @BindView(R.id.trip_info_stop_transportModes)
    RecyclerView transportModeForEveryLine;

    @BindView(R.id.main_activity_stop_info__transport_mode_icon_container)
    LinearLayout modeIconContainer;
    @BindView(R.id.main_activity_stop_info__transport_mode_icon)
    ImageView modeImageView;
    @BindView(R.id.main_activity__category_label)
    TextView categoryLabel;
    @BindView(R.id.main_activity__category_label_separator)
    View categoryLabelSeparator;
    /**
     * Shown in place of the per-line strip when the view model reports no line transport modes.
     */
    @BindView(R.id.trip_info_stop_transport_mode_container)
    View transportModeIconContainer;

    @BindView(R.id.main_activity__stop_info_station_container)
    LinearLayout stationContainer;
    @BindView(R.id.main_activity__stop_info_station_departure_button)
    Button stationDeparturesButton;
    @BindView(R.id.main_activity__stop_info_station_arrivals_button)
    Button stationArrivalsButton;

    @BindView(R.id.main_activity__stop_info_stop_info)
    Button stopInfoButton;
    @BindView(R.id.main_activity__stop_info_favorite)
    ImageView favoriteIcon;

    @BindView(R.id.main_activity__green_p)
    View viewGreenP;
    @BindView(R.id.main_activity__green_p_fares)
    TextView greenPFares;
    @BindView(R.id.main_activity__green_p_capacity_places)
    TextView grennPPlaces;
    @BindView(R.id.main_activity__info_taxi_phone_txt)
    TextView taxiPhoneNb;

    @Inject
    TripPointModelMapper tripPointModelMapper;
    @Inject
    AdapterFactory adapterFactory;
    @Inject
    ClickListenerFactory clickListenerFactory;
    @Inject
    Navigator navigator;
    @Inject
    TripPointInfoPresenter presenter;
    @Inject
    FavoriteVisualController favoriteVisualController;
    @Inject
    CircularIconProviderImpl circularIconProviderImpl;
    @Inject
    TransportModeDrawableBuilder transportModeDrawableBuilder;

    // endregion

    private TripPointViewModel tripPointViewModel;
    private AroundMeListAdapter aroundMeAdapter;
    /**
     * Starts as BottomPanelCallback.EMPTY so the field is never null, and is replaced by the host
     * activity in onActivityCreated.
     */
    private BottomPanelCallback bottomPanelCallback = BottomPanelCallback.EMPTY;
    /**
     * Starts as the empty trip point callback, then is replaced by the host activity in
     * onActivityCreated.
     */
    private TripPointInfoBottomSheetCallBack bottomSheetCallback = TripPointInfoBottomSheetCallBack.EMPTY_TRIP_POINT_INFO_CALLBACK;
    /**
     * Empty until showTaxiInformation sets it; openTaxiWebsite does nothing while it is empty.
     */
    private String websiteUrl = "";
    /**
     * Empty until showTaxiInformation sets it; onClickToCall passes it to the phone dialer as it
     * stands.
     */
    private String taxiPhoneNumber = "";

    /**
     * Stores the point under the same key that onCreateView reads back, so the two string literals
     * must stay equal. Fragment arguments are kept when the fragment is recreated, so the point
     * survives that too.
     */
    public static TripPointInfoFragment newInstance(TripPointViewModel tripPointViewModel) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("BUNDLE__TRIP_POINT_VIEW_MODEL_KEY", tripPointViewModel);

        TripPointInfoFragment instance = new TripPointInfoFragment();
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments the field stays null, the switch below is skipped and the default poi
        // layout is inflated.
        if (getArguments() != null) {
            tripPointViewModel = getArguments().getParcelable("BUNDLE__TRIP_POINT_VIEW_MODEL_KEY");
        }

        int layoutId = R.layout.fragment__real_time_poi_info;
        if (tripPointViewModel != null) {
            // Only these four categories change the layout; any other category keeps the default
            // poi layout. For example, CYCLE_PARK inflates the bike station layout and TAXI
            // inflates the taxi layout.
            switch (tripPointViewModel.getCategoryType()) {
                case CYCLE_PARK:
                    layoutId = R.layout.fragment__real_time_bike_station_info;
                    break;
                case PARKING:
                    layoutId = R.layout.fragment__real_time_paking_info;
                    break;
                case TAXI:
                    layoutId = R.layout.fragment__taxi_info;
                    break;
                case UNKNOWN:
                    layoutId = R.layout.fragment__real_time_stop_info;
                    break;
            }
        }
        View view = inflater.inflate(layoutId, container, false);

        // Binding runs against the layout chosen above, so the set of views found depends on the
        // point's category.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come first: bindTripPoint uses the injected icon providers and click
        // listener factory, and the next call needs the presenter.
        getComponent(ActivityComponent.class).inject(this);
        bindTripPoint(tripPointViewModel);

        // Loading is requested here, but the view is attached to the presenter only at the end of
        // this method, once the callbacks and the adapter exist.
        presenter.loadTripPoint(tripPointViewModel);

        FragmentActivity activity = getActivity();

        // The host activity must implement the callback interfaces. Otherwise the fragment fails
        // at once with a RuntimeException instead of running with the EMPTY callbacks.
        if (activity instanceof ItineraryPanelCallback) {
            bottomPanelCallback = (BottomPanelCallback) activity;
        } else {
            throw new RuntimeException("Parent Activity of TripPointInfoFragment must implement AroundMeCallback");
        }

        if (activity instanceof TripPointInfoBottomSheetCallBack) {
            bottomSheetCallback = (TripPointInfoBottomSheetCallBack) activity;
        } else {
            throw new RuntimeException("Parent Activity of TripPointInfoFragment must implement StopInfoBottomSheetCallBack");
        }

        // The adapter is created and set before the presenter is attached; bindViewModel writes
        // into aroundMeAdapter.
        aroundMeAdapter = adapterFactory.createAroundMeListAdapter(getActivity(), bottomPanelCallback, tripPointModelMapper, navigator, AroundMeAdapterState.STOP_INFO);

        stopInfoLineHoursRecyclerView.setAdapter(aroundMeAdapter);

        this.presenter.attachView(this);
    }

    // region life cycle
    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so that the presenter's resume and pause follow the fragment's own lifecycle.
        this.presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.pause();
    }
    // endregion

    // region presenter interface
    @Override
    public void hideBottomSheet() {
        // Hiding is delegated to the host activity through its onShowMap callback.
        bottomSheetCallback.onShowMap();
    }

    @Override
    public void onSlide(float slideOffset) {
        // The arrow is checked before use, so a slide arriving while no arrow is bound is ignored.
        if(nextDepartureArrowIcon != null) {
            // Rotation is -(90 - 180 × offset). Offset 0 gives -90 degrees, 0.5 gives 0 and 1
            // gives 90, so the arrow turns half a turn as the offset goes from 0 to 1.
            nextDepartureArrowIcon.setRotation((90 - 180 * slideOffset) * -1);
        }
    }

    @Override
    public void showTaxiInformation(TaxiInformation taxiInformation) {
        // The stop-info button is reused as the taxi website button, with its background and text
        // size restyled.
        stopInfoButton.setText(R.string.detail_website_url);
        // Kept in the field so onClickToCall can dial it later.
        taxiPhoneNumber = taxiInformation.getPhoneNumber();
        taxiPhoneNb.setText(taxiPhoneNumber);
        stopInfoButton.setBackground(drawableProvider.getDrawable(R.drawable.rounded_background_button));
        stopInfoButton.setTextSize(17);

        //Website url
        websiteUrl = taxiInformation.getWebsiteUrl();
        // The button is made visible only for a non-null, non-empty URL; otherwise its visibility
        // is left as it was.
        if (websiteUrl != null && !websiteUrl.isEmpty()) {
            stopInfoButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindViewModel(TripInfoFragmentViewModel stopInformationViewModel) {
        // The view model type decides whether the hours list and each of the three state panels
        // show. Each is set on its own, so several can be visible at once.
        StopInfoViewModelType stopInfoViewModelType = stopInformationViewModel.getStopInfoViewModelType();

        stopInfoLineHoursRecyclerView.setVisibility(stopInfoViewModelType.isShowingHours() ? View.VISIBLE : View.GONE);

        stopInfoLoadingSpinner.setVisibility(stopInfoViewModelType.isShowingNetworkIssue() ? View.VISIBLE : View.GONE);
        stopInfoNoSolutionView.setVisibility(stopInfoViewModelType.isShowingNoResult() ? View.VISIBLE : View.GONE);
        stopInfoServerError.setVisibility(stopInfoViewModelType.isShowingServerError() ? View.VISIBLE : View.GONE);

        // Without an around-me model only the visibilities above change, and the list and mode
        // icons keep their earlier content.
        if(stopInformationViewModel.getAroundMeViewModel() != null) {
            aroundMeAdapter.setItems(stopInformationViewModel.getAroundMeViewModel().getAroundMeEntities());

            //Get transport mode for every line.
            List<TransportModeType> everyLineTransportModeList = stopInformationViewModel.getEveryLineTransportModeList();

            // The list is read without a null check. An empty list falls back to showing the
            // single mode icon container.
            if(!everyLineTransportModeList.isEmpty()) {
                //Create adapter for transport mode icon
                TripInfoCircularTransportModeAdapter tripInfoCircularTransportModeAdapter = adapterFactory.createTripInfoCircularTransportModeAdapter(everyLineTransportModeList);
                //transportModeForEveryLine is missing from some layouts
                if (transportModeForEveryLine != null) {
                    //Set transportModeForEveryLine adapter
                    transportModeForEveryLine.setAdapter(tripInfoCircularTransportModeAdapter);
                    //Make visible transportModeForEveryLine
                    transportModeForEveryLine.setVisibility(View.VISIBLE);
                }
            } else {
                transportModeIconContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refreshFavoriteIcon(String id, FavoriteType favoriteType) {
        // The id is looked up as a favorite key of the given type, and the icon state is set from
        // that lookup. String.valueOf turns a null id into the text "null".
        boolean favorite = favoriteVisualController.isFavoriteKey(favoriteType, String.valueOf(id));
        favoriteVisualController.setImageFavoriteState(favoriteIcon, favorite);
    }

    @Override
    public void hideFavorite() {
        bottomSheetCallback.onHideFavorite();
    }
    // endregion
    // region click listener
    @OnClick(R.id.main_activity__stop_info_close_stop_info_view)
    @Optional
    public void onClose() {
        bottomSheetCallback.onShowAlerts();
    }

    @OnClick(R.id.main_activity__stop_info_next_departure_id)
    public void onShowNextDeparturesClicked() {
        bottomSheetCallback.onShowDetails();
    }

    @OnClick(R.id.main_activity__stop_info_from)
    public void onFromClicked() {
        // The whole point goes to the host activity; DEPARTURE here and ARRIVAL in onToClicked
        // tell it which end of the search the point fills.
        bottomPanelCallback.onTripPointSearch(tripPointViewModel, SearchTypeAdapter.DEPARTURE);
    }

    @OnClick(R.id.main_activity__stop_info_to)
    public void onToClicked() {
        bottomPanelCallback.onTripPointSearch(tripPointViewModel, SearchTypeAdapter.ARRIVAL);
    }

    @OnClick(R.id.main_activity__stop_info_stop_info)
    public void onStopInfoClicked() {
        // Taxi points use this button for their website. For other categories, POI and ADDRESS
        // open the poi details with their type, and every other point type opens the stop details
        // by marker id.
        if (tripPointViewModel.getCategoryType() == CategoryType.TAXI) {
            openTaxiWebsite();
        } else {
            switch (tripPointViewModel.getType()) {
                case POI:
                case ADDRESS:
                    navigator.navigateToPoiDetails(getActivity(), tripPointViewModel, tripPointViewModel.getType());
                    break;
                default:
                    navigator.navigateToStopDetails(getActivity(), tripPointViewModel.getMarkerId());
                    break;
            }
        }
    }

    @OnClick(R.id.main_activity__stop_info_favorite)
    public void onFavoriteClicked() {
        // The new state is the inverse of the icon's current selected flag. The image is updated
        // before the presenter is told, so the screen changes without waiting for it.
        boolean selected = !favoriteIcon.isSelected();
        favoriteVisualController.setImageFavoriteState(favoriteIcon, selected);
        presenter.toggleFavorite(selected);
    }

    @OnClick(R.id.main_activity__info_taxi_phone_num)
    public void onClickToCall() {
        // Dials taxiPhoneNumber, which is empty until showTaxiInformation has run.
        navigator.openPhoneDialer(getActivity(), taxiPhoneNumber);
    }

    // endregion
    // region private methods
    private void bindTripPoint(TripPointViewModel viewModel) {
        // Fills the parts of the panel that come from the point alone, before any presenter data
        // arrives. For each point type it sets the icon and which sections show, then it sets the
        // name, distance, list layout managers and category label. Types the switch does not match
        // get only the common part after it.
        TransportModeDrawableType transportModeDrawableType = viewModel.getTransportModeDrawableType();

        switch (viewModel.getType()) {
            case POI:
                circularIconProviderImpl.displayIcon(modeIconContainer, modeImageView, viewModel.getCategoryIcon(), PorterDuff.Mode.CLEAR, IconSizeType.BIG);
                stopInfoButton.setText(R.string.poi_bike_info_around_me_item);
                viewGreenP.setVisibility(View.GONE);
                stopInfoButton.setVisibility(View.GONE);
                stationContainer.setVisibility(View.GONE);
                // Within POI the category picks the section: CYCLE_PARK shows bike availability
                // from capacity and free places, PARKING shows counts through
                // updateBikeStationInfo, and any other category shows the locality as an address.
                if (viewModel.getCategoryType().equals(CategoryType.CYCLE_PARK)) {
                    setBikeAvailability(viewModel.getVehiculeCapacity(), viewModel.getVehiculeFreePlace());
                } else if(viewModel.getCategoryType().equals(CategoryType.PARKING)) {
                    updateBikeStationInfo();
                } else {
                    bikeRealTimeInfoView.setVisibility(View.GONE);
                    stopInfoNextDepartureView.setVisibility(View.GONE);
                    if(stopInfoPlaceAddressView != null){
                        stopInfoPlaceAddressView.setVisibility(View.VISIBLE);
                    }
                    stopInfoPlaceAddressTextView.setText(viewModel.getLocalityName());
                }
                break;
            case STOP_PLACE:
                TransportModeType transportMode = transportModeDrawableType.getTransportType();
                // Stops build their icon from the transport mode's name instead of from a category
                // icon.
                transportModeDrawableBuilder.bindIcon(modeImageView, modeIconContainer, transportMode.getName());
                bikeRealTimeInfoView.setVisibility(View.GONE);
                stopInfoNextDepartureView.setVisibility(View.VISIBLE);
                if(stopInfoPlaceAddressView != null){
                    stopInfoPlaceAddressView.setVisibility(View.GONE);
                }
                stopInfoPlaceAddressTextView.setText(viewModel.getLocalityName());
                // The station departure and arrival buttons appear only for air or train stops,
                // and only when the station-schedules resource flag is true.
                if ((transportModeDrawableType == TransportModeDrawableType.AIR
                        || transportModeDrawableType == TransportModeDrawableType.TRAIN)
                        && getResources().getBoolean(R.bool.generated__station_have_got_schedules)) {
                    stationContainer.setVisibility(View.VISIBLE);
                    // AIRPORT is the default and is switched to TRAINSTATION in the train branch
                    // below.
                    StationType stationType = StationType.AIRPORT;
                    if (transportModeDrawableType == TransportModeDrawableType.AIR) {
                        stationDeparturesButton.setText(R.string.trip_point_info_fragment__airport_departures);
                        stationArrivalsButton.setText(R.string.trip_point_info_fragment__airport_arrivals);
                    } else {
                        stationDeparturesButton.setText(R.string.trip_point_info_fragment__trains_departures);
                        stationArrivalsButton.setText(R.string.trip_point_info_fragment__trains_arrivals);
                        stationType = StationType.TRAINSTATION;
                    }
                    stationDeparturesButton.setAllCaps(false);
                    stationArrivalsButton.setAllCaps(false);
                    // Both listeners share the point and the station type and differ only by the
                    // trailing int: 0 on the departures button and 1 on the arrivals button.
                    View.OnClickListener stationStopInfoListener = clickListenerFactory.createTripInfoStationButtonListener(getActivity(), viewModel, stationType, 0);
                    stationDeparturesButton.setOnClickListener(stationStopInfoListener);
                    View.OnClickListener stationNextDeparturesListener = clickListenerFactory.createTripInfoStationButtonListener(getActivity(), viewModel, stationType, 1);
                    stationArrivalsButton.setOnClickListener(stationNextDeparturesListener);
                }
                break;
            case ADDRESS:
                // Addresses always use the road icon, whatever their category.
                circularIconProviderImpl.displayIcon(modeIconContainer, modeImageView, CategoryIcon.ROAD, PorterDuff.Mode.CLEAR, IconSizeType.BIG);
                stopInfoPlaceAddressTextView.setText(viewModel.getLocalityName());
                stopInfoButton.setVisibility(View.GONE);
                break;
        }

        stopInfoName.setText(viewModel.getName());
        stopInfoDistance.setText(viewModel.getFormattedDistance());

        // Layout managers are set here, before onActivityCreated attaches the around-me adapter.
        stopInfoLineHoursRecyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        stopInfoLineHoursRecyclerView.setHasFixedSize(false);
        if (transportModeForEveryLine != null) {
            // Horizontal, so the mode icons line up in a single row.
            transportModeForEveryLine.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            transportModeForEveryLine.setHasFixedSize(true);
        }
        // Set Category label
        if(categoryLabel != null && categoryLabelSeparator != null) {
            // UNKNOWN has no label, so the label and its separator are hidden together. Otherwise
            // the text comes from the category icon's description resource.
            if (viewModel.getCategoryType() == CategoryType.UNKNOWN) {
                categoryLabel.setVisibility(View.GONE);
                categoryLabelSeparator.setVisibility(View.GONE);
            } else {
                categoryLabel.setVisibility(View.VISIBLE);
                categoryLabelSeparator.setVisibility(View.VISIBLE);
                categoryLabel.setText(getString(viewModel.getCategoryIcon().getDescriptionRes()));
            }
        }
    }

    private void openTaxiWebsite() {
        // Does nothing until a non-empty URL has been received.
        if(!websiteUrl.isEmpty()) {
            navigator.openWebBrowser(getActivity(), websiteUrl);
        }
    }

    /**
     * Shows live bike availability. The panel's visibility follows a resource flag, but the
     * numbers are always written. For example, 1 bike and 12 docks give the counts 1 and 12, each
     * with the quantity string picked for that count.
     */
    private void setBikeAvailability(int availableBike, int availableDock) {
        bikeRealTimeInfoView.setVisibility(getResources().getBoolean(R.bool.generated__show_real_time_data_on_bike) ?
                View.VISIBLE : View.GONE);
        stopInfoNextDepartureView.setVisibility(View.GONE);
        if(stopInfoPlaceAddressView != null){
            stopInfoPlaceAddressView.setVisibility(View.GONE);
        }

        bikeStationRealTimeFreeBikeNumber.setText(String.valueOf(availableBike));
        bikeStationRealTimeFreePlaceNumber.setText(String.valueOf(availableDock));
        // The count is both the plural selector and the format argument.
        availableBikeNumberSuffix.setText(getResources().getQuantityString(R.plurals.around_me_bikes, availableBike, availableBike));
        availableBikePlaceSuffix.setText(getResources().getQuantityString(R.plurals.around_me_dock, availableDock, availableDock));
    }

    /**
     * Used for PARKING points, and it reads the stored tripPointViewModel rather than a parameter.
     * Capacity goes into the place-number view and free places into the bike-number view, each
     * with a parking-specific plural string.
     */
    private void updateBikeStationInfo() {
        int totalPlaces = this.tripPointViewModel.getVehiculeCapacity();
        int freePlaces = this.tripPointViewModel.getVehiculeFreePlace();
        // The two child containers are found inside the bike panel so that each can be hidden on
        // its own.
        LinearLayout containerAvailableBike = (LinearLayout) this.bikeRealTimeInfoView.findViewById(R.id.main_activity__real_timebike_avaibility_container_free);
        LinearLayout containerAvailableDock = (LinearLayout) this.bikeRealTimeInfoView.findViewById(R.id.main_activity__real_timebike_avaibility_container_spot);

        this.stopInfoNextDepartureView.setVisibility(View.GONE);

        if(this.stopInfoPlaceAddressView != null){
            this.stopInfoPlaceAddressView.setVisibility(View.GONE);
        }

        // -1 means the value is not available
        if(totalPlaces == -1 && freePlaces == -1){
            // When both values are unknown, the whole panel is hidden.
            this.bikeRealTimeInfoView.setVisibility(View.GONE);
        } else {
            this.bikeRealTimeInfoView.setVisibility(View.VISIBLE);
            // A single unknown value hides only its own container, using INVISIBLE, which keeps
            // its space so the other container does not shift. For example, capacity 120 and free
            // -1 show the panel with the place number 120 and an invisible bike container.
            if(totalPlaces != -1) {
                this.bikeStationRealTimeFreePlaceNumber.setText(String.valueOf(totalPlaces));
                this.availableBikePlaceSuffix.setText(getResources().getQuantityString(R.plurals.around_me_capacity, totalPlaces, totalPlaces));
            } else {
                containerAvailableDock.setVisibility(View.INVISIBLE);
            }
            if(freePlaces != -1) {
                this.bikeStationRealTimeFreeBikeNumber.setText(String.valueOf(freePlaces));
                this.availableBikeNumberSuffix.setText(getResources().getQuantityString(R.plurals.around_me_free, freePlaces, freePlaces));
            } else {
                containerAvailableBike.setVisibility(View.INVISIBLE);
            }
        }
    }
    // endregion
}
