package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;

/**
 * Manage the visual round indicators used in the page indicator for the trip follow page.
 */
public class RoundIndicatorLinearLayout extends LinearLayout {
    private boolean initialized = false;
    private int count;
    private int selectedColorRes;
    private int unselectedColorRes;

    public RoundIndicatorLinearLayout(Context context) {
        super(context);
    }

    public RoundIndicatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundIndicatorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setup the round pagination indicator.
     *
     * @param inflater the inflater of the current context. Needed for the inflation of the
     *                 indicators.
     * @param drawableProvider the responsible of providing the drawable for an id. Needed for the
     *                         provisioning of the drawable used to create the indicators.
     * @param drawablePainter the painter of the drawables. Needed to set the color of an
     *                        indicator.
     * @param count The number of rounds to be displayed. It is typically the count of pages
     *              displayed.
     * @param current The index of the current page.
     * @param selectedColorRes The color resource id for a selected round.
     * @param unselectedColorRes The color resource id for unselected rounds.
     */
    public void setup(LayoutInflater inflater, DrawableProvider drawableProvider,
                      DrawablePainter drawablePainter, int count, int current,
                      int selectedColorRes, int unselectedColorRes) {
        // Kept for updateSelection, which recolours the first count children.
        this.count = count;
        this.selectedColorRes = selectedColorRes;
        this.unselectedColorRes = unselectedColorRes;

        // Rebuilding from scratch lets setup be called again with a new count.
        removeAllViews();
        // count - 1 unselected indicators are added here and the selected one after. With count 0
        // or 1, only the selected one exists.
        for(int i=0; i<count - 1; i++) {
            View view = inflater.inflate(R.layout.trip_follow_indicator, this, false);
            Drawable unselectedDrawable = drawableProvider.getDrawable(R.drawable.basic_white_oval);
            drawablePainter.tintDrawableWithColorRes(unselectedDrawable, unselectedColorRes,
                    PorterDuff.Mode.MULTIPLY);
            view.setBackground(unselectedDrawable);
            addView(view);
        }

        View view = inflater.inflate(R.layout.trip_follow_indicator, this, false);
        Drawable selectedDrawable = drawableProvider.getDrawable(R.drawable.basic_white_oval);
        drawablePainter.tintDrawableWithColorRes(selectedDrawable, selectedColorRes,
                PorterDuff.Mode.MULTIPLY);
        view.setBackground(selectedDrawable);
        // Inserted at current among the others, so current must be from 0 to count - 1, or 0 when
        // count is 0. A larger index makes addView throw. For count 4 and current 2 the order is
        // unselected, unselected, selected, unselected.
        addView(view, current);
        initialized = true;
    }

    /**
     * Update the indicators.
     *
     * @param drawablePainter the painter of the drawables. Needed to set the color of an
     *                        indicator.
     * @param current The new index of the current page.
     */
    public void updateSelection(DrawablePainter drawablePainter, int current) {
        // Before setup runs, count is 0 and nothing is recoloured.
        for (int i=0; i< count; i++) {
            View view = getChildAt(i);
            if(i == current) {
                drawablePainter.tintDrawableWithColorRes(view.getBackground(), selectedColorRes, PorterDuff.Mode.MULTIPLY);
            } else {
                drawablePainter.tintDrawableWithColorRes(view.getBackground(), unselectedColorRes, PorterDuff.Mode.MULTIPLY);
            }
       }
    }

    /**
     * @return true if the indicators have already been initialized.
     */
    public boolean isInitialized() {
        return initialized;
    }
}
