/*
 * Holds the state of an alert editor form: title, start and end dates with their preformatted
 * text, a validation message for each, and a set of recurrence weekdays. Days are kept only if
 * they fall within Calendar.SUNDAY..SATURDAY, both at construction and on add or remove. The raw
 * array passed in is kept unchanged. A date that is the very same object as noDateReference is
 * reported as DEFAULT_DATE by the millisecond getters.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.message.AlertEditorMessage;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AlertEditorViewModel implements ViewModel {

	private final String title;
	private final Date startDate;
	private final String startDateAsString;
	private final Date endDate;
	private final String endDateAsString;
	private final int[] arrayRecurrenceDays;
	private final AlertEditorMessage startDateTimeMessage;
	private final AlertEditorMessage endDateTimeMessage;
	private final Set<Integer> recurrenceDays;
	/**
	 * Compared by identity (!=), not equals, so only this exact instance means "no date". An equal
	 * but distinct Date still yields its own time.
	 */
	private final Date noDateReference;

    /**
     * Millisecond value returned when a date is the no-date reference.
     */
    public static final long DEFAULT_DATE = -1;
	public static final String NO_STRING_DATE = null;

	public AlertEditorViewModel(String title, Date startDate, String startDateAsString, Date endDate, String endDateAsString, int[] arrayRecurrenceDays, AlertEditorMessage startDateTimeMessage, AlertEditorMessage endDateTimeMessage, Date noDateReference) {
		this.title = title;
		this.startDate = startDate;
		this.startDateAsString = startDateAsString;
		this.endDate = endDate;
		this.endDateAsString = endDateAsString;
		this.arrayRecurrenceDays = arrayRecurrenceDays;
		this.startDateTimeMessage = startDateTimeMessage;
		this.endDateTimeMessage = endDateTimeMessage;
		this.noDateReference = noDateReference;
		this.recurrenceDays = new HashSet<>();
		initRecurringDays(arrayRecurrenceDays);
	}

	/**
	 * A null array leaves the set empty. Duplicates collapse into one entry, and values outside
	 * 1..7, e.g. 0 or 8, are dropped.
	 */
	private void initRecurringDays(int[] arrayRecurrenceDays) {
		if (arrayRecurrenceDays != null) {
			for (int day : arrayRecurrenceDays) {
				if (isDayOfWeek(day)) {
					recurrenceDays.add(day);
				}
			}
		}
	}

	public void addRecurrenceDay(int day) {
        if (isDayOfWeek(day)) {
            recurrenceDays.add(day);
        }
	}

    private boolean isDayOfWeek(int day) {
        return day >= Calendar.SUNDAY && day <= Calendar.SATURDAY;
    }

    /**
     * Returns the constructor's array as given, so it does not reflect later add or remove calls
     * on the set.
     */
    public int[] getArrayRecurrenceDays() {
		return arrayRecurrenceDays;
	}

	public String getEndDateAsString() {
		return endDateAsString;
	}

	public long getEndDateMs() {
        return endDate != noDateReference ? endDate.getTime() : DEFAULT_DATE;
	}

    public AlertEditorMessage getEndDateTimeMessage() {
        return endDateTimeMessage;
    }

    public Set<Integer> getRecurrenceDays() {
		return recurrenceDays;
	}

	public String getStartDateAsString() {
		return startDateAsString;
	}

	public long getStartDateMs() {
        return startDate != noDateReference ? startDate.getTime() : DEFAULT_DATE;
	}

    public AlertEditorMessage getStartDateTimeMessage() {
        return startDateTimeMessage;
    }

	public String getTitle() {
		return title;
	}

	public boolean hasTimeError() {
		// True as soon as either message reports failure, so both messages must be non-null.
		return !startDateTimeMessage.isSuccess() || !endDateTimeMessage.isSuccess();
	}

    public void removeRecurrenceDay(int day) {
        if (isDayOfWeek(day)) {
            // Set has only remove(Object), so the int is boxed and the day is removed by value.
            recurrenceDays.remove(day);
        }
	}

}
