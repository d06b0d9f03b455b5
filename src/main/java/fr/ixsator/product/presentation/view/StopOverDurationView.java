/*
 * Marker contract that only narrows the bound model to StopOverDurationViewModel.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.StopOverDurationViewModel;

public interface StopOverDurationView<T extends StopOverDurationViewModel> extends AppView<T> {
}
