/*
 * Links a card view pager and trip following to a pager-aware bottom sheet. On each state change,
 * paging is turned off while the sheet is dragged, a drag can be turned straight into expansion,
 * and resting visible states switch following off. Slides are ignored.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import fr.ixsator.product.presentation.view.TripFollowView;
import fr.ixsator.product.presentation.view.custom.CardViewPager;
import fr.ixsator.product.presentation.view.custom.behavior.bottomsheet.ViewPagerBottomSheetBehavior;

public class BottomSheetCardCallback extends ViewPagerBottomSheetBehavior.BottomSheetCallback {

    private final CardViewPager cardViewPager;
    private final ViewPagerBottomSheetBehavior bottomSheetBehavior;

    /**
     * When false, any drag start is answered by requesting the expanded state instead of letting
     * the sheet follow the drag.
     */
    private final boolean expandOnDrag;

    private final TripFollowView tripFollowView;

    public BottomSheetCardCallback(final CardViewPager cardViewPager, final ViewPagerBottomSheetBehavior bottomSheetBehavior,
                                   final boolean expandOnDrag, final TripFollowView tripFollowView) {

        this.cardViewPager = cardViewPager;
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.expandOnDrag = expandOnDrag;
        this.tripFollowView = tripFollowView;
    }

    @Override
    public void onStateChanged(@NonNull final View bottomSheet, int newState) {

        // Paging is off exactly in the dragging state and back on in every other state, including
        // settling.
        cardViewPager.setPagingEnabled(newState != BottomSheetBehavior.STATE_DRAGGING);

        if (!expandOnDrag && newState == BottomSheetBehavior.STATE_DRAGGING) {

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Collapsed and expanded pass this test, so opening or closing the cards stops following;
        // hidden, settling and dragging leave the follow setting as it was.
        if (newState != BottomSheetBehavior.STATE_HIDDEN && newState != BottomSheetBehavior.STATE_SETTLING && newState != BottomSheetBehavior.STATE_DRAGGING) {

            tripFollowView.setFollowing(false);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
