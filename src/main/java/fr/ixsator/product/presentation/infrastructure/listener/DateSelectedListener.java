package fr.ixsator.product.presentation.infrastructure.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import fr.ixsator.product.presentation.view.callback.DateSelectionCallback;
import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

/**
 * Ties a date picker's result to a selection type fixed at construction, so one callback can tell
 * which date was picked.
 */
public class DateSelectedListener
  implements DatePickerDialog.OnDateSetListener
{
  private final DateSelectionCallback dateSelectionCallback;
  private final DateTimeSelectionType dateTimeSelectionType;
  
  public DateSelectedListener(DateSelectionCallback dateSelectionCallback, DateTimeSelectionType dateTimeSelectionType)
  {
    this.dateSelectionCallback = dateSelectionCallback;
    this.dateTimeSelectionType = dateTimeSelectionType;
  }
  
  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    // The month is passed as the picker gives it, zero-based (0 is January), with no conversion,
    // together with the stored selection type.
    this.dateSelectionCallback.onDateSelected(this.dateTimeSelectionType, year, month, dayOfMonth);
  }
}
