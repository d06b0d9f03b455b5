/*
 * Searches transit lines for a text query and posts either a lines answer or an error answer on
 * the event bus, tagged with the query and the request id.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLinesErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.repository.response.GetLinesSearchReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.UUID;

public class SearchLineUseCase implements UseCase {
    private final UUID requestId;

    private final EventBus eventBus;

    private final String query;

    private final AnswerFactory answerFactory;

    private final LineProvider lineProvider;

    public SearchLineUseCase(
        String query,
        UUID requestId,
        EventBus eventBus,
        AnswerFactory answerFactory,
        LineProvider lineProvider
    ) {
        this.requestId = requestId;
        this.eventBus = eventBus;
        this.query = query;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
    }

    private String toSearchPattern() {
        // Each space becomes a pipe, e.g. "bus 12" gives "bus|12"; all other characters pass
        // through unchanged.
        return query.replace(" ", "|");
    }

    @Override
    public void execute() {
        GetLinesSearchReply reply = lineProvider.searchLines(toSearchPattern());

        // NO_SOLUTION is treated like success, so an empty search posts a normal lines answer
        // rather than an error.
        if (!reply.getStatus().isSuccess() && reply.getStatus() != StatusCodeType.NO_SOLUTION) {
            GetLinesErrorAnswer answer = answerFactory.createGetLinesErrorAnswer(reply.getStatus());
            eventBus.post(answer);
        } else {
            // The original query, not the pipe pattern, goes into the answer along with requestId
            // so listeners can match the answer to their request.
            GetLinesAnswer answer = answerFactory.createGetLinesAnswer(reply.getLines(), query, requestId);
            eventBus.post(answer);
        }
    }
}
