/*
 * Forwards the time chosen in a time picker to the TimeSelectionCallback. The hour of day (0 to
 * 23) and the minutes are sent together with the DateTimeSelectionType given at construction, so
 * one callback can tell which field the time belongs to.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import fr.ixsator.product.presentation.view.callback.TimeSelectionCallback;
import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

public class TimeSelectedListener implements TimePickerDialog.OnTimeSetListener
{
	private final TimeSelectionCallback callback;
	private final DateTimeSelectionType selectionType;

	public TimeSelectedListener(TimeSelectionCallback callback, DateTimeSelectionType selectionType)
	{
		this.callback = callback;
		this.selectionType = selectionType;
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int hour, int minutes)
	{
		callback.onTimeSelected(selectionType, hour, minutes);
	}
}
