/*
 * Shows one transit line on a map with a draggable bottom sheet, and loads the line from the
 * intent extras through an injected presenter. The presenter drives the screen by calling back the
 * view methods: bindViewModel builds the pagers and map adapters, showLineOnMap draws the line,
 * and setVisualState switches between the bottom sheet, the stop cards and the vehicle cards. Map,
 * pager, tab, time selector and web request callbacks mostly go straight back to the presenter.
 * onCreate must bind views, inject members and build the bottom sheet behavior before the
 * presenter is given its view and first visual state. The presenter is registered only between
 * onResume and onPause.
 */
package fr.ixsator.product.presentation.view.activity;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.LineDetailsMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.listener.LineDirectionPageChangeListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;
import fr.ixsator.product.presentation.model.type.LineDetailsActivityVisualState;
import fr.ixsator.product.presentation.presenter.LineDetailsPresenter;
import fr.ixsator.product.presentation.view.LineDetailsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.LineDetailsJourneyPagerAdapter;
import fr.ixsator.product.presentation.view.adapter.LineDetailsStopPagerAdapter;
import fr.ixsator.product.presentation.view.adapter.LineDirectionPagerAdapter;
import fr.ixsator.product.presentation.view.adapter.MapLineAdapter;
import fr.ixsator.product.presentation.view.adapter.VehicleOnMapAdapter;
import fr.ixsator.product.presentation.view.callback.LineDetailsCallback;
import fr.ixsator.product.presentation.view.callback.MapInteractionCallback;
import fr.ixsator.product.presentation.view.callback.SelectLineDirectionCallback;
import fr.ixsator.product.presentation.view.callback.SelectStopCarouselCallback;
import fr.ixsator.product.presentation.view.callback.SetOriginDestinationCallback;
import fr.ixsator.product.presentation.view.callback.TripTimeSelectorCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;
import fr.ixsator.product.presentation.view.custom.CardViewPager;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetBehaviorWithAnchorPoint;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetUtils;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.presentation.view.fragment.LineDirectionFragment;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment;
import fr.ixsator.product.presentation.view.type.NextStopHoursCardType;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LineDetailsActivity
        extends BaseActivity
        implements
        LineDetailsView<LineDetailsViewModel>,
        MapInteractionCallback,
        SelectLineDirectionCallback,
        SelectStopCarouselCallback,
        SetOriginDestinationCallback,
        TripTimeSelectorCallback,
        UpdateLineDetailsCallback,
        WebRequestVisualControllerCallback {

    /***************************
     * Members
     ***************************/

    /** View Injection **/
    @BindDimen(R.dimen.line_detail__above_bottom_sheet_height)
    int aboveBottomSheetHeight;
    /**
     * Subtracted from the screen height to place the bottom sheet anchor point in
     * setupBottomSheet.
     */
    @BindDimen(R.dimen.line_detail__anchor_point_height)
    int anchorPointHeight;
    @BindString(R.string.line_detail_activity__action_bar_calendar_button_description)
    String calendarButtonDescription;
    @BindString(R.string.line_detail_activity__action_bar_calendar_button)
    String calendarLabel;
    /**
     * When true, line colours come from the line's hex string and are parsed with
     * Color.parseColor. When false, they come from the colour resource of the transport mode.
     */
    @BindBool(R.bool.can_use_line_color_from_web_service)
    boolean canUseLineColorFromWebService;
    @BindView(R.id.line_details_activity__toolbar)
    Toolbar toolbar;

    @BindString(R.string.line_detail_activity__accessible_description)
    String accessibleDescription;
    @BindString(R.string.line_detail_activity__bike_on_board_description)
    String bikeOnBoardDescription;
    @BindString(R.string.line_detail_activity__line_description)
    String lineDescription;
    @BindView(R.id.line__macaroon_container)
    LinearLayout transportIconContainer;
    @BindView(R.id.line__macaroon_transport_icon)
    ImageView transportIcon;
    @BindView(R.id.line__macaroon_text)
    TextView lineNumber;
    @BindView(R.id.bottom_sheet_loading_progress_bar)
    ImageView progressAnimation;
    @BindView(R.id.bottom_sheet_loading_progress_bar_content)
    RelativeLayout progressAnimationContent;
    @BindView(R.id.line_details_activity__provider_icon)
    ImageView providerIcon;
    @BindView(R.id.line_details_activity__provider_additional_icon)
    ImageView providerAdditionalIcon;
    /**
     * Stop card carousel. It is visible only when the visual state enables it, and its adapter is
     * set again on each showNextStopHours call.
     */
    @BindView(R.id.line_detail_activity__stop_view_pager)
    CardViewPager stopViewPager;
    /**
     * One page per line direction. Its adapter is rebuilt in bindViewModel, which keeps the
     * current page index across the swap.
     */
    @BindView(R.id.line_detail_activity__direction_pager)
    ViewPager directionViewPager;
    /**
     * Journey card carousel, shown in the vehicle card state. Its page index is set from a trip
     * point id in showJourneyList.
     */
    @BindView(R.id.line_detail_activity__vehicle_view_pager)
    CardViewPager vehicleViewPager;
    /**
     * Shared container of both card carousels. setCardHeight resizes it for whichever carousel is
     * being shown.
     */
    @BindView(R.id.line_detail_activity__card_layout)
    FrameLayout cardLayout;
    @BindDimen(R.dimen.line_detail__vehicle_card_height)
    int vehicleCardHeight;
    @BindInt(R.integer.vehicle_card_view_pager_padding_left_right)
    int vehicleCardViewPagerPaddingLeftRight;
    @BindInt(R.integer.vehicle_card_view_pager_margin_dp)
    int vehicleCardViewPagerMargin;
    @BindDimen(R.dimen.line_detail__stop_card_height)
    int stopCardHeight;
    @BindInt(R.integer.stop_card_view_pager_padding_left_right)
    int stopCardViewPagerPaddingLeftRight;
    @BindInt(R.integer.stop_card_view_pager_margin_dp)
    int stopCardViewPagerMargin;
    /**
     * Hidden in tintBottomToolbar. enableDirectSchedulesButton only enables it and does not change
     * its visibility.
     */
    @BindView(R.id.line_detail_activity__direct_schedules_button)
    Button directSchedulesButton;
    @BindView(R.id.line_detail_activity__previous_trip_button)
    Button previousTripButton;
    @BindView(R.id.line_detail_activity__next_trip_button)
    Button nextTripButton;
    /**
     * Disabled when the line has no directions. Its text and tint switch between now mode and a
     * chosen date in onTimeSelectorChanged.
     */
    @BindView(R.id.line_detail_activity__calendar_button)
    Button calendarButton;
    @BindView(R.id.line_details_bottom_sheet)
    FrameLayout directionBottomSheet;
    @BindView(R.id.line_details__container)
    CoordinatorLayout contentLayout;
    @BindView(R.id.line_detail_activity_bottom_sheet__sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.line_detail_activity__action_bar)
    LinearLayout actionBarLayout;
    @BindView(R.id.line_detail_activity__page_indicator)
    RoundIndicatorLinearLayout pageIndicator;
    @BindBool(R.bool.generated__display_transport_mode_in_macaroon)
    boolean displayTransportModeInMacaroon;
    @BindBool(R.bool.generated__display_line_color_in_line_number_background)
    boolean displayLineColorInLineNumberBackground;
    @BindBool(R.bool.generated__set_macaroon_background_to_line_color)
    boolean setMacaronBackgroundToLineColor;


    @Inject
    DeviceIndependentConverter deviceIndependentConverter;
    @Inject
    PagerChangeListenerFactory pagerChangeListenerFactory;
    @Inject
    LineDetailsPresenter presenter;
    @Inject
    DeviceDimensionManager deviceDimensionManager;
    @Inject
    MapWrapper mapWrapper;
    @Inject
    ViewColorController colorController;
    @Inject
    PositionFactory positionFactory;
    @Inject
    AdapterFactory adapterFactory;
    @Inject
    OperatorProvider operatorProvider;
    @Inject
    FragmentFactory fragmentFactory;
    @Inject
    WebRequestVisualController webRequestVisualController;
    @Inject
    ToolbarsDimensionsRetriever toolbarsDimensionsRetriever;
    @Inject
    SnackBarFactory snackBarFactory;
    @Inject
    FavoriteVisualController favoriteVisualController;

    /** Data **/
    private MapLineAdapter mapLineAdapter;
    private VehicleOnMapAdapter vehicleOnMapAdapter;
    private LineDirectionPagerAdapter lineDirectionPagerAdapter;
    private LineDetailsStopPagerAdapter stopPagerAdapter;
    private LineDetailsJourneyPagerAdapter journeyPagerAdapter;

    /** Behaviors **/
    private BottomSheetBehaviorWithAnchorPoint bottomSheetBehavior;

    /** Transient state **/
    private boolean mapPaddingApplied;
    /**
     * Passed to the direction adapter factory on each bind that has directions. setFirstDisplay
     * lets the presenter change it.
     */
    private boolean firstDisplay;
    /**
     * Null until onCreateOptionsMenu runs, so favourite tint calls before that are skipped.
     */
    private MenuItem favoriteMenuItem;

    /** Model **/
    // Number of pending realtime updates shown by the loading animation
    private int realtimeUpdatingCount = 0;
    /**
     * Last state given to setVisualState, read when applying the map bottom padding.
     */
    private LineDetailsActivityVisualState visualState;
    /**
     * Counts hide-loading events that asked the presenter for a tip, so the tip request happens at
     * most once per activity instance.
     */
    private int tipDisplayCount = 0;

    /***************************
     * Overridden Methods
     ***************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. Views and injected members must exist before any setup. The
        // bottom sheet behavior must exist before the presenter is given a visual state, because
        // setVisualState drives it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__line_details);

        bindViews();

        initViewPagers();

        setUpToolbar(toolbar);
        initMapWrapper();
        setupBottomSheet();
        setupTabLayout();
        tintBottomToolbar();

        // Set SnackBar View
        setSnackBarView(contentLayout);

        // Presenter
        presenter.setView(this);

        // BottomSheet state
        presenter.setVisualState(LineDetailsActivityVisualState.BOTTOM_SHEET);

        // Change the bottom sheet state when accessibility is enabled
        if (accessibilityController.isTouchExplorationEnabled()) {
            bottomSheetBehavior.setState(4);
        }

        // Load Line from intent data
        loadLineFromIntent();

        // Set after the first line load request, so a later bindViewModel builds its direction
        // adapter as a first display.
        firstDisplay = true;
    }

    /**
     * Sets up the back button and registers the presenter each time the screen becomes visible
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setUpBackButton();
        // The presenter is registered while the screen is resumed and unregistered in onPause.
        presenter.register();
    }

    /**
     * Unregisters before the superclass pause and cancels every pending cancellable request, so no
     * response reaches a paused screen.
     */
    @Override
    protected void onPause() {
        presenter.unregister();
        cancellableRequestController.cancelAll();
        super.onPause();
    }

    /**
     * Vehicle updates stop only on destroy, not on pause.
     */
    @Override
    protected void onDestroy() {
        presenter.stopVehicleUpdates();
        super.onDestroy();
    }

    /**
     * Resizes the bottom sheet from the current content width. Example: a width of 1080 px and an
     * aboveBottomSheetHeight of 100 px give a translation of -100 and a sheet height of 1180 px.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        directionBottomSheet.setTranslationY(-aboveBottomSheetHeight);
        ViewGroup.LayoutParams layoutParams = directionBottomSheet.getLayoutParams();
        layoutParams.height = contentLayout.getWidth() + aboveBottomSheetHeight;
        directionBottomSheet.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.line_details_menu, menu);
        // Kept so the favourite tint can be updated later. tintFavoriteMenuItem skips tinting while
        // this is still null, in case the menu is created after the line loads.
        favoriteMenuItem = menu.findItem(R.id.line_detail_action_favourites_item);
        tintFavoriteMenuItem(String.valueOf(presenter.getSelectedLineId()));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The favourite item toggles the state. The new value is the opposite of the stored favourite
     * flag for the selected line, the icon is tinted at once, and the presenter saves it. Every
     * item, handled or not, is also passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.line_detail_action_favourites_item:
                boolean isActive = !favoriteVisualController.isFavoriteKey(FavoriteType.LINE, String.valueOf(presenter.getSelectedLineId()));
                favoriteVisualController.tintMenuItem(favoriteMenuItem, isActive);
                presenter.setFavorite(isActive);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back is consumed in priority order. A card or other non-sheet state first returns to the
     * bottom sheet and clears any selected stop or vehicle on the map. An open, visible time
     * selector is closed next. Only otherwise does the default back run.
     */
    @Override
    public void onBackPressed() {
        TimeSelectorFragment fragment = (TimeSelectorFragment) getSupportFragmentManager().findFragmentByTag(FragmentType.TIME_SELECTOR_FRAGMENT.getTag());
        if (!presenter.getVisualState().isDisplayBottomSheet()) {
            // Displays pager, handles screen back press
            presenter.setVisualState(LineDetailsActivityVisualState.BOTTOM_SHEET);

            // Unselect stop drawn layer
            if (mapLineAdapter.hasSelectedStop()) {
                mapLineAdapter.clearSelectedStop();
                mapWrapper.hideInfoWindow();
                mapWrapper.refreshAllStaticItems();
            }
            // Unselect vehicle drawn layer and show all vehicles
            if (vehicleOnMapAdapter.hasSelection()) {
                vehicleOnMapAdapter.clearSelection();
                mapWrapper.refreshAllDynamicItems();
            }
        } else if (fragment != null && fragment.isVisible()) {
            onTimeSelectorCleared();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The web request visual controller calls this through the callback set in bindViews, and the
     * reply is to reload the line from the intent.
     */
    @Override
    public void onRequestVisualUpdated() {
        loadLineFromIntent();
    }

    /***************************
     * Public methods
     ***************************/
    @Override
    public synchronized void showRealtimeUpdating() {
        if (realtimeUpdatingCount <= 0) {
            progressAnimationContent.setVisibility(View.VISIBLE);
            startLoadingAnimation();
        }

        realtimeUpdatingCount++;
    }

    /**
     * The count is decremented only while the indicator is visible, and it is clamped at zero when
     * the indicator is hidden. Example: a count of 1 drops to 0 and the content goes GONE. A hide
     * while already GONE leaves the count unchanged.
     */
    @Override
    public synchronized void hideRealtimeUpdating() {
        if (progressAnimationContent.getVisibility() == View.VISIBLE) {
            realtimeUpdatingCount--;

            if (realtimeUpdatingCount <= 0) {
                realtimeUpdatingCount = 0;
                progressAnimationContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empties the vehicle adapter, then redraws the dynamic map items so the removed markers
     * disappear.
     */
    @Override
    public void clearVehicles() {
        vehicleOnMapAdapter.clear();
        mapWrapper.refreshAllDynamicItems();
    }

    @Override
    public void zoomToBounds(PositionBounds bounds) {
        mapWrapper.fitBounds(bounds, true);
    }

    /**
     * Shows the legend banner as an auto-dismiss notification, passing 0 and the status bar height
     * as margins. Its dismiss callback is built with the presenter and true.
     */
    @Override
    public void showLegendTip() {
        //Display banner
        int statusBarHeight = toolbarsDimensionsRetriever.getStatusBarHeight();
        String contentMessage = getString(R.string.line_detail_activity_tip_legend_main_message);
        AutoDismissNotification snackbar = snackBarFactory.makeAutoDismissNotificationWithMargin(contentLayout, contentMessage,
                0, statusBarHeight, R.layout.notification_legend_layout);
        snackbar.setCallback(clickListenerFactory.createTipSnackbarDismissListener(presenter, true));
        snackbar.show();
    }

    /**
     * Network problems go to the web request visual controller. Every other status shows a generic
     * dismissable snackbar.
     */
    @Override
    public void showStatusError(StatusCodeType statusCodeType) {
        switch (statusCodeType) {
            case NETWORK_ISSUE:
                webRequestVisualController.showNoConnection();
                break;
            default:
                snackBarFactory.makeSnackBar(contentLayout, R.string.line_detail_activity__error_message, 0, SnackBarType.INFO_DISMISSABLE)
                        .show();
                break;
        }
    }

    /**
     * The favourite flag is looked up even when the menu item is not ready yet, but the tint is
     * applied only once the menu exists.
     */
    @Override
    public void tintFavoriteMenuItem(String lineId) {
        boolean isFavorite = favoriteVisualController.isFavoriteKey(FavoriteType.LINE, String.valueOf(lineId));

        if (favoriteMenuItem != null) {
            favoriteVisualController.tintMenuItem(favoriteMenuItem, isFavorite);
        }
    }

    @Override
    public void setActionBarHidden(boolean hide) {
        actionBarLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFirstDisplay(boolean firstDisplay) {
        this.firstDisplay = firstDisplay;
    }

    /**
     * Fills the header and rebuilds the pagers and map adapters from a new view model. A null
     * model is ignored. Any web request error view is hidden first.
     */
    @Override
    public void bindViewModel(LineDetailsViewModel lineDetails) {
        // Display Line Details

        if (lineDetails == null) {
            return;
        }

        webRequestVisualController.hideAll();

        final LineViewModel line = lineDetails.getLine();
        String lineNumberText = line.getLineNumber();

        // Set Line number, if defined
        if (lineNumberText.isEmpty()) {
            transportIconContainer.setVisibility(View.GONE);
        } else {
            String transportModeCode = line.getTransportModeType().getName();
            String lineColorCode = line.getLineColor();
            int color = transportModeDrawableBuilder.getColorResId(transportModeCode);

            transportIconContainer.setVisibility(View.VISIBLE);
            lineNumber.setText(lineNumberText);

            // The same source is used for the background, the text colour and the container tint:
            // the line's hex colour when canUseLineColorFromWebService is set, the transport mode
            // colour resource otherwise. Color.parseColor throws IllegalArgumentException for a
            // string it cannot read.
            if (displayLineColorInLineNumberBackground) {
                lineNumber.setBackgroundColor(canUseLineColorFromWebService ? Color.parseColor(lineColorCode) : getResources().getColor(color));
            }

            colorController.setTextColorFromHex(canUseLineColorFromWebService ? lineColorCode : getString(color), lineNumber);
            transportIconContainer.getBackground().setColorFilter(canUseLineColorFromWebService ? Color.parseColor(lineColorCode) : getResources().getColor(color),
                    PorterDuff.Mode.SRC_ATOP);
        }

        // Set Line Provider Image
        providerIcon.setImageDrawable(operatorProvider.getProviderIcon(this, line.getProviderId()));

        // Set Line additional provider Image, if defined
        Drawable additionalProviderIcon = operatorProvider.getAdditionalProviderIcon(this, line.getProviderId());
        if (additionalProviderIcon == null) {
            providerAdditionalIcon.setVisibility(View.GONE);
        } else {
            providerAdditionalIcon.setImageDrawable(additionalProviderIcon);
            providerAdditionalIcon.setVisibility(View.VISIBLE);
        }

        // Display transport mode in the macaroon
        if (getResources().getBoolean(R.bool.generated__display_transport_mode_in_macaroon)) {
            transportIcon.setVisibility(View.VISIBLE);
            transportModeDrawableBuilder.bindIcon(transportIcon, null, line.getTransportModeType().getName());
        }

        // Display Stop Carousel & Journey Carousel
        if (!lineDetails.getLineDirections().isEmpty()) {
            lineDirectionPagerAdapter = adapterFactory.createLineDirectionPagerAdapter(getSupportFragmentManager(), lineDetails, firstDisplay, presenter.getSelectedDate());
            stopPagerAdapter = adapterFactory.createLineDetailsStopPagerAdapter(getSupportFragmentManager(), lineDetails);
            journeyPagerAdapter = adapterFactory.createLineDetailsJourneyPagerAdapter(getSupportFragmentManager(), lineDetails);

            setupDirectionPager();

            setupCardPager(stopViewPager, stopPagerAdapter, stopCardViewPagerPaddingLeftRight, stopCardViewPagerMargin);
            setupCardPager(vehicleViewPager, journeyPagerAdapter, vehicleCardViewPagerPaddingLeftRight, vehicleCardViewPagerMargin);

            setupMapAdapters(line.getTransportModeType());

            bottomSheetBehavior.setIsTouchEnabled(true);
            calendarButton.setEnabled(true);
        } else {
            bottomSheetBehavior.setState(5);
            bottomSheetBehavior.setIsTouchEnabled(false);
            calendarButton.setEnabled(false);
        }
    }

    /**
     * Draws the new line, clears any earlier stop selection and info window, and refreshes the map
     * while applying the one-time padding and camera fit. Only then does it apply the stop or
     * direction from the intent, so that selection lands on the drawn line.
     */
    @Override
    public void showLineOnMap(LineDetailsMapEntity mapEntity) {
        // Draw line on map
        mapLineAdapter.setLineDetails(mapEntity);
        mapLineAdapter.clearSelectedStop();
        mapWrapper.hideInfoWindow();
        onPlayServicesDialogCancelled();
        loadStopFromIntent();
    }

    /**
     * Applies a visual state by showing or hiding each pager and the sheet from the state flags.
     * It always puts the sheet in state 3, then converts the state's bottom padding dimension from
     * px to dp for the map.
     */
    @Override
    public void setVisualState(LineDetailsActivityVisualState state) {
        visualState = state;
        stopViewPager.setVisibility(visualState.isDisplayStopViewPager() ? View.VISIBLE : View.GONE);
        vehicleViewPager.setVisibility(visualState.isDisplayVehicleViewPager() ? View.VISIBLE : View.GONE);
        directionBottomSheet.setVisibility(!visualState.isDisplayBottomSheet() ? View.GONE : View.VISIBLE);
        bottomSheetBehavior.setState(3);
        // Example: a padding dimension of 300 px at density 2 is passed to the map as 150.
        setMapBottomPadding(deviceIndependentConverter.pxToDp(getResources().getDimensionPixelSize(visualState.getMapBottomPadding())));
    }

    @Override
    public void openLineStop(int tripPointIndex, int journeyId) {
        navigator.openLineStop(this, tripPointIndex, journeyId);
    }

    @Override
    public void openJourneySearch(TripPointViewModel originTripPointViewModel, TripPointViewModel destinationTripPointViewModel) {
        navigator.openJourneySearch(this, originTripPointViewModel, destinationTripPointViewModel);
    }

    @Override
    public void showVehiclePosition(VehicleViewModel vehicleViewModel) {
        vehicleOnMapAdapter.addVehicle(vehicleViewModel);
        mapWrapper.refreshDynamicItemById(vehicleViewModel.getId());
    }

    /**
     * Switches to the vehicle cards, sizes the card container for them, and jumps the journey
     * carousel to the page whose index equals tripPointId.
     */
    @Override
    public void showJourneyList(Collection<JourneyViewModel> journeyViewModels, LineDetailsViewModel lineDetails, int tripPointId) {
        presenter.setVisualState(LineDetailsActivityVisualState.VEHICLE_CARDS);

        // Set the card size
        setCardHeight(vehicleCardHeight);

        // Display carousel of Journeys
        vehicleViewPager.setOffscreenPageLimit(10);

        journeyPagerAdapter.setJourneys(journeyViewModels);
        vehicleViewPager.setCurrentItem(tripPointId);
    }

    /**
     * The tab at index 1 is the info tab, the second tab added in setupTabLayout. Its end icon
     * shows whether the line is disrupted.
     */
    @Override
    public void showJourneyDetails(JourneyViewModel journeyViewModel, LineDetailsViewModel lineDetails) {
        boolean isDisruption = lineDetails.isDisrupted();

        if (tabLayout.getTabAt(1) != null) {
            TextView disruptionTextView = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.line_details__tab_name);
            disruptionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isDisruption ? R.drawable.ic_disruption_nok : R.drawable.ic_disruption_ok, 0);
        }

        // macaroon
        lineNumber.setText(journeyViewModel.getVariant() != null ? journeyViewModel.getVariant() : lineDetails.getLine().getLineNumber());
        updateContentDescription(journeyViewModel, lineDetails);

        // Bottom Toolbar
        updateTripButtons(journeyViewModel.getIndexOfJourneyInDay() == 1,
                journeyViewModel.getIndexOfJourneyInDay() >= journeyViewModel.getTotalJourneysInDay() - (isLandscape() ? 4 : 0));
    }

    @Override
    public void enableDirectSchedulesButton() {
        directSchedulesButton.setEnabled(true);
    }

    /**
     * The top padding is the toolbar's measured height converted to dp. getMeasuredHeight returns
     * 0 before the toolbar has been measured.
     */
    @Override
    public void setMapBottomPadding(int paddingBottom) {
        // Change padding of the map view
        mapWrapper.setPadding(0 /* Left and right padding are kept as 0 */, deviceIndependentConverter.pxToDp(toolbar.getMeasuredHeight()),
                0 /* Left and right padding are kept as 0 */, paddingBottom);
    }

    @Override
    public void scrollToPosition(int position) {
        if (directionViewPager.getCurrentItem() != position) {
            directionViewPager.setCurrentItem(position - 1);
        }
    }

    /**
     * The stop position, as a string, is both the info window tag and the marker id. The camera
     * moves and static items refresh only when the adapter finds a stop entity for that id.
     */
    @Override
    public void showSelectedStop(int position) {
        String tag = String.valueOf(position);
        // Display the selected stop on the map
        mapWrapper.showInfoWindow(tag);
        mapLineAdapter.setSelectedStopId(position);

        // Animate camera to the selected stop
        PhysicalStopMapEntity physicalStopModel = mapLineAdapter.getStopEntityByMarkerId(tag);

        if (physicalStopModel != null) {
            mapWrapper.moveCamera(positionFactory.createPosition(physicalStopModel.getLatitude(), physicalStopModel.getLongitude()),
                    OnCameraMoveAnimationListener.NO_OP);
            mapWrapper.refreshAllStaticItems();
        }
    }

    /**
     * Does nothing while the vehicle adapter has not been created yet.
     */
    @Override
    public void showJourneys(List<JourneyViewModel> journeys) {
        // Filter the vehicles shown on the map
        if (vehicleOnMapAdapter != null) {
            vehicleOnMapAdapter.filterByJourneys(journeys);
        }
    }

    /**
     * Goes through every direction page and selects the trip point only in fragments whose journey
     * has the given direction. Pages without a created fragment return null and are skipped.
     */
    @Override
    public void highlightTripPoints(int tripPointId, int direction) {
        // Highlight trip point in the fragments of the given direction
        int currentItem = lineDirectionPagerAdapter.getCount();
        for (int i = 0; i < currentItem; i++) {
            Fragment currentFragment = lineDirectionPagerAdapter.getFragment(i);
            if (currentFragment != null && currentFragment instanceof LineDirectionFragment &&
                    ((LineDirectionFragment) currentFragment).getJourney().getDirection() == direction) {
                ((LineDirectionFragment) currentFragment).selectPosition(tripPointId);
            }
        }
    }

    /**
     * Switches to the stop cards, gives the adapter the new data, and sets the adapter on the
     * pager again so its pages rebind before it jumps to indexStop.
     */
    @Override
    public void showNextStopHours(NextStopHoursCardType stopType, LineDetailsViewModel lineDetails, List<StopHourViewModel> startingStopHour,
                                  LineDirectionViewModel lineDirectionViewModel, int indexStop) {

        presenter.setVisualState(LineDetailsActivityVisualState.STOP_CARDS);

        // Set the card size
        setCardHeight(stopCardHeight);

        // Display carousel of stop points
        stopPagerAdapter.setData(stopType, startingStopHour, lineDirectionViewModel);
        stopViewPager.setAdapter(stopPagerAdapter);
        stopViewPager.setCurrentItem(indexStop);
    }

    /**
     * A stop marker tap asks the presenter for stop details and opens that stop's info window,
     * tagged with the trip point id as a string.
     */
    @Override
    public void onMapItemClicked(MapItemView mapItemView, int tripPointId) {
        presenter.showStopDetails(tripPointId);

        // Display the selected stop on the map
        String tag = String.valueOf(tripPointId);
        mapWrapper.showInfoWindow(tag);
    }

    @Override
    public void onMapItemDragged(MapItemView mapItemView, int tripPointId, int journeyId) {
        presenter.openLineStop(tripPointId, journeyId);
    }

    /**
     * A vehicle label tap opens the vehicle cards for that journey and centres the camera on the
     * tapped marker's position.
     */
    @Override
    public void onMapItemLabelClicked(MapItemView mapItemView, String journeyId) {
        presenter.showVehicleCards(journeyId);

        // Animate camera to the selected vehicle
        mapWrapper.moveCamera(mapItemView.getPosition(), OnCameraMoveAnimationListener.NO_OP);
    }

    /**
     * The map item is read before the adapter switches to selection mode. The camera moves only
     * when the item and its position exist, while dynamic items are redrawn in every case.
     */
    @Override
    public void selectVehicle(String dynamicEntityId) {

        MapItemModel mapItemModel = vehicleOnMapAdapter.getItemByTag(dynamicEntityId);
        // Change adapter set to selected mode
        vehicleOnMapAdapter.selectVehicle(dynamicEntityId);

        if (mapItemModel != null && mapItemModel.getPosition() != null) {
            // Animate camera to the selected vehicle
            mapWrapper.moveCamera(mapItemModel.getPosition(), OnCameraMoveAnimationListener.NO_OP);
        }

        mapWrapper.refreshAllDynamicItems();
    }

    @Override
    public void onPageChanged(int position) {
        presenter.showStopDetails(position);
    }

    /**
     * Card and stop selections with a null model are ignored rather than forwarded to the
     * presenter.
     */
    @Override
    public void onJourneySelected(JourneyViewModel journeyViewModel) {
        if (journeyViewModel != null) {
            presenter.selectJourney(journeyViewModel.getJourneyId());
        }
    }

    @Override
    public void onJourneyUpdated(JourneyViewModel journeyViewModel) {
        presenter.showJourney(journeyViewModel);
    }

    @Override
    public void onStopHourSelected(StopHourViewModel stopHourViewModel) {
        if (stopHourViewModel != null) {
            presenter.setStopIndex(stopHourViewModel.getStopId());
        }
    }

    /**
     * The first call builds the indicator with pageSize dots. Later calls only move the selection,
     * so any later pageSize is ignored.
     */
    @Override
    public void updatePageIndicator(int position, int pageSize) {
        if (pageIndicator.isInitialized()) {
            pageIndicator.updateSelection(drawablePainter, position);
        } else {
            pageIndicator.setup(getLayoutInflater(), drawableProvider, drawablePainter,
                    pageSize, position, R.color.generated__line_details_activity__position_indicator_selected_icon__tint_color, R.color.generated__line_details_activity__position_indicator_unselected_icon__tint_color);
        }
    }

    @Override
    public void onLineDirectionSelected(int direction) {
        presenter.setDirection(direction);
    }

    @Override
    public void onJourneysUpdated(int lineId, List<JourneyViewModel> journeys) {
        presenter.onJourneysReceived(lineId, journeys);
    }

    @Override
    public void onLineDetailsUpdated(int lineId, JourneyViewModel journeyViewModel, LineDetailsMapEntity lineDetailsMapEntity) {
        presenter.showJourney(journeyViewModel);
        presenter.onMapEntityReceived(lineId, lineDetailsMapEntity);
    }

    /**
     * Sends the chosen date to the presenter and to every direction fragment. It then relabels the
     * calendar button, using the fixed label and now-mode tint in now mode and the textual date
     * otherwise, and closes the selector.
     */
    @Override
    public void onTimeSelectorChanged(TripTimeSelectorViewModel selectedViewModel) {
        // Show selected date in action bar
        Date date = selectedViewModel.getDate();
        presenter.setDate(date);
        updateDirectionFragments(selectedViewModel.getCompleteDateOfJourney());

        if (selectedViewModel.isNowMode()) {
            calendarButton.setText(calendarLabel);
            calendarButton.setContentDescription(calendarButtonDescription);

            drawablePainter.tintButtonDrawables(calendarButton, R.color.generated__line_details_activity__calendar_now_mode_icon__tint_color);
        } else {
            calendarButton.setText(selectedViewModel.getTextualDate());
            calendarButton.setContentDescription(selectedViewModel.getTextualDateContentDescription());

            drawablePainter.tintButtonDrawables(calendarButton, R.color.generated__line_details_activity__calendar_icon__tint_color);
        }

        onTimeSelectorCleared();
    }

    /**
     * True shows the legend tip straight away. The first false asks the presenter whether a tip is
     * needed, and later falses do nothing.
     */
    @Override
    public void onLoadingChanged(boolean loadingState) {
        if (loadingState) {
            showLegendTip();
        } else {
            if (tipDisplayCount == 0) {
                presenter.showTipIfNeeded();
                tipDisplayCount++;
            }
        }
    }

    @Override
    public void onLoadStarted() {
        presenter.clearVehicles();
    }

    /**
     * Moves the direction pager one page on, wrapping around. Example: with 2 directions, page 0
     * goes to 1 and page 1 goes back to 0.
     */
    @Override
    public void onLoadFinished() {
        directionViewPager.setCurrentItem((directionViewPager.getCurrentItem() + 1) % directionViewPager.getAdapter().getCount());
    }

    /**
     * No loading indicator is shown while the sheet is in state 4, the state onCreate sets when
     * touch exploration is on.
     */
    @Override
    public void onRefreshStarted() {
        if (bottomSheetBehavior.getState() != 4) {
            showRealtimeUpdating();
        }
    }

    @Override
    public void onRefreshFinished() {
        hideRealtimeUpdating();
    }

    /**
     * Setting the same adapter again makes the pager rebuild its pages. The previous index is then
     * restored.
     */
    @Override
    public void onLoadFailed() {
        int currentItem = directionViewPager.getCurrentItem();
        directionViewPager.setAdapter(lineDirectionPagerAdapter);
        directionViewPager.setCurrentItem(currentItem);
    }

    /**
     * Same clearing as the first branch of onBackPressed. Here the stop and vehicle selections are
     * cleared even when the sheet is already shown.
     */
    @Override
    public void onMapInteractionCleared() {
        // Displays pager & custom Calendar Menu
        if (!presenter.getVisualState().isDisplayBottomSheet()) {
            presenter.setVisualState(LineDetailsActivityVisualState.BOTTOM_SHEET);
        }

        // Unselect stop drawn layer
        if (mapLineAdapter.hasSelectedStop()) {
            mapLineAdapter.clearSelectedStop();
            mapWrapper.hideInfoWindow();
            mapWrapper.refreshAllStaticItems();
        }

        // Unselect vehicle drawn layer and show all vehicles
        if (vehicleOnMapAdapter.hasSelection()) {
            vehicleOnMapAdapter.clearSelection();
            mapWrapper.refreshAllDynamicItems();
        }
    }

    /**
     * Removes the time selector and undoes the focus and accessibility blocking from
     * showTimeSelectorFragment. Focus is then moved to the toolbar.
     */
    @Override
    public void onTimeSelectorCleared() {
        fragmentVisualStateController.removeFragment(FragmentType.TIME_SELECTOR_FRAGMENT);
        contentLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        //need to make sure that focus on time selection is given to toolbar when accessibility is active
        toolbar.clearFocus();
        toolbar.requestFocus();
    }

    /**
     * Opens the selector only once line details with at least one direction are loaded.
     */
    @OnClick(R.id.line_detail_activity__calendar_button)
    public void onCalendarButtonClick() {
        // Show the time selector
        LineDetailsViewModel viewModel = presenter.getLineDetails();

        if (viewModel != null && !viewModel.getLineDirections().isEmpty()) {
            showTimeSelectorFragment();
        }
    }

    @OnClick(R.id.line_detail_activity__direct_schedules_button)
    public void onDirectSchedulesButtonClick() {
        presenter.showDirectSchedules();
    }

    @OnClick(R.id.line_detail_activity__next_trip_button)
    public void onNextTripButtonClick() {
        presenter.nextJourney();
    }

    @OnClick(R.id.line_detail_activity__previous_trip_button)
    public void onPreviousTripButtonClick() {
        presenter.previousJourney();
    }

    /**
     * Updates the map and applies its bottom padding.
     */
    public void onPlayServicesDialogCancelled() {
        mapWrapper.refreshAllStaticItems();
        mapWrapper.refreshAllShapes();
        applyMapBottomPadding();
    }

    /**
     * Runs its body once per activity instance, guarded by mapPaddingApplied. It needs visualState
     * to have been set already, as it is through the presenter in onCreate.
     */
    public void applyMapBottomPadding() {
        // Applied only once
        if (!mapPaddingApplied) {
            mapPaddingApplied = true;
            setMapBottomPadding(deviceIndependentConverter.pxToDp(getResources().getDimensionPixelSize(visualState.getMapBottomPadding())));
            // Fits the camera to all map items in the content's measured size, which is 0 by 0 if
            // the layout has not been measured yet.
            mapWrapper.fitCameraToItems(contentLayout.getMeasuredWidth(), contentLayout.getMeasuredHeight(), true);
        }
    }

    /***************************
     * Private methods
     ***************************/

    private void startLoadingAnimation() {
        // Start the loading animation
        AnimationDrawable destinationArrowAnimation = (AnimationDrawable) progressAnimation.getDrawable();
        destinationArrowAnimation.start();
    }

    /**
     * Opens the selector at the presenter's selected date and blocks focus and accessibility for
     * the content underneath, so the selector is the only thing reachable. onTimeSelectorCleared
     * restores both.
     */
    private void showTimeSelectorFragment() {
        TimeSelectorFragment fragment = fragmentFactory.createTimeSelectorFragmentAt(
                TimeSelectionContext.LINE,
                true,
                presenter.getSelectedDate().getTime());

        fragmentVisualStateController.commitFragment(R.id.line_details__container, fragment, FragmentType.TIME_SELECTOR_FRAGMENT);

        contentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        contentLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * The presenter receives the map callbacks. Location display is enabled only when the
     * permission controller reports the location permissions as granted. Bounds use the WGS 84
     * coordinate type.
     */
    private void initMapWrapper() {
        InitParams.Builder initParamsBuilder = new InitParams.Builder();
        initParamsBuilder
                .setCallback(presenter);

        if (permissionsController.hasPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            initParamsBuilder.setLocationEnabled(true);
        }

        // The bounds padding is 20 dp converted to pixels.
        initParamsBuilder.setBoundsPadding(deviceIndependentConverter.dpToPx(20));

        // Set up Wrapper
        mapWrapper.initialize(this, R.id.map, initParamsBuilder.build(), BoundingBoxType.WGS_84);
    }

    /**
     * Sizes the sheet to the screen height minus the action bar height. Example: 1920 px minus 168
     * px gives 1752 px. obtainStyledAttributes returns 0 if the theme has no action bar size.
     */
    private void setupBottomSheet() {
        // Retrieve screen height in pixel
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Retrieve action bar height in pixel
        int mActionBarSize = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize}).getDimensionPixelSize(0, 0);
        int shiftedScreenHeight = displayMetrics.heightPixels - mActionBarSize;
        directionBottomSheet.getLayoutParams().height = shiftedScreenHeight;

        // MapView BottomSheetBehavior
        bottomSheetBehavior = BottomSheetBehaviorWithAnchorPoint.from(directionBottomSheet);
        // The anchor point is measured from the top of the screen, anchorPointHeight pixels above
        // the bottom.
        bottomSheetBehavior.mAnchorPoint = displayMetrics.heightPixels - anchorPointHeight;
        bottomSheetBehavior.setStateAnchorPointActivated(true);
        LineDetailsCallback mapInitCallback = new LineDetailsCallback(
                mapWrapper,
                deviceIndependentConverter,
                toolbar,
                deviceDimensionManager.getHeightPixels()
        );
        // The callback receives the map wrapper, the converter, the toolbar and the device height,
        // so it can react to sheet movement.
        bottomSheetBehavior.addBottomSheetCallback(mapInitCallback);
        bottomSheetBehavior.setState(3);
    }

    /**
     * Adds the schedules tab and then the info tab. showJourneyDetails relies on this order
     * through getTabAt(1). The presenter handles tab selection.
     */
    private void setupTabLayout() {
        RelativeLayout scheduleTab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.line_details_tab_layout, null);
        ((TextView) scheduleTab.findViewById(R.id.line_details__tab_name)).setText(R.string.stop_detail_tab__schedules);
        tabLayout.addTab(tabLayout.newTab().setCustomView(scheduleTab));
        RelativeLayout infoTab = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.line_details_tab_layout, null);
        ((TextView) infoTab.findViewById(R.id.line_details__tab_name)).setText(R.string.stop_detail_tab__infos);
        tabLayout.addTab(tabLayout.newTab().setCustomView(infoTab));
        tabLayout.addOnTabSelectedListener(presenter);
    }

    /**
     * The weight sum leaves out the hidden direct schedules button. Example: 4 children give a
     * weight sum of 3, so the 3 visible buttons fill the bar.
     */
    private void tintBottomToolbar() {
        actionBarLayout.setWeightSum(actionBarLayout.getChildCount() - 1);
        directSchedulesButton.setVisibility(View.GONE);

        drawablePainter.tintButtonDrawables(previousTripButton, R.color.generated__line_details_activity__bottom_toolbar_icon__tint_color);
        drawablePainter.tintButtonDrawables(directSchedulesButton, R.color.generated__line_details_activity__bottom_toolbar_icon__tint_color);
        drawablePainter.tintButtonDrawables(calendarButton, R.color.generated__line_details_activity__bottom_toolbar_icon__tint_color);
        drawablePainter.tintButtonDrawables(nextTripButton, R.color.generated__line_details_activity__bottom_toolbar_icon__tint_color);
    }

    /**
     * Keeps the current page across the adapter swap. An offscreen limit of count minus 1 keeps
     * every direction page attached, so loops over getFragment can reach them all.
     */
    private void setupDirectionPager() {
        int previousPosition = directionViewPager.getCurrentItem();
        directionViewPager.setClipToPadding(false);
        directionViewPager.setOffscreenPageLimit(lineDirectionPagerAdapter.getCount() - 1);
        directionViewPager.setAdapter(lineDirectionPagerAdapter);
        directionViewPager.setCurrentItem(previousPosition);
        // Old listeners are cleared first, so repeated binds do not stack up page change
        // listeners.
        directionViewPager.clearOnPageChangeListeners();

        LineDirectionPageChangeListener pageChangeListener = pagerChangeListenerFactory.createLineDirectionPageChangeListener(lineDirectionPagerAdapter, this, this);
        directionViewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Converts the dp padding and margin to px. Example: 30 dp at density 2 gives 60 px on each
     * side. Because clipToPadding is off, the neighbouring cards stay visible inside the padding.
     */
    private void setupCardPager(CardViewPager cardPager, PagerAdapter cardAdapter, int cardViewPagerPaddingLeftRight, int cardViewPageMarginDp) {
        final int cardViewPagerPadding = deviceIndependentConverter.dpToPx(cardViewPagerPaddingLeftRight);
        final int cardViewPagerMargin = deviceIndependentConverter.dpToPx(cardViewPageMarginDp);

        cardPager.setPadding(cardViewPagerPadding, 0, cardViewPagerPadding, 0);
        cardPager.setClipToPadding(false);
        cardPager.setPageMargin(cardViewPagerMargin);
        cardPager.setOffscreenPageLimit(cardAdapter.getCount() - 1);
        cardPager.setAdapter(cardAdapter);
        cardPager.clearOnPageChangeListeners();

        cardPager.addOnPageChangeListener(pagerChangeListenerFactory.createLineDetailsPageChangeListener(cardAdapter, cardPager, this));
    }

    /**
     * The adapters are created only once. The vehicle adapter keeps the transport mode of the
     * first bind. Adapters and listeners are attached to the map again on every call.
     */
    private void setupMapAdapters(TransportModeType transportModeType) {
        if (mapLineAdapter == null) {
            mapLineAdapter = adapterFactory.createMapLineAdapter(this);
        }

        if (vehicleOnMapAdapter == null) {
            vehicleOnMapAdapter = adapterFactory.createVehicleOnMapAdapter(transportModeType);
        }

        mapWrapper.setItemAdapter(mapLineAdapter);
        mapWrapper.setShapeAdapter(mapLineAdapter);
        mapWrapper.setDynamicItemAdapter(vehicleOnMapAdapter);
        mapWrapper.setInfoWindowAdapter(mapLineAdapter);

        // One listener handles info window, map and map item clicks, with this activity as its
        // callback.
        LineDetailsMapInteractionListener mapInteractionListener =
                clickListenerFactory.createLineDetailsMapInteractionListener(mapLineAdapter, vehicleOnMapAdapter, this);
        mapWrapper.setOnInfoWindowClickListener(mapInteractionListener);
        mapWrapper.setOnMapClickListener(mapInteractionListener);
        mapWrapper.setOnMapItemClickListener(mapInteractionListener);
    }

    /**
     * Resets the counter before hiding, so the loading content starts GONE. If it was visible, the
     * count drops to -1 and is clamped back to 0.
     */
    private void initViewPagers() {
        BottomSheetUtils.setupViewPager(directionViewPager);
        realtimeUpdatingCount = 0;
        hideRealtimeUpdating();
    }

    /**
     * A missing extra reads as 0 and loads nothing. Otherwise the presenter loads the line and the
     * favourite icon is tinted for it.
     */
    private void loadLineFromIntent() {
        // Loads the line ID specified in the intent extras.
        int lineId = getIntent().getIntExtra("EXTRA__LINE_ID", 0);

        if (lineId != 0) {
            presenter.loadLine(lineId);
            tintFavoriteMenuItem(String.valueOf(lineId));
        }
    }

    /**
     * Loads the stop ID and line direction specified in the intent extras.
     */
    private void loadStopFromIntent() {
        // Both extras default to -1 when missing. A stop id is selected together with its
        // direction, which may be -1.
        int stopId = getIntent().getIntExtra("EXTRA__STOP_ID", -1);
        int direction = getIntent().getIntExtra("EXTRA__DIRECTION", -1);

        if (stopId != -1) {
            presenter.onStopSelected(direction, stopId);
        } else if (direction != -1) {
            // A direction with no stop only selects that direction.
            presenter.setDirection(direction);
        }
    }

    private void setCardHeight(int cardHeight) {
        ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
        layoutParams.height = cardHeight;
        cardLayout.setLayoutParams(layoutParams);
    }

    /**
     * ButterKnife binding and injection must come before any field is used. The web request visual
     * controller is attached to the root content view and reports back to this activity.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
        webRequestVisualController.attachView(findViewById(android.R.id.content));
        webRequestVisualController.setCallback(this);
    }

    /**
     * Passes the full formatted date to every direction fragment that exists, so each one searches
     * for its stop again.
     */
    private void updateDirectionFragments(String completeFormattedDate) {
        int currentItem = lineDirectionPagerAdapter.getCount();
        for (int i = 0; i < currentItem; i++) {
            Fragment currentFragment = lineDirectionPagerAdapter.getFragment(i);
            if (currentFragment != null && currentFragment instanceof LineDirectionFragment) {
                ((LineDirectionFragment) currentFragment).searchStop(completeFormattedDate);
            }
        }
    }

    /**
     * Previous and next are enabled and tinted separately, using each button's unselected colour
     * at the ends. The calendar is always enabled here.
     */
    private void updateTripButtons(boolean isFirstTrip, boolean isLastTrip) {
        previousTripButton.setEnabled(!isFirstTrip);
        calendarButton.setEnabled(true);
        nextTripButton.setEnabled(!isLastTrip);

        drawablePainter.tintButtonDrawables(previousTripButton, isFirstTrip ? R.color.generated__line_details_activity__previous_trip_button_unselected_icon__tint_color :
                R.color.generated__line_details_activity__bottom_toolbar_icon__tint_color);
        drawablePainter.tintButtonDrawables(nextTripButton, isLastTrip ? R.color.generated__line_details_activity__next_trip_button_unselected_icon__tint_color :
                R.color.generated__line_details_activity__bottom_toolbar_icon__tint_color);
    }

    /**
     * Builds one spoken description for the macaroon: the formatted line number, name and mode
     * code, then the bike and accessibility notes when they apply, then the open-panel suffix,
     * separated by spaces. The provider icon gets the provider name plus its own suffix.
     */
    private void updateContentDescription(JourneyViewModel journeyViewModel, LineDetailsViewModel model) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(lineDescription, model.getLine().getLineNumber(), model.getLine().getLineName(), model.getLine().getTransportModeType().getCode()));
        if (journeyViewModel.isBikeFriendly()) {
            sb.append(" ").append(bikeOnBoardDescription);
        }
        if (journeyViewModel.isDisabledFriendly()) {
            sb.append(" ").append(accessibleDescription);
        }

        sb.append(" ").append(getString(R.string.accessibility_line_details_open_panel_suffix));
        transportIconContainer.setContentDescription(sb.toString());
        providerIcon.setContentDescription(operatorProvider.getProviderName(this, model.getLine().getProviderId(), model.getLine().getProviderName()) + " " +
                        getString(R.string.accessibility_provider_logo_suffix)
        );
    }
}
