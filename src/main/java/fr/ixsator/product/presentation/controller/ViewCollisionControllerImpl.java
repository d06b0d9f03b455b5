/*
 * Tests view geometry. It measures the vertical screen distance between two views, and checks
 * whether one view's position fits inside another view's drawing rectangle after each side of that
 * rectangle is shifted by an offset.
 */
package fr.ixsator.product.presentation.controller;

import android.graphics.Rect;
import android.view.View;

public class ViewCollisionControllerImpl implements ViewCollisionController {

    private Rect getViewRect(final View view) {
        final Rect viewRect = new Rect();
        view.getDrawingRect(viewRect);
        return viewRect;
    }

    @Override
    public int getVerticalDistance(final View fromView, final View toView) {
        final int[] location1 = new int[2];
        final int[] location2 = new int[2];
        fromView.getLocationOnScreen(location1);
        toView.getLocationOnScreen(location2);
        // Positive when fromView's top lies lower on screen than toView's. For example, tops at
        // 300 and 120 give 180.
        return location1[1]-location2[1];
    }

    public boolean isViewWithin(final View insiderView, final Rect containerBounds) {

        if (insiderView == null || containerBounds == null) {
            return false;
        }

        // getX and getY include translation and are relative to the insider's parent.
        final float insiderTop = insiderView.getY();
        final float insiderBottom = insiderTop + insiderView.getHeight();

        final float insiderLeft = insiderView.getX();
        final float insiderRight = insiderLeft + insiderView.getWidth();

        // Edges equal to a bound count as inside. For example, a top of 10 against a bound of 10
        // passes.
        if (insiderTop < containerBounds.top || insiderBottom > containerBounds.bottom) {
            // out of bounds

            return false;
        }

        if (insiderLeft < containerBounds.left || insiderRight > containerBounds.right) {
            // out of bounds

            return false;
        }

        return true;
    }

    @Override
    public boolean isViewWithinOffsetBounds(final View insiderView, final View containerView, final int offsetTop, final int offsetRight, final int offsetBottom, final int offsetLeft) {
        if (insiderView == null || containerView == null) {
            return false;
        }

        final Rect containerBounds = getViewRect(containerView);

        // Offsets are added to each edge, so a positive top or left shrinks the area and a
        // positive right or bottom enlarges it. For example, a 0..500 vertical range with
        // offsetTop 20 and offsetBottom -20 becomes 20..480.
        containerBounds.top += offsetTop;
        containerBounds.right += offsetRight;
        containerBounds.bottom += offsetBottom;
        containerBounds.left += offsetLeft;

        return isViewWithin(insiderView, containerBounds);
    }
}
