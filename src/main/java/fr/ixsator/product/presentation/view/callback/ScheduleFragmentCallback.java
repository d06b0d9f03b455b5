/*
 * Listener for a schedule screen: a newly shown ScheduleFragment, a selected day as an int, a
 * cancelled Play Services dialog, and the schedule closing.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.fragment.ScheduleFragment;

public interface ScheduleFragmentCallback {

    /**
     * No-op instance whose four methods only return, for holders that need a non-null callback.
     */
    ScheduleFragmentCallback EMPTY = new ScheduleFragmentCallback() {

        @Override
        public void onScheduleFragmentChanged(final ScheduleFragment scheduleFragment) {

            return;
        }

        @Override
        public void onScheduleDaySelected(final int selectedTabPosition) {

            return;
        }

        @Override
        public void onPlayServicesDialogCancelled() {

            return;
        }

        @Override
        public void onScheduleClosed() {

            return;
        }
    };

    void onScheduleFragmentChanged(ScheduleFragment scheduleFragment);
    /**
     * The EMPTY implementation names this same single int argument selectedTabPosition.
     */
    void onScheduleDaySelected(int dateType);
    void onPlayServicesDialogCancelled();
    void onScheduleClosed();
}
