/*
 * Fetches the disruptions for one stop at the current date and time and posts them on the event
 * bus as a disruption answer, or as an error answer carrying the provider's status. The stop id is
 * fixed at construction, while the date comes from the date-time manager, which both reads the
 * clock and formats the value for the request.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DisruptionAnswer;
import fr.ixsator.product.domain.eventbus.answer.DisruptionErrorAnswer;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.repository.response.DisruptionReply;

public class GetDisruptionsAtStopUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final DisruptionProvider disruptionProvider;
    /**
     * The stop whose disruptions are requested; it is sent unchanged to getDisruptionsForStop.
     */
    private final int stopId;
    private final DateTimeManager dateTimeManager;

    public GetDisruptionsAtStopUseCase(EventBus eventBus,
                                       AnswerFactory answerFactory,
                                       DisruptionProvider disruptionProvider,
                                       int stopId,
                                       DateTimeManager dateTimeManager) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.disruptionProvider = disruptionProvider;
        this.stopId = stopId;
        this.dateTimeManager = dateTimeManager;
    }

    @Override
    public void execute() {

        // The request date is taken from the clock at run time, so a use case created before midnight
        // and run after it asks for the new day.
        DisruptionReply getDisruptionReply = disruptionProvider.getDisruptionsForStop(stopId, dateTimeManager.formatRequestDateTime(dateTimeManager.now()));

        // Only the status decides the branch, so an empty disruption list on success still goes
        // out as a normal answer.
        if(getDisruptionReply.getStatus().isSuccess()) {
            final DisruptionAnswer answer = answerFactory.createDisruptionAnswer(getDisruptionReply.getDisruptions());
            eventBus.post(answer);
        } else {
            final DisruptionErrorAnswer errorAnswer = answerFactory.createDisruptionErrorAnswer(getDisruptionReply.getStatus());
            eventBus.post(errorAnswer);
        }
    }
}
