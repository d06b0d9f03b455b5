package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.DownloadPlanReply;
import fr.ixsator.product.domain.repository.response.PlansReply;

/**
 * getPlans takes a section id, and downloadPlan takes the URL of the plan file.
 */
public interface PlansProvider {

    PlansReply getPlans(int sectionId);

    DownloadPlanReply downloadPlan(String url);
}
