package fr.ixsator.product.presentation.infrastructure.animation;

import android.view.View;

/**
 * Implementations keep scroll state between calls, so each call builds on the deltas already
 * received.
 */
public interface AnimationManager
{

    /**
     * Handle scroll to apply animation on a view.
     *
     * @param view
     *            view to hide or show depending of scroll
     * @param dy
     *            vertical scroll delta
     */
    public void handleScroll(View view, int dy);

}
