/*
 * Presenter for the trip-planning options screen: it merges the options the view offers with
 * stored preferences, asks the model build strategy for a view model and binds that model to the
 * view. Each user action writes one preference first, then calls the matching strategy handler and
 * binds the model it returns. The view must be attached before any method that touches it, and
 * loadDistanceLimits must run before the distance seek-bar callbacks, because its minimums are
 * added to every reported distance. The select-all methods change the strategy's current model in
 * place and then persist what it holds.
 */
package fr.ixsator.product.presentation.presenter;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreferenceType;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.type.BikeSpeedType;
import fr.ixsator.product.domain.type.StopToPlaceCarType;
import fr.ixsator.product.domain.type.WalkingSpeedType;
import fr.ixsator.product.presentation.infrastructure.config.AppConfigurationType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.PlanTripOptionModelBuildStrategy;
import fr.ixsator.product.presentation.model.PlanTripOptionViewModel;
import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.model.mapper.TransitProvidersMapper;
import fr.ixsator.product.presentation.model.mapper.TransportModeMapper;
import fr.ixsator.product.presentation.view.PlanTripOptionView;
import fr.ixsator.product.presentation.view.adapter.type.BikeSpeedTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StopToPlaceCarTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.WalkingSpeedTypeAdapter;
import fr.ixsator.product.presentation.view.callback.BikeDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.callback.CarDistanceSeekBarChangedCallback;
import fr.ixsator.product.presentation.view.callback.TransitProviderSelectedCallback;
import fr.ixsator.product.presentation.view.callback.TransportModeSelectedCallback;
import fr.ixsator.product.presentation.view.callback.TravelModeSelectedCallback;
import fr.ixsator.product.presentation.view.callback.WalkingDistanceSeekBarChangedCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the view's callback interfaces, so the view can forward seek-bar and selection events
 * straight to this presenter.
 */
public class PlanTripOptionPresenter
		implements
			BikeDistanceSeekBarChangedCallback,
			CarDistanceSeekBarChangedCallback,
			TransitProviderSelectedCallback,
			TransportModeSelectedCallback,
			TravelModeSelectedCallback,
			WalkingDistanceSeekBarChangedCallback {
	/**
	 * Minimum distances from the app configuration. They stay zero until loadDistanceLimits runs,
	 * and the seek-bar callbacks add them to the reported progress.
	 */
	private int bikeMinDistance;
	private int walkingMinDistance;
	private int carMinDistance;
	
	/**
	 * Configured upper limits, exposed only through getters. They are separate from the same-named
	 * locals in buildViewModel, which hold the user's stored choices.
	 */
	private int bikeMaxDistance;
	private int walkingMaxDistance;
	private int carMaxDistance;
	
	/**
	 * Gap distances from the configuration; this class only exposes them through getters.
	 */
	private int bikeGapDistance;
	private int walkingGapDistance;
	private int carGapDistance;
	
	/**
	 * Not final and null until attachView; only updateView checks it before use.
	 */
	private PlanTripOptionView view;
	private final PlanTripOptionModelBuildStrategy modelBuildStrategy;
	private final TransitProvidersMapper transitProvidersMapper;
	private final TransportModeMapper transportModeMapper;
	private final PlanTripPreference preference;
	private final AppSettingsConfiguration appSettingsConfiguration;
	private final UnitProvider unitProvider;

	public PlanTripOptionPresenter(PlanTripOptionModelBuildStrategy modelBuildStrategy,
			TransitProvidersMapper transitProvidersMapper,
			TransportModeMapper transportModeMapper, PlanTripPreference preference,
			AppSettingsConfiguration appSettingsConfiguration, UnitProvider unitProvider) {
		this.modelBuildStrategy = modelBuildStrategy;
		this.transitProvidersMapper = transitProvidersMapper;
		this.transportModeMapper = transportModeMapper;
		this.preference = preference;
		this.appSettingsConfiguration = appSettingsConfiguration;
		this.unitProvider = unitProvider;
	}

	/**
	 * Reconciles the view's options with stored preferences and builds the model through strategy
	 * init. Along the way it rewrites the transit provider and transport mode preferences and
	 * their "all" flags.
	 */
	private PlanTripOptionViewModel buildViewModel() {
		List transitProviders = view.getSelectedOptions();
		boolean isAccessibleOnly = view.isAccessibleOnly();
		boolean isTransferChecked = view.isTransferAllowed();

		// Read as a raw HashSet class token, so the stored value is treated as a set of strings
		// without a type check.
		Set<String> ids = preference.getPreference(PlanTripPreferenceType.TRANSIT_PROVIDER,
				HashSet.class);

		List<TransitProviderEntity> entities = transitProvidersMapper
				.translate(transitProviders, ids);

		// "All providers" holds if it was already stored as such, or if every option is checked by
		// the stored ids. An option may carry several ids, so the id count is not compared.
		int checkedProviders = 0;
		for (TransitProviderEntity entity : entities) {
			checkedProviders += entity.isChecked() ? 1 : 0;
		}
		Boolean isAllTransitProvidersChecked = preference
				.getPreference(PlanTripPreferenceType.TRANSIT_PROVIDER_ALL, Boolean.class)
				|| checkedProviders == entities.size();
		// The combined flag is written back, so once "all" is stored it stays set until
		// setAllTransitProvidersChecked(false) clears it.
		preference.setPreference(PlanTripPreferenceType.TRANSIT_PROVIDER_ALL,
				isAllTransitProvidersChecked);

		// When "all" holds, every individual check is cleared, so the next step stores an empty id
		// set. For example, three options all checked from stored ids give flag true and an empty
		// TRANSIT_PROVIDER set.
		if (isAllTransitProvidersChecked) {
			for (TransitProviderEntity entity : entities) {
				entity.setChecked(false);
			}
		}

		preference.setPreference(PlanTripPreferenceType.TRANSIT_PROVIDER,
				collectCheckedTransitProviderIds(entities));

		List transportModes = view.getAvailableOptions();

		Set<String> names = preference.getPreference(PlanTripPreferenceType.TRANSPORT_MODE,
				HashSet.class);

		// Unlike providers, modes compare the count of stored names with the count of available
		// modes directly. For example, four modes and four stored names mean "all". The flag is
		// computed before translate runs.
		Boolean isAllTransportModesChecked = preference
				.getPreference(PlanTripPreferenceType.TRANSPORT_MODE_ALL, Boolean.class)
				|| transportModes.size() == names.size();
		preference.setPreference(PlanTripPreferenceType.TRANSPORT_MODE_ALL,
				isAllTransportModesChecked);

		List<TransportModeEntity> transportModeEntities = transportModeMapper
				.translate(transportModes, names);

		// As with providers, "all" is kept as the flag plus an empty name set, not as a list of
		// every name.
		if (isAllTransportModesChecked) {
			for (TransportModeEntity entity : transportModeEntities) {
				entity.setChecked(false);
			}
		}

		preference.setPreference(PlanTripPreferenceType.TRANSPORT_MODE,
				collectCheckedTransportModeNames(transportModeEntities));

		// The remaining preferences are only read: stored codes are turned back into adapter
		// types, mirroring how the select methods below write them.
		TravelModeOptionTypeAdapter travelMode = TravelModeOptionTypeAdapter
				.fromCode(preference.getPreference(PlanTripPreferenceType.TRAVEL_MODE,
						Integer.class));

		WalkingSpeedTypeAdapter walkingSpeed = WalkingSpeedTypeAdapter
				.fromType(WalkingSpeedType.fromCode(preference
						.getPreference(PlanTripPreferenceType.WALKING_SPEED, Integer.class)));

		BikeSpeedTypeAdapter bikeSpeed = BikeSpeedTypeAdapter.fromSpeedType(BikeSpeedType
				.fromSpeedValue(preference
						.getPreference(PlanTripPreferenceType.BIKE_SPEED, Integer.class)));

		StopToPlaceCarTypeAdapter carPark = StopToPlaceCarTypeAdapter
				.fromType(StopToPlaceCarType.fromCode(preference.getPreference(
						PlanTripPreferenceType.CAR_PARK_MODE, Integer.class)));

		// The bike park choice is stored as a boolean, so it round-trips through
		// StopToPlaceCarType.fromFlag rather than a code.
		StopToPlaceCarTypeAdapter bikeParkTypeAdapter = StopToPlaceCarTypeAdapter
				.fromType(StopToPlaceCarType.fromFlag(preference.getPreference(
						PlanTripPreferenceType.BIKE_PARK_MODE, Boolean.class)));

		Boolean isPreferBikeNetworkChecked = preference.getPreference(
				PlanTripPreferenceType.PREFER_BIKE_ON_NETWORK, Boolean.class);

		Boolean isTakeBikeOnTransitChecked = preference.getPreference(
				PlanTripPreferenceType.TAKE_BIKE_ON_TRANSIT, Boolean.class);

		// These locals shadow the fields of the same name; they are the user's stored maximums,
		// not the configured limits.
		int bikeMaxDistance = preference
				.getPreference(PlanTripPreferenceType.BIKE_MAX_DISTANCE, Integer.class);

		int carMaxDistance = preference.getPreference(PlanTripPreferenceType.CAR_MAX_DISTANCE,
				Integer.class);

		int walkingMaxDistance = preference.getPreference(
				PlanTripPreferenceType.WALKING_MAX_DISTANCE, Integer.class);

		boolean isAccessibilityChecked = preference.getPreference(
				PlanTripPreferenceType.USE_TRANSIT_WITH_ACCESSIBILITY, Boolean.class);
		return modelBuildStrategy.init(transportModeEntities, entities,
				isAllTransitProvidersChecked, isAllTransportModesChecked, travelMode, walkingSpeed,
				bikeSpeed, carPark, bikeParkTypeAdapter, isPreferBikeNetworkChecked,
				isTakeBikeOnTransitChecked, bikeMaxDistance, carMaxDistance, walkingMaxDistance,
				isAccessibilityChecked, isAccessibleOnly, isTransferChecked);
	}

	/**
	 * Flattens the ids of every checked entity into one set, so an id shared by two entities is
	 * stored once. An entity with no ids contributes nothing, even when checked.
	 */
	private Set<String> collectCheckedTransitProviderIds(List<TransitProviderEntity> entities) {
		Set<String> ids = new HashSet<>();

		for (TransitProviderEntity entity : entities) {

			for (String id : entity.transitProviderServerIds) {

				if (entity.isChecked()) {

					ids.add(id);
				}
			}
		}

		return ids;
	}

	/**
	 * Adds one name per checked mode; an empty list or no checked mode yields an empty set.
	 */
	private Set<String> collectCheckedTransportModeNames(List<TransportModeEntity> entities) {
		Set<String> names = new HashSet<>();

		for (TransportModeEntity entity : entities) {

			if (entity.isChecked()) {
				names.add(entity.getTransportModeName());
			}
		}

		return names;
	}

	/**
	 * Releases the settings configuration that loadDistanceLimits reads from.
	 */
	public void releaseConfiguration() {
		appSettingsConfiguration.release();
	}

	/**
	 * The model returned by buildViewModel is discarded; what gets bound is the strategy's current
	 * model. There is no null check on the view here.
	 */
	public void refreshView() {
		buildViewModel();
		view.bindViewModel(modelBuildStrategy.getCurrentPlanTripOptionViewModel());
	}

	@Override
	public void onBikeDistanceChanged(int distance) {
		// Seek-bar progress is relative to the minimum. With bikeMinDistance 500 and progress
		// 1200, the value stored and passed on is 1700.
		distance += bikeMinDistance;
		preference.setPreference(PlanTripPreferenceType.BIKE_MAX_DISTANCE, distance);
		PlanTripOptionViewModel viewModel = modelBuildStrategy
				.onMaxBikeDistanceChanged(distance);
		view.bindViewModel(viewModel);
	}

	public void attachView(PlanTripOptionView view) {
		this.view = view;
	}

	@Override
	public void onTravelModeSelected(TravelModeOptionTypeAdapter travelMode) {
		// The code of the underlying type is stored; buildViewModel reads it back through
		// TravelModeOptionTypeAdapter.fromCode.
		preference.setPreference(PlanTripPreferenceType.TRAVEL_MODE, travelMode.getType().getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onTravelModeSelected(travelMode);
		view.bindViewModel(viewModel);
	}

	/**
	 * Checking "all" unchecks every provider in the current model, and unchecking it checks each
	 * one. onTransitProviderSelected then persists the result: an empty set for true, every id for
	 * false. That call must come after the loop. The current model is dereferenced without the
	 * null check used in reapplyAccessibility.
	 */
	public void setAllTransitProvidersChecked(boolean checked) {
		preference.setPreference(PlanTripPreferenceType.TRANSIT_PROVIDER_ALL, checked);

		for (TransitProviderEntity entity : modelBuildStrategy
				.getCurrentPlanTripOptionViewModel().getTransitProviderEntities()) {
			entity.setChecked(!checked);
		}

		onTransitProviderSelected();
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onAllTransitProviderChecked(checked);
		view.bindViewModel(viewModel);
	}

	@Override
	public void onTransitProviderSelected() {
		List<TransitProviderEntity> entities = modelBuildStrategy
				.getCurrentPlanTripOptionViewModel().getTransitProviderEntities();
		Set<String> ids = collectCheckedTransitProviderIds(entities);

		preference.setPreference(PlanTripPreferenceType.TRANSIT_PROVIDER, ids);
	}

	@Override
	public void onWalkingDistanceChanged(int distance) {
		// Same offset rule as the bike callback, using walkingMinDistance.
		distance += walkingMinDistance;
		preference.setPreference(PlanTripPreferenceType.WALKING_MAX_DISTANCE, distance);
		PlanTripOptionViewModel viewModel = modelBuildStrategy
				.onMaxWalkDistanceChanged(distance);
		view.bindViewModel(viewModel);
	}

	/**
	 * Mirrors setAllTransitProvidersChecked: the flag is written, checks are inverted, names are
	 * persisted, and then the strategy handler runs.
	 */
	public void setAllTransportModesChecked(boolean checked) {
		preference.setPreference(PlanTripPreferenceType.TRANSPORT_MODE_ALL, checked);

		for (TransportModeEntity entity : modelBuildStrategy
				.getCurrentPlanTripOptionViewModel().getTransportModeEntities()) {
			entity.setChecked(!checked);
		}

		onTransportModeSelected();
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onAllTransportModeChecked(checked);
		view.bindViewModel(viewModel);
	}

	@Override
	public void onTransportModeSelected() {
		List<TransportModeEntity> entities = modelBuildStrategy
				.getCurrentPlanTripOptionViewModel().getTransportModeEntities();
		Set<String> names = collectCheckedTransportModeNames(entities);

		preference.setPreference(PlanTripPreferenceType.TRANSPORT_MODE, names);
	}

	@Override
	public void onCarDistanceChanged(int distance) {
		// Same offset rule as the bike callback, using carMinDistance.
		distance += carMinDistance;
		preference.setPreference(PlanTripPreferenceType.CAR_MAX_DISTANCE, distance);
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onMaxCarDistanceChanged(distance);
		view.bindViewModel(viewModel);
	}

	public void setTakeBikeOnTransit(boolean checked) {
		preference.setPreference(PlanTripPreferenceType.TAKE_BIKE_ON_TRANSIT, checked);
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onTakeBikeOnTransitClicked(checked);
		view.bindViewModel(viewModel);
	}

	/**
	 * Formatting is left entirely to the unit provider.
	 */
	public String formatDistance(int distanceMeters) {
		return unitProvider.formatDistance(distanceMeters);
	}

	/**
	 * Does nothing until the strategy has a current model. It re-applies the stored accessibility
	 * flag without writing it.
	 */
	public void reapplyAccessibility() {
		if (modelBuildStrategy.getCurrentPlanTripOptionViewModel() != null) {
			boolean checked = preference.getPreference(
					PlanTripPreferenceType.USE_TRANSIT_WITH_ACCESSIBILITY, Boolean.class);
			PlanTripOptionViewModel viewModel = modelBuildStrategy
					.onAccessibilityChecked(checked);
			view.bindViewModel(viewModel);
		}
	}

	/**
	 * The flag is stored first, so a later buildViewModel or reapplyAccessibility reads this
	 * value.
	 */
	public void setAccessibilityChecked(boolean checked) {
		preference.setPreference(PlanTripPreferenceType.USE_TRANSIT_WITH_ACCESSIBILITY, checked);
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onAccessibilityChecked(checked);
		view.bindViewModel(viewModel);
	}

	/**
	 * Walking speed is stored by code and read back in buildViewModel through
	 * WalkingSpeedType.fromCode.
	 */
	public void selectWalkingSpeedSlow() {
		preference.setPreference(PlanTripPreferenceType.WALKING_SPEED,
				WalkingSpeedType.SLOW.getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onWalkingSpeedSlowClicked();
		view.bindViewModel(viewModel);
	}

	public void setPreferBikeOnNetwork(boolean checked) {
		preference.setPreference(PlanTripPreferenceType.PREFER_BIKE_ON_NETWORK, checked);
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onPreferBikeClicked(checked);
		view.bindViewModel(viewModel);
	}

	public void selectWalkingSpeedAverage() {
		preference.setPreference(PlanTripPreferenceType.WALKING_SPEED,
				WalkingSpeedType.AVERAGE.getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onWalkingSpeedAverageClicked();
		view.bindViewModel(viewModel);
	}

	public void selectWalkingSpeedFast() {
		preference.setPreference(PlanTripPreferenceType.WALKING_SPEED,
				WalkingSpeedType.FAST.getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onWalkingSpeedFastClicked();
		view.bindViewModel(viewModel);
	}

	/**
	 * Bike speed is stored as its speed value rather than a code, matching
	 * BikeSpeedType.fromSpeedValue in buildViewModel.
	 */
	public void selectBikeSpeedSlow() {
		preference.setPreference(PlanTripPreferenceType.BIKE_SPEED,
				BikeSpeedType.SLOW.getSpeedValue());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onBikeSpeedSlowClicked();
		view.bindViewModel(viewModel);
	}

	public void selectBikeSpeedAverage() {
		preference.setPreference(PlanTripPreferenceType.BIKE_SPEED,
				BikeSpeedType.AVERAGE.getSpeedValue());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onBikeSpeedAverageClicked();
		view.bindViewModel(viewModel);
	}

	public void selectBikeSpeedFast() {
		preference.setPreference(PlanTripPreferenceType.BIKE_SPEED,
				BikeSpeedType.FAST.getSpeedValue());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onBikeSpeedFastClicked();
		view.bindViewModel(viewModel);
	}

	/**
	 * Car park mode is stored as the code of the adapter's underlying type and read back through
	 * StopToPlaceCarType.fromCode.
	 */
	public void selectCarParkAtStop() {
		preference.setPreference(PlanTripPreferenceType.CAR_PARK_MODE,
				StopToPlaceCarTypeAdapter.PARK_TO_STOP.getType().getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onParkAtStopClicked();
		view.bindViewModel(viewModel);
	}

	public void selectCarParkAtPark() {
		preference.setPreference(PlanTripPreferenceType.CAR_PARK_MODE,
				StopToPlaceCarTypeAdapter.PARK_TO_PARK.getType().getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onParkArParkClicked();
		view.bindViewModel(viewModel);
	}

	public void selectCarParkAtGreenP() {
		preference.setPreference(PlanTripPreferenceType.CAR_PARK_MODE,
				StopToPlaceCarTypeAdapter.PARK_TO_GREEN_P.getType().getCode());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onParkAtGreenPClicked();
		view.bindViewModel(viewModel);
	}

	/**
	 * Bike park mode keeps only the type's usesParking boolean. It is read back through fromFlag,
	 * so the bike park choice has just two methods, one per flag value.
	 */
	public void selectBikeParkAtStop() {
		preference.setPreference(PlanTripPreferenceType.BIKE_PARK_MODE,
				StopToPlaceCarTypeAdapter.PARK_TO_STOP.getType().getUsesParking());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onBicycleParkAtStopClicked();
		view.bindViewModel(viewModel);
	}

	public void selectBikeParkAtPark() {
		preference.setPreference(PlanTripPreferenceType.BIKE_PARK_MODE,
				StopToPlaceCarTypeAdapter.PARK_TO_PARK.getType().getUsesParking());
		PlanTripOptionViewModel viewModel = modelBuildStrategy.onBicycleParkAtParkClicked();
		view.bindViewModel(viewModel);
	}
	
	/**
	 * Getters expose the limits cached by loadDistanceLimits; before that call they return zero.
	 */
	public int getBikeMinDistance() {
		return bikeMinDistance;
	}

	public int getWalkingMinDistance() {
		return walkingMinDistance;
	}

	public int getCarMinDistance() {
		return carMinDistance;
	}

	public int getBikeMaxDistance() {
		return bikeMaxDistance;
	}

	public int getWalkingMaxDistance() {
		return walkingMaxDistance;
	}

	public int getCarMaxDistance() {
		return carMaxDistance;
	}
	
	public int getCarGapDistance() {
		return carGapDistance;
	}

	public int getWalkingGapDistance() {
		return walkingGapDistance;
	}

	public int getBikeGapDistance() {
		return bikeGapDistance;
	}	
	
	/**
	 * Must run before the distance callbacks, which offset progress by the minimums loaded here.
	 */
	public void loadDistanceLimits() {
		bikeMinDistance = appSettingsConfiguration.getInt(AppConfigurationType.BIKE_MIN_DISTANCE.getKey());
		walkingMinDistance = appSettingsConfiguration.getInt(AppConfigurationType.WALKING_MIN_DISTANCE.getKey());
		carMinDistance = appSettingsConfiguration.getInt(AppConfigurationType.CAR_MIN_DISTANCE.getKey());
		bikeMaxDistance = appSettingsConfiguration.getInt(AppConfigurationType.BIKE_MAX_DISTANCE.getKey());
		walkingMaxDistance = appSettingsConfiguration.getInt(AppConfigurationType.WALKING_MAX_DISTANCE.getKey());
		carMaxDistance = appSettingsConfiguration.getInt(AppConfigurationType.CAR_MAX_DISTANCE.getKey());
		bikeGapDistance = appSettingsConfiguration.getInt(AppConfigurationType.BIKE_GAP_DISTANCE.getKey());
		walkingGapDistance = appSettingsConfiguration.getInt(AppConfigurationType.WALKING_GAP_DISTANCE.getKey());
		carGapDistance = appSettingsConfiguration.getInt(AppConfigurationType.CAR_GAP_DISTANCE.getKey());
	}
	
	/**
	 * Unlike refreshView, this checks for an attached view and binds the model that buildViewModel
	 * returns.
	 */
	public void updateView() {
		if (view != null) {
			PlanTripOptionViewModel viewModel = buildViewModel();
			view.bindViewModel(viewModel);
		}
	}
}
