/*
 * Holds a status code and a list of traffic disruptions.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.TrafficDisruption;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class TrafficDisruptionReply {
    private final StatusCodeType statusCode;
    private final List<TrafficDisruption> trafficDisruptions;

    public TrafficDisruptionReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        // Each status-only reply gets its own new empty list, so getTrafficDisruptions returns an
        // empty list rather than null.
        this.trafficDisruptions = new ArrayList<>();
    }

    /**
     * The given list is stored as passed, not copied, so later changes to it show through the
     * getter.
     */
    public TrafficDisruptionReply(StatusCodeType statusCode, List<TrafficDisruption> trafficDisruptions) {
        this.statusCode = statusCode;
        this.trafficDisruptions = trafficDisruptions;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public List<TrafficDisruption> getTrafficDisruptions() {
        return trafficDisruptions;
    }
}
