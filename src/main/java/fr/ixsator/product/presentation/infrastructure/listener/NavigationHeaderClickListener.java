/*
 * Reports any click on its view as a navigation header click; the clicked view itself is not
 * passed on.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.View;

import fr.ixsator.product.presentation.view.callback.NavigationHeaderCallback;

public class NavigationHeaderClickListener implements View.OnClickListener {

    private final NavigationHeaderCallback callback;

    public NavigationHeaderClickListener(NavigationHeaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onNavigationHeaderClicked();
    }
}
