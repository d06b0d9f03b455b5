package fr.ixsator.product.presentation.view.custom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Makes each item overlap the previous one by 12 pixels.
 */
public class OverlapDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A negative top offset pulls every item up by 12 px, the first one included. The value is
        // in pixels, not dp.
        outRect.set(0, -12, 0, 0);
    }
}
