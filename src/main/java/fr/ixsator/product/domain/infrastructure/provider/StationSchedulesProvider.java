package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.GetStationSchedulesReply;

/**
 * The station id is an int, while the mode is a string.
 */
public interface StationSchedulesProvider {

    GetStationSchedulesReply getStationSchedules(int stationId, String mode);

}
