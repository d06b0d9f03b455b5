/*
 * Requests the direct trips between two stops for a date from the trip details provider and posts
 * either a GetDirectTrips answer or an error answer on the event bus. The user's access token is
 * read from the preferences each time execute runs and is sent with the request.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetDirectTripsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetDirectTripsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.repository.response.GetDirectTripsReply;

public class GetDirectTripsUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripDetailsProvider tripDetailsProvider;
    private final int fromId;
    private final int toId;
    private final String date;
    private final UserPreferences userPreferences;

    public GetDirectTripsUseCase(EventBus eventBus,
                                 AnswerFactory answerFactory,
                                 TripDetailsProvider tripDetailsProvider,
                                 int fromId,
                                 int toId,
                                 String date,
                                 UserPreferences userPreferences) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsProvider = tripDetailsProvider;
        this.fromId = fromId;
        this.toId = toId;
        this.date = date;
        this.userPreferences = userPreferences;
    }

    @Override
    public void execute() {
        // Read at run time rather than in the constructor, so a token changed between creating and
        // running the use case is the one that gets sent.
        String accessToken = userPreferences.getAccessToken();

        final GetDirectTripsReply getDirectTripsReply = tripDetailsProvider.getDirectTrips(
                fromId, toId, date, accessToken);

        if (getDirectTripsReply.getStatus().isSuccess()) {

            // The success answer carries the reply status as well as the trips.
            final GetDirectTripsAnswer answer = answerFactory.createGetDirectTripsAnswer(
                    getDirectTripsReply.getStatus(),
                    getDirectTripsReply.getDirectTrips());
            eventBus.post(answer);
        } else {
            // On failure only the status is passed on, and no trips reach listeners.
            final GetDirectTripsErrorAnswer errorAnswer = answerFactory.createGetDirectTripsErrorAnswer(getDirectTripsReply.getStatus());
            eventBus.post(errorAnswer);
        }
    }
}
