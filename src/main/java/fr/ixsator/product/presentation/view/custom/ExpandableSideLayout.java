package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * This class is a linear layout which can be opened or closed by the user.
 * <p>
 *     The user can open or close the panel of the linear layout by clicking on the handle.
 * </p>
 */
public class ExpandableSideLayout extends LinearLayout implements View.OnClickListener {

    private boolean openAtStart = false;
    private boolean initialized = false;
    /**
     * Initialised after openAtStart, so it starts equal to it, which is false.
     */
    private boolean opened = openAtStart;
    private boolean leftSide = true;
    private View handle;
    private View panel;


    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public ExpandableSideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getOrientation() {
        // Callers always get HORIZONTAL, whatever orientation was set.
        return HORIZONTAL;
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    /**
     * Hides the panel on the first layout, unless it has to be open at start.
     */
    private void positionPanel() {
        // Runs on every layout but hides the panel only once. Later layouts keep the translation
        // set by open and close.
        if(!initialized && !openAtStart) {
            setTranslationX(-panel.getMeasuredWidth());
        }
        initialized = true;
    }

    /**
     * If the panel is opened, close it and vice versa.
     */
    public void toggle() {
        if (opened) {
            close();
        } else {
            open();
        }
    }

    /**
     * Open the panel if it has been closed.
     */
    public void open() {
        if (!opened) {
            // Moves to the open position, whatever the current translation is. The flag
            // flips at once, before the animation ends.
            animate().translationX(0).start();
            opened = true;
        }
    }

    /**
     * Close the panel if it has been opened.
     */
    public void close() {
        if(opened) {
            animate().translationX(leftSide?-panel.getMeasuredWidth() : panel.getMeasuredWidth()).start();;
            opened = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Exactly two children are required. With leftSide true, child 0 is the panel and child 1
        // is the handle.
        if(getChildCount() != 2) {
            throw new IllegalArgumentException("The SideSheetBehavior required 2 child views");
        }

        handle = getChildAt(leftSide?1:0);
        panel = getChildAt(!leftSide?1:0);
        // Re-fetched on every layout, so the roles follow the current children.
        handle.setOnClickListener(this);
        positionPanel();

        super.onLayout(changed, l, t, r, b);
    }
}
