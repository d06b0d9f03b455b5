/*
 * Asks the line provider for the current vehicle journey on a line in a given direction and posts
 * the outcome on the event bus. A success answer is posted only when the reply status is a success
 * and the reply holds at least one journey; every other reply gives an error answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetCurrentVehicleJourneyAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetCurrentVehicleJourneyErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.repository.response.GetLineHoursReply;

public class GetCurrentVehicleJourneyUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final int lineId;
    private final int direction;

    public GetCurrentVehicleJourneyUseCase(EventBus eventBus,
                                           AnswerFactory answerFactory,
                                           LineProvider lineProvider,
                                           int lineId,
                                           int direction) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.direction = direction;
    }

    @Override
    public void execute() {
        final GetLineHoursReply getLineHoursReply = lineProvider.getCurrentVehicleJourney(lineId, direction);

        // A success status with an empty journey list lands in the error branch, so the error
        // answer then carries that reply's own status.
        if (getLineHoursReply.getStatus().isSuccess() && !getLineHoursReply.getJourneys().isEmpty()) {
            // The direction from the constructor is echoed back in the answer, alongside the
            // reply's trip points and journeys.
            final GetCurrentVehicleJourneyAnswer answer = answerFactory.createGetCurrentVehicleJourneyAnswer(direction, getLineHoursReply.getTripPoints(), getLineHoursReply.getJourneys());
            eventBus.post(answer);
        } else {
            GetCurrentVehicleJourneyErrorAnswer errorAnswer = answerFactory.createGetCurrentVehicleJourneyErrorAnswer(getLineHoursReply.getStatus());
            eventBus.post(errorAnswer);
        }
    }
}
