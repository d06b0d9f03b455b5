/*
 * Marker contract that only narrows the bound model to PositionSharingViewModel.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.PositionSharingViewModel;

public interface PositionSharingView<T extends PositionSharingViewModel> extends AppView<T> {
}
