/*
 * Pairs a callback for the start of a camera move animation with one for its end; NO_OP gives both
 * empty bodies.
 */
package fr.ixsator.mapwrapperlib.view.listener;

public interface OnCameraMoveAnimationListener {

    OnCameraMoveAnimationListener NO_OP =new OnCameraMoveAnimationListener() {
        @Override
        public void onCameraMoveAnimationStarted() {

        }

        @Override
        public void onCameraMoveAnimationEnded() {

        }
    };

    void onCameraMoveAnimationStarted();

    void onCameraMoveAnimationEnded();
}
