/*
 * Coordinates focus, the app bar and vertical translation for a main bottom sheet that has an
 * anchor point. Each state change turns hiding off and posts a relayout once the sheet reaches a
 * state other than anchor, settling or dragging. updateFocusForState then switches which of the
 * frame layout, toolbar and view pager may take focus, and collapses or re-expands the app bar.
 * The appBarCollapsed flag links these calls so the app bar is only re-expanded after this class
 * collapsed it, and slides with a positive offset lift the sheet.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.BottomSheetBehaviorWithAnchorPoint;

public class MainActivityBottomSheetCallback extends BottomSheetBehaviorWithAnchorPoint.BottomSheetCallback {

    private final ViewPager viewPager;
    private final BottomSheetBehaviorWithAnchorPoint bottomSheetBehavior;
    private final FrameLayout frameLayout;
    private final Toolbar toolbar;
    private final AppBarLayout appBarLayout;
    private final int maxTranslation;

    /**
     * True only between a collapse made here and the next re-expansion, so the app bar is never
     * forced open unless this class closed it.
     */
    private boolean appBarCollapsed = false;

    public MainActivityBottomSheetCallback(final int maxTranslation, final BottomSheetBehaviorWithAnchorPoint bottomSheetBehavior, final ViewPager viewPager, final FrameLayout frameLayout, final Toolbar toolbar, final AppBarLayout appBarLayout) {

        this.maxTranslation = maxTranslation;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.viewPager = viewPager;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
    }

    /**
     * Three cases: collapsed blocks focus in the frame layout and toolbar and collapses the app
     * bar without animation; hidden and anchor (6) make only the pager unfocusable; every other
     * state, settling and dragging included, reopens focus in all three views.
     */
    private void updateFocusForState(final int newState) {

        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

            frameLayout.setDescendantFocusability(FrameLayout.FOCUS_BLOCK_DESCENDANTS);
            toolbar.setDescendantFocusability(FrameLayout.FOCUS_BLOCK_DESCENDANTS);
            viewPager.clearFocus();
            viewPager.requestFocus();
            // The false second argument skips the animation; the flag is set so a later expanded
            // state can undo this.
            appBarLayout.setExpanded(false, false);
            appBarCollapsed = true;
        } else if (newState != BottomSheetBehavior.STATE_HIDDEN && newState != 6) {

            frameLayout.setDescendantFocusability(FrameLayout.FOCUS_AFTER_DESCENDANTS);
            toolbar.setDescendantFocusability(FrameLayout.FOCUS_AFTER_DESCENDANTS);
            viewPager.setDescendantFocusability(FrameLayout.FOCUS_AFTER_DESCENDANTS);
            viewPager.setFocusable(true);
            frameLayout.requestFocus();

            if (appBarCollapsed) {
                appBarLayout.setExpanded(true, false);
                appBarCollapsed = false;
            }
        } else {

            viewPager.setDescendantFocusability(FrameLayout.FOCUS_BLOCK_DESCENDANTS);
            viewPager.setFocusable(false);
        }
    }

    @Override
    public void onStateChanged(@NonNull final View bottomSheet, final int newState) {

        // 6 is the anchor point state
        if (newState != 6 && newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {

            // Hiding is turned off on the behavior in any state other than anchor, settling or
            // dragging, including the hidden state itself; this class never turns it back on.
            bottomSheetBehavior.setHideable(false);
            // Deferred to the message queue so the relayout happens after the behavior finishes
            // reporting the state.
            bottomSheet.post(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.requestLayout();
                    bottomSheet.invalidate();
                }
            });
        }

        // Runs for every state, so focus also changes mid-drag and while settling.
        updateFocusForState(newState);
    }

    @Override
    public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {

        // Example: offset 0.5 with maxTranslation 200 moves the sheet up 100 px; offsets at or
        // below 0 reset the translation to 0, so the sheet is never pushed down.
        if (slideOffset > 0)
            bottomSheet.setTranslationY(-slideOffset * maxTranslation);
        else
            bottomSheet.setTranslationY(0);
    }
}
