package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.Bindable;

/**
 * Generic over the Bindable model its implementer shows.
 */
public interface DisruptionInfoView<T extends Bindable> extends AppView<T> {
}
