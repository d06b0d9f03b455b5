/*
 * Fetches the trip points around a fixed coordinate and posts the outcome on the event bus, tagged
 * with the marker id given at construction. execute calls the provider once, then branches on the
 * reply's status. SUCCESS posts an answer carrying the point list; any other status posts an error
 * answer carrying that status instead. The coordinates and marker id are final, so one instance
 * stands for one request, and calling execute again simply repeats the same query.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointRealTimeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetTripPointRealTimeErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.usecase.UseCase;

import java.util.List;

public class GetTripPointRealTimeUseCase implements UseCase{

    private final EventBus eventBus;
    private final TripPointsProvider tripPointsProvider;
    private final AnswerFactory answerFactory;
    private final double latitude;
    private final double longitude;
    private final int markerId;

    public GetTripPointRealTimeUseCase(EventBus eventBus, TripPointsProvider tripPointsProvider, AnswerFactory answerFactory, double latitude, double longitude, int markerId) {
        this.eventBus = eventBus;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tripPointsProvider = tripPointsProvider;
        this.answerFactory = answerFactory;
        this.markerId = markerId;
    }

    @Override
    public void execute() {
        GetTripPointsReply reply = tripPointsProvider.getTripPointsAround(latitude, longitude);

        List<TripPoint> list = reply.getTripPoints();
        // Every status other than SUCCESS takes the error branch, and the list read just above is
        // then left unused.
        if(reply.getStatusCode().equals(StatusCodeType.SUCCESS)) {
            // markerId is forwarded unchanged on both paths.
            GetTripPointRealTimeAnswer answer = answerFactory.createGetTripPointRealTimeAnswer(list, markerId);
            eventBus.post(answer);
        } else {
            StatusCodeType type = reply.getStatusCode();
            GetTripPointRealTimeErrorAnswer answer = answerFactory.createGetTripPointRealTimeErrorAnswer(type, markerId);
            eventBus.post(answer);
        }
    }
}
