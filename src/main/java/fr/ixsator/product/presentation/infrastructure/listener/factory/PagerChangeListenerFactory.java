/*
 * Creates page-change listeners for the app's pagers, with one method per screen kind. Each method
 * passes its arguments straight into a new listener and returns it. Some listeners also get the
 * pager or its adapter along with a callback, others get only a callback. The factory keeps no
 * state between calls.
 */
package fr.ixsator.product.presentation.infrastructure.listener.factory;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import fr.ixsator.product.presentation.infrastructure.listener.LineDetailsPageChangeListener;
import fr.ixsator.product.presentation.infrastructure.listener.LineDirectionDisruptionPageChangeListener;
import fr.ixsator.product.presentation.infrastructure.listener.LineDirectionPageChangeListener;
import fr.ixsator.product.presentation.infrastructure.listener.TripFollowPageChangeListener;
import fr.ixsator.product.presentation.infrastructure.listener.ViewPagerSimpleChangeListener;
import fr.ixsator.product.presentation.view.adapter.LineDirectionPagerAdapter;
import fr.ixsator.product.presentation.view.callback.SelectDisruptedDirectionCallback;
import fr.ixsator.product.presentation.view.callback.SelectLineDirectionCallback;
import fr.ixsator.product.presentation.view.callback.SelectSectionCarouselCallback;
import fr.ixsator.product.presentation.view.callback.SelectStopCarouselCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.callback.ViewPagerSimpleChangeCallBack;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;

import javax.inject.Inject;

/**
 * A factory of {@link ViewPager.OnPageChangeListener} used to listen {@link ViewPager} page change events
 */

public class PagerChangeListenerFactory {

    @Inject
    public PagerChangeListenerFactory() {
    }

    /**
     * Takes a plain PagerAdapter rather than a specific adapter type, so any adapter can be paired
     * with the pager and the stop carousel callback.
     */
    public LineDetailsPageChangeListener createLineDetailsPageChangeListener(PagerAdapter pagerAdapter, ViewPager viewPager, SelectStopCarouselCallback selectStopCarouselCallback) {
        return new LineDetailsPageChangeListener(pagerAdapter, viewPager, selectStopCarouselCallback);
    }

    /**
     * Wraps a single callback; this listener is given no pager or adapter reference.
     */
    public ViewPagerSimpleChangeListener createViewPagerSimpleChangeListener(ViewPagerSimpleChangeCallBack viewPagerSimpleChangeCallBack) {
        return new ViewPagerSimpleChangeListener(viewPagerSimpleChangeCallBack);
    }

    /**
     * Unlike the line details variant, this needs the LineDirectionPagerAdapter type and two
     * callbacks, one for selecting a direction and one for updating line details, but no pager.
     */
    public LineDirectionPageChangeListener createLineDirectionPageChangeListener(LineDirectionPagerAdapter pagerAdapter, SelectLineDirectionCallback selectLineDirectionCallback, UpdateLineDetailsCallback updateLineDetailsCallback) {
        return new LineDirectionPageChangeListener(pagerAdapter, selectLineDirectionCallback, updateLineDetailsCallback);
    }

    /**
     * Gets the bottom sheet behavior along with the pager and the section callback; it is the only
     * listener here tied to a bottom sheet.
     */
    public TripFollowPageChangeListener createTripFollowPageChangeListener(ViewPager viewPager, ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior, SelectSectionCarouselCallback selectSectionCarouselCallback) {
        return new TripFollowPageChangeListener(viewPager, viewPagerBottomSheetBehavior, selectSectionCarouselCallback);
    }

    /**
     * Needs only the disrupted direction callback.
     */
    public LineDirectionDisruptionPageChangeListener createLineDirectionDisruptionPageChangeListener(SelectDisruptedDirectionCallback selectDisruptedDirectionCallback) {
        return new LineDirectionDisruptionPageChangeListener(selectDisruptedDirectionCallback);
    }
}
