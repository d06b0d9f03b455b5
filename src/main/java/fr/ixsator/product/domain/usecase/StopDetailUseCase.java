/*
 * Fetches the details of one stop from the trip points provider and posts either a stop detail
 * answer or an error answer. A successful reply with no trip points is reported as NO_SOLUTION. A
 * failed reply passes its own status code into the error answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.StopDetailAnswer;
import fr.ixsator.product.domain.eventbus.answer.StopDetailErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.repository.response.StopDetailsReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class StopDetailUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripPointsProvider tripPointsProvider;
    private final int stopId;
    private final int stopDepartureId;

    public StopDetailUseCase(
        EventBus eventBus,
        AnswerFactory answerFactory,
        TripPointsProvider tripPointsProvider,
        int stopId,
        int stopDepartureId
    ) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.stopId = stopId;
        this.stopDepartureId = stopDepartureId;
    }

    @Override
    public void execute() {
        StopDetailsReply reply = tripPointsProvider.getStopDetails(stopId);
        StopDetailAnswer stopDetailAnswer;
        StopDetailErrorAnswer stopDetailErrorAnswer;
        // Success alone is not enough: the reply must also hold at least one trip point to produce
        // a normal answer.
        if (reply.getStatusCode().isSuccess()) {
            if (reply.getTripPoints().isEmpty()) {
                stopDetailErrorAnswer = answerFactory.createStopDetailErrorAnswer(StatusCodeType.NO_SOLUTION);
                eventBus.post(stopDetailErrorAnswer);
            } else {
                // stopDepartureId is passed to the answer unchanged.
                stopDetailAnswer = answerFactory.createStopDetailAnswer(reply.getTripPoints(), reply.getTripPoint(), stopDepartureId);
                eventBus.post(stopDetailAnswer);
            }
        } else {
            // Any non-success status is forwarded as is; unlike the search use cases, no status is
            // treated specially here.
            stopDetailErrorAnswer = answerFactory.createStopDetailErrorAnswer(reply.getStatusCode());
            eventBus.post(stopDetailErrorAnswer);
        }
    }
}
