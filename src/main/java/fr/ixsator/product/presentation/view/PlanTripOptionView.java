/*
 * Read-only contract: the presenter queries the view for the selected and available option strings
 * and for two boolean trip options.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.PlanTripOptionViewModel;

import java.util.List;

public interface PlanTripOptionView<T extends PlanTripOptionViewModel> extends AppView<T> {
    List<String> getSelectedOptions();

    List<String> getAvailableOptions();

    boolean isAccessibleOnly();

    boolean isTransferAllowed();
}
