/*
 * Keeps the trip-option screen's settings as one PlanTripOptionViewModel and rebuilds that model
 * on each user action. init builds the first model from seventeen values and stores it in the
 * single field. Each handler reads every value back from the stored model through its getters,
 * puts in the one value its action changes, constructs a new model, stores it and returns it.
 * Callers get the latest state either from that return value or from
 * getCurrentPlanTripOptionViewModel. init must run first, because every handler reads from the
 * stored model and would throw NullPointerException while the field is still null.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.view.adapter.type.BikeSpeedTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.StopToPlaceCarTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.adapter.type.WalkingSpeedTypeAdapter;

import java.util.List;

/**
 * Turns option-screen events into new view models. Its only state is the current model, so two
 * instances track two independent sets of settings.
 */
public class PlanTripOptionModelBuildStrategyImpl implements PlanTripOptionModelBuildStrategy {

    /**
     * The latest model built, or null until init runs. Handlers never write into the old instance;
     * they only point this reference at a new one, so a model returned earlier is left unchanged
     * by this class.
     */
    private PlanTripOptionViewModel currentPlanTripOptionViewModel;

    /**
     * Returns the stored model without rebuilding it. Before init this is null; after that it is
     * the same object the last init or handler call returned.
     */
    @Override
    public PlanTripOptionViewModel getCurrentPlanTripOptionViewModel() {
        return currentPlanTripOptionViewModel;
    }

    /**
     * Builds the starting model from the caller's values and makes it current, discarding any
     * earlier state, so calling it again resets every option. Parameter order differs from the
     * constructor's: here preferBikeOnNetworkClicked comes before takeBikeOnTransitClicked, but
     * the constructor takes take-bike first. Anyone reordering either list must keep the mapping
     * by name. Both stop-to-place values use the StopToPlaceCarTypeAdapter type, the first for car
     * and the second for bicycle.
     */
    @Override
    public PlanTripOptionViewModel init(List<TransportModeEntity> transportModeEntities, List<TransitProviderEntity> transitProviderEntities,
                                        Boolean allTransitProviderChecked, Boolean allTransportModeChecked, TravelModeOptionTypeAdapter travelModeOptionTypeAdapter, WalkingSpeedTypeAdapter walkingSpeedTypeAdapter, BikeSpeedTypeAdapter bikeSpeedTypeAdapter, StopToPlaceCarTypeAdapter stopToPlaceCarTypeAdapter, StopToPlaceCarTypeAdapter stopToPlaceBicycleTypeAdapter, Boolean preferBikeOnNetworkClicked, Boolean takeBikeOnTransitClicked, int bikeMaxDistance, int carMaxDistance, int walkMaxDistance, boolean isAccessible, boolean hasToShowTransitProvider, boolean hasToShowTransitMode) {

        // Arguments are laid out in the constructor's order: the two entity lists, five adapters,
        // the two all-checked flags, the two bike flags, three distances, then three flags.
        // Example: preferBikeOnNetworkClicked=true and takeBikeOnTransitClicked=false arrive as
        // false in slot ten and true in slot eleven.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(transportModeEntities, transitProviderEntities, travelModeOptionTypeAdapter, walkingSpeedTypeAdapter, bikeSpeedTypeAdapter, stopToPlaceCarTypeAdapter, stopToPlaceBicycleTypeAdapter, allTransitProviderChecked, allTransportModeChecked, takeBikeOnTransitClicked, preferBikeOnNetworkClicked, bikeMaxDistance, carMaxDistance, walkMaxDistance, isAccessible, hasToShowTransitProvider, hasToShowTransitMode);
        // Returns the stored instance itself, so the caller and getCurrentPlanTripOptionViewModel
        // hold the same object.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the accessibility flag from the checkbox state and carries the other sixteen values
     * over. Like every handler below, it needs an earlier init call.
     */
    @Override
    public PlanTripOptionViewModel onAccessibilityChecked(boolean isAccessible) {
        // Every handler follows this pattern: read each field of the current model through its
        // getter, substitute one argument, and construct a new model. A new constructor parameter
        // has to be passed both in init and in each of these calls. Here the new flag sits in slot
        // fifteen, between the walk distance and the transit-provider display flag.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                isAccessible,
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the new model, which is now also the current one.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Records whether the box for all transit providers is checked. Only that flag changes. The
     * transit provider list is passed through from the old model, and this method does not touch
     * its entries.
     */
    @Override
    public PlanTripOptionViewModel onAllTransitProviderChecked(boolean allTransitProviderChecked) {
        // The new value goes into slot eight. Slot nine keeps the transport-mode flag, so the two
        // all-checked flags change independently.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                allTransitProviderChecked,
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Records whether the box for all transport modes is checked. The transport mode list itself
     * is copied over unchanged.
     */
    @Override
    public PlanTripOptionViewModel onAllTransportModeChecked(boolean allTransportModeChecked) {
        // Slot nine gets the argument, and slot eight copies the provider flag. Example: after
        // init with both flags true, onAllTransportModeChecked(false) gives provider true and mode
        // false.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                allTransportModeChecked,
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the bicycle stop-to-place choice to PARK_TO_PARK. The bicycle slot uses the car adapter
     * type and so shares its constants. The car choice in the slot before it is left as it was.
     */
    @Override
    public PlanTripOptionViewModel onBicycleParkAtParkClicked() {
        // Takes no argument because the button fixes the constant, so repeated clicks build models
        // with equal values, each replacing the last.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                StopToPlaceCarTypeAdapter.PARK_TO_PARK,
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the bicycle choice to PARK_TO_STOP. In this class the bicycle slot only ever receives
     * PARK_TO_PARK or PARK_TO_STOP from handlers; PARK_TO_GREEN_P is written only to the car slot.
     */
    @Override
    public PlanTripOptionViewModel onBicycleParkAtStopClicked() {
        // Slot seven is the bicycle choice, and slot six keeps the car choice. Example: car
        // PARK_TO_GREEN_P with bicycle PARK_TO_PARK becomes car PARK_TO_GREEN_P with bicycle
        // PARK_TO_STOP.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                StopToPlaceCarTypeAdapter.PARK_TO_STOP,
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the bike speed to AVERAGE. The three bike-speed handlers differ only in the constant
     * written to slot five. None of them touches the walking speed in slot four.
     */
    @Override
    public PlanTripOptionViewModel onBikeSpeedAverageClicked() {
        // The travel mode is copied, so the bike speed is stored whatever mode is selected and is
        // kept through later mode changes.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                BikeSpeedTypeAdapter.AVERAGE,
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the bike speed to FAST and keeps every other value.
     */
    @Override
    public PlanTripOptionViewModel onBikeSpeedFastClicked() {
        // Slot five gets FAST. Example: walking SLOW with bike AVERAGE becomes walking SLOW with
        // bike FAST.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                BikeSpeedTypeAdapter.FAST,
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the bike speed to SLOW and keeps every other value.
     */
    @Override
    public PlanTripOptionViewModel onBikeSpeedSlowClicked() {
        // Only slot five differs from the current model; the other sixteen arguments are read back
        // through getters.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                BikeSpeedTypeAdapter.SLOW,
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Stores a new limit for bike distance. This method does no range check: zero, a negative
     * number or any other int is passed straight to the constructor.
     */
    @Override
    public PlanTripOptionViewModel onMaxBikeDistanceChanged(int maxBikeDistance) {
        // Slot twelve gets the argument. Example: limits bike 5, car 20, walk 1 followed by
        // onMaxBikeDistanceChanged(8) give 8, 20, 1.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                maxBikeDistance,
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Stores a new limit for car distance. As with the bike limit, any int is accepted here
     * without checks.
     */
    @Override
    public PlanTripOptionViewModel onMaxCarDistanceChanged(int maxCarDistance) {
        // Slot thirteen gets the argument, between the copied bike and walk limits, so the three
        // distances never affect each other here.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                maxCarDistance,
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Stores a new limit for walking distance, with no range check in this method.
     */
    @Override
    public PlanTripOptionViewModel onMaxWalkDistanceChanged(int maxWalkDistance) {
        // Slot fourteen gets the argument. Example: limits 5, 20, 1 followed by
        // onMaxWalkDistanceChanged(2) give 5, 20, 2.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                maxWalkDistance,
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the car stop-to-place choice to PARK_TO_PARK. The bicycle choice is not touched, even
     * though it can hold the same constant.
     */
    @Override
    public PlanTripOptionViewModel onParkArParkClicked() {
        // Slot six is the car choice, and slot seven copies the bicycle choice.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                StopToPlaceCarTypeAdapter.PARK_TO_PARK,
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the car choice to PARK_TO_GREEN_P, a constant that only this handler writes.
     */
    @Override
    public PlanTripOptionViewModel onParkAtGreenPClicked() {
        // Example: car PARK_TO_STOP with bicycle PARK_TO_STOP becomes car PARK_TO_GREEN_P with
        // bicycle PARK_TO_STOP.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                StopToPlaceCarTypeAdapter.PARK_TO_GREEN_P,
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the car choice to PARK_TO_STOP. The three car handlers differ only in the constant
     * given for slot six.
     */
    @Override
    public PlanTripOptionViewModel onParkAtStopClicked() {
        // Apart from slot six, each argument is read from the current model.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                StopToPlaceCarTypeAdapter.PARK_TO_STOP,
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Stores the prefer-bike flag, which the model keeps as preferBikeOnNetworkClicked. The
     * take-bike-on-transit flag is copied, so the two flags stay independent.
     */
    @Override
    public PlanTripOptionViewModel onPreferBikeClicked(boolean preferBikeClicked) {
        // The argument goes into slot eleven. Slot ten holds take-bike-on-transit, the reverse of
        // the order in init's parameter list.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                preferBikeClicked,
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Stores the take-bike-on-transit flag and leaves prefer-bike as it was.
     */
    @Override
    public PlanTripOptionViewModel onTakeBikeOnTransitClicked(boolean takeBikeClicked) {
        // Slot ten gets the argument. Example: take false and prefer true followed by
        // onTakeBikeOnTransitClicked(true) give true and true.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                takeBikeClicked,
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Replaces the travel mode with the given value as is, with no null check. The speed, parking
     * and distance values are all copied, so switching to another mode and back leaves them as
     * they were.
     */
    @Override
    public PlanTripOptionViewModel onTravelModeSelected(TravelModeOptionTypeAdapter travelModeOptionTypeAdapter) {
        // Slot three gets the argument. The entity lists in slots one and two are passed on from
        // the current model.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                travelModeOptionTypeAdapter,
                currentPlanTripOptionViewModel.getWalkingSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the walking speed to AVERAGE. The three walking-speed handlers differ only in the
     * constant written to slot four.
     */
    @Override
    public PlanTripOptionViewModel onWalkingSpeedAverageClicked() {
        // Slot five copies the bike speed, so the walking and bike speeds are set separately.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                WalkingSpeedTypeAdapter.AVERAGE,
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the walking speed to FAST and keeps every other value.
     */
    @Override
    public PlanTripOptionViewModel onWalkingSpeedFastClicked() {
        // Example: walking AVERAGE with bike SLOW becomes walking FAST with bike SLOW.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                WalkingSpeedTypeAdapter.FAST,
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model that the field now refers to.
        return currentPlanTripOptionViewModel;
    }

    /**
     * Sets the walking speed to SLOW and keeps every other value.
     */
    @Override
    public PlanTripOptionViewModel onWalkingSpeedSlowClicked() {
        // Only slot four differs from the current model; the other sixteen arguments are read back
        // through getters.
        currentPlanTripOptionViewModel = new PlanTripOptionViewModel(
                currentPlanTripOptionViewModel.getTransportModeEntities(),
                currentPlanTripOptionViewModel.getTransitProviderEntities(),
                currentPlanTripOptionViewModel.getTravelModeOptionTypeAdapter(),
                WalkingSpeedTypeAdapter.SLOW,
                currentPlanTripOptionViewModel.getBikeSpeedTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceCarTypeAdapter(),
                currentPlanTripOptionViewModel.getStopToPlaceBicycleTypeAdapter(),
                currentPlanTripOptionViewModel.isAllTransitProviderChecked(),
                currentPlanTripOptionViewModel.isAllTransportModeChecked(),
                currentPlanTripOptionViewModel.isTakeBikeOnTransitClicked(),
                currentPlanTripOptionViewModel.isPreferBikeOnNetworkClicked(),
                currentPlanTripOptionViewModel.getBikeMaxDistance(),
                currentPlanTripOptionViewModel.getCarMaxDistance(),
                currentPlanTripOptionViewModel.getWalkMaxDistance(),
                currentPlanTripOptionViewModel.isAccessible(),
                currentPlanTripOptionViewModel.isHasToShowTransitProvider(),
                currentPlanTripOptionViewModel.isHasToShowTransitMode());
        // Returns the rebuilt model, which getCurrentPlanTripOptionViewModel will also return
        // until the next init or handler call.
        return currentPlanTripOptionViewModel;
    }



}
