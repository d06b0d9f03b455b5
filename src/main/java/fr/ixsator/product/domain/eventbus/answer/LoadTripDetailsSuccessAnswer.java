package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.type.TripStateType;

import java.util.UUID;

/**
 * Success result of a trip details load. It gathers the trip id, origin, destination and plan ids,
 * a server trip id, the details themselves, a recomputed flag, the trip state and the fares into
 * one final answer. Every value is set once in the constructor and read back unchanged through a
 * getter.
 */
public class LoadTripDetailsSuccessAnswer {
    private final UUID tripId;
    private final UUID originId;
    private final ServerTripId serverTripId;
    private final TripDetails tripDetails;
    private final boolean recomputed;
    private final UUID destinationId;
    private final UUID planId;
    private final TripStateType tripState;
    private final FaresWithServerMessage fares;

    /**
     * Four of the nine parameters are UUIDs: tripId, originId, destinationId and planId. Because
     * they share a type, passing them in the wrong order still compiles and silently mismatches
     * the ids, so callers must keep this exact order.
     */
    public LoadTripDetailsSuccessAnswer(final UUID tripId, final UUID originId, final ServerTripId serverTripId,
                                        final TripDetails tripDetails, final boolean recomputed, final UUID destinationId,
                                        final UUID planId, final TripStateType tripState, final FaresWithServerMessage fares) {
        this.tripId = tripId;
        this.originId = originId;
        this.serverTripId = serverTripId;
        this.tripDetails = tripDetails;
        // Flag stored as given; receivers can use getRecomputed to tell a recomputed trip from one
        // that was not.
        this.recomputed = recomputed;
        this.destinationId = destinationId;
        this.planId = planId;
        this.tripState = tripState;
        this.fares = fares;
    }

    public UUID getTripId() {
        return tripId;
    }

    public UUID getOriginId() {
        return originId;
    }

    public ServerTripId getServerTripId() {
        return serverTripId;
    }

    public UUID getDestinationId() {
        return destinationId;
    }

    public UUID getPlanId() {
        return planId;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public boolean getRecomputed() {
        return recomputed;
    }

    public TripStateType getTripState() {
        return tripState;
    }

    public FaresWithServerMessage getFares() {
        return fares;
    }
}
