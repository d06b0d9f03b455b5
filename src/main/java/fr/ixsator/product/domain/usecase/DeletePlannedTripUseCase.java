/*
 * Deletes a planned trip by its UUID, first removing on the server any watchdog and scheduled
 * watchdog attached to it. Each watchdog deletion needs a signed-in user with a non-empty id.
 * Success removes the watchdog from the persistent repository and posts a delete answer; failure
 * writes it back and posts a watchdog error answer. The planned trip is then removed whatever the
 * watchdog outcome, and its details are stored in the trip details cache under the same id before
 * the delete answer is posted.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DeleteScheduledWatchdogAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteWatchdogAnswer;
import fr.ixsator.product.domain.eventbus.answer.DeleteWatchdogErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.WatchdogProvider;
import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.model.PlannedTrip;
import fr.ixsator.product.domain.model.ScheduledWatchdog;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.Watchdog;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.UUID;

public class DeletePlannedTripUseCase implements UseCase {   

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final PersistentPlannedTripRepository persistentPlannedTripRepository;
    private final TripDetailsCacheRepository tripDetailsCacheRepository;
    private final DomainObjectFactory domainObjectFactory;
    private final UUID tripId;
    private final UserRepository userRepository;
    private final WatchdogProvider watchdogProvider;

    public DeletePlannedTripUseCase(EventBus eventBus, AnswerFactory answerFactory,
            PersistentPlannedTripRepository persistentPlannedTripRepository,
            TripDetailsCacheRepository tripDetailsCacheRepository,
            DomainObjectFactory domainObjectFactory,
            UUID tripId,
            UserRepository userRepository,
            WatchdogProvider watchdogProvider)
    {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.persistentPlannedTripRepository = persistentPlannedTripRepository;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.domainObjectFactory = domainObjectFactory;
        this.tripId = tripId;
        this.userRepository = userRepository;
        this.watchdogProvider = watchdogProvider;
    }

    private void sendWatchdogError(StatusCodeType statusCode)
    {
        // Every watchdog failure, whether from the server or from a missing user, goes out as this
        // one error answer type.
        DeleteWatchdogErrorAnswer watchdogErrorAnswer = answerFactory.createDeleteWatchdogErrorAnswer(statusCode);
        eventBus.post(watchdogErrorAnswer);
    }

    private boolean deleteScheduledWatchdog(ScheduledWatchdog watchdog) {

        boolean watchdogDeleted = true;

        User user = userRepository.getUser();
        // An empty user id counts as not connected. No server call is made, and
        // USER_NOT_CONNECTED is posted.
        if (user != UserRepository.DEFAULT_USER && !"".equals(user.getUserId())) {
            StatusCodeType statusCode = watchdogProvider.deleteScheduledWatchdog(watchdog.getId()).getStatusCode();
            if (statusCode.isSuccess()) {
                persistentPlannedTripRepository.deleteScheduledWatchdog(watchdog);
                DeleteScheduledWatchdogAnswer answer = answerFactory.createDeleteScheduledWatchdogAnswer(watchdog);
                eventBus.post(answer);
            } else {
                watchdogDeleted = false;
                // On a server failure the scheduled watchdog is saved back rather than deleted, so
                // it stays in the persistent repository.
                persistentPlannedTripRepository.saveScheduledWatchdog(watchdog);
                sendWatchdogError(statusCode);
            }
        } else {
            sendWatchdogError(StatusCodeType.USER_NOT_CONNECTED);
            watchdogDeleted = false;
        }

        return watchdogDeleted;
    }

    private boolean deleteWatchdog(Watchdog watchdog) {

        boolean watchdogDeleted = true;
        
        User user = userRepository.getUser();
        // Same connection test as for scheduled watchdogs. A null user id passes it, since
        // "".equals(null) is false.
        if (user != UserRepository.DEFAULT_USER && !"".equals(user.getUserId())) {
            StatusCodeType statusCode = watchdogProvider.deleteWatchdog(watchdog.getId()).getStatusCode();
            if (statusCode.isSuccess()) {
                persistentPlannedTripRepository.deleteWatchdog(watchdog);
                DeleteWatchdogAnswer answer = answerFactory.createDeleteWatchdogAnswer(watchdog);
                eventBus.post(answer);
            } else {
                watchdogDeleted = false;
                // Failure keeps the watchdog persisted and reports the server's own status code.
                persistentPlannedTripRepository.saveWatchdog(watchdog);
                sendWatchdogError(statusCode);
            }
        } else {
            watchdogDeleted = false;
            sendWatchdogError(StatusCodeType.USER_NOT_CONNECTED);
        }

        return watchdogDeleted;
    }

    private boolean deleteWatchdogs() {
        boolean watchdogDeleted = true;
        
        // Each lookup returns an EMPTY sentinel, compared by identity, when the trip has no
        // watchdog of that kind.
        Watchdog watchdog = persistentPlannedTripRepository.findWatchdog(tripId);
        ScheduledWatchdog scheduledWatchdog = persistentPlannedTripRepository.findScheduledWatchdog(tripId);
        
        // Delete server watchdog
        if (watchdog != Watchdog.EMPTY) {
            watchdogDeleted = deleteWatchdog(watchdog);
        }
        
        // Delete server scheduled watchdog
        if (scheduledWatchdog != ScheduledWatchdog.EMPTY) {
            // The && short-circuits: if the plain watchdog failed to delete, no server call is
            // made for the scheduled one, and it stays in place.
            watchdogDeleted = watchdogDeleted && deleteScheduledWatchdog(scheduledWatchdog);
        }
     
        // True when every watchdog found was deleted, and also when the trip had none.
        return watchdogDeleted;
    }
    
    @Override
    public void execute() {        
        deleteWatchdogs();

        PlannedTrip plannedTrip = persistentPlannedTripRepository.removePlannedTrip(tripId);
        // null means no planned trip was stored under tripId. An error answer carrying the id is
        // posted and nothing is cached.
        if (plannedTrip != null) {
            TripDetails tripDetails = plannedTrip.getDetails();
            // The removed trip's details are stored again as cached trip details keyed by the same
            // UUID.
            CachedTripDetails cachedTripDetails = domainObjectFactory.createCachedTripDetailsWithId(tripId, tripDetails);
            tripDetailsCacheRepository.cacheTripDetails(cachedTripDetails);
            eventBus.post(answerFactory.createDeletePlannedTripAnswer(tripId));
        } else {
            eventBus.post(answerFactory.createDeletePlannedTripErrorAnswer(tripId));
        }
    }
}
