/*
 * Shows one trip as a map with the trip drawn on it, behind a sliding panel that lists the trip's
 * sections under a header of durations and fares. onCreate binds views and injected fields, sets
 * up the map and the panel, creates the map adapter and attaches the presenter. It then hands the
 * trip identifiers to the presenter, taken from saved state or the launching intent, or asks the
 * presenter to plan a trip from trip-point extras. The presenter answers through the
 * TripDetailsView methods: bindViewModel fills the list, header, map and share action, and the
 * other methods show snackbars, dialogs and notifications or navigate. Panel slide and state
 * callbacks recompute the map's bottom padding and refit the camera. onResume registers the
 * presenter and onPause unregisters it, while onSaveInstanceState stores the values that
 * loadTripDetails reads back when the activity is recreated.
 */
package fr.ixsator.product.presentation.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.DismissClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.OnPanelCollapsedUpdateMap;
import fr.ixsator.product.presentation.infrastructure.listener.PullTripDetailsClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.ShareTripClickListener;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.navigation.TripIntent;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripDetailMapModel;
import fr.ixsator.product.presentation.model.TripDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;
import fr.ixsator.product.presentation.presenter.TripDetailsPresenter;
import fr.ixsator.product.presentation.view.TripDetailsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.SectionViewModelAdapter;
import fr.ixsator.product.presentation.view.adapter.TripOnMapAdapter;
import fr.ixsator.product.presentation.view.adapter.type.PublicSectionType;
import fr.ixsator.product.presentation.view.callback.SlidePanelCallback;
import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;
import fr.ixsator.product.presentation.view.custom.OverlapDecoration;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * view activity (MVP) to display the trip details
 */
public class TripDetailsActivity extends BaseActivity implements View.OnClickListener, TripDetailsView<TripDetailsViewModel>, SlidePanelCallback {

    /**
     * Simple class name, used as the prefix of every extra key below.
     */
    private static final String TAG = TripDetailsActivity.class.getSimpleName();

    /**
     * Null identifiers that loadTripDetails passes to the presenter when there is neither saved
     * state nor an intent; the two watchdog ids reuse defaultTripUuid.
     */
    private static final UUID defaultTripUuid = null;
    private static final ServerTripId defaultServerTripId = null;
    private static final FaresWithServerMessage defaultFares = null;

    /**
     * Holds the panel state's enum name, written by onSaveInstanceState and turned back into a
     * PanelState by setUpSlidingPanel.
     */
    public static final String EXTRA_SLIDING_PANEL_STATE = TAG + "EXTRA__SLIDING_PANEL_STATE";
    /**
     * If the launching intent carries all six trip-point extras, loadTripDetails plans a new trip
     * with them instead of restoring a stored one.
     */
    public static final String EXTRA_DEPARTURE_TRIP_POINT = TAG + "EXTRA__DEPARTURE_TRIP_POINT";
    public static final String EXTRA_ARRIVAL_TRIP_POINT = TAG + "EXTRA__ARRIVAL_TRIP_POINT";
    public static final String EXTRA_DEPARTURE_LOGICAL_ID = TAG + "EXTRA__DEPARTURE_LOGICAL_ID";
    public static final String EXTRA_ARRIVAL_LOGICAL_ID = TAG + "EXTRA__ARRIVAL_LOGICAL_ID";
    public static final String EXTRA_VEHICLE_JOURNEY_ID = TAG + "EXTRA__VEHICLE_JOURNEY_ID";
    public static final String EXTRA_DEPARTURE_DATE = TAG + "EXTRA__DEPARTURE_DATE";

    /**
     * Injected fields are null until bindViews has run activityComponent.inject, so onCreate must
     * call bindViews before any method that uses them.
     */
    @Inject AdapterFactory adapterFactory;
    @Inject AnimationManager animationManager;
    @Inject DeviceDimensionManager deviceDimensionManager;
    @Inject DeviceIndependentConverter deviceIndependentConverter;
    @Inject DialogBoxFactory dialogBoxFactory;
    @Inject FragmentFactory fragmentFactory;
    @Inject MapWrapper mapWrapper;
    @Inject Navigator navigator;
    @Inject TripDetailsPresenter presenter;
    @Inject SnackBarFactory snackBarFactory;
    @Inject ToolbarsDimensionsRetriever toolbarsDimensionsRetriever;
    @Inject UnitProvider unitProvider;

    /**
     * View fields are filled by ButterKnife.bind in bindViews, the first step after setContentView
     * in onCreate.
     */
    @BindView(R.id.trip_details_activity__toolbar) Toolbar toolbar;
    @BindView(R.id.trip_details__coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.trip_details__progressbar_layout) RelativeLayout progressBarLayout;
    @BindView(R.id.trip_details__alert_editor_fragment) FrameLayout alertEditorFragmentContainer;
    @BindView(R.id.trip_details__map) RelativeLayout mapLayout;
    @BindView(R.id.trip_details__sliding_panel) SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.trip_details__section_list) RecyclerView sectionRecyclerView;
    @BindView(R.id.trip_details__header_duration_info) TextView totalTripDurationInMinute;
    @BindView(R.id.trip_details__header_walk_info) TextView totalWalkDurationInMinute;
    @BindView(R.id.trip_details__header_duration_fares_text) TextView fares;
    @BindView(R.id.trip_details__header_duration_fares_image) View faresImage;
    @BindView(R.id.trip_details__header_duration_fares_padding) View faresPadding;
    @BindView(R.id.trip_details__trip_follow_button) Button tripFollowButton;
    @BindView(R.id.trip_details__list_progress_bar) View listProgressBar;
    @BindView(R.id.web_request_error_container) View errorContainer;
    @BindView(R.id.trip_details__sliding_view) LinearLayout slidingView;
    @BindView(R.id.trip_details__map_view) LinearLayout mapView;
    @BindView(R.id.trip_details__general_message_preliminary_schedule) TextView preliminaryScheduleMessage;
    @BindView(R.id.trip_details__general_message_not_accessible) TextView notAccessibleMessage;
    /**
     * Pixel dimensions used by the panel callbacks to compute the map padding: panelHeight is the
     * minimum panel height and panelHeaderHeight is the header height.
     */
    @BindDimen(R.dimen.trip_details__minimum_panel_height) int panelHeight;
    @BindDimen(R.dimen.trip_details__header_height) int panelHeaderHeight;

    /**
     * Created in onCreate and registered on the map as item, shape and info-window adapter; it
     * also holds the trip bounds that fitMapToTrip reads.
     */
    private TripOnMapAdapter mapAdapter;
    /**
     * The last bottom padding sent to the map, in dp after pxToDp conversion.
     */
    private int mapPaddingTop = 0;

    /**
     * Arrival details of the last section, set by updateArrivalInfo and passed to the share
     * listener.
     */
    private String arrivalName;
    private String arrivalCityName;
    private String arrivalTime;
    private ShareTripClickListener shareTripListener;
    /**
     * One slot shared by the save-progress and follow-trip dialogs; showing either one first
     * dismisses whatever dialog is still showing here.
     */
    private Dialog dialog;
    /**
     * Remembers the favorite state so that onCreateOptionsMenu can draw the selected icon when the
     * menu is built after setTripFavorite ran.
     */
    private boolean isTripSaved;
    /**
     * Null until onCreateOptionsMenu runs, so every method that changes menu items checks it
     * first.
     */
    private Menu menu;

    /**
     * Falls back to ANCHORED when no state was saved; for example, a saved "EXPANDED" is turned
     * back into PanelState.EXPANDED.
     */
    private void setUpSlidingPanel(Bundle savedInstanceState) {
        // Retrieve panel state
        String savedPanelState = savedInstanceState == null ? null : savedInstanceState.getString(EXTRA_SLIDING_PANEL_STATE);
        // valueOf throws on a string that is not a PanelState name; the stored string always comes
        // from name() in onSaveInstanceState, so the two calls must stay paired.
        SlidingUpPanelLayout.PanelState panelState = savedPanelState == null ? SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.valueOf(savedPanelState);

        // Set panel height
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes the sliding view to the screen height minus the status bar, e.g. 1920 px minus 63
        // px gives 1857 px.
        int displayHeight = metrics.heightPixels - toolbarsDimensionsRetriever.getStatusBarHeight();
        slidingView.setLayoutParams(new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT, displayHeight));

        // Define panel slide listener
        OnPanelCollapsedUpdateMap panelListener = clickListenerFactory.createPanelCollapsedMapUpdater(toolbar, 0.52F, this);

        //Layout
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sectionRecyclerView.setLayoutManager(layoutManager);
        sectionRecyclerView.setHasFixedSize(false);
        // Per view type, the pool keeps at most one recycled view for type 300 and none for type
        // 100, so views of type 100 are never pooled; the item cache keeps up to 10 off-screen
        // views.
        sectionRecyclerView.getRecycledViewPool().setMaxRecycledViews(300, 1);
        sectionRecyclerView.getRecycledViewPool().setMaxRecycledViews(100, 0);
        sectionRecyclerView.setItemViewCacheSize(10);
        sectionRecyclerView.getRecycledViewPool().setMaxRecycledViews(300, 1);
        sectionRecyclerView.getRecycledViewPool().setMaxRecycledViews(100, 0);
        sectionRecyclerView.setItemViewCacheSize(10);


        // The anchor fraction 0.52 is also passed to the panel listener factory and used in
        // onPlayServicesDialogCancelled, so all three must change together.
        slidingUpPanelLayout.setAnchorPoint(0.52F);
        slidingUpPanelLayout.addPanelSlideListener(panelListener);
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        slidingUpPanelLayout.setPanelState(panelState);
    }

    private void updateMap(TripDetailMapModel tripDetailMapModel) {
        // Adapter data must be set before fitMapToTrip, because that call reads the bounds back
        // from the adapter to fit the camera.
        mapAdapter.setSectionEntities(tripDetailMapModel.getGeometrySections());
        mapAdapter.setTripPoints(tripDetailMapModel.getGeoPoints());
        fitMapToTrip();
    }

    /**
     * Each general message is visible only when the list contains its Message constant; an empty
     * list hides both, other values are ignored, and the list must not be null.
     */
    private void updateMessages(List<Message> messages) {
        preliminaryScheduleMessage.setVisibility(messages.contains(Message.PRELIMINARY_SCHEDULE) ? View.VISIBLE : View.GONE);
        notAccessibleMessage.setVisibility(messages.contains(Message.NON_ACCESSIBLE) ? View.VISIBLE : View.GONE);
    }

    /**
     * Saved state takes precedence over the intent; within the intent, a full set of trip-point
     * extras takes precedence over the stored identifiers.
     */
    private void loadTripDetails(Bundle savedInstanceState) {
        Intent intent = getIntent();
        UUID tripUuid;
        ServerTripId serverTripId;
        UUID tripWatchdogUuid;
        UUID tripScheduleWatchdogUuid;
        FaresWithServerMessage fares;
        // On recreation these keys hold what onSaveInstanceState copied from the presenter, not
        // the values from the original intent.
        if(savedInstanceState != null) {
            tripUuid = (UUID) savedInstanceState.getSerializable(TripIntent.TRIP_ID_EXTRA);
            serverTripId = (ServerTripId) savedInstanceState.getSerializable(TripIntent.SERVER_ID_EXTRA);
            tripWatchdogUuid = (UUID) savedInstanceState.getSerializable(TripIntent.WATCHDOG_ID_EXTRA);
            tripScheduleWatchdogUuid = (UUID) savedInstanceState.getSerializable(TripIntent.SCHEDULED_WATCHDOG_ID_EXTRA);
            fares = (FaresWithServerMessage) savedInstanceState.getSerializable(TripIntent.FARES_ID_EXTRA);
        } else if (intent != null){
            tripUuid = (UUID) intent.getSerializableExtra(TripIntent.TRIP_ID_EXTRA);
            serverTripId = (ServerTripId) intent.getSerializableExtra(TripIntent.SERVER_ID_EXTRA);
            tripWatchdogUuid = (UUID) intent.getSerializableExtra(TripIntent.WATCHDOG_ID_EXTRA);
            tripScheduleWatchdogUuid = (UUID) intent.getSerializableExtra(TripIntent.SCHEDULED_WATCHDOG_ID_EXTRA);
            fares = (FaresWithServerMessage) intent.getSerializableExtra(TripIntent.FARES_ID_EXTRA);
            if(hasTripPointExtras(intent)){
                TripPointViewModel departureTripPoint = intent.getParcelableExtra(EXTRA_DEPARTURE_TRIP_POINT);
                TripPointViewModel arrivalTripPoint = intent.getParcelableExtra(EXTRA_ARRIVAL_TRIP_POINT);
                // hasTripPointExtras has already checked that these keys exist, so -1 appears only
                // if -1 itself was passed or the extra is not an int.
                int departureLogicalId = intent.getIntExtra(EXTRA_DEPARTURE_LOGICAL_ID, -1);
                int arrivalLogicalId = intent.getIntExtra(EXTRA_ARRIVAL_LOGICAL_ID, -1);
                int vehicleJourneyId = intent.getIntExtra(EXTRA_VEHICLE_JOURNEY_ID, -1);
                String departureDate = intent.getStringExtra(EXTRA_DEPARTURE_DATE);
                presenter.planTrip(departureTripPoint, arrivalTripPoint, departureLogicalId, arrivalLogicalId,  vehicleJourneyId, departureDate);
                // Returns without calling setTripState, so on this path the presenter gets no
                // stored trip identifiers.
                return;
            }
        } else {
            // Reached only when there is neither saved state nor an intent; every identifier and
            // the fares are null.
            tripUuid = defaultTripUuid;
            serverTripId = defaultServerTripId;
            tripWatchdogUuid = defaultTripUuid;
            tripScheduleWatchdogUuid = defaultTripUuid;
            fares = defaultFares;
        }
        presenter.setTripState(tripUuid, serverTripId, tripWatchdogUuid, tripScheduleWatchdogUuid, fares);
    }

    /**
     * The list must not be empty, because the arrival is read from the last section and get(-1)
     * would throw.
     */
    private void updateArrivalInfo(List<SectionViewModel> sectionViewModels) {
        //Arrival info
        TripPointDetailsViewModel arrivalTripPoint = sectionViewModels.get(sectionViewModels.size()-1).getArrival();
        arrivalName = arrivalTripPoint.getName();
        arrivalCityName = arrivalTripPoint.getCityName();
        // Time and suffix are joined with no separator between them.
        arrivalTime = arrivalTripPoint.getTime() + arrivalTripPoint.getTimeSuffix();
        // onCreateOptionsMenu reads this field when the menu is built; a menu built before the
        // trip arrived gets the listener now. The chooser is started from this activity (it
        // carries no FLAG_ACTIVITY_NEW_TASK).
        shareTripListener = clickListenerFactory.createShareTripListener(this, arrivalName, arrivalCityName, arrivalTime);
        if (menu != null) {
            menu.findItem(R.id.trip_details__action_share).setOnMenuItemClickListener(shareTripListener);
        }
    }

    /**
     * All six keys must be present; if any one is missing, loadTripDetails treats the intent as
     * carrying stored trip identifiers.
     */
    private boolean hasTripPointExtras(Intent intent){
        return intent != null &&
                intent.hasExtra(TripDetailsActivity.EXTRA_DEPARTURE_TRIP_POINT) &&
                intent.hasExtra(TripDetailsActivity.EXTRA_ARRIVAL_TRIP_POINT) &&
                intent.hasExtra(TripDetailsActivity.EXTRA_DEPARTURE_LOGICAL_ID) &&
                intent.hasExtra(TripDetailsActivity.EXTRA_ARRIVAL_LOGICAL_ID) &&
                intent.hasExtra(EXTRA_VEHICLE_JOURNEY_ID) &&
                intent.hasExtra(EXTRA_DEPARTURE_DATE);
    }

    //region Screen graphical treatment
    // --------------------------
    // Screen graphical treatment
    // --------------------------

    /**
     * Updates the map padding according to the current panel state
     */
    private void onPlayServicesDialogCancelled() {

        // Replays the slide callback with the ratio for the current state: 0 when collapsed, 1
        // when expanded, and the 0.52 anchor for ANCHORED or any other state such as DRAGGING. The
        // padding and camera then match the panel without the user moving it.
        switch (slidingUpPanelLayout.getPanelState()) {
            case COLLAPSED:
                onPanelSlide(0);
                break;
            case EXPANDED:
                onPanelSlide(1);
                break;
            default:
                onPanelSlide(0.52F);
                break;
        }
        // For COLLAPSED, the state callback then overwrites the padding from onPanelSlide(0) with
        // panelHeight alone and refits the camera.
        onPanelStateChanged(slidingUpPanelLayout.getPanelState());
    }
    //endregion

    //region Initialization
    // --------------------------
    // Initialization
    // --------------------------

    @Override
    public void bindViewModel(TripDetailsViewModel viewModel) {

        // hide the list progress bar and the error container
        listProgressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);

        sectionRecyclerView.setVisibility(View.VISIBLE);
        List<SectionViewModel> sectionViewModels = viewModel.getSectionViewModelList();
        // The adapter's section type is derived from this activity's class, and the presenter is
        // passed for two separate parameters.
        SectionViewModelAdapter tripDetailsAdapter = adapterFactory.createSectionViewModelAdapter(this, sectionViewModels, PublicSectionType.fromActivityClass(getClass()), getSupportFragmentManager(), presenter, presenter, viewModel.getDisclaimerVisibility());

        totalTripDurationInMinute.setText(unitProvider.formatDuration(viewModel.getTotalDurationInSeconds()));
        totalWalkDurationInMinute.setText(unitProvider.formatDuration(viewModel.getTotalWalkingDurationInSeconds()));
        sectionRecyclerView.setAdapter(tripDetailsAdapter);

        // The map, messages and arrival info are refreshed on each bind; updateArrivalInfo also
        // rebuilds the share listener from the new sections.
        updateMap(viewModel.getTripDetailMapModel());
        updateMessages(viewModel.getMessageList());
        updateArrivalInfo(sectionViewModels);
        // The image and its padding follow the same Presto visibility, so they always appear or
        // disappear together.
        faresImage.setVisibility(viewModel.getPrestoVisibility());
        faresPadding.setVisibility(viewModel.getPrestoVisibility());
        fares.setVisibility(viewModel.getFaresVisibility());
        fares.setText(viewModel.getFares());
        // The content description is set apart from the text, so accessibility services read the
        // view model's description instead of the raw fares text.
        fares.setContentDescription(viewModel.getContentDescription());
    }

    @Override
    public void onPanelSlide(float collapseRatio) {
        // Padding in px is round(ratio × map view height) + panelHeight − panelHeaderHeight. For
        // example, a 1000 px map, ratio 0.52, panelHeight 200 and header 80 give 520 + 200 − 80 =
        // 640 px, and ratio 0 gives 120 px.
        int mapPaddingInt = Math.round(collapseRatio * mapView.getHeight()) + panelHeight - panelHeaderHeight;
        mapPaddingTop = deviceIndependentConverter.pxToDp(mapPaddingInt);
        // Only the bottom padding varies with the panel; the left, right and top values are fixed.
        mapWrapper.setPadding(0, 35, 0, mapPaddingTop);
    }

    @Override
    public void onPanelStateChanged(SlidingUpPanelLayout.PanelState panelState) {
        // Unlike onPanelSlide(0), COLLAPSED uses panelHeight without subtracting the header.
        // EXPANDED and other states such as DRAGGING leave the padding and camera unchanged.
        int mapPaddingInt;

        switch (panelState) {
            case COLLAPSED:
                mapPaddingInt = panelHeight;
                mapPaddingTop = deviceIndependentConverter.pxToDp(mapPaddingInt);
                mapWrapper.setPadding(0, 35, 0, mapPaddingTop);
                // Fit the camera to the items even when panel slide is closed
                mapWrapper.fitCameraToItems(true);
                break;
            case ANCHORED:
                // ANCHORED keeps the padding last set by onPanelSlide and only refits the camera.
                mapWrapper.fitCameraToItems(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void showTripReloadPrompt(ServerTripId serverTripId, UUID tripId, UUID watchdogId) {
        // The listener carries the three ids back to the presenter; the snackbar is indefinite and
        // undismissable, so it stays until its action is used or it is replaced.
        PullTripDetailsClickListener pullTripDetailsClickListener = clickListenerFactory.createPullTripDetailsClickListener(presenter,serverTripId, tripId, watchdogId);
        snackBarFactory.makeSnackBarWithAction(coordinatorLayout,R.string.trip_follow_activity__reload_plan_trip_message,Snackbar.LENGTH_INDEFINITE,SnackBarType.INFO_UNDISMISSABLE, pullTripDetailsClickListener,R.string.trip_follow_activity__reload_plan_trip_title)
        .show();
    }

    @Override
    public void moveCameraToTripPoint(TripPointDetailsViewModel viewModel) {
        double latitude = viewModel.getLatLng().latitude;
        double longitude = viewModel.getLatLng().longitude;
        // The NO_OP listener means nothing runs when the camera animation ends.
        mapWrapper.moveCamera(new Position(latitude, longitude), OnCameraMoveAnimationListener.NO_OP);
    }

    @Override
    public void openODSchedule(TripPointViewModel start, TripPointViewModel end, Date date) {
        navigator.navigateToODScheduleAtDate(this, start, end, date);
    }

    @Override
    public void showTripEvent(String message, TripEventType tripEventType) {
        int statusBarHeight = toolbarsDimensionsRetriever.getStatusBarHeight();
        AutoDismissNotification tripAlert = snackBarFactory.makeAutoDismissNotification(coordinatorLayout,message,Snackbar.LENGTH_LONG,statusBarHeight);
        // TRIP_STARTED and INCOMING_TRIP use the departure-alert color; every other event type
        // uses the real-time color.
        int messageColor = tripEventType == TripEventType.TRIP_STARTED || tripEventType == TripEventType.INCOMING_TRIP ?
                R.color.generated__trip_details_activity__alert_departure_message__text_color : R.color.generated__trip_details_activity__real_time__text_color;
        tripAlert.setMessageColor(messageColor);
        tripAlert.show();
    }

    @Override
    public void openTripFollow(UUID tripId, ServerTripId serverTripId, FaresWithServerMessage fares) {
        navigator.navigateToTripFollow(this, tripId, serverTripId, fares);
    }

    @Override
    public void dismissSaveDialog() {
        // Dismisses whatever the shared dialog slot currently holds.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void fitMapToTrip(){
        // Refreshes the map, then reapplies the panel padding, so that fitBounds fits the trip
        // into the area the panel leaves visible.
        mapWrapper.refreshAll();
        onPlayServicesDialogCancelled();
        PositionBounds bounds = mapAdapter.getBounds();
        // With no bounds, the camera stays where refreshAll left it.
        if (bounds != null) {
            mapWrapper.fitBounds(bounds, true);
        }
    }

    @Override
    public void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The home button is enabled only when an action bar exists after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public void showLoadError() {
        // The list progress bar is left as it is here; the error container is hidden again by the
        // next successful bindViewModel.
        errorContainer.setVisibility(View.VISIBLE);
        snackBarFactory.makeSnackBarWithText(slidingUpPanelLayout,getString(R.string.trip_details_activity__loading_error_message), Snackbar.LENGTH_LONG,SnackBarType.INFO_UNDISMISSABLE).show();
    }

    @Override
    public void showTripSavedMessage() {
        // The snackbar's action button opens the saved trips through the listener created by
        // clickListenerFactory.
        snackBarFactory.makeSnackBarWithAction(slidingUpPanelLayout, R.string.trip_details_activity__saved_trip_success_message, Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE, clickListenerFactory.createMyTripsListener(this), R.string.trip_details_activity__saved_trip_success_button).show();
    }

    @Override
    public void showTripSaveError() {
        snackBarFactory.makeSnackBarWithText(slidingUpPanelLayout, getString(R.string.trip_details_activity__saved_trip_error_message),Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void showTripDeleteError() {
        snackBarFactory.makeSnackBarWithText(slidingUpPanelLayout,getString(R.string.my_trips_fragment__delete_planned_trip_failure),Snackbar.LENGTH_LONG,SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void setTripFavorite(boolean isFavorite) {
        // The state is stored first; if the menu is not built yet, onCreateOptionsMenu applies the
        // icon later from isTripSaved.
        isTripSaved = isFavorite;
        if(menu != null){
            MenuItem favoriteMenuItem = menu.findItem(R.id.trip_details__action_save);
            if(isFavorite) {
                favoriteMenuItem.setIcon(R.drawable.generated__action_download_selected_36dp);
            } else {
                favoriteMenuItem.setIcon(R.drawable.generated__action_download_36dp);
            }
        }
    }

    @Override
    public void showSaveProgressDialog() {
        // A dialog still showing is dismissed before the field is overwritten, so it is never left
        // without a reference.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // This dialog cannot be dismissed by the user and has no button, so only dismissSaveDialog
        // or the next dialog closes it.
        dialog = dialogBoxFactory.createProgressDialog(this,
                getString(R.string.trip_details_activity__save_trip_dialog_title),
                getString(R.string.trip_details_activity__save_trip_dialog_message),
                DialogBoxType.PROGRESS_NOT_DISMISSIBLE_NO_BUTTON);
        dialog.show();
    }

    @Override
    public void showFollowTripDialog() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The positive button hands the follow action to the presenter, and the negative button
        // only dismisses the dialog.
        DialogInterface.OnClickListener positiveButtonListener = clickListenerFactory.createFollowTripListener(presenter);
        DismissClickListener negativeButtonListener = clickListenerFactory.createDismissListener();
        dialog = dialogBoxFactory.createTwoButtonDialog(this,
                getString(R.string.trip_details_activity__follow_this_trip_title),
                getString(R.string.trip_details_activity__follow_this_trip_message),
                DialogBoxType.OK_CANCEL_DISMISSIBLE, positiveButtonListener,
                negativeButtonListener);
        dialog.show();
    }

    @Override
    public void showIncomingTripAlert() {
        int statusBarHeight = toolbarsDimensionsRetriever.getStatusBarHeight();
        // The integer resource is divided by 60 with integer division, which truncates: 900 gives
        // 15 and 150 gives 2.
        long delayMinutes = getResources()
                .getInteger(R.integer.trip_about_to_start_alert_delay) / 60;
        // The message resource is a format string that takes the minute count as its argument.
        String message = String.format(getString(NotificationViewModelType.INCOMING_TRIP_ALERT.getMessage()), delayMinutes);
        AutoDismissNotification tripAlert = snackBarFactory.makeAutoDismissNotification(coordinatorLayout, message,Snackbar.LENGTH_LONG, statusBarHeight);
        tripAlert.setMessageColor(R.color.generated__trip_details_activity__alert_departure_message__text_color);
        tripAlert.show();
    }

    @Override
    public void onClick(View view) {
        // Only the follow button registers this activity as its click listener, so every click
        // here comes from that button.
        presenter.checkTripConsistency();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__trip_details);
        bindViews();
        // Starts as not saved until the presenter calls setTripFavorite.
        isTripSaved = false;
        setUpToolbar(toolbar);
        initMap();
        setUpSlidingPanel(savedInstanceState);
        setUpFollowButton();
        setSnackBarView(coordinatorLayout);
        // The map adapter must exist before loadTripDetails, because binding a view model writes
        // to it and fitMapToTrip reads its bounds.
        mapAdapter = adapterFactory.createTripOnMapAdapter(this);
        // The same adapter serves both items and shapes, so the markers and the route lines come
        // from one data set.
        mapWrapper.setItemAdapter(mapAdapter);
        mapWrapper.setShapeAdapter(mapAdapter);
        // The view must be attached before loadTripDetails, which calls planTrip or setTripState
        // on the presenter.
        presenter.setView(this);
        loadTripDetails(savedInstanceState);
        // Adds the decoration used when the section rows are laid out.
        sectionRecyclerView.addItemDecoration(new OverlapDecoration());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored so that setTripFavorite and updateArrivalInfo can update items after
        // the menu exists.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.trip_details_menu,menu);
        MenuItem shareTripMenuItem = menu.findItem(R.id.trip_details__action_share);
        drawablePainter.tintDrawableWithColorRes(shareTripMenuItem.getIcon(), R.color.app__tertiary_color, PorterDuff.Mode.SRC_ATOP);
        // shareTripListener is still null when no view model has been bound yet; updateArrivalInfo
        // sets it on the item later.
        shareTripMenuItem.setOnMenuItemClickListener(shareTripListener);
        // Only the saved state changes the icon here; in the unsaved state the icon from the menu
        // resource stays.
        if(isTripSaved) {
            MenuItem favoriteMenuItem = menu.findItem(R.id.trip_details__action_save);
            favoriteMenuItem.setIcon(R.drawable.generated__action_download_selected_36dp);
            drawablePainter.tintDrawableWithColorRes(favoriteMenuItem.getIcon(),R.color.app__secondary_color,PorterDuff.Mode.SRC_ATOP);

        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter its view is gone after the activity has finished destroying.
        presenter.onViewDestroyed();
    }

    private void bindViews() {
        // Views are bound before injection; both must be done before onCreate uses any field.
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    private void setUpFollowButton() {
        tripFollowButton.setOnClickListener(this);
    }

    private void initMap() {
        InitParams.Builder builder = new InitParams.Builder();
        builder.setCallback(presenter);
        // Location display is enabled only when permissionsController reports both location
        // permissions as granted; otherwise the map starts without it.
        if (permissionsController.hasPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"})) {
            builder.setLocationEnabled(true);
        }
        // Puts the map into the R.id.map container with WGS_84 as the bounding box type; the
        // presenter receives the map callbacks.
        mapWrapper.initialize(this, R.id.map, builder.build(), BoundingBoxType.WGS_84);
    }

    @Override
    public void showMap() {
        // Replaces the progress layout with the map, applies the padding for the current panel
        // state and sets the info-window adapter.
        mapLayout.setVisibility(View.VISIBLE);
        progressBarLayout.setVisibility(View.GONE);
        onPlayServicesDialogCancelled();
        mapWrapper.setInfoWindowAdapter(mapAdapter);
    }

    @OnClick(R.id.trip_details__header)
    public void onHeaderClicked() {
        // Toggles between EXPANDED and ANCHORED; any state other than EXPANDED, collapsed
        // included, expands the panel.
        slidingUpPanelLayout.setPanelState(slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED ? SlidingUpPanelLayout.PanelState.ANCHORED : SlidingUpPanelLayout.PanelState.EXPANDED);
    }
    //endregion

    /**
     * manage the item clicked (navigation drawer item of toolbar)
     *
     * @param item MenuItem clicked
     *
     * @return boolean if onOptionsItemSelected is finished
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Save hands the toggle to the presenter and home finishes the activity; both consume the
        // event, and any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.trip_details__action_save:
                presenter.togglePlannedTrip();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerAndRequestTripDetails in onResume, so the presenter is registered
        // only between resume and pause.
        presenter.unregister();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpBackButton();
        // Runs after onCreate has given the presenter its trip state, and runs again on every
        // return to the foreground.
        presenter.registerAndRequestTripDetails();
    }

    /**
     * Save the sliding panel state and the trip identifiers
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored with name() so that setUpSlidingPanel can restore it with valueOf.
        outState.putString(EXTRA_SLIDING_PANEL_STATE, slidingUpPanelLayout.getPanelState().name());
        // Each presenter getter is written under the key that loadTripDetails reads into the
        // matching parameter, so the key-to-getter pairs must stay aligned.
        outState.putSerializable(TripIntent.TRIP_ID_EXTRA, presenter.getSavedTripId());
        outState.putSerializable(TripIntent.SERVER_ID_EXTRA, presenter.getTripId());
        outState.putSerializable(TripIntent.WATCHDOG_ID_EXTRA, presenter.getSessionId());
        outState.putSerializable(TripIntent.SCHEDULED_WATCHDOG_ID_EXTRA, presenter.getAlternativeId());
        outState.putSerializable(TripIntent.FARES_ID_EXTRA, presenter.getFares());
        super.onSaveInstanceState(outState);
    }
}
