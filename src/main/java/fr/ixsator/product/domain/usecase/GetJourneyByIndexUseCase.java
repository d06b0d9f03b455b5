/*
 * Loads real-time line hours for the journey at a given position on a line, for a direction and
 * date, and posts a line-hours answer or an error answer on the event bus. The index is checked
 * against 1 and maxIndex before the provider is called, and maxResults is passed along with the
 * request.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.repository.response.GetLineHoursReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetJourneyByIndexUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final int lineId;
    private final int direction;
    /**
     * Counts from 1, and valid values run from 1 to maxIndex inclusive.
     */
    private final int index;
    private final String date;
    private final int maxIndex;
    private final int maxResults;

    public GetJourneyByIndexUseCase(EventBus eventBus,
                                    AnswerFactory answerFactory,
                                    LineProvider lineProvider,
                                    int lineId,
                                    int direction,
                                    int index,
                                    String date,
                                    int maxIndex,
                                    int maxResults) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.direction = direction;
        this.index = index;
        this.date = date;
        this.maxIndex = maxIndex;
        this.maxResults = maxResults;
    }

    @Override
    public void execute() {
        // For example, with maxIndex 5, an index of 0 or 6 posts a NO_SOLUTION error and returns
        // without calling the provider, while 1 and 5 go on to the request.
        if (index < 1 || index > maxIndex) {
            final GetLineHoursErrorAnswer errorAnswer = answerFactory.createGetLineHoursErrorAnswer(direction, StatusCodeType.NO_SOLUTION);
            eventBus.post(errorAnswer);
            return;
        }

        // Uses the same fixed "RealTime" mode string as the by-id journey use case.
        final GetLineHoursReply getLineHoursReply = lineProvider.getLineHoursByJourneyIndex(lineId, direction, date, index, "RealTime", maxResults);

        if(getLineHoursReply.getStatus().isSuccess()) {
            final GetLineHoursAnswer answer = answerFactory.createGetLineHoursAnswer(direction, getLineHoursReply.getTripPoints(), getLineHoursReply.getJourneys());
            eventBus.post(answer);
        } else {
            // Both error paths carry the direction, as the success answer does.
            final GetLineHoursErrorAnswer errorAnswer = answerFactory.createGetLineHoursErrorAnswer(direction, getLineHoursReply.getStatus());
            eventBus.post(errorAnswer);
        }
    }
}
