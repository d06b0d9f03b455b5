/*
 * Declares one no-argument notification; EMPTY_WEB_REQUEST_CALLBACK implements it with an empty
 * body.
 */
package fr.ixsator.product.presentation.view.callback;

public interface WebRequestVisualControllerCallback {

    void onRequestVisualUpdated();

    WebRequestVisualControllerCallback EMPTY_WEB_REQUEST_CALLBACK = new WebRequestVisualControllerCallback() {
        @Override
        public void onRequestVisualUpdated() {

        }
    };
}
