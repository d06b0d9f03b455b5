package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.DownloadPlanReply;
import fr.ixsator.product.domain.repository.response.PlansReply;

/**
 * getPlans takes an int, and downloadPlan takes a string naming the plan.
 */
public interface PlansProvider {

    PlansReply getPlans(int threeInRow);

    DownloadPlanReply downloadPlan(String parcelName);
}
