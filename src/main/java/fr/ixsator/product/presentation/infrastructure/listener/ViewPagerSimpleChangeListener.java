/*
 * Reduces ViewPager's page-change listener to its selection event: each newly selected page index
 * goes to the callback, and scroll progress and scroll-state events are discarded.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v4.view.ViewPager;

import fr.ixsator.product.presentation.view.callback.ViewPagerSimpleChangeCallBack;

/**
 * Reports only the selected page.
 */
public class ViewPagerSimpleChangeListener implements ViewPager.OnPageChangeListener {

    private final ViewPagerSimpleChangeCallBack callBack;

    public ViewPagerSimpleChangeListener(ViewPagerSimpleChangeCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index is the zero-based adapter position of the page just selected.
        callBack.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
