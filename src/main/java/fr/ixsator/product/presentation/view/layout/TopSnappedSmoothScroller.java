package fr.ixsator.product.presentation.view.layout;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

/**
 * Smooth scroller that chooses its direction from the first completely visible item and stops with
 * the target at the start edge.
 */
public class TopSnappedSmoothScroller extends
        LinearSmoothScroller {

    private PointF scrollVector;

    private LinearLayoutManager layoutManager;

    public TopSnappedSmoothScroller(
            Context context,
            LinearLayoutManager layoutManager) {
        super(context);
        this.scrollVector = new PointF(0, 0);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        final int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int itemLocation = (targetPosition < firstVisibleItemPosition) ? -1 : 1;
        // The vector points towards the target position along the layout orientation.
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            scrollVector.set(itemLocation, 0);
            return scrollVector;
        } else {
            scrollVector.set(0, itemLocation);
            return scrollVector;
        }
    }

    /**
     * This method determines the speed of scrolling.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time in milliseconds needed to scroll one pixel.
        return (float) 100 / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // Aligns the target item with the start of the list.
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
