package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineHoursErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.repository.response.GetLineHoursReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Fetches real-time hours for one journey, filtered by direction and index and capped at
 * maxResults.
 */
public class GetJourneyByIndexUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final int lineId;
    private final int journeyId;
    private final int index;
    private final String direction;
    private final int maxIndex;
    private final int maxResults;

    public GetJourneyByIndexUseCase(EventBus eventBus,
                                    AnswerFactory answerFactory,
                                    LineProvider lineProvider,
                                    int lineId,
                                    int journeyId,
                                    int index,
                                    String direction,
                                    int maxIndex,
                                    int maxResults) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.journeyId = journeyId;
        this.index = index;
        this.direction = direction;
        this.maxIndex = maxIndex;
        this.maxResults = maxResults;
    }

    @Override
    public void execute() {
        // The index is 1-based and inclusive. With maxIndex 5, indexes 1 to 5 pass while 0 and 6
        // fail. A maxIndex below 1 rejects every index.
        if (index < 1 || index > maxIndex) {
            // An out-of-range index is answered with NO_SOLUTION without calling the provider.
            final GetLineHoursErrorAnswer errorAnswer = answerFactory.createGetLineHoursErrorAnswer(journeyId, StatusCodeType.NO_SOLUTION);
            eventBus.post(errorAnswer);
            return;
        }

        final GetLineHoursReply getLineHoursReply = lineProvider.getLineHoursFiltered(lineId, journeyId, direction, index, "RealTime", maxResults);

        if(getLineHoursReply.getStatus().isSuccess()) {
            final GetLineHoursAnswer answer = answerFactory.createGetLineHoursAnswer(journeyId, getLineHoursReply.getTripPoints(), getLineHoursReply.getJourneys());
            eventBus.post(answer);
        } else {
            final GetLineHoursErrorAnswer errorAnswer = answerFactory.createGetLineHoursErrorAnswer(journeyId, getLineHoursReply.getStatus());
            eventBus.post(errorAnswer);
        }
    }
}
