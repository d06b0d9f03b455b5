/*
 * Event-bus answer for a trip plan request that carries a status code, the algorithm type and the
 * request UUID.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;

import java.util.UUID;

public final class TripResultErrorAnswer {


    private final PlanTripAlgorithmType algorithm;
    private final StatusCodeType statusCode;
    private final UUID requestUuid;

    /**
     * Arguments come in the order status code, algorithm, UUID, which differs from the field
     * order, so check argument positions when calling.
     */
    public TripResultErrorAnswer(StatusCodeType statusCode, PlanTripAlgorithmType algorithm, UUID requestUUID) {
        this.algorithm = algorithm;
        this.statusCode = statusCode;
        this.requestUuid = requestUUID;
    }

    public PlanTripAlgorithmType getAlgorithm() {
        return algorithm;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public UUID getRequestUuid() {
        return requestUuid;
    }
}
