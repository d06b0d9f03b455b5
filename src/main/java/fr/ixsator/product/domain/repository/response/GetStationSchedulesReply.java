package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.StationSchedulesDetail;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class GetStationSchedulesReply {
    /**
     * Shared empty list for every status-only reply. Adding to it would affect them all.
     */
    private static final List<StationSchedulesDetail> EMPTY_SCHEDULES = new ArrayList<>();
    private final List<StationSchedulesDetail> schedules;
    private final StatusCodeType status;

    /**
     * Constructor with only a status
     *
     * @param pStatus the status
     */
    public GetStationSchedulesReply(final StatusCodeType pStatus) {
        schedules = EMPTY_SCHEDULES;
        status = pStatus;
    }

    /**
     * Constructor to build a successful response
     *
     * @param pSchedules the schedule details
     * @param pStatus    the status
     */
    public GetStationSchedulesReply(final List<StationSchedulesDetail> pSchedules, final StatusCodeType pStatus) {
        // Stored as given, with no copy or null check.
        schedules = pSchedules;
        status = pStatus;
    }

    public List<StationSchedulesDetail> getSchedules() {
        return schedules;
    }

    public StatusCodeType getStatus() {
        return status;
    }
}
