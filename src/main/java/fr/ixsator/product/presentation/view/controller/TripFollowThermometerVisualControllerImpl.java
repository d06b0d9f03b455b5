/*
 * Moves a user-position marker and its queue view along a track inside a bound layout. bindView
 * must run first: it fills the fields through ButterKnife, resets the marker and makes the
 * container invisible. updateUserPosition then shows the views, places the marker and tints the
 * queue with the real-time colour.
 */
package fr.ixsator.product.presentation.view.controller;

import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;

import javax.inject.Inject;

public class TripFollowThermometerVisualControllerImpl implements TripFollowThermometerVisualController {

    @BindView(R.id.trip_follow_thermometer_user_position_container)
    View userPositionOnThermometerContainer;

    @BindView(R.id.trip_follow_thermometer_user_position_queue)
    View userPositionOnThermometerQueue;

    @BindView(R.id.trip_follow_thermometer_user_position)
    View userPositionOnThermometer;

    @BindView(R.id.trip_follow_thermometer)
    View thermometer;

    @BindView(R.id.trip_follow_thermometer_container)
    View thermometerContainer;

    @BindColor(R.color.generated__trip_follow_thermometer_visual_controller_impl__real_time__tint_color)
    int realTimeColor;

    @BindColor(R.color.generated__trip_follow_thermometer_visual_controller_impl__no_user_position__tint_color)
    int noUserPositionColor;

    /**
     * Empty injectable constructor; every view field stays null until bindView, so calling either
     * update method first throws NullPointerException.
     */
    @Inject
    public TripFollowThermometerVisualControllerImpl() {
    }

    @Override
    public void resetUserPosition() {
        userPositionOnThermometer.setAlpha(0.5f);
        userPositionOnThermometerQueue.setBackgroundColor(noUserPositionColor);
    }

    @Override
    public void updateUserPosition(float percent) {
        userPositionOnThermometerQueue.setVisibility(View.VISIBLE);
        thermometerContainer.setVisibility(View.VISIBLE);
        userPositionOnThermometer.setAlpha(1f);

        // The free width is the track width minus the marker width, so percent 0 and 1 put the
        // marker's left edge at either end. For example, with a 300 px track, a 20 px marker and
        // percent 0.5, the amplitude is 280, the marker sits at 140 and the queue at 140 - 280 -
        // 10 = -150. Widths read 0 before layout, so nothing moves then, and percent is not
        // clamped.
        final float amplitude =  thermometer.getWidth() - userPositionOnThermometer.getWidth();

        userPositionOnThermometer.setTranslationX(amplitude * percent);
        userPositionOnThermometerQueue.setTranslationX(amplitude * percent - amplitude - userPositionOnThermometer.getWidth()/2);

        userPositionOnThermometerQueue.setBackgroundColor(realTimeColor);
    }

    @Override
    public void bindView(View view) {
        ButterKnife.bind(this, view);
        resetUserPosition();
        thermometerContainer.setVisibility(View.INVISIBLE);
    }
}
