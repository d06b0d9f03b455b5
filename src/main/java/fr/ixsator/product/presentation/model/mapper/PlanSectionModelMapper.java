/*
 * Builds the flat item list for a plan download screen. Each section contributes a header followed
 * by one item per plan. Each item's download state is set by checking whether the plan's file
 * exists on disk. The other methods replace matching items in an existing list and copy an item
 * with a new state. fileNameFormatter is field-injected and must be set before
 * translateToViewModel runs.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.domain.model.Plan;
import fr.ixsator.product.domain.model.PlanSection;
import fr.ixsator.product.domain.type.DownloadStateType;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;
import fr.ixsator.product.presentation.model.DownLoadPlanViewModel;
import fr.ixsator.product.presentation.model.PlanSectionHeaderViewModel;
import fr.ixsator.product.presentation.model.PlanSectionItemViewModel;
import fr.ixsator.product.presentation.model.PlanSectionViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlanSectionModelMapper {

    @Inject
    FileNameFormatter fileNameFormatter;

    @Inject
    public PlanSectionModelMapper() {
    }

    /**
     * Gives the DOWNLOADED code when the file at the formatted path exists, and NOT_DOWNLOADED
     * otherwise. This means one filesystem check per plan.
     */
    private int fileExists(int id, String name) {
        int status = DownloadStateType.NOT_DOWNLOADED.getCode();
        File file = fileNameFormatter.formatFileName(id, name);

        if (file.exists()) {
            status = DownloadStateType.DOWNLOADED.getCode();
        }

        return status;
    }

    public DownLoadPlanViewModel translateToViewModel(List<PlanSection> model) {
        List<PlanSectionViewModel> planSectionViewModels = new ArrayList<>();

        for (PlanSection section : model) {
            List<PlanSectionViewModel> viewModels = new ArrayList<>();
            String title = section.getTitle();
            for (Plan plan : section.getPlans()) {
                viewModels.add(new PlanSectionItemViewModel(plan.getId(), plan.getName(), plan.getUrl(), fileExists(plan.getId(), plan.getName())));
            }
            // The header is added before its items, so items always follow their section's header.
            // A section with no plans still adds a lone header.
            planSectionViewModels.add(new PlanSectionHeaderViewModel(title));
            planSectionViewModels.addAll(viewModels);
        }

        return new DownLoadPlanViewModel(planSectionViewModels);
    }

    /**
     * Works in place: the list inside the given model is modified, and that same model object is
     * returned.
     */
    public DownLoadPlanViewModel updateDownloadPlanViewModel(DownLoadPlanViewModel downLoadPlanViewModel, PlanSectionItemViewModel planSectionItemViewModel) {
        List<PlanSectionViewModel> planSectionViewModels = downLoadPlanViewModel.getPlanSectionViewModels();

        for (PlanSectionViewModel sectionViewModel : planSectionViewModels) {
            // Matching relies on the item's equals. Using set keeps the list size unchanged, so
            // replacing while iterating does not throw ConcurrentModificationException on standard
            // lists.
            if (planSectionItemViewModel.equals(sectionViewModel)) {
                int oldIndex = planSectionViewModels.indexOf(sectionViewModel);
                planSectionViewModels.set(oldIndex, planSectionItemViewModel);
            }
        }

        return downLoadPlanViewModel;
    }

    public PlanSectionItemViewModel updateDownloadingState(PlanSectionItemViewModel itemViewModel, DownloadStateType downloadingState) {
        int downloadingStateCode = downloadingState.getCode();
        // Returns a new item with the same id, name and URL, leaving the passed item untouched.
        return new PlanSectionItemViewModel(itemViewModel.getId(), itemViewModel.getPlanName(), itemViewModel.getUrl(), downloadingStateCode);
    }
}
