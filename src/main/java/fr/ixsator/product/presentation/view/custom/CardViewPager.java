/*
 * A ViewPager whose swiping can be switched off. While paging is disabled it neither intercepts
 * nor consumes touch events, so touches cannot change pages.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CardViewPager extends ViewPager {
    /**
     * Enabled by default. Toggled with setPagingEnabled.
     */
    private boolean pagingEnabled = true;

    public  CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onInterceptTouchEvent(event);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onTouchEvent(event);

        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
