/*
 * Pairs a status code with the disruptions list returned for that request.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class DisruptionReply {
    private final StatusCodeType status;
    private final List<Disruption> disruptions;

    /**
     * Constructor to build a successful response
     * @param pStatus the status
     * @param pDisruptions the disruption details
     */
    public DisruptionReply(final StatusCodeType pStatus,
                           final List<Disruption> pDisruptions) {
        status = pStatus;
        disruptions = pDisruptions;
    }

    /**
     * Each call allocates a new empty ArrayList rather than a shared constant, so getDisruptions
     * never returns null here, and a caller adding to it touches no other reply.
     */
    public DisruptionReply(final StatusCodeType pStatus) {
        status = pStatus;
        disruptions = new ArrayList<>();
    }

    public StatusCodeType getStatus() {
        return status;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }
}
