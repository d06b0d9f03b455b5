/*
 * Adapts ViewPager's three-method listener to a single callback: only onPageSelected does work,
 * passing the pager's position straight through, while scroll progress and scroll-state changes
 * are dropped.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v4.view.ViewPager;

import fr.ixsator.product.presentation.view.callback.SelectDisruptedDirectionCallback;

/**
 * Reports the direction page selected among the disrupted directions of a line.
 */
public class LineDirectionDisruptionPageChangeListener implements ViewPager.OnPageChangeListener {

    private final SelectDisruptedDirectionCallback callback;

    public LineDirectionDisruptionPageChangeListener(SelectDisruptedDirectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is the adapter index of the newly selected page, as ViewPager reports it.
        callback.onDisruptedDirectionSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
