/*
 * Single-method callback that an implementer receives when the schedules button is clicked.
 */
package fr.ixsator.product.presentation.view;

public interface AllStationsSchedulesFragmentButtonCallback {
    void onSchedulesButtonClick();
}
