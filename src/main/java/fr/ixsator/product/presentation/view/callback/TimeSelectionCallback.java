/*
 * Reports an hour and minute together with the DateTimeSelectionType they apply to.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

public interface TimeSelectionCallback {

    void onTimeSelected(DateTimeSelectionType dateTimeSelectionType, int hourOfDay, int minutes);

}
