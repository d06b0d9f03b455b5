/*
 * Declares one slide-offset notification; EMPTY_TRIP_POINT_SLIDING_CALLBACK ignores every offset
 * it receives.
 */
package fr.ixsator.product.presentation.view.callback;

public interface TripPointBottomSheetSlidingCallback {

    void onSlide(float slideOffset);

    TripPointBottomSheetSlidingCallback EMPTY_TRIP_POINT_SLIDING_CALLBACK = new TripPointBottomSheetSlidingCallback() {

        @Override
        public void onSlide(float slideOffset) {

        }

    };
}
