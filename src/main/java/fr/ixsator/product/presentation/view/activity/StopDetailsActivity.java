/*
 * Shows one transit stop as a map of its physical stops plus a bottom sheet with two tabs: a
 * schedule list and an info list. Both tabs share one RecyclerView. onCreate binds and injects the
 * views, then sets up the bottom sheet, the map, the tabs and the list, and asks the presenter for
 * the stop named in the intent extras. The presenter pushes results back through the
 * StopDetailsView methods, mainly bindViewModel. The schedulesTabActive flag decides which adapter
 * the shared list gets. The map adapter is created on the first full bind, and the
 * mapAdapterAttached flag stays false until then. Lifecycle callbacks start and stop the presenter
 * and location services and save the presenter's model across recreation.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.collect.Lists;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.product.data.log.LoggerFactory;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.controller.DynamicLinkManager;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.ViewCollisionController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.StopDetailScrollListener;
import fr.ixsator.product.presentation.infrastructure.listener.StopDetailsMapInteractionListener;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.model.PhysicalStopBottomViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopHeaderViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopLineViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.PhysicalStopViewModel;
import fr.ixsator.product.presentation.model.StopHourDetailsViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.presenter.StopDetailsPresenter;
import fr.ixsator.product.presentation.view.StopDetailsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.StopDetailInfoListAdapter;
import fr.ixsator.product.presentation.view.adapter.StopDetailMapAdapter;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailPhysicalStopBottomItem;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailPhysicalStopHeaderItem;
import fr.ixsator.product.presentation.view.adapter.holder.StopDetailPhysicalStopLineItem;
import fr.ixsator.product.presentation.view.callback.DynamicLinkCallback;
import fr.ixsator.product.presentation.view.callback.MapInteractionCallback;
import fr.ixsator.product.presentation.view.callback.StopDetailOnScrollItemCallback;
import fr.ixsator.product.presentation.view.callback.StopDetailsBottomSheetCallback;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.layout.LinearLayoutManagerWithSmoothScroller;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Also serves as the callback target for the location client, the map, list scrolling and focus,
 * dynamic links and the request-state overlay, so most of its events come back through this one
 * object.
 */
public class StopDetailsActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        StopDetailsView<StopHourDetailsViewModel>,
        DynamicLinkCallback,
        MapInteractionCallback,
        StopDetailOnScrollItemCallback,
        WebRequestVisualControllerCallback {

    /**
     * Prefixed tag used when logging URL parsing failures in onDynamicLinkReceived.
     */
    private static final String logTag = "MTX" + StopDetailsActivity.class.getSimpleName();

    /**
     * Null sentinel: bindPhysicalStops compares the adapter field against it to tell "never
     * created" from "created and reusable".
     */
    private static final FlexibleAdapter<AbstractFlexibleItem> NO_ADAPTER = null;

    /**
     * Assigned in onCreate just before handleDynamicLink runs, so it exists by the time a dynamic
     * link is processed after onCreate.
     */
    private LoggerWrapper logger;

    @BindView(R.id.stop_detail_toobar__stop_name) TextView stopName;
    @BindView(R.id.stop_details__coordinator_layout) CoordinatorLayout coordinatorLayout;

    @BindView(R.id.stop_details__map) RelativeLayout mapLayout;
    @Inject MapWrapper mapWrapper;
    @Inject StopDetailsPresenter presenter;

    @Inject DisplayMetrics metrics;
    @Inject DeviceIndependentConverter deviceIndependentConverter;

    @BindString(R.string.message_schedules_updated) String messageSchedulesUpdated;

    @BindView(R.id.stop_details_bottom_sheet_container) RelativeLayout physicalStopBottomSheetContainer;
    @BindView(R.id.stop_details_bottom_sheet) FrameLayout bottomSheetView;
    /**
     * Taken from bottomSheetView in setupBottomSheet; selectStopLine uses it to expand the sheet
     * again before scrolling the list.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    @BindView(R.id.stop_details_activity__toolbar) Toolbar toolbar;

    @BindView(R.id.stop_detail_activity_bottom_sheet__sliding_tabs) TabLayout tabLayout;
    @BindView(R.id.stop_details__list_details) RecyclerView physicalStopListView;

    /**
     * Kept in a field so that setScrollListenerEnabled can remove the exact instance it added
     * earlier.
     */
    private StopDetailScrollListener scrollListener;


    private StopDetailMapAdapter mapAdapter;
    private FlexibleAdapter<AbstractFlexibleItem> adapter = NO_ADAPTER;
    private StopDetailsMapInteractionListener mapInteractionListener;

    @Inject AnimationManager animationManager;
    @Inject BitmapManager bitmapManager;
    @Inject ViewCollisionController viewCollisionController;
    @Inject ShareOptionIntentFactory shareOptionIntentFactory;
    @Inject ViewColorController colorController;
    @Inject StringFormatter stringFormatter;

    @BindBool(R.bool.generated__stop_detail_always_show_inactive_routes) boolean forceShowInactiveRoutes;

    @Inject LocationServicesController locationServicesController;

    @Inject WebRequestVisualController webRequestVisualController;
    @Inject FragmentVisualStateController fragmentVisualStateController;
    @Inject SnackBarFactory snackBarFactory;

    @Inject FavoriteVisualController favoriteVisualController;
    private MenuItem favouritesMenuItem;
    @Inject DynamicLinkManager dynamicLinkManager;

    @Inject AdapterFactory adapterFactory;
    @Inject DeviceDimensionManager deviceDimensionManager;
    @Inject @Named("applicationBaseWebUrlPrefix") String applicationBaseWebUrlPrefix;


    /**
     * Set to true in onCreate and changed only through setSchedulesTabActive; bindViewModel reads
     * it to choose between the schedule branch and the info branch.
     */
    private boolean schedulesTabActive;
    /**
     * Reset to false in onCreate and set to true only at the end of bindMapData; until then
     * navigateToTripPoint ignores the three search menu actions.
     */
    private boolean mapAdapterAttached;
    /**
     * Created during field initialisation, so it posts to the thread that built the activity;
     * onDestroy clears everything still queued on it.
     */
    private final Handler recenterHandler = new Handler();

    /**
     * When the stop was opened from a URL, it hides the favourite, search, nearby and share
     * actions; otherwise the inflated menu keeps its own visibility.
     */
    private void updateMenuVisibility(Menu menu) {
        if (presenter.isLoadedFromUrl()) {
            menu.findItem(R.id.stop_detail_action_favourites_item).setVisible(false);
            menu.findItem(R.id.stop_detail_menu__leave_from_there_item).setVisible(false);
            menu.findItem(R.id.stop_detail_menu__arrive_here_item).setVisible(false);
            menu.findItem(R.id.stop_detail_menu__nearby_item).setVisible(false);
            menu.findItem(R.id.stop_detail_menu__share_item).setVisible(false);
        }
    }

    /**
     * Walks the models in order. Header models are never added as items themselves; each one
     * becomes the header of the line items that follow it until the next header. Bottom models are
     * added on their own. Any other model is cast to PhysicalStopLineViewModel, so a different
     * type fails with a ClassCastException. For [H1, L1, L2, H2, L3, B] the result has four items:
     * L1 and L2 under H1, L3 under H2, then B. A line that comes before any header gets a null
     * header.
     */
    private List<AbstractFlexibleItem> createFlexibleItems(List<PhysicalStopViewModel> physicalStopViewModels) {
        List<AbstractFlexibleItem> physicalStopItems = Lists.newArrayList();

        StopDetailPhysicalStopHeaderItem currentPhysicalStopHeaderViewItem = null;
        AbstractFlexibleItem item = null;

        // Convert PhysicalStop ViewModels to FlexibleItems
        for (PhysicalStopViewModel physicalStop : physicalStopViewModels) {
            if (physicalStop instanceof PhysicalStopHeaderViewModel) {
                currentPhysicalStopHeaderViewItem = new StopDetailPhysicalStopHeaderItem((PhysicalStopHeaderViewModel) physicalStop);
            } else if(physicalStop instanceof PhysicalStopBottomViewModel) {
                item = new StopDetailPhysicalStopBottomItem((PhysicalStopBottomViewModel) physicalStop, this);
                physicalStopItems.add(item);
            }else {
                item = new StopDetailPhysicalStopLineItem(StopDetailsActivity.this, currentPhysicalStopHeaderViewItem, (PhysicalStopLineViewModel) physicalStop, transportModeDrawableBuilder, this, navigator, colorController);
                physicalStopItems.add(item);
            }
        }
        return physicalStopItems;
    }

    /**
     * The map adapter is created once and reused; each call replaces its items and hands the same
     * adapter to the interaction listener and the map wrapper. It relies on initMapWrapper having
     * already created mapInteractionListener.
     */
    private void bindMapData(StopHourDetailsViewModel stopDetailsViewModel) {

        if (mapAdapter == null) {
            mapAdapter = adapterFactory.createStopDetailMapAdapter();
        }

        mapAdapter.setItems(stopDetailsViewModel.getPhysicalStopMapViewModels());

        mapInteractionListener.setAdapter(mapAdapter);
        mapWrapper.setItemAdapter(mapAdapter);
        mapAdapterAttached = true;
    }


    /**
     * Turns the stop selected on the map into a trip point and opens the search screen with the
     * given search type code. It returns without doing anything before the first full data bind,
     * because only then does a map adapter with a selection exist.
     */
    private void navigateToTripPoint(int searchType) {
        if (mapAdapter == null || !mapAdapterAttached ) {
            return;
        }

        TripPointViewModel targetTripPoint = presenter.buildStopTripPoint(mapAdapter.getSelectedStopEntity());

        // finish() right after navigating means Back from the search screen skips this stop
        // screen.
        navigator.navigateToSearch(this, targetTripPoint, searchType);
        //replace current activity with Search activity
        finish();
    }

    /**
     * Shows inactive routes only when the model asks for them. The adapter is rebuilt in two
     * cases: no FlexibleAdapter exists yet, or the list currently holds the info adapter after the
     * info tab was shown. In the second case the old FlexibleAdapter is no longer attached, so
     * updating its data would not reach the screen. In every other case, updateDataSet refreshes
     * the attached adapter in place.
     */
    private void bindPhysicalStops(StopHourDetailsViewModel stopDetails) {
        List<PhysicalStopViewModel> defaultPhysicalStopViewModelList = stopDetails.getPhysicalStopViewModelListWithoutInactivesRoutes();

        List<PhysicalStopViewModel> physicalStopViewModelList = stopDetails.isHasToDisplayInactiveRoute() ?
                stopDetails.getPhysicalStopViewModelListWithInactivesRoutes():
                defaultPhysicalStopViewModelList;
        List<AbstractFlexibleItem> physicalStopItems=createFlexibleItems(physicalStopViewModelList);

        if ( adapter == NO_ADAPTER || physicalStopListView.getAdapter() instanceof StopDetailInfoListAdapter) {
            adapter = new FlexibleAdapter<>(physicalStopItems, this);

            // Items animate in both scroll directions, but only the first time each item appears.
            adapter.setAnimationOnScrolling(true);
            adapter.setAnimationOnReverseScrolling(true);
            adapter.setOnlyEntryAnimation(true);
            adapter.showAllHeaders();

            physicalStopListView.setAdapter(adapter);
        }else {
            adapter.updateDataSet(physicalStopItems);
        }

    }


    /**
     * Enabling replaces any previously added listener with a new one. Disabling removes the
     * current one.
     */
    private void setScrollListenerEnabled(boolean enabled)
    {
        if(enabled){
            // Returning true lets RecyclerView rebind a changed item in its existing ViewHolder
            // instead of animating a separate copy of it.
            physicalStopListView.setItemAnimator(new DefaultItemAnimator() {
                @Override
                public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
                    return true;
                }
            });

            // Removing first stops listeners from piling up when the schedule branch of
            // bindViewModel calls this on every bind.
            physicalStopListView.removeOnScrollListener(scrollListener);
            scrollListener = clickListenerFactory.createStopDetailScrollListener(this);

            physicalStopListView.addOnScrollListener(scrollListener);
        }else{
            // A null animator turns item animations off while the info list is shown.
            physicalStopListView.setItemAnimator(null);
            physicalStopListView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onPlayServicesDialogCancelled(){
        presenter.showInactiveRoutes();
    }

    @Override
    public void onScrollBottom(){
        presenter.hideInactiveRoutes();
    }

    @Override
    public void onLineClicked(int lineId, int direction) {
        navigator.navigateToDetails(this, lineId, direction);
    }

    @Override
    public void onDynamicLinkReceived(Uri deepLink) {
        try {
            // String.valueOf turns a null Uri into the text "null" rather than throwing here.
            String deepLinkAsString = String.valueOf(deepLink);

            presenter.loadFromUrl(deepLinkAsString);
        } catch (StringIndexOutOfBoundsException e) {
            logger.logException(logTag, "Error while parsing URL" + deepLink, e);

            Toast.makeText(StopDetailsActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();

            finish();
        }
    }

    @Override
    public void onMapItemClicked(MapItemView mapItemView, int itemId) {
        // Map taps and header changes in the list both select the physical stop through the
        // presenter by its id.
        presenter.selectPhysicalStop(itemId);
    }

    @Override
    public void onMapItemDragged(MapItemView mapItemView, int itemId, int value) {
    }

    @Override
    public void onMapItemLabelClicked(MapItemView mapItemView, String itemKey) {
    }

    @Override
    public void onStopHeaderChanged(PhysicalStopHeaderViewModel physicalStopHeader) {
        presenter.selectPhysicalStop(physicalStopHeader.getPhysicalStopId());
    }

    private void scheduleMapRecenter(){
        // The Handler posts to the main looper; onDestroy drops what is still pending. 1000 ms
        // after the data has been bound, fitCameraToItems fits the camera to the map items.
        recenterHandler.postDelayed(new Runnable() {
            public void run() {
                mapWrapper.fitCameraToItems(true);
            }
        }, 1000);
    }

    /**
     * One interaction listener receives every camera, click, long-click, info-window and polyline
     * event. This runs through setUpMapListeners, which the view interface exposes.
     */
    private void registerMapListeners() {
        mapWrapper.setOnCameraMoveStartedListener(mapInteractionListener);
        mapWrapper.setOnCameraIdleListener(mapInteractionListener);

        mapWrapper.setOnInfoWindowClickListener(mapInteractionListener);


        mapWrapper.setOnMapClickListener(mapInteractionListener);
        mapWrapper.setOnMapItemClickListener(mapInteractionListener);
        mapWrapper.setOnMapLongClickListener(mapInteractionListener);

        mapWrapper.setOnMapShapeClickListener(mapInteractionListener, MapShapeModelType.POLYLINE);

        mapWrapper.setPadding(0, 85, 0, 350);
    }

    /**
     * The presenter becomes the map's init callback. The interaction listener is created here,
     * before any bind or listener registration needs it.
     */
    private void initMapWrapper() {
        InitParams.Builder mapParamsBuilder = new InitParams.Builder();

        mapParamsBuilder.setCallback(presenter);

        mapInteractionListener = clickListenerFactory.createStopDetailsMapInteractionListener((MapInteractionCallback) this);

        // Location display is enabled only when permissionsController reports the coarse and fine
        // location permissions; otherwise the builder's default applies.
        if (permissionsController.hasPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"})) {
            mapParamsBuilder.setLocationEnabled(true);
        }

        mapWrapper.initialize(StopDetailsActivity.this, R.id.map, mapParamsBuilder.build(), BoundingBoxType.WGS_84);
    }


    private void bindViews() {
        // setContentView must already have run so the bound ids resolve. Injection must happen
        // before webRequestVisualController is used below and before onCreate calls
        // presenter.setView.
        ButterKnife.bind(this);

        activityComponent.inject(this);

        webRequestVisualController.attachView(findViewById(android.R.id.content));
        // Registering this activity as the callback routes onRequestVisualUpdated back to
        // loadFromIntent, which requests the data again.
        webRequestVisualController.setCallback(this);
    }

    /**
     * Both extras default to 0. A trip point of 0 sends no request and only clears the
     * request-state overlay. For example, a dynamic link launch without extras shows nothing until
     * onDynamicLinkReceived loads the URL. A physical stop of 0 is passed to the presenter
     * unchanged.
     */
    private void loadFromIntent() {
        final Intent intent = getIntent();
        final int depart = intent.getIntExtra("EXTRA__TRIP_POINT", 0);
        final int physicalStop = intent.getIntExtra("EXTRA__PHYSICAL_STOP", 0);

        if (depart != 0) {
            presenter.requestStopDetails(depart, physicalStop);
        } else {
            webRequestVisualController.hideAll();
        }
    }

    private void setupBottomSheet(){

        final int deviceHeight = deviceDimensionManager.getHeightPixels();

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // The callback gets the map, the behaviour, the converter, the screen height in pixels,
        // the toolbar and the tabs, so it can coordinate them while the sheet moves.
        bottomSheetBehavior.setBottomSheetCallback(new StopDetailsBottomSheetCallback(mapWrapper, this.bottomSheetBehavior, deviceIndependentConverter, deviceHeight, toolbar, tabLayout));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setupTabs() {
        // Schedules tab
        RelativeLayout customTabSchedule = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.line_details_tab_layout,null);
        ((TextView)customTabSchedule.findViewById(R.id.line_details__tab_name)).setText(R.string.stop_detail_tab__schedules);
        // Tabs are added in a fixed order: schedules at index 0, infos at index 1. setDisruptionIcon
        // depends on that order.
        tabLayout.addTab(tabLayout.newTab().setCustomView(customTabSchedule));

        // Informations tab
        RelativeLayout customTabInfos = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.line_details_tab_layout,null);
        ((TextView)customTabInfos.findViewById(R.id.line_details__tab_name)).setText(R.string.stop_detail_tab__infos);
        tabLayout.addTab(tabLayout.newTab().setCustomView(customTabInfos));

        // Tab selections go straight to the presenter; the activity registers no tab listener of
        // its own.
        tabLayout.addOnTabSelectedListener(presenter);
    }

    private void setupPhysicalStopList() {

        // This layout manager backs the smoothScrollToPosition call in selectStopLine.
        final LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(StopDetailsActivity.this);
        physicalStopListView.setLayoutManager(layoutManager);
        // Nested scrolling stays off while the schedule list is shown; the info branch of
        // bindViewModel turns it on.
        physicalStopListView.setNestedScrollingEnabled(false);
        physicalStopListView.setHasFixedSize(true);
        // The schedule tab is the starting state, so its scroll listener and item animator are
        // installed from the start.
        setScrollListenerEnabled(true);
    }

    @Override
    public void onConnected(final Bundle bundle) {
        // Runs after locationServicesController.connect() in onStart succeeds, so the presenter
        // refreshes the location once a connection exists.
        presenter.refreshLocation();
    }

    @Override
    public void onConnectionSuspended(final int cause) {

    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {

    }

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity__stop_details);

        bindViews();

        presenter.setView(this);

        setSnackBarView(coordinatorLayout);
        setUpToolbar(toolbar);

        setupBottomSheet();
        initMapWrapper();

        setupTabs();
        setupPhysicalStopList();

        // On recreation the request is skipped; onRestoreInstanceState then feeds the saved model
        // and trip point to the presenter.
        if (state == null) {
            loadFromIntent();
        }

        schedulesTabActive = true;
        mapAdapterAttached = false;

        logger = new LoggerFactory(false).createLogger();
        dynamicLinkManager.handleDynamicLink(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.stop_details_menu, menu);
        // Kept in a field so that later favourite toggles and tintFavoriteMenuItem can retint it.
        favouritesMenuItem = menu.findItem(R.id.stop_detail_action_favourites_item);

        updateMenuVisibility(menu);

        // The favourite key is the trip point's marker id as text, for example 42 becomes "42".
        // This needs the presenter to already hold a trip point when the menu is built.
        boolean isFavouriteStop = favoriteVisualController.isFavoriteKey(FavoriteType.STOP, String.valueOf(presenter.getTripPointViewModel().getMarkerId()));
        favoriteVisualController.tintMenuItem(favouritesMenuItem, isFavouriteStop);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Queued recenter callbacks are dropped before the presenter is told the view is gone, so
        // none runs against a destroyed map.
        recenterHandler.removeCallbacksAndMessages(null);
        presenter.onViewDestroyed();

        super.onDestroy();
    }

    @Override
    public void onLineListItemFocused(View itemFocused) {
        // Fixed header height from resources, in pixels, used as the top offset that a focused
        // item must stay below.
        final float headerHeight = getResources().getDimension(R.dimen.stop_detail_physical_stop_header_height);

        // Check if the StopHeader is colliding with the list header
        final boolean isNotCollisionOccuring = viewCollisionController.isViewWithinOffsetBounds(
                itemFocused,
                physicalStopListView,
                Math.round(headerHeight),
                0,
                0,
                0);

        // If not, scroll vertically to avoid it
        if (!isNotCollisionOccuring) {
            final float verticalDistance = viewCollisionController.getVerticalDistance(itemFocused, physicalStopListView);
            // Scrolls by the reported vertical distance minus the header height. With a distance
            // of 30 and a header of 48, the list scrolls by -18, so the content moves 18 pixels
            // down and clears the header.
            final int verticalOffset = Math.round(verticalDistance - headerHeight);

            physicalStopListView.scrollBy(0, verticalOffset);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isHandled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.stop_detail_action_favourites_item:
                // The new state is the opposite of the stored one. The icon is tinted first, then
                // the presenter applies the toggle with that same value.
                boolean isFavouriteBoolean =
                        !favoriteVisualController.isFavoriteKey(FavoriteType.STOP, String.valueOf(presenter.getTripPointViewModel().getMarkerId()));

                favoriteVisualController.tintMenuItem(favouritesMenuItem, isFavouriteBoolean);
                presenter.toggleFavorite(isFavouriteBoolean);
                // Favourite, share and unknown items are also passed to the superclass, and its
                // return value becomes the result; the other cases report the item as handled.
                isHandled = super.onOptionsItemSelected(item);
                break;
            case R.id.stop_detail_menu__leave_from_there_item:
                navigateToTripPoint(SearchTypeAdapter.DEPARTURE.getCode());
                break;
            case R.id.stop_detail_menu__arrive_here_item:
                navigateToTripPoint(SearchTypeAdapter.ARRIVAL.getCode());
                break;
            case R.id.stop_detail_menu__nearby_item:
                navigateToTripPoint(SearchTypeAdapter.MAP.getCode());
                break;
            case R.id.stop_detail_menu__share_item:
                shareStop();
                isHandled = super.onOptionsItemSelected(item);
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }
    @Override
    public void onMapInteractionCleared() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is stopped and every pending request is cancelled, so no response arrives
        // while the screen is paused; onResume starts the presenter again.
        presenter.stop();
        cancellableRequestController.cancelAll();
    }

    @Override
    protected void onRestoreInstanceState(final Bundle saveInstanceState) {
        super.onRestoreInstanceState(saveInstanceState);


        if (saveInstanceState != null) {

            // These keys must match the ones written in onSaveInstanceState.
            final StopHourDetailsViewModel lineDetailsControllerViewModel= saveInstanceState.getParcelable("SAVE_MODEL_DATA");
            final TripPointViewModel currentLogicalStop=saveInstanceState.getParcelable("SAVE_CURRENT_LOGICAL_STOP");

            presenter.updateModel(lineDetailsControllerViewModel);
            presenter.setTripPointModel(currentLogicalStop);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUpBackButton();
        presenter.start();
    }

    @Override
    public void setUpMapListeners() {
        registerMapListeners();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // The presenter's current model and trip point are saved so the restore path can rebuild
        // the screen without a new request.
        StopHourDetailsViewModel stopHourDetails = presenter.getStopHourDetails();

        bundle.putParcelable("SAVE_CURRENT_LOGICAL_STOP", presenter.getTripPointViewModel());
        bundle.putParcelable("SAVE_MODEL_DATA",stopHourDetails);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so location services are connected only while the
        // activity is visible.
        locationServicesController.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationServicesController.disconnect();
    }

    @Override
    public void selectStopLine(int index) {
        // The sheet is expanded first so the list is on screen before it scrolls to the adapter
        // position.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        physicalStopListView.smoothScrollToPosition(index);
    }

    @Override
    public void bindViewModel(StopHourDetailsViewModel stopHourDetailsViewModel) {
        // The title is the stop name and city, upper-cased and joined with the first part in bold.
        stopName.setText(
                stringFormatter.joinWithBoldFirst(
                        stopHourDetailsViewModel.getLogicalStopName().toUpperCase(),
                        stopHourDetailsViewModel.getCityName().toUpperCase()
                )
        );

        stopName.setVisibility(View.VISIBLE);

        // The flag set through setSchedulesTabActive picks the branch. In the info branch the list
        // swaps to the info adapter, drops the scroll listener and animator, and turns nested
        // scrolling back on.
        if(!schedulesTabActive){
            setScrollListenerEnabled(false);
            StopDetailInfoListAdapter stopDetailInfoListAdapter = adapterFactory.createStopDetailInfoListAdapter(adapterFactory);

            stopDetailInfoListAdapter.setItems(stopHourDetailsViewModel.getStopDetailInfoItemViewModels());

            physicalStopListView.setAdapter(stopDetailInfoListAdapter);
            physicalStopListView.setNestedScrollingEnabled(true);
            webRequestVisualController.hideAll();
            physicalStopListView.setVisibility(View.VISIBLE);
        }else {
            setScrollListenerEnabled(true);
            // Models that are not full data do nothing in this branch beyond re-enabling the
            // scroll listener.
            if(stopHourDetailsViewModel.isFullDataModel()){
               // Emptiness is tested on the list without inactive routes, even when
               // bindPhysicalStops will show the list with them.
               if(!stopHourDetailsViewModel.getPhysicalStopViewModelListWithoutInactivesRoutes().isEmpty()){
                    bindPhysicalStops(stopHourDetailsViewModel);
                    bindMapData(stopHourDetailsViewModel);
                    webRequestVisualController.hideAll();
                    physicalStopListView.setVisibility(View.VISIBLE);

                    // The recenter is queued only after the map adapter holds the new items, so
                    // the camera fits the current stops.
                    this.scheduleMapRecenter();
               } else {
                   // If no physical stop and no data about physical stop, data are missing or not available
                    showNoResult();
                }
            }
        }
    }

    @Override
    public void tintFavoriteMenuItem(String stopId) {
        // Uses the same marker-id key as onCreateOptionsMenu, read from the presenter's trip
        // point.
        boolean isFavouriteStop = favoriteVisualController.isFavoriteKey(
                FavoriteType.STOP,
                String.valueOf(presenter.getTripPointViewModel().getMarkerId())
        );

        favoriteVisualController.tintMenuItem(favouritesMenuItem, isFavouriteStop);
    }

    @Override
    public void showStopsOnMap(List<PhysicalStopMapViewModel> physicalStopMapViewModels) {
        // mapAdapter is created only in bindMapData, so this needs a full schedule bind to have
        // happened first.
        mapAdapter.setItems(physicalStopMapViewModels);
        mapWrapper.refreshAllStaticItems();
    }

    @Override
    public void showStopDetailsEmpty(){
        webRequestVisualController.showNoResult();
    }

    @Override
    public UserLocation getStopUserLocation() {
        return locationServicesController.getLocation();
    }

    @Override
    public void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public void setDisruptionIcon(boolean hasDisruptions) {
        // Index 1 is the info tab because setupTabs adds schedules first and infos second.
        TabLayout.Tab infosTab = tabLayout.getTabAt(1);
        TextView infosTabTextView = (TextView)infosTab.getCustomView().findViewById(R.id.line_details__tab_name);

        int tabFavoriteDrawable = hasDisruptions ?
                R.drawable.ic_disruption_nok :
                R.drawable.ic_disruption_ok;

        // The indicator is drawn after the tab text: the "nok" drawable when there are
        // disruptions, the "ok" one otherwise.
        infosTabTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,tabFavoriteDrawable, 0);
    }

    @Override
    public void onRequestVisualUpdated() {
        loadFromIntent();
    }

    @Override
    public UserLocation getDefaultLocation() {

        // The coordinates come from string resources; Double.valueOf throws NumberFormatException
        // if either one is not a number.
        Double latitude = Double.valueOf(getResources().getString(R.string.default_latitude));

        Double longitude = Double.valueOf(getResources().getString(R.string.default_longitude));

        return new UserLocation(latitude,longitude);
    }

    @Override
    public void showStopLoading() {
        webRequestVisualController.showProgress();
    }

    @Override
    public void setSchedulesTabActive(boolean active) {
        this.schedulesTabActive = active;
    }

    @Override
    public void hideStopLoading() {
        webRequestVisualController.hideAll();
    }

    @Override
    public void showServerError() {
        webRequestVisualController.showServerError();
    }

    @Override
    public void showNoResult() {
        webRequestVisualController.showNoResult();
    }

    @Override
    public void showRefreshError() {
        // The snackbar is attached to the coordinator layout so it appears inside that layout.
        snackBarFactory.makeSnackBarWithText(coordinatorLayout, this.getString(R.string.stop_detail_activity__refresh_data_error), 0, SnackBarType.INFO_DISMISSABLE).show();
    }

    private void shareStop() {
        // Does nothing until the presenter reports that the data is loaded.
        if (presenter.isLoaded()) {
            int stopKey = presenter.getTripPointViewModel().getMarkerId();

            // The physical stop key is taken from the first header in the loaded model.
            int physicalStopKey = presenter.getStopHourDetails().getFirstPhysicalStopHeaderViewModel().getPhysicalStopId();
            // The name is read from the toolbar text, so it carries the upper-cased stop and city
            // formatting set in bindViewModel.
            String stopName = String.valueOf(this.stopName.getText());

            String messageText = this.getResources().getString(R.string.stop_detail_menu__share_message);

            final Intent stopShareIntent = shareOptionIntentFactory.createStopShareIntent(stopKey, physicalStopKey, stopName);

            // A chooser titled with the share message lets the user pick the app that receives the
            // share intent.
            startActivity(Intent.createChooser(stopShareIntent, messageText));
        }
    }
}
