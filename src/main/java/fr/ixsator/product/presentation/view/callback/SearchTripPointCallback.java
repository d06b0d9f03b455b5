package fr.ixsator.product.presentation.view.callback;

/**
 * Progress callback used while searching trip points.
 */
public interface SearchTripPointCallback extends ProgressCallback {

  /**
   * Needed where a SearchTripPointCallback is required, since ProgressCallback.EMPTY has the wider
   * type.
   */
  SearchTripPointCallback NO_OP = new SearchTripPointCallback() {
    @Override public void onProgressStarted() { }
    @Override public void onProgressStopped() { }
  };
}
