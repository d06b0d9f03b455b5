/*
 * Listener that receives the integer part id of a selected line direction.
 */
package fr.ixsator.product.presentation.view.callback;

public interface SelectLineDirectionCallback {

  void onLineDirectionSelected(int partId);
}
