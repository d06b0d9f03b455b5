/*
 * Root contract that the screen views extend; bindViewModel hands a view its Bindable model.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.Bindable;

public interface AppView<T extends Bindable> {
    void bindViewModel(T viewModel);
}
