package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

/**
 * One row of a home screen widget list; its view type picks the row layout.
 */
public interface WidgetListItemViewModel {
    WidgetListItemViewType geViewType();
}
