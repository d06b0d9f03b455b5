/*
 * Builds the background use cases, and each create method returns a new UseCase instance. The
 * constructor captures ten collaborators once. Every create method passes the event bus and answer
 * factory, then the collaborators that use case's constructor takes, then the per-request
 * arguments last. The factory only constructs use cases; running them, and any order among them,
 * is left to the caller. All use cases from one factory share the same bus, repositories and
 * controllers by reference.
 */
package fr.ixsator.product.domain;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.type.TripStateType;
import fr.ixsator.product.domain.usecase.CreateOrUpdateMessagingIdUseCase;
import fr.ixsator.product.domain.usecase.GetJourneyByIdUseCase;
import fr.ixsator.product.domain.usecase.GetPlannedTripsUseCase;
import fr.ixsator.product.domain.usecase.PullTripDetailsUseCase;
import fr.ixsator.product.domain.usecase.UpdateTripStateUseCase;
import fr.ixsator.product.domain.usecase.UseCase;

import java.util.UUID;

public class BackgroundUseCaseFactory {

    /**
     * Passed, together with answerFactory, to every use case this factory builds.
     */
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    /**
     * Along with tripDetailsProvider and domainObjectFactory, used only by the pull trip details
     * and update trip state use cases.
     */
    private final TripDetailsCacheRepository tripDetailsCacheRepository;
    /**
     * Shared by three use cases: planned trip listing, trip details pulling and trip state
     * updating.
     */
    private final PersistentPlannedTripRepository plannedTripRepository;
    private final TripDetailsProvider tripDetailsProvider;
    private final DomainObjectFactory domainObjectFactory;
    /**
     * Needed only by the journey lookup use case.
     */
    private final LineProvider lineProvider;
    /**
     * Needed only by the messaging id use case.
     */
    private final MessagingController messagingController;
    /**
     * Given, with alertDataFactory, to the journey lookup and trip details pull use cases.
     */
    private final AlertController alertController;
    private final AlertDataFactory alertDataFactory;

    public BackgroundUseCaseFactory(
            EventBus eventBus,
            AnswerFactory answerFactory,
            TripDetailsCacheRepository tripDetailsCacheRepository,
            PersistentPlannedTripRepository plannedTripRepository,
            TripDetailsProvider tripDetailsProvider,
            DomainObjectFactory domainObjectFactory,
            LineProvider lineProvider,
            MessagingController messagingController,
            AlertController alertController,
            AlertDataFactory alertDataFactory) {
        // No null check is made here; each argument is stored as given and later passed on
        // unchanged to the use cases.
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.plannedTripRepository = plannedTripRepository;
        this.tripDetailsProvider = tripDetailsProvider;
        this.domainObjectFactory = domainObjectFactory;
        this.lineProvider = lineProvider;
        this.messagingController = messagingController;
        this.alertController = alertController;
        this.alertDataFactory = alertDataFactory;
    }

    /**
     * lineId and direction are both int, so swapping them still compiles. Keep the argument order
     * in step with the GetJourneyByIdUseCase constructor.
     */
    public UseCase createGetJourneyByIdUseCase(int lineId, int direction, String vehicleJourneyId, String date) {
        return new GetJourneyByIdUseCase(
                eventBus,
                answerFactory,
                lineProvider,
                alertDataFactory,
                alertController,
                lineId,
                direction,
                vehicleJourneyId,
                date);
    }

    /**
     * The messaging id is appended after the shared bus, answer factory and messaging controller.
     */
    public UseCase createMessagingIdUseCase(String messagingId) {
        return new CreateOrUpdateMessagingIdUseCase(
                eventBus,
                answerFactory,
                messagingController,
                messagingId);
    }

    /**
     * The request id is the only per-call value passed to this use case.
     */
    public UseCase createGetPlannedTripsUseCase(UUID requestId) {
        return new GetPlannedTripsUseCase(
                eventBus,
                answerFactory,
                plannedTripRepository,
                requestId);
    }

    /**
     * Unlike the update trip state use case, this one also receives the alert controller and alert
     * data factory; cachedTripId and scheduledWatchdogId are UUIDs next to requestId, so their
     * order must match the PullTripDetailsUseCase constructor.
     */
    public UseCase createPullTripDetailsUseCase(
            UUID requestId,
            ServerTripId serverTripId,
            UUID cachedTripId,
            UUID scheduledWatchdogId) {
        return new PullTripDetailsUseCase(
                eventBus,
                answerFactory,
                tripDetailsCacheRepository,
                plannedTripRepository,
                tripDetailsProvider,
                domainObjectFactory,
                alertController,
                alertDataFactory,
                requestId,
                serverTripId,
                cachedTripId,
                scheduledWatchdogId);
    }

    /**
     * Takes the same collaborators as the pull use case minus the alert pair, plus a target
     * TripStateType; requestId, cachedTripId and watchdogId are three adjacent UUIDs whose order
     * must match the UpdateTripStateUseCase constructor.
     */
    public UseCase createUpdateTripStateUseCase(
            UUID requestId,
            ServerTripId serverTripId,
            UUID cachedTripId,
            UUID watchdogId,
            TripStateType state) {
        return new UpdateTripStateUseCase(
                eventBus,
                answerFactory,
                tripDetailsCacheRepository,
                plannedTripRepository,
                tripDetailsProvider,
                domainObjectFactory,
                requestId,
                serverTripId,
                cachedTripId,
                watchdogId,
                state);
    }

}
