package fr.ixsator.product.presentation.view.custom.behavior.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bottom sheet behaviour for a sheet that holds a ViewPager (see BottomSheetUtils), and whose
 * dragging can be switched off: the anchor-point behaviour with its anchor point left off.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehaviorWithAnchorPoint<V> {

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While touch is disabled the sheet neither intercepts nor handles touches, nor follows nested
     * scrolls, so it stays in its state.
     */
    public void setTouchEnabled(boolean touchEnabled) {
        setIsTouchEnabled(touchEnabled);
    }

    /**
     * The behaviour of a direct child of a CoordinatorLayout, set in its layout.
     *
     * @throws IllegalArgumentException when the view has no ViewPagerBottomSheetBehavior.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        return behaviorOf(view, ViewPagerBottomSheetBehavior.class);
    }
}
