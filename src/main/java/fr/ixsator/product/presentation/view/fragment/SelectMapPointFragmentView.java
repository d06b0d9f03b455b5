/*
 * Extends AppView with a single operation that pushes a search query to the view.
 */
package fr.ixsator.product.presentation.view.fragment;

import fr.ixsator.product.presentation.model.SelectMapPointViewModel;
import fr.ixsator.product.presentation.view.AppView;

public interface SelectMapPointFragmentView<T extends SelectMapPointViewModel> extends AppView<T>{

  void submitQuery(String query);
}
