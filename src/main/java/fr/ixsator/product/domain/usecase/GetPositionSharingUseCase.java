package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetPositionSharingErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetPositionSharingSuccessAnswer;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.repository.response.TripDetailsFromCacheReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.UUID;

/**
 * The {@code GetPositionSharingUseCase} class is responsible of getting cached {@link TripDetails} by key.
 * The position sharing answer carries the endTime and cancellable informations.
 */
public class GetPositionSharingUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    public static final UUID NIL_ID = null;
    private final TripDetailsProvider tripDetailsProvider;
    //state data
    private final String tripId;
    private final int tripIndex;

    /**
     * Creates a new {@code GetPositionSharingUseCase}.
     * @param eventBus {@link EventBus} used to notify the presentation layer.
     * @param answerFactory {@link AnswerFactory} used to generate answers for the presentation layer.
     * @param tripDetailsProvider The provider used to fetch the trip details when using server side.
     * @param tripId The tripId key the {@link TripDetails} are associated with in the {@code tripDetailsProvider}.
     * @param tripIndex The index of the trip in the cached result
     */
    public GetPositionSharingUseCase(EventBus eventBus,
                                     AnswerFactory answerFactory,
                                     TripDetailsProvider tripDetailsProvider,
                                     final String tripId, final int tripIndex) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;

        this.tripDetailsProvider = tripDetailsProvider;

        this.tripId = tripId;
        this.tripIndex = tripIndex;
    }

    @Override
    public void execute() {
        // UNKNOWN_ERROR is the status posted when the provider returns no reply at all.
        StatusCodeType lastStatusCodeType = StatusCodeType.UNKNOWN_ERROR;

        // tripIndex is handed to the provider as the index of the trip in the cached result keyed by tripId.
        TripDetailsFromCacheReply tripDetailsCacheReply = tripDetailsProvider.getCachedTripDetailsByKey(tripId, tripIndex);
        if (tripDetailsCacheReply != null) {
            // From here on the provider's status replaces the default, so a failure posts the real
            // status code.
            lastStatusCodeType = tripDetailsCacheReply.getStatusCode();

            if(lastStatusCodeType.isSuccess()) {
                // A successful reply is relied on to carry trip details. Only the cancellable flag
                // and the end time are read from them.
                TripDetails tripDetails = tripDetailsCacheReply.getTripDetails();

                GetPositionSharingSuccessAnswer positionSharingSuccessAnswer = answerFactory.createGetPositionSharingSuccessAnswer(tripDetails.getCancellable(), tripDetails.getEndTime());
                eventBus.post(positionSharingSuccessAnswer);
                // The return stops the error answer below from also being posted. Each run posts
                // exactly one answer.
                return;
            }
        }
        // This is reached either with a null reply, posting UNKNOWN_ERROR, or with a non-success
        // reply, posting the provider's status.
        GetPositionSharingErrorAnswer getPositionSharingErrorAnswer = answerFactory.createGetPositionSharingErrorAnswer(lastStatusCodeType);
        eventBus.post(getPositionSharingErrorAnswer);
    }
}
