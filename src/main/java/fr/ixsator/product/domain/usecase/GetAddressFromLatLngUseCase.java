/*
 * Looks up the trip point at a latitude and longitude through the trip points provider. It posts
 * that point with the requested coordinates, or an error answer carrying the provider's status.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.GetTripPointFromAddressReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

public class GetAddressFromLatLngUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final TripPointsProvider tripPointsProvider;
    private final double latitude;
    private final double longitude;

    public GetAddressFromLatLngUseCase(EventBus eventBus,
                                       AnswerFactory answerFactory,
                                       TripPointsProvider tripPointsProvider,
                                       double latitude,
                                       double longitude) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripPointsProvider = tripPointsProvider;

        this.latitude = latitude;
        this.longitude = longitude;

    }

    @Override
    public void execute() {

        GetTripPointFromAddressReply reply = tripPointsProvider.getTripPointFromAddress(latitude, longitude);
        StatusCodeType statusCodeType = reply.getStatusCode();

        // Only the exact SUCCESS value counts here, tested with equals rather than the isSuccess()
        // used by the other use cases; every other status takes the error path.
        if (statusCodeType.equals(StatusCodeType.SUCCESS)) {

            TripPoint tripPoint = reply.getTripPoint();
            // The answer echoes the coordinates that were asked for, not any read back from the
            // returned point.
            eventBus.post(answerFactory.createOnAddressReceivedAnswer(tripPoint, latitude, longitude));
        } else {
            eventBus.post(answerFactory.createOnAddressNotReceivedErrorAnswer(statusCodeType));
        }
    }
}
