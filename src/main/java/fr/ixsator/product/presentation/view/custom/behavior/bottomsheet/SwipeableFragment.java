package fr.ixsator.product.presentation.view.custom.behavior.bottomsheet;

/**
 * A page of a bottom sheet pager that moves with the user's swipe between pages.
 */
public interface SwipeableFragment extends ScrollableFragment {
    /**
     * @param positionOffset offset of the swipe, from 0 to 1.
     * @param scrollState index of the page the swipe starts from.
     */
    void updateUi(float positionOffset, int scrollState);
}
