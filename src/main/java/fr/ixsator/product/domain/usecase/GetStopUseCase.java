/*
 * Fetches one stop by id from the trip points provider and posts it as a GetTripPointByIdAnswer
 * tagged with the requested id. When the call fails, it posts a trip points error with the reply
 * status instead.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointByIdAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.repository.response.GetOneTripPointReply;

/**
 * Classe permettant de récupérer un Stop à partir de son id
 */

public class GetStopUseCase implements UseCase {

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final TripPointsProvider tripPointsProvider;

    private final int stopId;

    public GetStopUseCase(EventBus eventBus,
                          AnswerFactory answerFactory,
                          TripPointsProvider tripPointsProvider,
                          int stopId) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.stopId = stopId;
    }

    @Override
    public void execute() {
        GetOneTripPointReply reply = tripPointsProvider.getOneTripPoint(stopId);

        if (reply.getStatus().isSuccess()) {
            // The requested stopId, not an id read from the reply, is passed along with the point.
            // GetTripPointByIdUseCase posts the same answer type from the local repository.
            GetTripPointByIdAnswer answer = answerFactory.createGetTripPointByIdAnswer(reply.getTripPoint(), stopId);
            eventBus.post(answer);
        } else {
            GetTripPointsErrorAnswer answer = answerFactory.createGetTripPointsErrorAnswer(reply.getStatus());
            eventBus.post(answer);
        }
    }
}
