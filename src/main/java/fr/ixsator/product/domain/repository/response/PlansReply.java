/*
 * Holds a status code and a list of plan sections. The status-only constructor assigns a static
 * empty list shared by all such replies, so getPlans returns an empty list, not null, when no
 * plans were given.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.PlanSection;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class PlansReply {
    private static final List<PlanSection> emptyPlans = new ArrayList<>();
    private final StatusCodeType statusCode;
    private final List<PlanSection> plans;

    public PlansReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.plans = emptyPlans;
    }

    public PlansReply(StatusCodeType statusCode, List<PlanSection> plans) {
        this.statusCode = statusCode;
        this.plans = plans;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public List<PlanSection> getPlans() {
        return plans;
    }
}
