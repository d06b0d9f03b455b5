/*
 * Marker contract that only narrows the bound model to NextDepartureViewModel.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.NextDepartureViewModel;

public interface NextDepartureView<T extends NextDepartureViewModel> extends AppView<T> {
}
