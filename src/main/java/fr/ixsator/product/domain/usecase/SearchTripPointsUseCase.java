/*
 * Runs a trip point search filtered by type and posts the result. A query that fails the length
 * check gets an empty answer without calling the provider. Otherwise the provider reply becomes an
 * answer, an error answer, or nothing when the search was cancelled.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.repository.response.GetTripPointsReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.TripPointType;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Query the list of geo points matching the query string.
 * <p>
 *
 * This use case results in a {@link GetTripPointsAnswer} or a {@link GetTripPointsErrorAnswer} depending on the result of the request.
 */
public class SearchTripPointsUseCase implements ConcurrentUseCase {
    private final String query;

    private final UUID requestId;

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final TripPointsProvider tripPointsProvider;

    private final List<TripPointType> tripPointTypes;

    /**
     * Queries shorter than this are answered with an empty list unless bypassLengthCheck is set.
     */
    private final int minLength;

    private final boolean bypassLengthCheck;

    public SearchTripPointsUseCase(
        String query,
        UUID requestId,
        EventBus eventBus,
        AnswerFactory answerFactory,
        TripPointsProvider tripPointsProvider,
        List<TripPointType> tripPointTypes,
        int minLength,
        boolean bypassLengthCheck
    ) {
        this.query = query;

        this.requestId = requestId;
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;
        this.tripPointTypes = tripPointTypes;
        this.minLength = minLength;
        this.bypassLengthCheck = bypassLengthCheck;
    }

    @Override
    public void execute() {
        // Example with minLength 3: "ab" or a null query posts an empty list answer, while "abc"
        // goes to the provider. With bypassLengthCheck true, both the length test and the null
        // test are skipped.
        if (!bypassLengthCheck && (query == null || query.length() < minLength)) {
            GetTripPointsAnswer answer = answerFactory.createGetTripPointsAnswer(
                Collections.emptyList(),
                query,
                requestId
            );
            eventBus.post(answer);
        } else {
            // Apostrophes become pipes, e.g. "l'eglise" is sent as "l|eglise"; the answer still
            // carries the original query.
            String searchPattern = query.replace("'", "|");
            GetTripPointsReply reply = tripPointsProvider.getTripPointsByType(
                searchPattern,
                tripPointTypes
            );

            StatusCodeType statusCode = reply.getStatusCode();
            // NO_SOLUTION is answered like success, passing on the reply's trip points rather than
            // an error.
            if (statusCode.isSuccess() || statusCode == StatusCodeType.NO_SOLUTION) {
                GetTripPointsAnswer getTripPointsAnswer = answerFactory.createGetTripPointsAnswer(
                    reply.getTripPoints(),
                    query,
                    requestId
                );
                eventBus.post(getTripPointsAnswer);
            } else if (statusCode != StatusCodeType.CANCELLED) {
                GetTripPointsErrorAnswer getTripPointsErrorAnswer = answerFactory.createGetTripPointsErrorAnswer(
                    statusCode
                );
                eventBus.post(getTripPointsErrorAnswer);
            }
        }
    }
}
