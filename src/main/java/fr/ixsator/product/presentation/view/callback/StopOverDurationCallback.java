/*
 * Declares increase and decrease notifications; EMPTY_STOP_OVER_DURATION_CALLBACK implements both
 * with empty bodies, for holders needing a non-null receiver.
 */
package fr.ixsator.product.presentation.view.callback;

public interface StopOverDurationCallback {

    void onDurationIncreased();

    void onDurationDecreased();

    StopOverDurationCallback EMPTY_STOP_OVER_DURATION_CALLBACK = new StopOverDurationCallback() {

        @Override
        public void onDurationIncreased() {

        }

        @Override
        public void onDurationDecreased() {

        }
    };

}
