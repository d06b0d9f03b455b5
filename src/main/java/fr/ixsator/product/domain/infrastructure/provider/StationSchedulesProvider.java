package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.GetStationSchedulesReply;

/**
 * The station id is a string here, while the network id is an int.
 */
public interface StationSchedulesProvider {

    GetStationSchedulesReply getStationSchedules(int networkId, String stationId);

}
