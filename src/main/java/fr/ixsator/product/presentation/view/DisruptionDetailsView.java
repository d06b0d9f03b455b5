/*
 * Marker contract that adds nothing to AppView beyond narrowing the bound model.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.DisruptionDetailViewModel;

public interface DisruptionDetailsView<T extends DisruptionDetailViewModel> extends AppView<T> {
}
