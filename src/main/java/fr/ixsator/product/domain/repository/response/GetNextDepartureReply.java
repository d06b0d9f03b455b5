package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the data of the retrieve next departure request's reply.
 */
public class GetNextDepartureReply {
    /**
     * Shared by every status-only reply. The same mutable list is returned each time.
     */
    private static final List<NextPassingTimeHours> EMPTY_PASSING_TIMES = new ArrayList<>();
    private final StatusCodeType status;
    private final List<NextPassingTimeHours> passingTimes;

    /**
     * Constructor with only a status
     * @param pStatus the status
     */
    public GetNextDepartureReply(final StatusCodeType pStatus) {
        status = pStatus;
        passingTimes = EMPTY_PASSING_TIMES;
    }

    /**
     * Constructor to build a successful response
     * @param pStatus the status
     * @param pPassingTimes the passing times
     */
    public GetNextDepartureReply(final StatusCodeType pStatus, final List<NextPassingTimeHours> pPassingTimes) {
        status = pStatus;
        // Stored as given, so a successful reply may still hold an empty list.
        passingTimes = pPassingTimes;
    }

    /**
     * Get the status
     * @return the status
     */
    public StatusCodeType getStatus() {
        return status;
    }

    /**
     * Get passing times
     * @return the passing times
     */
    public List<NextPassingTimeHours> getPassingTimes() {
        return passingTimes;
    }
}
