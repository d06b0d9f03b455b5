package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.repository.response.GetLineHoursReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * The {@code GetLineHoursUseCase} class is responsible of fetching hours for specified
 * {@link Line}.
 */
public class GetLineHoursUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final int lineId;
    private final int direction;
    private final String date;
    private final int maxCount;

    /**
     * Creates a new {@code GetLineHoursUseCase} from specified parameters.
     * @param eventBus The {@link EventBus} used to notify the presentation layer.
     * @param answerFactory The {@link AnswerFactory} used to generate answers for the presentation
     *                      layer.
     * @param lineProvider The line provider.
     * @param lineId The id of the line.
     * @param direction The code of the line's direction.
     * @param date The requested day.
     * @param maxCount The maximum result that the response must contain.
     */
    public GetLineHoursUseCase(EventBus eventBus,
                                 AnswerFactory answerFactory,
                                 LineProvider lineProvider,
                                 int lineId,
                                 int direction,
                                 String date,
                                 int maxCount) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.direction = direction;
        this.date = date;
        this.maxCount = maxCount;
    }

    @Override
    public void execute() {
        // The mode argument is always the fixed value "RealTime"; callers cannot choose another.
        // maxCount is passed through unchanged.
        GetLineHoursReply lineReply = lineProvider.getLineHoursByDay(lineId, direction, date, "RealTime", maxCount);
        if (lineReply.getStatus().isSuccess()) {
            // A successful reply with no journeys becomes a NO_SOLUTION error, so a success answer
            // always holds at least one journey. getJourneys() must not return null here.
            if (lineReply.getJourneys().isEmpty()) {
                // Every answer of this use case carries direction, so a listener can match it to the
                // direction it asked for.
                GetLineHoursErrorAnswer answer = answerFactory.createGetLineHoursErrorAnswer(direction, StatusCodeType.NO_SOLUTION);
                eventBus.post(answer);
            } else {
                GetLineHoursAnswer answer = answerFactory.createGetLineHoursAnswer(direction, lineReply.getTripPoints(), lineReply.getJourneys());
                eventBus.post(answer);
            }
        } else {
            // On failure only the provider's status is forwarded; the trip points and journeys of
            // the reply are not read.
            GetLineHoursErrorAnswer answer = answerFactory.createGetLineHoursErrorAnswer(direction, lineReply.getStatus());
            eventBus.post(answer);
        }
    }
}
