package fr.ixsator.product.presentation.presenter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.view.TripTimeSelectorFragmentView;
import fr.ixsator.product.presentation.view.controller.PlanTripDateMessageType;
import fr.ixsator.product.presentation.view.controller.TripTimeSelectorViewUiState;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * presents a screen managing the behaviour of the way to select a trip time, by date and current time
 */
public class TripTimeSelectorFragmentPresenter
		implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

	private final DateTimeManager dateTimeManager;
	private final Context context;
	private TripTimeSelectorViewModel viewModel;
	private Calendar calendar;
	private PlanTripDateMessageType messageType;
	private TripTimeSelectorViewUiState uiState;
	private boolean nowMode = true;
	private TripTimeSelectorFragmentView view;

	public TripTimeSelectorFragmentPresenter(Context context, DateTimeManager dateTimeManager) {
		this.context = context;
		this.dateTimeManager = dateTimeManager;
		// This calendar is mutated in place by onDateSet and onTimeSet, so a date pick keeps the
		// earlier time and a time pick keeps the earlier date.
		calendar = dateTimeManager.getCalendar();
	}

	/**
	 * show the date picker dialog, the date being limited to maxDaysFromToday days when daysLimited is set
	 */
	private void showDatePickerDialog(Context context, boolean daysLimited, int maxDaysFromToday, Calendar minSelectedDate) {
		Calendar currentCalendar = dateTimeManager.getCalendar();
		// Preselect the given date if it is after now, else the current date
		int year;
		int month;
		int day;
		// Only a date strictly later than now is preselected. A null, equal or past date falls
		// back to today, so the initial selection never lies before the picker's minimum.
		if (minSelectedDate != null && minSelectedDate.getTimeInMillis() > currentCalendar.getTimeInMillis()){
			year = minSelectedDate.get(Calendar.YEAR);
			month = minSelectedDate.get(Calendar.MONTH);
			day = minSelectedDate.get(Calendar.DAY_OF_MONTH);
		} else {
			year = currentCalendar.get(Calendar.YEAR);
			month = currentCalendar.get(Calendar.MONTH);
			day = currentCalendar.get(Calendar.DAY_OF_MONTH);
		}

		// Create a new instance of DatePickerDialog
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, this, year, month, day);
		// limit the date min
		DatePicker datePicker = datePickerDialog.getDatePicker();
		// The lower bound is one second before now, so no earlier day can be picked while today
		// still can.
		datePicker.setMinDate(System.currentTimeMillis() - 1000);
		// and limit the date max
		if (daysLimited) {
			// The upper bound counts from the current instant, not from midnight: 7 days gives
			// 604,800,000 ms after now. With 0 only today remains selectable.
			long maxDurationInMillis = TimeUnit.MILLISECONDS.convert(maxDaysFromToday, TimeUnit.DAYS);
			datePicker.setMaxDate(maxDurationInMillis + System.currentTimeMillis());
		}
		datePickerDialog.show();
	}

	/**
	 * Any explicit pick leaves "now" mode, even if the picked value equals the current time.
	 */
	private void onDateTimeChanged() {
		nowMode = false;
		refreshViewModel();
	}

	/**
	 * refresh the whole view model with the new date shown on this view
	 */
	private void refreshViewModel() {
		// Requires setView to have been called first: view is dereferenced below for every
		// refresh.
		Date tripSelectionDate = calendar.getTime();
		String formatDate = dateTimeManager.formatJsonDate(tripSelectionDate);
		String formatDateExtract = dateTimeManager.formatDateWithOffset(tripSelectionDate, false).toLowerCase();
		// A date of today shows its hour and minute here instead of the full date and time.
		String timeOrDateTimeExtract = dateTimeManager.isToday(tripSelectionDate)
				? dateTimeManager.formatHourMinute(tripSelectionDate)
				: dateTimeManager.formatRequestDateTime(tripSelectionDate);
		// Inside the line details screen the long date is shown; otherwise the time or date-time
		// extract above is shown.
		String displayedDay = view.isHostedByLineDetails() ? dateTimeManager.formatLongDate(tripSelectionDate) : timeOrDateTimeExtract;
		setViewModel(new TripTimeSelectorViewModel(
				nowMode,
				messageType,
				dateTimeManager.formatHourMinute(tripSelectionDate),
				formatDateExtract,
				formatDate,
				dateTimeManager.formatShortDate(tripSelectionDate),
				dateTimeManager.formatRequestDateTime(tripSelectionDate),
				displayedDay,
				dateTimeManager.formatDateInLocale(tripSelectionDate,context.getResources().getString(R.string.trip_time_selector_textual_date_format),""),
				uiState,
				tripSelectionDate.getTime(),
				tripSelectionDate
		));
		view.bindViewModel(viewModel);
	}

	public void onStart() {
	}

	public void selectDepartureTime(long tripSelectionDateInMillis) {
		nowMode = false;
		uiState = TripTimeSelectorViewUiState.DEFAULT;
		calendar.setTimeInMillis(tripSelectionDateInMillis);
		messageType = PlanTripDateMessageType.LEAVE;
		refreshViewModel();
	}

	/**
	 * display the date picker dialog limited to maxDays days from today
	 */
	public void showDatePickerWithMaxDays(Context context,
	                                      int maxDays,
	                                      Calendar minSelectedDate) {
		showDatePickerDialog(context, true, maxDays, minSelectedDate);
	}

	/**
	 * display the date picker dialog
	 */
	public void showDatePicker(Context context,
	                           Calendar minSelectedDate) {
		showDatePickerDialog(context, false, 0, minSelectedDate);
	}

	public void restoreState(TripTimeSelectorViewModel viewModel) {
		// Load the view's state information
		nowMode = viewModel.isNowMode();
		uiState = viewModel.getTripTimeSelectorViewUiState();
		// A fresh calendar is taken and then overwritten with the saved instant, so only the saved
		// millis survive a restore.
		calendar = dateTimeManager.getCalendar();
		Date savedDate = new Date(viewModel.getCurrentDateInMilliSeconds());
		calendar.setTime(savedDate);
		messageType = viewModel.getPlanTripDateMessageType();

		refreshViewModel();
	}

	public void setView(TripTimeSelectorFragmentView view) {
		this.view = view;
	}

	public void onStop() {
	}

	/**
	 * display the time picker dialog
	 */
	public void showTimePicker(Context context,
	                           Calendar minSelectedDate) {

		Calendar currentCalendar = dateTimeManager.getCalendar();
		// Preselect the given time if it is after now, else the current time
		int hourOfDay;
		int minute;
		if (minSelectedDate != null && minSelectedDate.getTimeInMillis() > currentCalendar.getTimeInMillis()){
			hourOfDay = minSelectedDate.get(Calendar.HOUR_OF_DAY);
			minute = minSelectedDate.get(Calendar.MINUTE);
		} else {
			hourOfDay = currentCalendar.get(Calendar.HOUR_OF_DAY);
			minute = currentCalendar.get(Calendar.MINUTE);
		}

		// Create a new instance of TimePickerDialog and show it
		TimePickerDialog timePickerDialog = new TimePickerDialog(context, this, hourOfDay, minute, DateFormat.is24HourFormat(context));
		timePickerDialog.show();
	}

	public void setViewModel(TripTimeSelectorViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public void onArrivalSelected() {
		uiState = TripTimeSelectorViewUiState.ARRIVAL_SELECTED;
		messageType = PlanTripDateMessageType.ARRIVE;
		refreshViewModel();
	}

	public void onDepartureSelected() {
		uiState = TripTimeSelectorViewUiState.DEPARTURE_SELECTED;
		messageType = PlanTripDateMessageType.LEAVE;
		refreshViewModel();
	}

	public void resetToNow() {
		nowMode = true;
		uiState = TripTimeSelectorViewUiState.DEFAULT;
		// Replaces the calendar rather than mutating it, so earlier picks are discarded.
		calendar = dateTimeManager.getCalendar();
		messageType = PlanTripDateMessageType.LEAVE;
		refreshViewModel();
	}

	public TripTimeSelectorViewModel getViewModel() {
		return viewModel;
	}

	/**
	 * the changes implies to refresh the view displaying the date (with the truly displayed date)
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// DatePicker months are zero-based like Calendar.MONTH, so the value is passed through
		// unchanged. Hour and minute are left as they were.
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		onDateTimeChanged();
	}

	/**
	 * the changes implies to refresh the view displaying the time (with the truly displayed time)
	 */
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		onDateTimeChanged();
	}
}
