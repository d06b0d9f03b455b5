package fr.ixsator.product.presentation.view.custom.behavior.bottomsheet;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet behaviour with a middle resting state, the anchor point (state 6, the
 * library's STATE_HALF_EXPANDED), several callbacks, and dragging that can be switched off.
 * mAnchorPoint is the top offset of the sheet, in pixels, when it rests on the anchor point.
 */
public class BottomSheetBehaviorWithAnchorPoint<V extends View> extends BottomSheetBehavior<V> {

    public int mAnchorPoint;

    private boolean anchorPointActivated;
    private boolean touchEnabled = true;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public BottomSheetBehaviorWithAnchorPoint() {
        super();
        init();
    }

    public BottomSheetBehaviorWithAnchorPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The library holds one callback; it is set once to one that passes every event on to all
     * callbacks added.
     */
    private void init() {
        super.setBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    /**
     * With the anchor point activated the sheet can rest between collapsed and expanded, at
     * mAnchorPoint.
     */
    public void setStateAnchorPointActivated(boolean activated) {
        this.anchorPointActivated = activated;
        setFitToContents(!activated);
    }

    public void setIsTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * The library places its middle state at half the parent's height; it is moved here to
     * mAnchorPoint after each layout.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean laidOut = super.onLayoutChild(parent, child, layoutDirection);
        if (anchorPointActivated && mAnchorPoint > 0) {
            try {
                Field halfExpandedOffset = BottomSheetBehavior.class.getDeclaredField("halfExpandedOffset");
                halfExpandedOffset.setAccessible(true);
                halfExpandedOffset.setInt(this, mAnchorPoint);
                if (getState() == STATE_HALF_EXPANDED) {
                    child.offsetTopAndBottom(mAnchorPoint - child.getTop());
                }
            } catch (ReflectiveOperationException e) {
                // The library's own middle offset stays.
            }
        }
        return laidOut;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return touchEnabled && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return touchEnabled && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        return touchEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * @throws IllegalArgumentException when the view has no BottomSheetBehaviorWithAnchorPoint.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehaviorWithAnchorPoint<V> from(V view) {
        return behaviorOf(view, BottomSheetBehaviorWithAnchorPoint.class);
    }

    /**
     * The behaviour of a direct child of a CoordinatorLayout, set in its layout, when it is a type.
     *
     * @throws IllegalArgumentException when the view has no behaviour of that type.
     */
    static <B> B behaviorOf(View view, Class<B> type) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!type.isInstance(behavior)) {
            throw new IllegalArgumentException("The view is not associated with " + type.getSimpleName());
        }
        return type.cast(behavior);
    }
}
