/*
 * Listener that receives the SelectMapPointSearchType chosen for picking a map point.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.controller.SelectMapPointSearchType;

public interface SelectMapPointCallback {

  void onMapPointSearchTypeSelected(SelectMapPointSearchType type);
}
