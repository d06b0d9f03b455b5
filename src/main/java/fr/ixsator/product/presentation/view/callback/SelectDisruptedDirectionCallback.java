/*
 * Listener that receives the integer part id of a selected disrupted direction.
 */
package fr.ixsator.product.presentation.view.callback;

public interface SelectDisruptedDirectionCallback {

  void onDisruptedDirectionSelected(int partId);
}
