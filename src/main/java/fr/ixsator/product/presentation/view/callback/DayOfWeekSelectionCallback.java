package fr.ixsator.product.presentation.view.callback;

/**
 * Reports one day per call, so toggling several days takes several calls.
 */
public interface DayOfWeekSelectionCallback {

    /**
     * Notify a change in the state of a day of the week
     *
     * @param dayOfWeek day of week
     * @param checked   state of the day
     */
    void onDayOfWeekToggled(int dayOfWeek, boolean checked);
}
