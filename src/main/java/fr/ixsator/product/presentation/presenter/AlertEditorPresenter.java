/*
 * Drives an alert editor: a shared Calendar collects a date from a date picker and then a time
 * from a time picker, and each completed choice rebuilds the AlertEditorViewModel through
 * loadAlert. loadAlert also sets the validation messages for the start and end dates and binds the
 * result to the view. The click handlers seed the calendar from the current view model, so
 * loadAlert must have run once before them. setView must come first, because every path ends in a
 * call on view.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.base.Preconditions;

import fr.ixsator.product.data.infrastructure.date.DateConfig;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.model.AlertEditorViewModel;
import fr.ixsator.product.presentation.model.Bindable;
import fr.ixsator.product.presentation.model.message.AlertEditorMessage;
import fr.ixsator.product.presentation.view.AlertEditorView;
import fr.ixsator.product.presentation.view.callback.DateSelectionCallback;
import fr.ixsator.product.presentation.view.callback.DayOfWeekSelectionCallback;
import fr.ixsator.product.presentation.view.callback.TimeSelectionCallback;
import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;
import fr.ixsator.product.presentation.view.fragment.AlertEditorFragment;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AlertEditorPresenter implements DateSelectionCallback, DayOfWeekSelectionCallback, TimeSelectionCallback {

    private final DateTimeManager dateTimeManager;
    /**
     * Working value shared between the date step and the time step of a pick. resetCalendar
     * replaces it at the start of each pick.
     */
    private Calendar calendar;
    private final DateConfig dateConfig;
    private AlertEditorView view;

    private AlertEditorViewModel viewModel;

    @Inject
    public AlertEditorPresenter(DateTimeManager dateTimeManager, DateConfig dateConfig) {

        this.dateTimeManager = dateTimeManager;
        this.calendar = dateTimeManager.getCalendar();
        this.dateConfig = dateConfig;
    }

    /**
     * The picker opens at the calendar's current hour and minute, which is the stored date or the
     * current time.
     */
    private void showTimePicker(DateTimeSelectionType selectionType) {
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        view.showDateTimeSelector(selectionType, hourOfDay, minute);
    }

    /**
     * Calendar.MONTH is zero-based, so January is passed as 0.
     */
    private void showDatePicker(DateTimeSelectionType selectionType) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        view.showDateTimeSelectorWithDay(selectionType, year, month, day);
    }

    private void resetCalendar() {
        calendar = dateTimeManager.getCalendar();
    }

    /**
     * Does nothing until loadAlert has created a view model.
     */
    public void updateView() {

        if(viewModel != null) {
            view.notifyAlertSaved(viewModel);
        }
    }

    @Override
    public void onDayOfWeekToggled(int dayOfWeek, boolean selected) {

        // Toggling before any alert is loaded is ignored.
        if(viewModel != null) {
            if(selected) {
                viewModel.addRecurrenceDay(dayOfWeek);
            } else {
                viewModel.removeRecurrenceDay(dayOfWeek);
            }

            view.bindViewModel((Bindable) viewModel);
        }
    }

    @Override
    public void onTimeSelected(DateTimeSelectionType selectionType, int hour, int minute) {

        // The year, month and day set by onDateSelected stay in the calendar, so the millis read
        // below combine the picked date with this time.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        // viewModel is read without a null check here, so a time selection before loadAlert
        // throws.
        switch (selectionType) {

            case START:
                // Only the start changes. The end and the recurrence days are carried over from
                // the current view model.
                loadAlert(viewModel.getTitle(), calendar.getTimeInMillis(), viewModel.getEndDateMs(), viewModel.getArrayRecurrenceDays());
                break;
            case END:
                loadAlert(viewModel.getTitle(), viewModel.getStartDateMs(), calendar.getTimeInMillis(), viewModel.getArrayRecurrenceDays());
                break;
        }
    }

    @Override
    public void onDateSelected(DateTimeSelectionType selectionType, int year, int month, int dayOfMonth) {

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // A date choice always continues to the time picker for the same side, START or END.
        showTimePicker(selectionType);
    }

    public void setView(AlertEditorFragment view) {

        // Guava throws NullPointerException with this message, so a missing view fails here and
        // not at a later bind.
        Preconditions.checkNotNull(view, "View cannot be null");

        this.view = view;
    }

    public void loadAlert(String title, long startDateMS, long endDateMS, int[] recurrenceDays) {

        AlertEditorMessage startDateMessage = AlertEditorMessage.SUCCESS;
        AlertEditorMessage endDateMessage = AlertEditorMessage.SUCCESS;

        // Now is read once, so both sides are checked against the same instant.
        long nowMillis = dateTimeManager.getCalendar().getTimeInMillis();

        Date startDate;
        String startDateString;

        if(startDateMS != AlertEditorViewModel.DEFAULT_DATE) {
            startDate = dateTimeManager.fromMillis(startDateMS);
            startDateString = dateTimeManager.formatLongDate(startDate);

            // A past start is kept but flagged. For example, a start of 09:00 when it is now 10:00
            // gets TIME_BEFORE_CURRENT_TIME.
            if(startDateMS < nowMillis) {
                startDateMessage = AlertEditorMessage.TIME_BEFORE_CURRENT_TIME;
            }
        } else {
            // An unset start holds the current time as its Date, but its label is the no-date
            // string.
            startDate = dateTimeManager.now();
            startDateString = AlertEditorViewModel.NO_STRING_DATE;
        }

        Date endDate;
        String endDateString;

        if(endDateMS != AlertEditorViewModel.DEFAULT_DATE) {
            endDate = dateTimeManager.fromMillis(endDateMS);
            endDateString = dateTimeManager.formatLongDate(endDate);

            if(endDateMS < nowMillis) {
                endDateMessage = AlertEditorMessage.TIME_BEFORE_CURRENT_TIME;
            }

        } else {

            // An unset end holds the shared no-date marker, which the check below recognises.
            endDate = dateConfig.getNoDate();
            endDateString = AlertEditorViewModel.NO_STRING_DATE;
        }

        // The "no date" marker is compared by reference
        if(startDate != dateConfig.getNoDate() && endDate != dateConfig.getNoDate() && !startDate.before(endDate)) {
            // Equal dates also fail, because the test is !before. A start and an end both at 10:00
            // mark both sides END_BEFORE_START, which overrides any earlier past-time message.
            startDateMessage = AlertEditorMessage.END_BEFORE_START;
            endDateMessage = AlertEditorMessage.END_BEFORE_START;
        }

        viewModel = new AlertEditorViewModel(
                title,
                startDate,
                startDateString,
                endDate,
                endDateString,
                recurrenceDays,
                startDateMessage,
                endDateMessage,
                dateConfig.getNoDate());

        view.bindViewModel((Bindable) viewModel);
    }

    public void onStartDateClick() {
        // Resetting first means a picker that was abandoned earlier leaves nothing behind. An
        // unset start opens at the current time.
        resetCalendar();

        long currentStartDate = viewModel.getStartDateMs();

        if(currentStartDate != AlertEditorViewModel.DEFAULT_DATE) {
            calendar.setTimeInMillis(currentStartDate);
        }

        showDatePicker(DateTimeSelectionType.START);
    }

    public void onEndDateClick() {
        resetCalendar();

        long currentEndDate = viewModel.getEndDateMs();

        if(currentEndDate != AlertEditorViewModel.DEFAULT_DATE) {
            calendar.setTimeInMillis(currentEndDate);
        }

        showDatePicker(DateTimeSelectionType.END);
    }
}
