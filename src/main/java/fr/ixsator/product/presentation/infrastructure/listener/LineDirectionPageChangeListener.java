/*
 * Turns ViewPager page changes into line-direction and line-details callbacks. onPageSelected only
 * records the fragment at the new position and raises pageSelected. The real work waits until
 * onPageScrollStateChanged reports an idle pager, so the callbacks fire once per settled swipe and
 * not during the drag. At that point the fragment's direction, journey and journey list go to the
 * two callbacks, and pageSelected is cleared. currentDirection persists across pages, so the
 * direction callback fires only when the new direction differs from the last one sent.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.LineDetailsMapEntity;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.view.adapter.LineDirectionPagerAdapter;
import fr.ixsator.product.presentation.view.callback.SelectLineDirectionCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.fragment.LineDirectionFragment;

import java.util.List;

public class LineDirectionPageChangeListener implements ViewPager.OnPageChangeListener {

    private final LineDirectionPagerAdapter pagerAdapter;
    private final SelectLineDirectionCallback selectDirectionCallback;
    private final UpdateLineDetailsCallback updateDetailsCallback;
    /**
     * Last LineDirectionFragment selected; it is kept until another LineDirectionFragment page is
     * selected.
     */
    private LineDirectionFragment currentFragment;
    /**
     * Direction value last sent to selectDirectionCallback. It starts at 0, so a first page whose
     * direction is 0 sends no direction callback.
     */
    private int currentDirection;
    /**
     * Set when a LineDirectionFragment page is selected and cleared after the idle-state callbacks
     * run, so each selection is handled once.
     */
    private boolean pageSelected;

    public LineDirectionPageChangeListener(LineDirectionPagerAdapter pagerAdapter, SelectLineDirectionCallback selectDirectionCallback, UpdateLineDetailsCallback updateDetailsCallback) {
        this.pagerAdapter = pagerAdapter;
        this.selectDirectionCallback = selectDirectionCallback;
        this.updateDetailsCallback = updateDetailsCallback;
        pageSelected = false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        // Pages whose fragment is not a LineDirectionFragment are ignored, which keeps the
        // previous fragment and flag.
        if (fragment != null && fragment instanceof LineDirectionFragment) {
            currentFragment = (LineDirectionFragment) fragment;
            pageSelected = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (currentFragment != null) {
            // Acts only once scrolling has settled and a selection is pending; a drag that snaps
            // back to the same page selects nothing, so its idle event does nothing.
            if (state == ViewPager.SCROLL_STATE_IDLE && pageSelected) {
                LineDirectionViewModel direction = currentFragment.getLineDirection();
                if (direction != null && currentDirection != direction.getDirection()) {
                    selectDirectionCallback.onLineDirectionSelected(direction.getDirection());
                    currentDirection = direction.getDirection();
                }
                // When the fragment's direction is non-null, currentDirection already matches it
                // here, so the journey is reported with that direction.
                JourneyViewModel journey = currentFragment.getJourney();
                LineDetailsMapEntity entity = currentFragment.getMapEntity();
                if (journey != null) {
                    updateDetailsCallback.onLineDetailsUpdated(currentDirection, journey, entity);
                }
                List<JourneyViewModel> list = currentFragment.getJourneys();
                if (list != null) {
                    // onLoadStarted comes before onJourneysUpdated each time a non-null list is
                    // delivered.
                    updateDetailsCallback.onLoadStarted();
                    updateDetailsCallback.onJourneysUpdated(currentDirection, list);
                }
                pageSelected = false;
            }
        }
    }
}
