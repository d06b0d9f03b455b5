/*
 * Holds the plan sections of a plans request. getPlanSections returns the list reference given at
 * construction.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.PlanSection;

import java.util.List;

public class GetPlansAnswer {

    private final List<PlanSection> planSections;

    public GetPlansAnswer(List<PlanSection> planSections) {
        this.planSections = planSections;
    }

    public List<PlanSection> getPlanSections() {
        return planSections;
    }
}
