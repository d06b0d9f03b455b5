/*
 * Maps a plan data response into plan sections, one per theme in order, each holding plans built
 * from the theme's files with their id, name and url.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.plans.FilesResponse;
import fr.ixsator.product.data.http.response.plans.GetPlanDataResponse;
import fr.ixsator.product.data.http.response.plans.ThemeResponse;
import fr.ixsator.product.domain.model.Plan;
import fr.ixsator.product.domain.model.PlanSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlanTranslator {

    @Inject
    public PlanTranslator() {
    }

    private List<Plan> toPlans(List<FilesResponse> filesResponses) {
        List<Plan> plans = new ArrayList<>();
        if (filesResponses != null) {
            for (FilesResponse fileResponse : filesResponses) {
                plans.add(new Plan(fileResponse.fileId, fileResponse.name, fileResponse.url));
            }
        }
        return plans;
    }

    /**
     * The response must be non-null. Null themes give an empty list, and a theme with null files
     * gets an empty plan list.
     */
    public List<PlanSection> toPlanSections(GetPlanDataResponse planResponse) {
        List<PlanSection> planSections = new ArrayList<>();
        if (planResponse.themes != null) {
            for (ThemeResponse themeResponse : planResponse.themes) {
                planSections.add(new PlanSection(themeResponse.themeId, toPlans(themeResponse.files), themeResponse.name));
            }
        }
        return planSections;
    }
}
