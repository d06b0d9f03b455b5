/*
 * Smooth-scroll requests on this linear layout manager, vertical by default, go to one
 * TopSnappedSmoothScroller built with it, so the target item ends aligned with the start of the
 * list rather than just brought into view.
 */
package fr.ixsator.product.presentation.view.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LayoutManager permettant de bénéficier du smooth scroll sur les items à afficher directement
 * au top de l'affichage
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    private final RecyclerView.SmoothScroller smoothScroller;

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        this(context, LinearLayoutManager.VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Passing this lets the scroller read the first completely visible position and the
        // orientation when it picks a scroll direction.
        smoothScroller = new TopSnappedSmoothScroller(context, this);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // The recyclerView and state arguments are unused; the one shared scroller is retargeted
        // before each start.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
