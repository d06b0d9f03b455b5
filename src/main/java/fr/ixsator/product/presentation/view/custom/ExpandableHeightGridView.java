package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * This class is a {@link android.widget.GridView} on which we can set an expanded property to ease
 * the display of a long list of items.
 * <p>
 *     When set expanded, the GridView takes the whole height needed to display all its items.
 * </p>
 */
public class ExpandableHeightGridView extends GridView {

    /**
     * False by default, so the grid measures like a plain GridView until setExpanded(true) is
     * called.
     */
    private boolean expanded = false;

    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a
     *                 style resource that supplies default values for the view.
     */
    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     */
    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    /**
     * Retrieve the expanded property. If true, the GridView takes the whole height needed to
     * display all its items.
     * @return The expanded property.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Set the expanded property. If true, the GridView takes the whole height needed to
     * display all its items.
     * @param expanded The expanded property.
     */
    public void setExpanded(boolean expanded) {
        // Takes effect on the next measure pass; no relayout is requested here.
        this.expanded = expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Integer.MAX_VALUE >> 7 is 16777215, small enough for the size bits of a MeasureSpec.
            // AT_MOST lets the grid grow to the height of all its rows instead of the visible
            // part.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7, MeasureSpec.AT_MOST);

            // Calculate entire height by providing a very large height hint. But do not use the highest 2 bits of this integer; those are
            // reserved for the MeasureSpec mode.
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Copies the full height into the layout params so the parent lays the grid out at
            // that height. The params are only non-null once the grid has a parent.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
