/*
 * Contract for binding a layout, then showing or resetting a user position given as a float.
 */
package fr.ixsator.product.presentation.view.controller;

import android.view.View;

public interface TripFollowThermometerVisualController {

    void resetUserPosition();

    void updateUserPosition(float percent);

    void bindView(View view);

}
