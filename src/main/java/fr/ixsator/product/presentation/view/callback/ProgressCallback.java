/*
 * Listener told when some work starts and when it stops; its EMPTY constant ignores both calls, so
 * holders can keep a non-null callback.
 */
package fr.ixsator.product.presentation.view.callback;

public interface ProgressCallback {

  ProgressCallback EMPTY = new ProgressCallback() {

    /** {@inheritDoc} */
    @Override
    public void onProgressStarted() {

      // Nothing to do
      return;
    }

    /** {@inheritDoc} */
    @Override
    public void onProgressStopped() {

      // Nothing to do
      return;
    }
  };

  void onProgressStarted();

  void onProgressStopped();
}
