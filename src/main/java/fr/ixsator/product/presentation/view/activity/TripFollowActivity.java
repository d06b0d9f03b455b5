/*
 * Displays a trip while it is being followed: a map with the trip geometry and a live vehicle, a
 * bottom sheet holding a pager of section cards, a progress thermometer and the arrival time in
 * the toolbar. onCreate wires the views, map, presenter and map adapters, then reads the trip
 * identifiers from saved state or the launch intent and hands them to the presenter, which drives
 * the screen back through the view methods such as bindViewModel, showVehicle and
 * startAlertService. The alert service is both started and bound, and arrival alerts reach it only
 * while serviceBound is true. onResume and onPause start and stop the presenter and the background
 * location service, and onStart and onStop connect and disconnect the location controller.
 */
package fr.ixsator.product.presentation.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLngBounds;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripEventType;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.ShareTripOptionManager;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxType;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.CloseTripFollowClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.PullTripDetailsClickListener;
import fr.ixsator.product.presentation.infrastructure.listener.TripFollowPageChangeListener;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.navigation.TripIntent;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.BackgroundLocationService;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.service.SharePositionService;
import fr.ixsator.product.presentation.infrastructure.service.TripFollowAlertService;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripDetailMapModel;
import fr.ixsator.product.presentation.model.TripFollowViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.model.type.NotificationViewModelType;
import fr.ixsator.product.presentation.model.type.RealTimeType;
import fr.ixsator.product.presentation.presenter.TripFollowPresenter;
import fr.ixsator.product.presentation.view.ShowcaseViewFactory;
import fr.ixsator.product.presentation.view.TripFollowView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.TripFollowPagerAdapter;
import fr.ixsator.product.presentation.view.adapter.TripOnMapAdapter;
import fr.ixsator.product.presentation.view.adapter.TripVehicleOnMapAdapter;
import fr.ixsator.product.presentation.view.callback.BottomSheetCardCallback;
import fr.ixsator.product.presentation.view.callback.SelectSectionCarouselCallback;
import fr.ixsator.product.presentation.view.callback.TripFollowSectionCallback;
import fr.ixsator.product.presentation.view.controller.TripFollowThermometerVisualController;
import fr.ixsator.product.presentation.view.custom.AutoDismissNotification;
import fr.ixsator.product.presentation.view.custom.CardViewPager;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetUtils;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class TripFollowActivity
		extends BaseActivity
		implements
			ServiceConnection,
			GoogleApiClient.ConnectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener,
			TripFollowView<TripFollowViewModel>,
			SelectSectionCarouselCallback,
			TripFollowSectionCallback {

	/**
	 * These null defaults are the fallback in restoreTripFromIntent when there is neither saved
	 * state nor a launch intent.
	 */
	private static final ServerTripId defaultTripId = null;

	private static final UUID defaultTripUuid = null;

	private static final FaresWithServerMessage defaultFares = null;

	/**
	 * Set only in onServiceConnected from the binder, and every use checks serviceBound and null
	 * first.
	 */
	private TripFollowAlertService alertService;

	/**
	 * True from startAlertService until stopAlertServices runs while bound; onPause reads it to
	 * decide whether to restart the service in the foreground.
	 */
	private boolean alertServiceStarted;

	/**
	 * Page 0 is never selected, so 1 is both the default and the marker that no saved index
	 * applies. bindViewModel keeps the pager's current page when this is 1 and uses this value
	 * otherwise.
	 */
	private int selectedItemIndex = 1;

	/**
	 * Becomes true once a real time tip is shown, after which scheduleRealTimeTip posts nothing
	 * more for this activity instance.
	 */
	private boolean notificationShown = false;

	/**
	 * True between onServiceConnected and the next unbind or disconnect; onPause and onDestroy
	 * call unbindService only when it is true, so the same binding is never released twice.
	 */
	private boolean serviceBound;

	/**
	 * Stays non-null once created, so repeated calls to showTripCancelledDialog neither stack
	 * dialogs nor stop the services again.
	 */
	private Dialog cancelledTripDialog;

	@BindView(R.id.trip_follow_coordinate_layout)
	CoordinatorLayout coordinatorLayout;

	@BindView(R.id.trip_follow_activity__toolbar)
	Toolbar toolbar;

	@BindView(R.id.trip_follow__map)
	RelativeLayout mapLayout;

	@BindView(R.id.trip_follow__progressbar_layout)
	RelativeLayout progressBarLayout;

	@BindView(R.id.trip_follow_activity__loading_layout)
	View loadingView;

	@BindView(R.id.trip_follow_container)
	RelativeLayout tripFollowContainer;

	@BindView(R.id.trip_follow_activity__section_pager)
	CardViewPager sectionViewPager;

	@BindView(R.id.trip_follow_activity__section_container)
	LinearLayout sectionContainer;

	@BindView(R.id.trip_follow_thermometer_container)
	RelativeLayout thermometerContainer;

	@BindView(R.id.bottom_sheet)
	FrameLayout bottomSheet;

	@BindView(R.id.bottom_sheet_loading_progress_bar)
	ImageView progressAnimation;

	@BindView(R.id.trip_follow_toolbar_arrival_time)
	TextView arrivalTimeDisplayer;

	@BindView(R.id.trip_follow_toolbar_real_time_icon)
	ImageView realTimeIcon;

	@BindView(R.id.trip_follow_toolbar_stop_tracking)
	LinearLayout stopTrackingAction;

	@BindView(R.id.trip_follow_toolbar_share_my_position)
	LinearLayout tripFollowShareMyPositionButton;

	@Inject
	ShareTripOptionManager shareTripOptionManager;

	@Inject
	ShowcaseViewFactory showcaseViewFactory;

	@Inject
	ServiceManager serviceManager;

	@Inject
	TripFollowThermometerVisualController tripFollowThermometerVisualController;

	@Inject
	UserNotificationPreferences userNotificationPreferences;

	@Inject
	UserTripPreferences userTripPreferences;

	@Inject
	UserPreferences userPreferences;

	@Inject
	SnackBarFactory snackBarFactory;

	@Inject
	AdapterFactory adapterFactory;

	@Inject
	DeviceIndependentConverter deviceIndependentConverter;

	@Inject
	DisplayMetrics metrics;

	@Inject
	DeviceDimensionManager deviceDimensionManager;

	@Inject
	ToolbarsDimensionsRetriever toolbarsDimensionsRetriever;

	@Inject
	LocationServicesController locationServicesController;

	@Inject
	TripFollowPresenter presenter;

	@Inject
	MapWrapper mapWrapper;

	@Inject
	PositionFactory positionFactory;

	@Inject
	PagerChangeListenerFactory pagerChangeListenerFactory;

	@Inject
	Navigator navigator;

	/**
	 * Replaced on every bindViewModel and null before the first one; refreshNotificationSettings
	 * checks for null, while showVehicle and setNotificationEnabled do not.
	 */
	private TripFollowPagerAdapter pagerAdapter;

	/**
	 * Created in setupBottomSheet and handed each new adapter in setupSectionPager before the
	 * pager gets it.
	 */
	private TripFollowPageChangeListener pageChangeListener;

	/**
	 * Taken from bottomSheet; its current state decides the bottom padding in updateMapPadding.
	 */
	private ViewPagerBottomSheetBehavior bottomSheetBehavior;

	/**
	 * Kept so onPause can stop and restart the same service with the same sections and trip ids.
	 */
	private Intent alertServiceIntent;

	/**
	 * Serves mapWrapper as item, shape and info window adapter, and computes the bounds used when
	 * fitting the camera.
	 */
	private TripOnMapAdapter tripOnMapAdapter;

	private TripVehicleOnMapAdapter vehicleOnMapAdapter;

	/**
	 * Built in onServiceConnected and used both as the service's content intent and, from API 26,
	 * as the foreground extra in onPause.
	 */
	private PendingIntent tripDetailsIntent;

	// a pendingIntent to go back to the main activity when we aim to navigate
	// from the notification
	private PendingIntent createTripDetailsIntent(final UUID tripUUID, final
	                                              ServerTripId tripServerId) {
		// MainActivity is added first to the stack builder, so going back from the details screen
		// opened from the notification lands on the main screen.
		final Intent detailsIntent = new Intent(this.getApplicationContext(),
				MainActivity.class);
		final Intent tripDetailsActivityIntent = new Intent(this
				.getApplicationContext(), TripDetailsActivity.class);
		tripDetailsActivityIntent.putExtra(TripIntent.TRIP_ID_EXTRA, tripUUID);
		tripDetailsActivityIntent.putExtra(TripIntent.SERVER_ID_EXTRA,
				tripServerId);
		// CLEAR_TOP removes any activities above an existing TripDetailsActivity in the task
		// instead of stacking another copy.
		tripDetailsActivityIntent
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// the parent stack builder
		final TaskStackBuilder stackBuilder = TaskStackBuilder.create(this
				.getApplicationContext());

		// Request code 0 with FLAG_UPDATE_CURRENT means a matching pending intent is reused with
		// its extras replaced by the current trip ids.
		return stackBuilder.addNextIntent(detailsIntent).addNextIntent
				(tripDetailsActivityIntent).getPendingIntent(0, PendingIntent
				.FLAG_UPDATE_CURRENT);
	}

	/**
	 * The three Google API client callbacks take no action here.
	 */
	@Override
	public void onConnected(final Bundle connectionHint) {

	}

	@Override
	public void onConnectionFailed(final ConnectionResult connectionResult) {

	}

	@Override
	public void onConnectionSuspended(final int cause) {

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__trip_follow);
		// Views and injected fields must be in place first, since every later step in onCreate
		// uses them.
		injectAndBindViews();
		setUpToolbar(toolbar);
		setupMap();
		// setupMap has already registered the presenter as the map callback; the view is attached
		// here, before the trip ids are passed in at the end of onCreate.
		presenter.attachView(this);
		setupBottomSheet();
		// Both adapters are created after the map is initialized; the trip adapter supplies static
		// items and shapes, the vehicle adapter the item that moves.
		tripOnMapAdapter = adapterFactory.createTripOnMapAdapter(this);
		vehicleOnMapAdapter = adapterFactory.createTripVehicleOnMapAdapter();
		mapWrapper.setItemAdapter(tripOnMapAdapter);
		mapWrapper.setShapeAdapter(tripOnMapAdapter);
		mapWrapper.setDynamicItemAdapter(vehicleOnMapAdapter);
		tripFollowThermometerVisualController.bindView(thermometerContainer);
		// Reset here because the alert service is bound only after startAlertService runs.
		serviceBound = false;
		shareTripOptionManager.updateVisibility(tripFollowShareMyPositionButton);
		if(savedInstanceState != null){
			// The saved page index is read back into selectedItemIndex, and the next bindViewModel
			// uses it once.
			selectedItemIndex = savedInstanceState.getInt("KEY__SELECTED_ITEM");
		}
		// Runs last so the presenter already has its view and the map is ready when it receives
		// the trip state.
		restoreTripFromIntent(savedInstanceState);
	}

	private void restoreTripFromIntent(final Bundle savedInstanceState) {
		final Intent launchIntent = this.getIntent();
		final UUID tripUuid;
		final ServerTripId serverTripId;
		final FaresWithServerMessage fares;
		final UUID watchdogId;
		final UUID scheduledWatchDogId;
		// Saved state takes priority over the launch intent, so a recreated activity resumes the
		// trip that onSaveInstanceState wrote under the same keys.
		if (savedInstanceState != null) {
			tripUuid = (UUID) savedInstanceState.getSerializable(TripIntent
					.TRIP_ID_EXTRA);
			serverTripId = (ServerTripId) savedInstanceState.getSerializable
					(TripIntent.SERVER_ID_EXTRA);
			watchdogId = (UUID) savedInstanceState.getSerializable(TripIntent
					.WATCHDOG_ID_EXTRA);
			scheduledWatchDogId = (UUID) savedInstanceState.getSerializable
					(TripIntent.SCHEDULED_WATCHDOG_ID_EXTRA);
			fares = (FaresWithServerMessage) savedInstanceState.getSerializable
					(TripIntent.FARES_ID_EXTRA);
		}
		else if (launchIntent != null) {
			tripUuid = (UUID) launchIntent.getSerializableExtra(TripIntent
					.TRIP_ID_EXTRA);
			serverTripId = (ServerTripId) launchIntent.getSerializableExtra
					(TripIntent.SERVER_ID_EXTRA);
			watchdogId = (UUID) launchIntent.getSerializableExtra(TripIntent
					.WATCHDOG_ID_EXTRA);
			scheduledWatchDogId = (UUID) launchIntent.getSerializableExtra
					(TripIntent.SCHEDULED_WATCHDOG_ID_EXTRA);
			fares = (FaresWithServerMessage) launchIntent.getSerializableExtra
					(TripIntent.FARES_ID_EXTRA);
		}
		else {
			// Both watchdog ids fall back to defaultTripUuid, so every value passed on is null in
			// this branch.
			tripUuid = defaultTripUuid;
			serverTripId = defaultTripId;
			watchdogId = defaultTripUuid;
			scheduledWatchDogId = defaultTripUuid;
			fares = defaultFares;
		}
		// stops sharing the position of another trip
		if (serverTripId != null
				&& !serverTripId.equals(userTripPreferences.getSharedPositionTripId()))
			stopService(new Intent(this, SharePositionService.class));

		// The presenter receives all five values even when some are null, for example a launch
		// intent carrying no watchdog extras.
		presenter.saveTripState(tripUuid, serverTripId, watchdogId,
				scheduledWatchDogId, fares);

	}

	@Override
	protected void onDestroy() {
		// Real time updates are cut before the alert binding is released.
		presenter.disconnectRealTime();
		if (serviceBound) {
			unbindService(this);
			serviceBound = false;
		}
		super.onDestroy();
	}

	@OnClick(R.id.trip_follow_activity__next_page)
	public void onNextPageClicked() {
		// ViewPager clamps the requested index to its page range, so pressing next on the last
		// page has no effect.
		sectionViewPager.setCurrentItem(sectionViewPager.getCurrentItem() + 1);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean returnValue = false;
		// The home button finishes this activity instead of navigating up through a parent.
		if (item.getItemId() == android.R.id.home) {
			finish();
			returnValue = true;
		}
		else
			returnValue = super.onOptionsItemSelected(item);
		return returnValue;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume: the presenter stops and the background location service started there
		// is stopped.
		presenter.stop();
		stopService(new Intent(getApplicationContext(), BackgroundLocationService.class));
		if (serviceBound) {
			unbindService(this);
			// Below API 26 nothing is restarted; the alert service keeps running after unbinding
			// only when it was started.
			if (alertServiceStarted) {
				// From API 26 a service left running in the background must be a foreground
				// service, so the started alert service is stopped and restarted with
				// startForegroundService, carrying tripDetailsIntent as its notification target,
				// then bound again. Below 26 it keeps running after unbinding because startAlertService
				// started it with startService.
				if (android.os.Build.VERSION.SDK_INT >= 26) {
					stopService(alertServiceIntent);
					alertServiceIntent.putExtra(TripFollowAlertService
							.EXTRA_FOREGROUND, tripDetailsIntent);
					startForegroundService(alertServiceIntent);
					bindService(alertServiceIntent, this, BIND_AUTO_CREATE);
				}
			}
			// Cleared even after rebinding on API 26 and above; onServiceConnected sets it to true
			// again when the new connection arrives.
			serviceBound = false;
		}
	}

	@OnClick(R.id.trip_follow_activity__previous_page)
	public void onPreviousPageClicked() {
		// At page 0 ViewPager keeps the pager where it is; going back can reach page 0, which
		// setupSectionPager avoids only when the pager is set up.
		sectionViewPager.setCurrentItem(sectionViewPager.getCurrentItem() - 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.start();
		Intent backgroundLocationIntent = new Intent(getApplicationContext(), BackgroundLocationService.class);
		// Starts through serviceManager, unlike the direct startService and stopService calls used
		// elsewhere in this class.
		serviceManager.startService(backgroundLocationIntent);
		// Applied on every resume, so switches changed in settings reach the cards when the user
		// returns.
		refreshNotificationSettings();
	}

	@Override
	protected void onSaveInstanceState(final Bundle saveInstanceState) {
		// The current page is stored under the key onCreate reads back into selectedItemIndex.
		saveInstanceState.putInt("KEY__SELECTED_ITEM", sectionViewPager
				.getCurrentItem());
		saveInstanceState.putSerializable(TripIntent.TRIP_ID_EXTRA, presenter
				.getTripUuid());
		saveInstanceState.putSerializable(TripIntent.SERVER_ID_EXTRA, presenter
				.getServerTripId());
		// The watchdog keys are filled from getOriginId and getDestinationId, which
		// restoreTripFromIntent reads back as watchdogId and scheduledWatchDogId.
		saveInstanceState.putSerializable(TripIntent.WATCHDOG_ID_EXTRA,
				presenter.getOriginId());
		saveInstanceState.putSerializable(TripIntent
				.SCHEDULED_WATCHDOG_ID_EXTRA, presenter.getDestinationId());
		saveInstanceState.putSerializable(TripIntent.FARES_ID_EXTRA, presenter
				.getFares());
		super.onSaveInstanceState(saveInstanceState);
	}

	@Override
	public void onServiceConnected(final ComponentName name, final IBinder service) {
		// Every bindService call in this class binds alertServiceIntent, so the binder is cast to
		// the alert service's binder type.
		final TripFollowAlertService.TripFollowAlertServiceBinder binder = (TripFollowAlertService
				.TripFollowAlertServiceBinder) service;
		alertService = binder.getService();
		// The service's notification is cancelled as soon as the activity is connected to it.
		alertService.cancelNotification();
		// The intent is rebuilt from the presenter's current ids on each connection, so the
		// notification opens the trip now being followed.
		tripDetailsIntent = createTripDetailsIntent(presenter.getTripUuid(),
				presenter.getServerTripId());
		alertService.setContentIntent(tripDetailsIntent);
		// Set before refreshing the sections, since addArrivalAlert and removeAlertByKey drop their
		// calls while this is false.
		serviceBound = true;
		presenter.refreshVisibleSections();
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
		// Only the flag is cleared; alertService keeps its last reference, and the serviceBound
		// checks stop further calls to it.
		serviceBound = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the disconnect in onStop, so the location controller stays connected only
		// while the activity is visible.
		locationServicesController.connect();
	}

	@OnClick(R.id.trip_follow_toolbar_stop_tracking)
	public void onStopTracking() {
		// Leaves through closeAndOpenHome, which goes home, clears the hidden sections, stops the
		// alert and share services and finishes.
		closeAndOpenHome();
	}

	@Override
	protected void onStop() {
		super.onStop();
		locationServicesController.disconnect();
	}

	@Override
	public void showMapLayout() {
		mapLayout.setVisibility(View.VISIBLE);
		progressBarLayout.setVisibility(View.GONE);
		// The info window adapter is registered only once the map layout is shown.
		mapWrapper.setInfoWindowAdapter(tripOnMapAdapter);
	}

	@Override
	public void updateUserPosition(final float progress) {

		// progress is passed unchanged to the thermometer controller.
		tripFollowThermometerVisualController.updateUserPosition(progress);
	}

	@Override
	public void onSectionSelected(final int index, final SectionViewModel
			sectionViewModel, final int panelState) {
		// Padding is updated for the sheet's state before the presenter reacts to the new
		// selection.
		updateMapPadding(panelState);
		presenter.selectSection(index, sectionViewModel);
	}

	@Override
	public void fitMapBounds(final LatLngBounds bounds, final int panelState) {
		// The trip adapter adjusts the given bounds for the panel state before the camera fits
		// them with animation.
		mapWrapper.fitBounds(tripOnMapAdapter.getSectionBounds(bounds, panelState), true);
	}

	@Override
	public void showTripReloadPrompt(final ServerTripId serverTripId, final UUID
			plannedTripId, final UUID scheduledAlertUId) {
		// The listener holds the presenter and the three ids, so tapping the action reloads this
		// trip; the snackbar stays until acted on.
		final PullTripDetailsClickListener clickListener = clickListenerFactory
				.createPullTripDetailsClickListener(presenter, serverTripId,
						plannedTripId, scheduledAlertUId);
		snackBarFactory
				.makeSnackBarWithAction(
						tripFollowContainer,
						R.string
								.trip_follow_activity__reload_plan_trip_message,
						Snackbar.LENGTH_INDEFINITE, SnackBarType
								.INFO_UNDISMISSABLE, clickListener, R.string
								.trip_follow_activity__reload_plan_trip_title)
				.show();
	}

	@Override
	public void addArrivalAlert(final TripDetailsSectionPublic tripDetails) {
		// Alerts asked for before the service connects are dropped; onServiceConnected then
		// refreshes the visible sections so they are sent again.
		if (serviceBound && alertService != null)
			alertService.createArrivalAlert(tripDetails);
	}

	@Override
	public void openPlanTripAndClose(final ItineraryViewModel arrivedItinerary) {
		// Services are stopped before leaving so no alerts remain for the arrived trip.
		stopAlertServices();
		navigator.navigateToPlanTrip(this, arrivedItinerary);
		finish();
	}

	@Override
	public void bindViewModel(final TripFollowViewModel tripFollowViewModel) {

		this.pagerAdapter = adapterFactory.createTripFollowPagerAdapter
				(getSupportFragmentManager(),
				tripFollowViewModel);
		// Example: a saved index of 3 gives currentIndex 3, and the field is reset to 1 so later
		// binds keep whatever page the pager is on; a value of 1 simply reads the pager's current
		// page.
		final int currentIndex = selectedItemIndex == 1 ? sectionViewPager
				.getCurrentItem() : selectedItemIndex;
		selectedItemIndex = 1;
		// The geometry is drawn before the pager is rebuilt for the new model.
		updateMapGeometry(tripFollowViewModel.getTripDetailMapModel());
		setupSectionPager(pagerAdapter, currentIndex);
		arrivalTimeDisplayer.setText(tripFollowViewModel.getFinalArrivalTime());
		// The icon shows for partial or total real time and is hidden for any other real time
		// type.
		realTimeIcon.setVisibility(tripFollowViewModel.getRealTimeType() ==
				RealTimeType.PARTIALLY_REAL_TIME || tripFollowViewModel.getRealTimeType()
				== RealTimeType.TOTALLY_REAL_TIME ? View.VISIBLE : View.GONE);
		// Runs on every bind but posts nothing once notificationShown is true.
		scheduleRealTimeTip(tripFollowViewModel);
		showShareMyPositionShowcase();
		// The listener is rebuilt on each bind so sharing uses this model's departure, arrival and
		// cache values.
		tripFollowShareMyPositionButton.setOnClickListener(clickListenerFactory
				.createShareMyPositionClickListener(tripFollowViewModel
				.getDepartureDate(), tripFollowViewModel.getArrivalName(),
						tripFollowViewModel.getArrivalCityName(),
						tripFollowViewModel.getFinalArrivalTime(),
						tripFollowViewModel.getLang(),
						tripFollowViewModel.getServerIndex(),
						tripFollowViewModel.getCacheKey(),
						tripFollowViewModel.getArrivalDate()));
	}

	@Override
	public void showVehicle(final VehicleViewModel vehicleViewModel, final
	TransportModeType type) {
		// Assumes bindViewModel has already created pagerAdapter.
		vehicleOnMapAdapter.updateVehicle(vehicleViewModel, type);
		// Only this vehicle's item is redrawn, by its id, instead of refreshing the whole map.
		mapWrapper.refreshDynamicItemById(vehicleViewModel.getId());
		// The pager cards also show the provider name carried by the vehicle.
		pagerAdapter.updateProviderName(vehicleViewModel);
	}

	@Override
	public void removeAlertByKey(final String key) {
		if (serviceBound && alertService != null)
			alertService.removeAlert(key);

	}

	@Override
	public void showEvent(final String message, final TripEventType type) {
		// The notification is given the combined height of the status bar and the action bar.
		final int estimatedHeight = toolbarsDimensionsRetriever
				.getStatusBarHeight() + toolbarsDimensionsRetriever
				.getActionBarSize();
		AutoDismissNotification alert =
				snackBarFactory.makeAutoDismissNotification(coordinatorLayout,
						message, Snackbar.LENGTH_LONG, estimatedHeight);
		// Trip started and incoming trip events use the departure message color; every other event
		// type uses the real time color.
		alert.setMessageColor(type == TripEventType.TRIP_STARTED || type ==
				TripEventType.INCOMING_TRIP ? R.color
				.generated__trip_follow_activity__alert_departure_message__text_color
				: R.color.generated__trip_follow_activity__real_time__text_color);
		alert.show();

	}

	@Override
	public void setNotificationEnabled(final String key, final boolean enabled) {
		// Assumes bindViewModel has already created pagerAdapter.
		pagerAdapter.setJourneyNotificationEnabled(key, enabled);
	}

	@Override
	public void startAlertService(final List<SectionViewModel> sectionViewModels,
	                         final UUID id, final ServerTripId
			                         serverTripId) {
		// The intent carries the sections, the planned trip id and its server id, and is kept so
		// onPause can restart the service with them.
		alertServiceIntent = new Intent(this, TripFollowAlertService.class);
		alertServiceIntent.putParcelableArrayListExtra(TripFollowAlertService
				.EXTRA_SECTIONS,
				new ArrayList<>(sectionViewModels));
		alertServiceIntent.putExtra(TripFollowAlertService
				.EXTRA_IS_PLANNED_TRIP, id);
		alertServiceIntent.putExtra(TripFollowAlertService
				.EXTRA_PLANNED_TRIP_SERVER_ID, serverTripId);
		// Set before starting, so a later onPause on API 26 or above knows to restart the service
		// in the foreground.
		alertServiceStarted = true;
		// Starting keeps the service alive after it is unbound, and binding delivers
		// onServiceConnected, which sets serviceBound.
		startService(alertServiceIntent);
		bindService(alertServiceIntent, this, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void showTripCancelledDialog() {
		if (cancelledTripDialog == null) {
			final PlanTripClickListener planTripClickListener = clickListenerFactory
					.createPlanTripListener(presenter);
			final CloseTripFollowClickListener closeNavigationClickListener =
					clickListenerFactory
					.createCloseTripFollowListener(presenter);
			cancelledTripDialog = dialogBoxFactory.createCustomButtonDialog(this, getString(R.string
							.trip_follow_trip_canceled_title), getString(R
							.string.trip_follow_trip_canceled_message),
					DialogBoxType.OK_CANCEL_NOT_DISMISSIBLE,
					planTripClickListener, closeNavigationClickListener, getString(R
							.string.trip_follow_trip_canceled_plan_trip), getString
							(R.string.trip_follow_trip_canceled_close));
			cancelledTripDialog.show();
			// Alert and share services stop as soon as the cancellation is shown, whichever button
			// the user picks.
			stopAlertServices();
		}
	}

	@Override
	public void showLoadingError() {
		// The error is anchored to mapLayout rather than to the coordinator layout used by the
		// other notifications.
		snackBarFactory.makeSnackBarWithText(mapLayout, getString(R.string
						.trip_follow_activity__loading_error_message), Snackbar
						.LENGTH_LONG,
				SnackBarType.INFO_UNDISMISSABLE).show();
	}

	@Override
	public void showStepAlarmReminder(final String message) {
		// The delay resource is divided by 60 in integer arithmetic, so a value of 300 prints 5
		// and 90 prints 1.
		String displayedMessage = String.format(getString(R.string
						.notification__step_alarm_reminder_message), message,
				getResources().getInteger(R.integer.trip_follow_alert_delay)
				/60);
		final int estimatedHeight = toolbarsDimensionsRetriever
				.getStatusBarHeight() + toolbarsDimensionsRetriever
				.getActionBarSize();
		AutoDismissNotification snackbarWithBadConnection =
		snackBarFactory.makeAutoDismissNotification(coordinatorLayout,
				displayedMessage, Snackbar.LENGTH_LONG, estimatedHeight);
		snackbarWithBadConnection.show();
	}

	@Override
	public void resetThermometerPosition() {
		// Moves the user marker on the thermometer back to its start.
		tripFollowThermometerVisualController.resetUserPosition();
	}

	@Override
	public void onSectionFollowed(final String id, final boolean isVisible) {
		// Relays a card's follow switch to the presenter with the section id.
		presenter.setSectionVisibility(id, isVisible);
	}

	@Override
	public void stopAlertServices() {
		// Alerts can be cleared and alertServiceStarted reset only while bound; when unbound, the
		// flag keeps its value.
		if (serviceBound && alertService != null) {
			alertService.clearArrivalAlerts();
			alertService.resetTrip();
			alertServiceStarted = false;
		}
		// Both stopService calls run whether or not the service is bound; new intents naming the
		// same classes are enough to stop them.
		Intent alertIntent = new Intent(this, TripFollowAlertService.class);
		Intent sharePositionIntent = new Intent(this, SharePositionService.class);
		stopService(alertIntent);
		stopService(sharePositionIntent);
	}

	@Override
	public void showLoadingAnimation() {
		loadingView.setVisibility(View.VISIBLE);
		// The loading view is made visible before its frame animation starts.
		startLoadingAnimation();
	}

	@Override
	public void hideLoadingAnimation() {
		// Only the view is hidden; the frame animation is not stopped.
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void setFollowing(final boolean following) {
		// The padding is recomputed for the sheet's current state and the current section is
		// selected again, so the presenter redoes the selection with that padding.
		updateMapPadding(bottomSheetBehavior.getState());
		presenter.selectSection(presenter.getSectionIndex(), presenter.getSectionViewModel());
		// The whole map is refreshed only when following starts.
		if (following)
			mapWrapper.refreshAll();
	}

	@Override
	public UserLocation getUserLocation() {
		// The latest location comes from the controller connected in onStart.
		return locationServicesController.getLocation();
	}

	@Override
	public void closeAndOpenHome() {
		// Hidden sections are cleared and services stopped before finishing, so none of them carry
		// over to the next follow.
		navigator.navigateToHome(this);
		presenter.clearHiddenSections();
		stopAlertServices();
		finish();
	}

	@Override
	public void showLoginTip() {
		final int estimatedHeight = toolbarsDimensionsRetriever
				.getStatusBarHeight() + toolbarsDimensionsRetriever
				.getActionBarSize();
		final String message = getString(R.string
				.trip_follow_activity__login_tip_message);
		// The login tip stays until dismissed; its dismiss listener is created with true, where
		// the real time tip uses false.
		final AutoDismissNotification alert = snackBarFactory.makeAutoDismissNotification(coordinatorLayout,
				message, Snackbar.LENGTH_INDEFINITE, estimatedHeight);
		alert.setCallback(clickListenerFactory.createTipSnackbarDismissListener(presenter, true));
		alert.show();
	}

	@Override
	public void showIncomingTripAlert() {
		final int estimatedHeight = toolbarsDimensionsRetriever
				.getStatusBarHeight() + toolbarsDimensionsRetriever
				.getActionBarSize();

		//show notification
		final long diff = getResources().getInteger(R.integer
				.trip_about_to_start_alert_delay) / 60;
		String formattedString = String.format(getString(
				NotificationViewModelType.INCOMING_TRIP_ALERT.getMessage()),
				diff);
		AutoDismissNotification alert =
				snackBarFactory.makeAutoDismissNotification(coordinatorLayout,
						formattedString, Snackbar.LENGTH_LONG, estimatedHeight);
		// Uses the same departure color as trip started events in showEvent.
		alert.setMessageColor(R.color.generated__trip_follow_activity__alert_departure_message__text_color);
		alert.show();
	}

	@Override
	public void onFollowStopped() {
		// Stopping following opens the bottom sheet fully.
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
	}

	private void setSectionContainerLayout() {

		int screenHeightPx = deviceDimensionManager.getHeightPixels();
		android.widget.FrameLayout.LayoutParams params = new android.widget
				.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The container is 4/7 of the screen height, computed in integers: 1400 px gives 5600 / 7
		// = 800 px.
		params.height = screenHeightPx * 4 / 7;
		sectionContainer.setLayoutParams(params);
	}

	private void showRealTimeTip(final RealTimeType type) {
		// A totally real time trip shows no tip and leaves notificationShown false, so later binds
		// schedule the check again.
		if (type == RealTimeType.TOTALLY_REAL_TIME)
			return;
		final int estimatedHeight = toolbarsDimensionsRetriever
				.getStatusBarHeight() + toolbarsDimensionsRetriever
				.getActionBarSize();
		Resources res = getResources();
		AutoDismissNotification alert =
				snackBarFactory.makeAutoDismissNotification(coordinatorLayout, res.
				getString(type
				.getTipMessage()), Snackbar.LENGTH_SHORT, estimatedHeight);
		alert.setCallback(clickListenerFactory.createTipSnackbarDismissListener(presenter, false));
		alert.show();
		// Marked only after the tip has been shown, which stops any further scheduling.
		notificationShown = true;
	}

	/**
	 * schedules the real time tip if it has not been shown yet
	 *
	 * @param model the follow data
	 */
	private void scheduleRealTimeTip(final TripFollowViewModel model) {
		// Inside the branch below, the delay is 4000 ms only when the trip follow tip is dismissed and 0
		// otherwise.
		final int DELAY = userPreferences.isTripFollowTipDismissed() && !notificationShown
				? 4000 : 0;
		if (!notificationShown) {
			// The runnable keeps the model it was scheduled with, so the tip reflects that bind's
			// real time type even if a newer model arrives.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					showRealTimeTip(model.getRealTimeType());
				}
			}, DELAY);
		}
	}

	private void showShareMyPositionShowcase() {
		// The share showcase is shown only while the share position tip is not dismissed and only when the share option
		// applies.
		if (!userPreferences.isSharePositionTipDismissed()) {
			// The showcase needs both a tip not yet dismissed and the share option being offered.
			if (shareTripOptionManager.shouldShowShareOption()) {
				final OnShowcaseEventListener onShowcaseEventListener = clickListenerFactory
						.createShareMyPositionSnackbarDismissListener(presenter);
				// The showcase points at the share button, and its listener records dismissal
				// through the presenter.
				showcaseViewFactory.createShowcaseView(this,
						new ViewTarget(tripFollowShareMyPositionButton),
						R.string.trip_follow__share_my_position_tip_title,
						R.string.trip_follow__share_my_position_tip_message,
						R.style.CustomShowcaseTheme,
						onShowcaseEventListener,
						null)
						.show();
			}
		}
	}

	/**
	 * updates the map padding when the user changes the bottom sheet state
	 *
	 * @param state the state of the bottom sheet
	 */
	private void updateMapPadding(final int state) {
		// In landscape the right padding is half the map width and the bottom padding the
		// thermometer height, both converted from px to dp.
		if (isLandscape()) {
			mapWrapper.setPadding(0, 0, deviceIndependentConverter
							.pxToDp(mapLayout.getMeasuredWidth() / 2),
					deviceIndependentConverter
							.pxToDp(thermometerContainer
									.getMeasuredHeight()));
		}
		else {
			// Portrait example: with a minimum of 60, collapsed gives 70, expanded gives the 4/7
			// height in dp, and any other state gives 60.
			final int minimumPeekHeight = getResources().getInteger(R.integer
					.minimum_sliding_panel_height);
			if (state == BottomSheetBehavior.STATE_COLLAPSED)
				mapWrapper.setPadding(0, 0, 0, minimumPeekHeight + 10);
			else if (state == BottomSheetBehavior.STATE_EXPANDED)
				mapWrapper.setPadding(0, 0, 0, computeBottomSheetPeekHeight());
			else
				mapWrapper.setPadding(0, 0, 0, minimumPeekHeight);

		}
	}

	/**
	 * starts the loading animation
	 */
	private void startLoadingAnimation() {
		// The cast requires the bound image view to hold an AnimationDrawable.
		AnimationDrawable animation = (AnimationDrawable) progressAnimation.getDrawable();
		animation.start();
	}

	/**
	 * passes the notification preferences to the section pager adapter
	 */
	private void refreshNotificationSettings() {
		// pagerAdapter is null until the first bindViewModel. Public transport alerts are enabled
		// only when both the global and public transport switches are on.
		if (pagerAdapter != null)
			pagerAdapter.setPublicTransportEnabled(userNotificationPreferences
					.areNotificationsEnabled() && userNotificationPreferences
					.isTripFollowNotificationEnabled());
	}

	/**
	 * show the trip geometry on map
	 *
	 * @param tripModel the model holding the section geometries and the trip points
	 */
	private void updateMapGeometry(final TripDetailMapModel tripModel) {
		// Sections and points are set before refreshAll so the redraw uses the new geometry.
		tripOnMapAdapter.setSectionEntities(tripModel.getGeometrySections());
		tripOnMapAdapter.setTripPoints(tripModel.getGeoPoints());
		mapWrapper.refreshAll();
		// With null bounds the camera is left where refreshAll placed it.
		final PositionBounds bounds = tripOnMapAdapter.getBounds();
		if (bounds != null) {
			mapWrapper.fitBounds(bounds, true);
		}
	}

	/**
	 * sets up the bottom sheet component.
	 */
	private void setupBottomSheet() {
		// The container height is fixed before the behavior is attached, and the sheet opens
		// expanded and cannot be hidden.
		setSectionContainerLayout();
		BottomSheetUtils.setupViewPager(sectionViewPager);
		bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
		bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		bottomSheetBehavior.setHideable(false);
		//clears the focus on views contained in the bottom sheet
		bottomSheet.clearFocus();
		//gives the focus to the bottom sheet container
		bottomSheet.requestFocus();
		// The card callback gets the pager, the behavior and this activity so it can act on sheet
		// state changes.
		final BottomSheetCardCallback bottomSheetCardCallback = clickListenerFactory
				.createBottomSheetCardCallback(sectionViewPager, bottomSheetBehavior, true, this);
		bottomSheetBehavior.setBottomSheetCallback(bottomSheetCardCallback);
		// The page change listener is registered once here; later binds only give it a new adapter
		// in setupSectionPager.
		pageChangeListener = pagerChangeListenerFactory
				.createTripFollowPageChangeListener(sectionViewPager,
				bottomSheetBehavior, this);
		sectionViewPager.addOnPageChangeListener(pageChangeListener);
	}


	/**
	 * sets up the view pager section
	 *
	 * @param sectionPagerAdapter the pagerAdapter which displays all the sections
	 * @param sectionIndex        the index of the section we want to select
	 */
	private void setupSectionPager(final PagerAdapter sectionPagerAdapter, int
			sectionIndex) {
		// page 0 is never selected, the minimum selected page is 1
		sectionIndex = sectionIndex == 0 ? 1 : sectionIndex;
		// Padding and page margin are stored as integer resources in dp and converted to px here.
		int padding = deviceIndependentConverter.dpToPx(getResources().getInteger
				(R.integer.view_pager_padding_left_right));
		int pageMargin = deviceIndependentConverter.dpToPx(getResources()
				.getInteger(R.integer.view_pager_margin_dp));
		sectionViewPager.setPadding(padding, 0, padding, 0);
		// Clipping is turned off so the padded area shows the edges of the neighbouring cards.
		sectionViewPager.setClipToPadding(false);
		sectionViewPager.setPageMargin(pageMargin);
		// Keeps every page alive; 5 pages give a limit of 4, while 0 or 1 pages give a value below
		// 1, which ViewPager raises to its default of 1.
		sectionViewPager.setOffscreenPageLimit(sectionPagerAdapter.getCount() - 1);
		// The listener gets the adapter before the pager does, so page callbacks fired by
		// setAdapter and setCurrentItem see the new adapter.
		pageChangeListener.setPagerAdapter(sectionPagerAdapter);
		sectionViewPager.setAdapter(sectionPagerAdapter);
		// Example: an index of 0 was turned into 1 above, so the pager opens on page 1.
		sectionViewPager.setCurrentItem(sectionIndex);
	}

	/**
	 * get the view widgets using ButterKnife and injects the
	 * dependencies
	 */
	private void injectAndBindViews() {
		// Views are bound before injection; both must finish before onCreate uses any field.
		ButterKnife.bind(this);
		activityComponent.inject(this);
	}

	/**
	 * inits the map component by building the initParams
	 */
	private void setupMap() {
		final InitParams.Builder builder = new InitParams.Builder();
		// The map's location layer is enabled only when both coarse and fine location permissions
		// are granted.
		if (permissionsController.hasPermissions(new String[]{Manifest
				.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION}))
			builder.setLocationEnabled(true);
		builder.setCallback(presenter);
		if (permissionsController.hasPermissions(new String[]{Manifest
				.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION}))
			builder.setLocationEnabled(true);
		// The map is attached to the R.id.map container with coordinates in WGS 84.
		mapWrapper.initialize(this, R.id.map, builder.build(),
				BoundingBoxType.WGS_84);
	}

	/**
	 * Method that retrieves the initial bottom sheet's height which is four
	 * sevenths the screen height.
	 *
	 * @return the peek height to display
	 */
	private int computeBottomSheetPeekHeight() {

		// Example: 1400 px gives 800 px, which is then converted to dp for the map padding.
		int screenHeightPx = deviceDimensionManager.getHeightPixels();
		// the maximum height is 4/7 of the device height
		return deviceIndependentConverter.pxToDp(screenHeightPx * 4 / 7);
	}
}
