/*
 * Android fragment that shows and edits trip planning options: travel mode, transit modes and
 * providers, walking and bike speed, where to leave a car or bike, maximum distances and
 * accessibility. User input is forwarded to an injected PlanTripOptionPresenter instead of
 * changing widgets here. onCreate injects dependencies and attaches the fragment to the presenter.
 * onCreateView inflates the layout and picks the visible sections from the hosting activity's
 * class, and onResume asks the presenter to refresh. bindViewModel, the view interface method,
 * copies a PlanTripOptionViewModel onto the widgets, and the pendingSeekBarSetup flag ties seek
 * bar setup to the first bind after each view creation.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.SeekBarChangedListenerFactory;
import fr.ixsator.product.presentation.model.PlanTripOptionViewModel;
import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.model.type.TransportOptionType;
import fr.ixsator.product.presentation.presenter.PlanTripOptionPresenter;
import fr.ixsator.product.presentation.view.PlanTripOptionView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.TransitProviderAdapter;
import fr.ixsator.product.presentation.view.adapter.TransportModeAdapter;
import fr.ixsator.product.presentation.view.adapter.TravelModeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.BikeSpeedTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StopToPlaceCarTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.WalkingSpeedTypeAdapter;
import fr.ixsator.product.presentation.view.callback.BikeDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.callback.CarDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.callback.WalkingDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.ExpandableHeightGridView;
import fr.ixsator.product.presentation.view.custom.TravelModeProvider;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PlanTripOptionFragment extends BaseFragment implements PlanTripOptionView<PlanTripOptionViewModel> {

	/**
	 * Starts as TransitProviderAdapter.EMPTY in onCreate and is replaced by a new adapter on every
	 * bindViewModel.
	 */
	private TransitProviderAdapter transitProviderAdapter;

	/**
	 * Starts as TransportModeAdapter.EMPTY in onCreate and is replaced by a new adapter on every
	 * bindViewModel.
	 */
	private TransportModeAdapter transportModeAdapter;

	/**
	 * Created in onCreateView for the travel mode grid. It stays null until a view exists, and
	 * bindViewModel dereferences it.
	 */
	private TravelModeAdapter travelModeAdapter;

	/**
	 * Boolean resource: the transit provider section shows only when both this and the view
	 * model's flag are true.
	 */
	@BindBool(R.bool.generated__has_to_show_transit_provider)
	boolean hasToShowTransitProvider;

	/**
	 * Integer resource used as a flag: only the value 0 makes isTransferAllowed return true.
	 */
	@BindInt(R.integer.generated__plan_trip_menu_option_transit_visibility)
	int hasToDisplayModeOption;
	/**
	 * Integer resource used as a flag: only the value 0 makes isAccessibleOnly return true.
	 */
	@BindInt(R.integer.generated__use_transit_option_activated)
	int hasToDisplayProviderOption;
	@Inject
	AccessibilityController accessibilityController;
	@BindView(R.id.plan_trip_option__accessibility_icon)
	ImageView accessibleIcon;
	@Inject
	AdapterFactory adapterFactory;
	@BindView(R.id.option_transit_provider_checkbox_all)
	CheckBox allTransitCheckBox;
	@BindView(R.id.plan_trip_option_transit_checkbox_all)
	CheckBox allTransportModeCheckBox;
	@BindView(R.id.plan_trip_option_bicycle_park_at_park)
	TextView bicycleParkAtPark;
	@BindView(R.id.plan_trip_option_bicycle_drop_off_stop)
	TextView bicycleParkAtStop;
	@BindView(R.id.plan_trip_option_bicycle_option)
	LinearLayout bicyclingContainer;
	@BindView(R.id.plan_trip_maximum_distance_bike)
	TextView bikeMaxDistanceTextView;
	@BindView(R.id.plan_trip_maximum_distance_seek_bar_bike)
	SeekBar bikeMaximumDistanceSeekBar;
	@BindView(R.id.plan_trip_option_bike_speed_average)
	TextView bikeSpeedAverage;
	@BindView(R.id.plan_trip_option_bike_speed_fast)
	TextView bikeSpeedSFast;
	@BindView(R.id.plan_trip_option_bike_speed_slow)
	TextView bikeSpeedSlow;
	@BindView(R.id.plan_trip_option_header_blank_separator)
	View blankSeparator;
	@BindView(R.id.plan_trip_option_driving_green_p)
	TextView carGreenP;
	@BindView(R.id.plan_trip_car_maximum_distance)
	TextView carMaxDistanceTextView;
	@BindView(R.id.plan_trip_car_maximum_distance_seek_bar)
	SeekBar carMaximumDistanceSeekBar;
	@BindView(R.id.plan_trip_option_driving_park_at_park)
	TextView carParkAtPark;
	@BindView(R.id.plan_trip_option_driving_drop_off_stop)
	TextView carParkAtStop;
	@Inject
	CircularIconProvider circularIconProvider;
	@BindView(R.id.plan_trip_option_driving_option)
	LinearLayout drivingContainer;
	@Inject
	ClickListenerFactory clickListenerFactory;
	@BindView(R.id.plan_trip_option_container)
	LinearLayout optionContainer;
	@BindView(R.id.plan_trip_option_title)
	TextView optionTitle;
	@Inject
	PlanTripOptionPresenter planTripOptionPresenter;
	@Inject
	PlanTripPreference planTripPreference;
	@BindView(R.id.plan_trip_bike_option_prefer_bike_network_checkbox)
	CheckBox preferBikeNetworkCheckBox;
	/**
	 * Each prefix is joined with the formatted distance to build the matching seek bar's content
	 * description.
	 */
	@BindString(R.string.plan_trip_option__maximum_bike_distance)
	String prefixContentDescriptionMaximumBikeDistance;
	@BindString(R.string.plan_trip_option__maximum_driving_distance)
	String prefixContentDescriptionMaximumDrivingDistance;
	@BindString(R.string.plan_trip_option__maximum_walking_distance)
	String prefixContentDescriptionMaximumWalkingDistance;
	@BindView(R.id.plan_trip_option_reset)
	TextView resetButton;
	@Inject
	SeekBarChangedListenerFactory seekBarChangedListenerFactory;
	@BindView(R.id.plan_trip_accessibility)
	SwitchCompat selectAccessibility;
	@BindView(R.id.plan_trip_bike_option_take_bike_on_transit_checkbox)
	CheckBox takeBikeOnTransitCheckBox;
	@BindView(R.id.plan_trip_option_transit_option)
	LinearLayout transitContainer;
	@BindView(R.id.option_transit_provider_option)
	LinearLayout transitProviderContainer;
	@BindView(R.id.option_transit_provider_list)
	RecyclerView transitProviderRecyclerView;
	@BindView(R.id.plan_trip_option_fragment_transport_mode)
	ExpandableHeightGridView transportModeGridLayout;
	@BindView(R.id.plan_trip_option_transport_mode_list)
	RecyclerView transportModeProviderRecyclerView;
	@BindView(R.id.travel_mode_container)
	RelativeLayout travelModeContainer;
	@BindView(R.id.plan_trip_option_fragment_transport_mode_description)
	TextView travelModeDescription;
	@Inject
	TravelModeProvider travelModeProvider;
	@BindView(R.id.plan_trip_option_walking_option)
	LinearLayout walkingContainer;
	@BindView(R.id.plan_trip_maximum_walking_distance)
	TextView walkingMaxDistanceTextView;
	@BindView(R.id.plan_trip_maximum_distance_seek_bar)
	SeekBar walkingMaximumDistanceSeekBar;
	@BindView(R.id.plan_trip_option_walking_speed_average)
	TextView walkingSpeedAverage;
	@BindView(R.id.plan_trip_option_walking_speed_fast)
	TextView walkingSpeedSFast;
	@BindView(R.id.plan_trip_option_walking_speed_slow)
	TextView walkingSpeedSlow;
	/**
	 * True from view creation until the next initSeekBarListeners call, which clears it.
	 */
	private boolean pendingSeekBarSetup;

	/**
	 * Progress is an offset from the mode's minimum distance, not the distance itself; callers
	 * subtract the minimum before passing it.
	 */
	private void configureSeekBar(SeekBar seekBar, String contentDescription, int seekBarProgress) {
		// Hidden from accessibility while the description changes, then exposed again
		seekBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		seekBar.setContentDescription(contentDescription);
		seekBar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		seekBar.setProgress(seekBarProgress);
	}

	/**
	 * Builds a new vertical layout manager and adapter on every call, so each bind replaces the
	 * previous provider list with the view model's entities.
	 */
	private void setupTransitProviders(List<TransitProviderEntity> transitProviderEntities) {
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
		transitProviderRecyclerView.setLayoutManager(layoutManager);
		transitProviderRecyclerView.setItemAnimator(new DefaultItemAnimator());

		transitProviderAdapter = adapterFactory.createTransitProviderAdapter(transitProviderEntities, planTripOptionPresenter);
		transitProviderRecyclerView.setAdapter(transitProviderAdapter);
	}

	private void setTakeBikeOnTransitChecked(boolean isChecked) {
		takeBikeOnTransitCheckBox.setChecked(isChecked);
	}

	private void setupTransportModes(List<TransportModeEntity> transportModes) {
		// Five columns per row; the layout manager and adapter are rebuilt on each bind, as for
		// providers.
		RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
		transportModeProviderRecyclerView.setLayoutManager(layoutManager);
		transportModeProviderRecyclerView.setItemAnimator(new DefaultItemAnimator());

		transportModeAdapter = adapterFactory.createTransportModeAdapter(getActivity(), transportModes, planTripOptionPresenter);
		transportModeProviderRecyclerView.setAdapter(transportModeAdapter);
	}

	private void setPreferBikeNetworkChecked(boolean isChecked) {
		preferBikeNetworkCheckBox.setChecked(isChecked);
	}

	/**
	 * The "all" checkbox and the individual list exclude each other: with all modes selected the
	 * list is set to GONE so it takes no space, otherwise it is shown.
	 */
	private void setAllTransportModeChecked(boolean isChecked) {
		allTransportModeCheckBox.setChecked(isChecked);
		if (isChecked) {
			transportModeProviderRecyclerView.setVisibility(View.GONE);
		} else {
			transportModeProviderRecyclerView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Same rule as for transport modes: checking "all" hides the provider list, unchecking shows
	 * it.
	 */
	private void setAllTransitProviderChecked(boolean isChecked) {
		allTransitCheckBox.setChecked(isChecked);
		if (isChecked) {
			transitProviderRecyclerView.setVisibility(View.GONE);
		} else {
			transitProviderRecyclerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Any nonzero value, negative included, counts as set.
	 */
	private boolean isProviderOptionUnset() {
		return hasToDisplayProviderOption == 0;
	}

	private boolean isTravelModeOptionUnset() {
		return hasToDisplayModeOption == 0;
	}

	private void initSeekBarListeners() {
		// Runs once per view: onCreateView sets the flag and the first bind after it clears it.
		// Later binds keep the listeners and ranges from that first pass.
		if (!pendingSeekBarSetup)
			return;
		pendingSeekBarSetup = false;
		// One touch listener instance is shared by all three bars; the option container gets one
		// from the same factory method in onCreateView.
		View.OnTouchListener onTouchListener = clickListenerFactory.createDisableDrawerGestureTouchListener();
		bikeMaximumDistanceSeekBar.setOnTouchListener(onTouchListener);
		walkingMaximumDistanceSeekBar.setOnTouchListener(onTouchListener);
		carMaximumDistanceSeekBar.setOnTouchListener(onTouchListener);
		// The bar range starts at 0, so its max is the span between the presenter's limits. With a
		// minimum of 100 and a maximum of 2000 the max is 1900, and bindViewModel later sets
		// progress to distance minus minimum.
		bikeMaximumDistanceSeekBar.setMax(planTripOptionPresenter.getBikeMaxDistance() - planTripOptionPresenter.getBikeMinDistance());
		walkingMaximumDistanceSeekBar.setMax(planTripOptionPresenter.getWalkingMaxDistance() - planTripOptionPresenter.getWalkingMinDistance());
		carMaximumDistanceSeekBar.setMax(planTripOptionPresenter.getCarMaxDistance() - planTripOptionPresenter.getCarMinDistance());
		// The presenter is cast to each distance callback interface, so it must implement all
		// three or these lines throw ClassCastException. The presenter's gap value for each mode
		// is passed to the matching listener factory method.
		bikeMaximumDistanceSeekBar.setOnSeekBarChangeListener(seekBarChangedListenerFactory.createBikeDistanceSeekBarChangerListener((BikeDistanceSeekBarChangedCallback) planTripOptionPresenter, planTripOptionPresenter.getBikeGapDistance()));
		walkingMaximumDistanceSeekBar.setOnSeekBarChangeListener(seekBarChangedListenerFactory.createWalkingDistanceSeekBarChangerListener((WalkingDistanceSeekBarChangedCallback) planTripOptionPresenter, planTripOptionPresenter.getWalkingGapDistance()));
		carMaximumDistanceSeekBar.setOnSeekBarChangeListener(seekBarChangedListenerFactory.createCarDistanceSeekBarChangerListener((CarDistanceSeekBarChangedCallback) planTripOptionPresenter, planTripOptionPresenter.getCarGapDistance()));
	}

	/**
	 * The option type comes from the hosting activity's class, so the same fragment shows
	 * different sections depending on the activity that holds it. The title and each section's
	 * visibility come from that type, and bindViewModel may later change the bike, car and transit
	 * sections.
	 */
	private void applyTransportOptionType() {
		TransportOptionType transportOptionType = TransportOptionType.fromActivity(getActivity().getClass());

		optionTitle.setText(transportOptionType.getOptionTitle());
		travelModeContainer.setVisibility(transportOptionType.getTravelOptionVisibility());
		transitContainer.setVisibility(transportOptionType.getTransitOptionVisibility());
		transitProviderContainer.setVisibility(transportOptionType.getProviderOptionVisibility());
		bicyclingContainer.setVisibility(transportOptionType.getBicycleOptionVisibility());
		drivingContainer.setVisibility(transportOptionType.getBicycleOptionVisibility());
		walkingContainer.setVisibility(transportOptionType.getWalkingOptionVisibility());
		resetButton.setVisibility(transportOptionType.getResetVisibility());
		blankSeparator.setVisibility(transportOptionType.getBlankSeparatorVisibility());

	}

	/**
	 * Returns the transit provider string array from resources as a fixed-size list backed by that
	 * array; the checked state of the provider list is not read here.
	 */
	@Override
	public List<String> getSelectedOptions() {
		return Arrays.asList(getResources().getStringArray(R.array.generated__transit_providers));
	}

	/**
	 * Must run after onCreateView, since it writes to bound views and to travelModeAdapter. It
	 * starts with the seek bar setup so the ranges exist before progress is set further down.
	 */
	@Override
	public void bindViewModel(PlanTripOptionViewModel viewModel) {
		initSeekBarListeners();
		final FragmentActivity context = getActivity();
		TravelModeOptionTypeAdapter travelModeOptionTypeAdapter = viewModel.getTravelModeOptionTypeAdapter();
		WalkingSpeedTypeAdapter walkingSpeedTypeAdapter = viewModel.getWalkingSpeedTypeAdapter();
		BikeSpeedTypeAdapter bicycleSpeedTypeAdapter = viewModel.getBikeSpeedTypeAdapter();
		StopToPlaceCarTypeAdapter stopToPlaceCarTypeAdapter = viewModel.getStopToPlaceCarTypeAdapter();
		StopToPlaceCarTypeAdapter stopToPlaceBicycleTypeAdapter = viewModel.getStopToPlaceBicycleTypeAdapter();
		// Same lookup as in applyTransportOptionType. When the type asks for it, the selected
		// travel mode decides which mode sections show.
		TransportOptionType transportOptionType = TransportOptionType.fromActivity(getActivity().getClass());

		if (transportOptionType.hasToUseTravelModeTypeVisibility()) {
			travelModeOptionTypeAdapter.showIfBike(bicyclingContainer);
			travelModeOptionTypeAdapter.showIfCar(drivingContainer);
			travelModeOptionTypeAdapter.showIfPublicTransport(transitContainer);
			travelModeOptionTypeAdapter.showIfPublicTransport(transitProviderContainer);
		}
		// These two lines run after the block above and always set both transit containers, so
		// their final visibility comes from the flags here. The provider section needs both the
		// resource flag and the view model flag.
		transitProviderContainer.setVisibility((hasToShowTransitProvider && viewModel.isHasToShowTransitProvider()) ? View.VISIBLE : View.GONE);
		transitContainer.setVisibility((viewModel.isHasToShowTransitMode()) ? View.VISIBLE : View.GONE);

		travelModeDescription.setText(getString(travelModeOptionTypeAdapter.getLabelRes()));
        // The same label is set as content description, so screen readers announce the selected
        // travel mode.
        travelModeDescription.setContentDescription(getString(travelModeOptionTypeAdapter.getLabelRes()));

		walkingSpeedTypeAdapter.bindSlow(walkingSpeedSlow, context);
		walkingSpeedTypeAdapter.bindAverage(walkingSpeedAverage, context);
		walkingSpeedTypeAdapter.bindFast(walkingSpeedSFast, context);

		bicycleSpeedTypeAdapter.describeSlow(bikeSpeedSlow, context);
		bicycleSpeedTypeAdapter.describeAverage(bikeSpeedAverage, context);
		bicycleSpeedTypeAdapter.describeFast(bikeSpeedSFast, context);

		stopToPlaceCarTypeAdapter.bindParkToStop(carParkAtStop, context);
		stopToPlaceCarTypeAdapter.bindParkToPark(carParkAtPark, context);
		stopToPlaceCarTypeAdapter.bindParkToGreenP(carGreenP, context);

		// The bicycle rows use the same adapter type as the car rows but bind only two views,
		// since the bicycle section has no green P row.
		stopToPlaceBicycleTypeAdapter.bindParkToStop(bicycleParkAtStop, context);
		stopToPlaceBicycleTypeAdapter.bindParkToPark(bicycleParkAtPark, context);

		// Each bind replaces both list adapters with new ones built from the view model.
		setupTransitProviders(viewModel.getTransitProviderEntities());
		setupTransportModes(viewModel.getTransportModeEntities());
		setAllTransportModeChecked(viewModel.isAllTransportModeChecked());
		setAllTransitProviderChecked(viewModel.isAllTransitProviderChecked());
		travelModeAdapter.setSelectedOptionType(viewModel.getTravelModeOptionTypeAdapter());
		setPreferBikeNetworkChecked(viewModel.isPreferBikeOnNetworkClicked());
		setTakeBikeOnTransitChecked(viewModel.isTakeBikeOnTransitClicked());

		// A negative distance skips both text and seek bar, leaving what they showed before. With
		// a minimum of 500 and a value of 3000, progress becomes 2500, and the description is the
		// bike prefix followed by the formatted 3000 just written to the text view.
		if (viewModel.getBikeMaxDistance() >= 0) {
			bikeMaxDistanceTextView.setText(planTripOptionPresenter.formatDistance(viewModel.getBikeMaxDistance()));
			configureSeekBar(bikeMaximumDistanceSeekBar, prefixContentDescriptionMaximumBikeDistance + bikeMaxDistanceTextView.getText(), viewModel.getBikeMaxDistance() - planTripOptionPresenter.getBikeMinDistance());
		}
		if (viewModel.getCarMaxDistance() >= 0) {
			carMaxDistanceTextView.setText(planTripOptionPresenter.formatDistance(viewModel.getCarMaxDistance()));
			configureSeekBar(carMaximumDistanceSeekBar, prefixContentDescriptionMaximumDrivingDistance + carMaxDistanceTextView.getText(), viewModel.getCarMaxDistance() - planTripOptionPresenter.getCarMinDistance());
		}
		if (viewModel.getWalkMaxDistance() >= 0) {
			walkingMaxDistanceTextView.setText(planTripOptionPresenter.formatDistance(viewModel.getWalkMaxDistance()));
			configureSeekBar(walkingMaximumDistanceSeekBar, prefixContentDescriptionMaximumWalkingDistance + walkingMaxDistanceTextView.getText(), viewModel.getWalkMaxDistance() - planTripOptionPresenter.getWalkingMinDistance());
		}

		// setChecked fires onAccessibilityChecked when the value changes, so the presenter
		// receives the view model's accessibility value back.
		selectAccessibility.setChecked(viewModel.isAccessible());
	}

	@Override
	public List<String> getAvailableOptions() {
		return Arrays.asList(getResources().getStringArray(R.array.generated__transport_mode));
	}

	@Override
	public boolean isAccessibleOnly() {
		return isProviderOptionUnset();
	}

	@Override
	public boolean isTransferAllowed() {
		return isTravelModeOptionUnset();
	}

	/**
	 * Calls the presenter's updateView; onResetPlanTripOption uses it after clearing the stored
	 * options.
	 */
	public void resetTripOptions() {
		planTripOptionPresenter.updateView();
	}

	/**
	 * Calls refreshView, the same call onResume makes.
	 */
	public void updateTripOptions() {
		planTripOptionPresenter.refreshView();
	}

	@SuppressWarnings("unused")
	@OnCheckedChanged(R.id.plan_trip_accessibility)
	public void onAccessibilityChecked(boolean checked) {
		planTripOptionPresenter.setAccessibilityChecked(checked);
	}

	/**
	 * The presenter receives the negation of isChecked() as read inside the click handler. The
	 * checkbox and list visibility are set only when bindViewModel next calls
	 * setAllTransitProviderChecked.
	 */
	@OnClick(R.id.option_transit_provider_checkbox_all)
	public void onAllTransitProviderChecked() {
		boolean newState = !allTransitCheckBox.isChecked();
		planTripOptionPresenter.setAllTransitProvidersChecked(newState);
	}

	/**
	 * Same pattern as onAllTransitProviderChecked, for transport modes.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_transit_checkbox_all)
	public void onAllTransportModeChecked() {
		boolean newState = !allTransportModeCheckBox.isChecked();
		planTripOptionPresenter.setAllTransportModesChecked(newState);
	}

	/**
	 * Parking and speed handlers carry no state. Each calls one presenter selector, and the
	 * highlighted choice is drawn only by the type adapters in bindViewModel.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_bicycle_park_at_park)
	public void onBicycleParkAtParkClicked() {
		planTripOptionPresenter.selectBikeParkAtPark();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_bicycle_drop_off_stop)
	public void onBicycleParkAtStopClicked() {
		planTripOptionPresenter.selectBikeParkAtStop();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_bike_speed_average)
	public void onBikeSpeedAverageClicked() {
		planTripOptionPresenter.selectBikeSpeedAverage();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_bike_speed_fast)
	public void onBikeSpeedFastClicked() {
		planTripOptionPresenter.selectBikeSpeedFast();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_bike_speed_slow)
	public void onBikeSpeedSlowClicked() {
		planTripOptionPresenter.selectBikeSpeedSlow();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first, since every later line in this method uses an injected field.
		getComponent(ActivityComponent.class).inject(this);

		// EMPTY adapters keep these fields non-null until the first bindViewModel builds real
		// ones.
		transitProviderAdapter = TransitProviderAdapter.EMPTY;
		transportModeAdapter = TransportModeAdapter.EMPTY;

		// Initializes configurations
		planTripOptionPresenter.releaseConfiguration();
		// Distance limits are loaded before the fragment is attached to the presenter;
		// initSeekBarListeners later reads min, max and gap values from it.
		planTripOptionPresenter.loadDistanceLimits();
		planTripOptionPresenter.attachView(this);
		pendingSeekBarSetup = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false: the fragment returns the view, and the fragment manager adds it
		// to the container.
		View fragmentView = inflater.inflate(R.layout.fragment_plan_trip_option, container, false);
		ButterKnife.bind(this, fragmentView);
		// Each new view hierarchy has new SeekBars without listeners or ranges, so setup is
		// re-armed for the next bind.
		pendingSeekBarSetup = true;

		// Created per view; bindViewModel uses it to mark the selected travel mode in the grid.
		travelModeAdapter = adapterFactory.createTravelModeAdapter(getActivity(), planTripOptionPresenter, travelModeProvider);

		transportModeGridLayout.setExpanded(true);
		transportModeGridLayout.setAdapter(travelModeAdapter);

		optionContainer.setOnTouchListener(clickListenerFactory.createDisableDrawerGestureTouchListener());

		// The accessibility icon starts in the DISABLED drawable state, tinted with SRC_IN.
		circularIconProvider.displayAccessibilityIcon(accessibleIcon, null, AccessibilityDrawableType.DISABLED, PorterDuff.Mode.SRC_IN);

		applyTransportOptionType();

		return fragmentView;
	}

	/**
	 * Car-only choice; the bicycle section has no green P handler.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_driving_green_p)
	public void onGreenPClicked() {
		planTripOptionPresenter.selectCarParkAtGreenP();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_driving_park_at_park)
	public void onParkArParkClicked() {
		planTripOptionPresenter.selectCarParkAtPark();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_driving_drop_off_stop)
	public void onParkAtStopClicked() {
		planTripOptionPresenter.selectCarParkAtStop();
	}

	/**
	 * Same negated-state pattern as the "all" checkbox handlers.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_bike_option_prefer_bike_network_checkbox)
	public void onPreferBikeClicked() {
		boolean newState = !preferBikeNetworkCheckBox.isChecked();
		planTripOptionPresenter.setPreferBikeOnNetwork(newState);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_reset)
	public void onResetPlanTripOption() {
		// Stored trip options are cleared first, then resetTripOptions calls the presenter's
		// updateView.
		planTripPreference.clearTripOptions();
		resetTripOptions();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the foreground asks the presenter to refresh, like updateTripOptions.
		planTripOptionPresenter.refreshView();
	}

	/**
	 * Same negated-state pattern as the other checkbox handlers.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_bike_option_take_bike_on_transit_checkbox)
	public void onTakeBikeOnTransitClicked() {
		boolean newState = !takeBikeOnTransitCheckBox.isChecked();
		planTripOptionPresenter.setTakeBikeOnTransit(newState);
	}

	/**
	 * Walking speed handlers mirror the bike speed ones, one presenter selector each.
	 */
	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_walking_speed_average)
	public void onWalkingSpeedAverageClicked() {
		planTripOptionPresenter.selectWalkingSpeedAverage();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_walking_speed_fast)
	public void onWalkingSpeedFastClicked() {
		planTripOptionPresenter.selectWalkingSpeedFast();
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.plan_trip_option_walking_speed_slow)
	public void onWalkingSpeedSlowClicked() {
		planTripOptionPresenter.selectWalkingSpeedSlow();
	}
}
