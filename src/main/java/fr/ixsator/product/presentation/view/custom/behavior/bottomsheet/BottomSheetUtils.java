package fr.ixsator.product.presentation.view.custom.behavior.bottomsheet;

import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * A bottom sheet follows the first scrolling view it finds in its content, at layout. In a
 * ViewPager that is not always the view of the page shown: this keeps nested scrolling on only in
 * the current page and lays the sheet out again on each page change.
 */
public final class BottomSheetUtils {

    private BottomSheetUtils() {
    }

    public static void setupViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectScrollingPage(viewPager, position);
            }
        });
        selectScrollingPage(viewPager, viewPager.getCurrentItem());
    }

    private static void selectScrollingPage(final ViewPager viewPager, final int position) {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || position >= adapter.getCount()) {
            return;
        }
        final Object currentItem = adapter.instantiateItem(viewPager, position);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            final View page = viewPager.getChildAt(i);
            setNestedScrollingEnabled(page, adapter.isViewFromObject(page, currentItem));
        }
        viewPager.requestLayout();
    }

    private static void setNestedScrollingEnabled(final View view, final boolean enabled) {
        if (view instanceof NestedScrollingChild) {
            ((NestedScrollingChild) view).setNestedScrollingEnabled(enabled);
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setNestedScrollingEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
