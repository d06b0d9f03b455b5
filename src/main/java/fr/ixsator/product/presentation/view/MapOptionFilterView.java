/*
 * Marker contract that only narrows the bound model to MapOptionFilterModel.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.MapOptionFilterModel;

public interface MapOptionFilterView<T extends MapOptionFilterModel> extends AppView<T> {
}
