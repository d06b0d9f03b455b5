/*
 * Click listener that forwards any click on its view to onMapLoadingAborted of the callback given
 * at construction; the clicked view itself is not used.
 */
package fr.ixsator.product.presentation.view.callback;

import android.view.View;

public class OnMapLoadingCancelled implements View.OnClickListener {

    private OnMapLoadingCancelledCallback callback;

    public OnMapLoadingCancelled(final OnMapLoadingCancelledCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {

        this.callback.onMapLoadingAborted();
    }
}
