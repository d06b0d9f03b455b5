/*
 * Looks up a trip point by id in the local repository and posts it together with the requested id.
 * A missing point is replaced by a freshly built point of DEFAULT type, so an answer is always
 * posted and it never carries null.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointByIdAnswer;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.type.TripPointType;

/**
 * Gets a trip point by its id
 */
public class GetTripPointByIdUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final TripPointsRepository tripPointsRepository;

    private final int tripPointId;

    public GetTripPointByIdUseCase(EventBus eventBus,
                                   AnswerFactory answerFactory,
                                   TripPointsRepository tripPointsRepository,
                                   int tripPointId) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsRepository = tripPointsRepository;
        this.tripPointId = tripPointId;
    }

    @Override
    public void execute() {
        TripPoint tripPoint = tripPointsRepository.getTripPoint(tripPointId);

        // The fallback is built with only the DEFAULT type given to the builder. The answer still
        // carries the requested id, so listeners can match it to their request.
        if (tripPoint == null) {
            tripPoint = new TripPoint.TripPointBuilder(TripPointType.DEFAULT).build();
        }

        GetTripPointByIdAnswer answer = answerFactory.createGetTripPointByIdAnswer(tripPoint, tripPointId);
        eventBus.post(answer);
    }
}
