package fr.ixsator.product.presentation.controller;

import android.view.View;

/**
 * Controller providing mechanisms to test the collision between views
 */
public interface ViewCollisionController {

    /**
     * Finds the vertical distance between the on-screen tops of two views
     *
     * @param fromView first view to test
     * @param toView second view to test
     * @return pixel count of vertical distance
     */
    int getVerticalDistance(final View fromView, final View toView);

    /**
     * Test if a View is within another View.
     * Returns false if one of the views is null
     *
     * @param insiderView view whose position will be tested
     * @param containerView view used as the reference area
     * @param offsetTop offset added to the top bound of the containerView
     * @param offsetRight offset added to the right bound of the containerView
     * @param offsetBottom offset added to the bottom bound of the containerView
     * @param offsetLeft offset added to the left bound of the containerView
     * @return true if the insiderView is within the containerView including offsets
     */
    boolean isViewWithinOffsetBounds(View insiderView, View containerView, int offsetTop, int offsetRight, int offsetBottom, int offsetLeft);

}
