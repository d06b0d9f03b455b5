/*
 * Relays trip point searches between the search fragment and the use cases. requestTripPoint runs
 * the select use case for a chosen point. Search results come back on the event bus and are
 * wrapped with the current search context before being shown, after which the loading indicator is
 * turned off.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.view.SearchFragmentView;

/**
 * Gestionnaire de la logique du fragment de recherche
 */
public class SearchFragmentPresenter {

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private SearchFragmentView view;
    /**
     * Starts as ITINERARY and is attached to each result view model, so a setSearchContext call
     * affects only answers that arrive afterwards.
     */
    private TripPointSearchContext searchContext;

    public SearchFragmentPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus) {
        this.searchContext = TripPointSearchContext.ITINERARY;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
    }

    public void onIdle() {
    }

    public void requestTripPoint(TripPoint tripPoint) {
        UseCase useCase = useCaseFactory.selectTripPoint(tripPoint);
        useCaseRunner.execute(useCase);
    }

    public void setSearchContext(TripPointSearchContext searchContext) {
        this.searchContext = searchContext;
    }

    public void setView(SearchFragmentView trpView) {
        this.view = trpView;
        // Registration on the bus happens here rather than in a register method. setView must
        // therefore run before answers arrive, and unregister undoes it.
        eventBus.register(this);
    }

    @Subscribe
    public void onGetTripsPointsAnswer(GetTripPointsAnswer getTripPointsAnswer) {

        SearchTripPointsViewModel searchTripPointsViewModel = new SearchTripPointsViewModel(getTripPointsAnswer.getQuery(),
                                                                                            getTripPointsAnswer.getTripPoints(),
                                                                                            searchContext);
        // Results are shown before loading is switched off.
        view.showSearchResults(searchTripPointsViewModel);
        view.setSearchLoading(false);
    }


    public void onPaused() {
    }

    public void unregister() {
        eventBus.unregister(this);
    }
}
