/*
 * Receives an int reason code when a camera move starts; NO_OP is an empty implementation that
 * ignores the code.
 */
package fr.ixsator.mapwrapperlib.view.listener;

public interface OnCameraMoveStartedListener {

    OnCameraMoveStartedListener NO_OP = new OnCameraMoveStartedListener() {
        @Override
        public void onCameraMoveStarted(int reason) {

        }
    };

    void onCameraMoveStarted(int reason);
}
