package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.domain.model.Line;

/**
 * Interface for a callback to be invoked when a line item is selected.
 */
public interface SearchLinesItemClickCallback {

  /**
   * Callback used when a line item is clicked
   *
   * @param line Line selected
   */
  void onLineClicked(Line line);
}
