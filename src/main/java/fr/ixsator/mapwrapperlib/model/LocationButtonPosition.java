/*
 * Maps each corner for the location button to a pair of RelativeLayout rules. One rule is vertical
 * (top or bottom) and one is horizontal (left or right), so a caller can add both to a view's
 * layout params.
 */
package fr.ixsator.mapwrapperlib.model;

import android.widget.RelativeLayout;

/**
 * Enumeration describing the 4 possible positions for the location button
 */
public enum LocationButtonPosition {

    /**
     * Each constant lists its code, then the vertical rule, then the horizontal rule, in the order
     * the constructor takes them.
     */
    TOP_RIGHT(0,RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_RIGHT),
    TOP_LEFT(1,RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_LEFT),
    BOTTOM_RIGHT(2,RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_RIGHT),
    BOTTOM_LEFT(3,RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_LEFT);

    private final int code;

    private  int verticalRule;

    private  int horizontalRule;

    /**
     * The rules are stored as given, and the getters return them unchanged.
     */
    LocationButtonPosition(int code, int verticalRule, int horizontalRule) {
        this.code = code;
        this.verticalRule = verticalRule;
        this.horizontalRule = horizontalRule;
    }

    public int getVerticalRule()
    {
        return verticalRule;
    }

    public int getHorizontalRule()
    {
        return  horizontalRule;
    }
}
