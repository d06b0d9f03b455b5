package fr.ixsator.product.presentation.infrastructure.preference;

import fr.ixsator.product.domain.model.ServerTripId;

/**
 * The trip followed by TripFollowAlertService. The current, shared and followed trip are that
 * same stored trip; it is null when no trip is followed.
 */
public interface UserTripPreferences {

    void setFollowedTripId(ServerTripId serverTripId);

    void clearFollowedTripId();

    ServerTripId getFollowedTripId();

    ServerTripId getFollowedTripServerId();

    ServerTripId getCurrentServerTripId();

    ServerTripId getSharedPositionTripId();

    ServerTripId getSharedTrip();
}
