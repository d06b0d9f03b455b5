/*
 * Saves a trip as a planned trip and reports the outcome on the event bus. execute creates a
 * watchdog and a scheduled watchdog for the current user through the watchdog controller and
 * passes both, with the trip details, to the persistent repository. When the returned id is
 * usable, it caches the details with the default trip state and posts a success answer. A null
 * trip or a failed save posts the same error answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.UUID;

public class SavePlannedTripUseCase implements UseCase {
    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final TripDetailsCacheRepository tripDetailsCacheRepository;

    private final PersistentPlannedTripRepository persistentPlannedTripRepository;

    private final UserRepository userRepository;

    private final WatchdogController watchdogController;

    private final DomainObjectFactory domainObjectFactory;

    private final UUID tripId;

    private final TripDetails tripDetails;

    public SavePlannedTripUseCase(
        EventBus eventBus,
        AnswerFactory answerFactory,
        TripDetailsCacheRepository tripDetailsCacheRepository,
        PersistentPlannedTripRepository persistentPlannedTripRepository,
        UserRepository userRepository,
        WatchdogController watchdogController,
        DomainObjectFactory domainObjectFactory,
        UUID tripId,
        TripDetails tripDetails
    ) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.persistentPlannedTripRepository = persistentPlannedTripRepository;
        this.userRepository = userRepository;
        this.watchdogController = watchdogController;
        this.domainObjectFactory = domainObjectFactory;
        this.tripId = tripId;
        this.tripDetails = tripDetails;
    }

    @Override
    public void execute() {
        // Add watchdog & scheduled watchdog
        if (tripDetails == null) {
            // With no trip details nothing is created or stored; only the error answer is posted.
            eventBus.post(answerFactory.createSavePlannedTripErrorAnswer());
            return;
        }

        User user = userRepository.getUser();
        Watchdog watchdog = watchdogController.createWatchdog(
            user,
            tripDetails.getServerKey(),
            tripDetails.getServerIndex()
        );
        // The scheduled watchdog receives the controller's current watchdog ids and last sync
        // date, read at this moment, along with the same server key and index as the plain
        // watchdog.
        ScheduledWatchdog scheduledWatchdog = watchdogController.scheduleWatchdog(
            user,
            tripDetails.getServerKey(),
            tripDetails.getServerIndex(),
            watchdogController.getWatchdogIds(),
            watchdogController.getLastSyncDate()
        );

        // Persistence happens after both watchdog calls, so on the error branch below those calls
        // have already been made.
        UUID id = persistentPlannedTripRepository.createPlannedTrip(
            tripId,
            tripDetails,
            watchdog,
            scheduledWatchdog
        );
        // Compared by reference with the NULL_UUID constant, so only that exact instance selects
        // the error branch.
        if (id != PersistentPlannedTripRepository.NULL_UUID) {
            // Either watchdog may be null; its id then goes to the cache entry and to the answer
            // as null.
            UUID watchdogId = watchdog != null ? watchdog.getId() : null;
            UUID scheduledWatchdogId = scheduledWatchdog != null ? scheduledWatchdog.getId() : null;

            // Copy trip details to persistence cache.
            CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithState(
                id,
                tripDetails,
                TripStateType.TRIP_DEFAULT_STATE,
                watchdogId,
                scheduledWatchdogId
            );
            // The cache entry uses the id returned by the repository, not the tripId passed in, so
            // the cache and the answer both carry the id of the stored plan.
            tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);

            eventBus.post(answerFactory.createSavePlannedTripAnswer(
                id,
                watchdogId,
                scheduledWatchdogId,
                tripDetails.getServerKey()
            ));
        } else {
            eventBus.post(answerFactory.createSavePlannedTripErrorAnswer());
        }
    }
}
