/*
 * Listener told whether an alarm is active after an update; its EMPTY constant discards the flag,
 * so a holder can always call it.
 */
package fr.ixsator.product.presentation.view.callback;

public interface PublicSectionAlarmUpdateCallback {

  PublicSectionAlarmUpdateCallback EMPTY = new PublicSectionAlarmUpdateCallback() {

    /** {@inheritDoc} */
    @Override
    public void onAlarmUpdated(boolean isAlarmActive) {

      // Nothing to do here
      return;
    }
  };

  void onAlarmUpdated(boolean isAlarmActive);
}
