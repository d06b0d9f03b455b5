/*
 * Handles a plain trip point selection: posts a select answer for the point on the event bus, then
 * adds the point to the trip point search history.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.SelectTripPointAnswer;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

public class SelectTripPointUseCase implements ConcurrentUseCase {
    private final TripPoint tripPoint;

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final SearchHistoryRepository<TripPoint> searchHistoryRepository;

    public SelectTripPointUseCase(
        TripPoint tripPoint,
        EventBus eventBus,
        AnswerFactory answerFactory,
        SearchHistoryRepository<TripPoint> searchHistoryRepository
    ) {
        this.tripPoint = tripPoint;
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.searchHistoryRepository = searchHistoryRepository;
    }

    @Override
    public void execute() {
        SelectTripPointAnswer selectTripPointAnswer = answerFactory.createSelectTripPointAnswer(tripPoint);
        eventBus.post(selectTripPointAnswer);

        // History is written after the answer is posted, so listeners may react before the entry
        // is stored.
        searchHistoryRepository.addEntry(tripPoint);
    }
}
