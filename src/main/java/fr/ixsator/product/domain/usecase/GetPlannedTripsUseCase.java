package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;

import java.util.Collection;
import java.util.UUID;

/**
 * The {@code GetPlannedTripsUseCase} class is responsible of fetching all planned trips for
 * given user's id.
 */
public class GetPlannedTripsUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final PersistentPlannedTripRepository plannedTripRepository;
    private final UUID userId;

    /**
     * Creates a new {@code GetPlannedTripsUseCase} that will used provided repository to fetch
     * elements.
     *
     * @param eventBus         {@link EventBus} used to notify the presentation layer.
     * @param answerFactory    {@link AnswerFactory} used to generate answers for the presentation
     *                         layer.
     * @param plannedTripRepository The repository to fetch planned trips.
     * @param userId           The user's id to map planned trips.
     */
    public GetPlannedTripsUseCase(EventBus eventBus,
                        AnswerFactory answerFactory,
                        PersistentPlannedTripRepository plannedTripRepository,
                        UUID userId) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.plannedTripRepository = plannedTripRepository;
        this.userId = userId;
    }

    @Override
    public void execute() {
        // findAll takes no user, so the result does not depend on userId. userId only tags the
        // answer.
        Collection plannedTrips = plannedTripRepository.findAll();
        // A null result and an empty result both become the error answer. Having no planned trips
        // is therefore reported as an error, never as an empty success.
        if(null == plannedTrips || plannedTrips.isEmpty()) {
            eventBus.post(answerFactory.createGetPlannedTripErrorAnswer(userId));
        } else {
            eventBus.post(answerFactory.createGetPlannedTripAnswer(userId, plannedTrips));
        }

    }
}
