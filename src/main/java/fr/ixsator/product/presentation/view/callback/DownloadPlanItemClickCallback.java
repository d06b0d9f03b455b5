/*
 * Listener for a download click on a plan section item, given its view model, its list position
 * and whether it was already delivered.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.PlanSectionItemViewModel;

public interface DownloadPlanItemClickCallback {

    void onPlanItemDownloadClicked(PlanSectionItemViewModel planSectionItemViewModel, int position, boolean isAlreadyDelivered);
}
