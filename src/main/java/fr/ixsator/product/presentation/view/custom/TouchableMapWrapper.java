package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * This Frame Layout wraps maps so that their touch handling and accessibility can be disabled.
 * <p>
 *     When not touchable, touch events are consumed without reaching the map and the map is
 *     hidden from accessibility services.
 * </p>
 */
public class TouchableMapWrapper extends FrameLayout {

    private boolean touchable = true;
    private Point lastPointClicked;

    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    public TouchableMapWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a
     *                 style resource that supplies default values for the view.
     */
    public TouchableMapWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Constructor of the class. Call the super constructor.
     * @param context The context in which the view is constructed.
     */
    public TouchableMapWrapper(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded before the touchable check, so the last point updates even while touches
            // are blocked. Coordinates are relative to this wrapper.
            lastPointClicked = new Point((int)event.getX(), (int)event.getY());
        }
        // When not touchable, the event is reported as handled without reaching the map, so the
        // parent treats it as consumed.
        return !touchable || super.dispatchTouchEvent(event);
    }

    /**
     * @return the last pointed clicked on the map.
     */
    public Point getLastPointClicked() {
        return lastPointClicked;
    }

    /**
     * Define if the map is touchable or not.
     * @param touchable The new status of this map. If true, the user can interact with the map.
     *                  Otherwise, touch events are consumed without reaching the map.
     */
    public void setIsTouchable(boolean touchable) {
        this.touchable = touchable;

        setFocusable(touchable);
        setFocusableInTouchMode(touchable);

        if(touchable) {
            setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        } else {
            // Keeps focus, and so keyboard navigation, out of the map while touches are blocked.
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }

        // Only the blocked case changes accessibility importance. Passing true leaves it as it
        // was.
        if(!touchable) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}
