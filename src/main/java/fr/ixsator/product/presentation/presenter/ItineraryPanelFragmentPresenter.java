/*
 * Keeps the state of the itinerary search panel and rebuilds its view model through the builder on
 * each trip point change, location update, swap or removal. Every rebuild takes the stored
 * itinerary, the search type adapter and the current panel state. panelState then follows the
 * state of the built model, which is bound to the view. attachView both stores the view and
 * registers on the bus, where the stop-over duration event starts a stop-over search.
 * Accessibility use is read from and written to the plan trip preference.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreferenceType;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.view.ItineraryPanelFragmentView;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelState;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

public class ItineraryPanelFragmentPresenter {
    /**
     * Evaluates to "MTX" followed by the simple class name, giving
     * "MTXItineraryPanelFragmentPresenter".
     */
    public static final String logTag =
            "MTX" + ItineraryPanelFragmentPresenter.class.getSimpleName();

    private final EventBus eventBus;
    private final PlanTripPreference planTripPreference;
    private final UserPreferences userPreferences;
    private final ItineraryViewModelBuilder itineraryViewModelBuilder;
    private ItineraryPanelFragmentView view;
    /**
     * Set only by setItinerary. Rebuild methods read it but bind their new models without storing
     * them here, so it keeps the last value given to setItinerary.
     */
    private ItineraryViewModel itineraryViewModel;
    private SearchTypeAdapter searchTypeAdapter;
    /**
     * Null until showDefaultItinerary or setItinerary runs; each rebuild replaces it with the
     * state of the model it built.
     */
    private ItineraryPanelState panelState;

    public ItineraryPanelFragmentPresenter(EventBus eventBus,
                                           ItineraryViewModelBuilder itineraryViewModelBuilder,
                                           PlanTripPreference planTripPreference,
                                           UserPreferences userPreferences) {
        this.eventBus = eventBus;
        this.itineraryViewModelBuilder = itineraryViewModelBuilder;
        this.planTripPreference = planTripPreference;
        this.userPreferences = userPreferences;
    }

    public void showDefaultItinerary() {
        // Marking the default state is what lets a later initWithUserLocation fill in the
        // location.
        panelState = ItineraryPanelState.DEFAULT_STATE;
        ItineraryViewModel itineraryViewModel =
                itineraryViewModelBuilder.buildDefaultItineraryViewModel();
        view.bindViewModel(itineraryViewModel);
    }

    public void initWithUserLocation(UserLocation userLocation) {
        // Ignored in any other state, so a location arriving after setItinerary or a rebuild has
        // moved panelState out of the default state does not overwrite the panel.
        if (panelState == ItineraryPanelState.DEFAULT_STATE) {
            ItineraryViewModel itineraryViewModel =
                    itineraryViewModelBuilder.buildDefaultItineraryViewModelWithUserLocation(userLocation);
            panelState = itineraryViewModel.getItineraryPanelState();
            view.bindViewModel(itineraryViewModel);
        }
    }

    public void setItinerary(ItineraryViewModel itineraryViewModel) {
        this.itineraryViewModel = itineraryViewModel;
        // The view is not updated here; later binds and validateTripPoints use this model.
        panelState = this.itineraryViewModel.getItineraryPanelState();
    }

    public void updateTripPoint(TripPointViewModel itemViewModel) {
        // The duration is read on every call, so a changed preference applies to the next trip
        // point update.
        int stopOverDuration = userPreferences.getStopOverDuration();
        ItineraryViewModel itineraryViewModel =
                itineraryViewModelBuilder.buildItineraryViewModel(this.itineraryViewModel, itemViewModel,
                        searchTypeAdapter, panelState, stopOverDuration);
        panelState = itineraryViewModel.getItineraryPanelState();

        view.bindViewModel(itineraryViewModel);
    }

    public void attachView(ItineraryPanelFragmentView view) {
        this.view = view;
        // register also registers this presenter, so the bus sees register after attachView and
        // again on start.
        this.eventBus.register(this);
    }

    public void onPanelTypeChanged(ItineraryPanelType panelType) {
        boolean useTransitWithAccessibility = isUseTransitWithAccessibility();
        // The accessibility box is set only for ACTION_FOR_RESULT_ACTIVITY. It then follows the
        // accessibility preference and is set before the panel type.
        if (panelType == ItineraryPanelType.ACTION_FOR_RESULT_ACTIVITY) {
            view.setAccessibilityChecked(useTransitWithAccessibility);
        }
        view.setPanelType(panelType);
    }

    public void setSearchTypeAdapter(SearchTypeAdapter searchTypeAdapter) {
        this.searchTypeAdapter = searchTypeAdapter;
    }

    public void setUseTransitWithAccessibility(boolean use) {
        // The preference is written first, then the stored itinerary is bound again so the view
        // redraws with the new setting.
        planTripPreference.setPreference(PlanTripPreferenceType.USE_TRANSIT_WITH_ACCESSIBILITY, use);
        view.bindViewModel(itineraryViewModel);
    }

    public void updateWithUserLocation(UserLocation userLocation) {
        ItineraryViewModel itineraryViewModel =
                itineraryViewModelBuilder.buildItineraryViewModelWithUserLocation(
                        this.itineraryViewModel, userLocation, searchTypeAdapter, panelState);

        panelState = itineraryViewModel.getItineraryPanelState();
        view.bindViewModel(itineraryViewModel);
    }

    public boolean isUseTransitWithAccessibility() {
        // The Boolean from the preference is unboxed into the boolean return value.
        return planTripPreference.getPreference(PlanTripPreferenceType.USE_TRANSIT_WITH_ACCESSIBILITY, Boolean.class);
    }

    public void register() {
        eventBus.register(this);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public ItineraryViewModel getItinerary() {
        return itineraryViewModel;
    }

    public void switchDepartureAndArrival() {
        // Swapping is ignored when the state is not collapsible. panelState takes the state
        // returned by the swap.
        if (panelState.isCollapsible()) {
            ItineraryViewModel itineraryViewModel =
                    itineraryViewModelBuilder.switchDepartureAndArrival(this.itineraryViewModel, panelState);
            panelState = itineraryViewModel.getItineraryPanelState();
            view.bindViewModel(itineraryViewModel);
        }
    }

    public void validateTripPoints() {
        // Checks the model stored by setItinerary, not the last rebuilt one. Any type other than
        // NO_IDENTICAL_TRIPPOINT shows an error instead of the itinerary.
        IdenticalTripPointType identicalTripPointType = itineraryViewModel.checkIfIdenticalTripPoint();
        if (identicalTripPointType != IdenticalTripPointType.NO_IDENTICAL_TRIPPOINT) {
            view.showIdenticalTripPointError(identicalTripPointType);
        } else {
            view.showItinerary(itineraryViewModel);
        }
    }

    public SearchTypeAdapter getSearchTypeAdapter() {
        return searchTypeAdapter;
    }

    public void removeItinerary() {
        // Removal goes through the builder like the other edits, so panelState takes the state of
        // the resulting model.
        ItineraryViewModel itineraryViewModel =
                itineraryViewModelBuilder.removeItineraryViewModel(this.itineraryViewModel, panelState,
                        searchTypeAdapter);
        panelState = itineraryViewModel.getItineraryPanelState();
        view.bindViewModel(itineraryViewModel);
    }

    @Subscribe
    public void onStopOverDurationChosen(StopOverDurationContext context) {
        // The same event also reaches FavoritesPresenter, so only this context starts the search.
        if (context == StopOverDurationContext.ITINERARY_PANEL_FRAGMENT) {
            view.startStopOverSearch();
        }
    }
}
