package fr.ixsator.product.presentation.infrastructure.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * While a finger is down on the view, its parents (the drawer layout) do not take the gesture,
 * so horizontal moves inside the view do not close the drawer. The touch itself is not consumed.
 */
public class OnTouchListenerForDisableDrawerLayoutGesture implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            parent.requestDisallowInterceptTouchEvent(!released);
        }
        return false;
    }
}
