/*
 * Listener that receives a picked date as separate year, month and day integers, tagged with the
 * DateTimeSelectionType it belongs to.
 */
package fr.ixsator.product.presentation.view.callback;

import android.support.annotation.NonNull;

import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

public interface DateSelectionCallback {

    /**
     * Called when a date is selected
     */
    void onDateSelected(@NonNull DateTimeSelectionType type, int year, int month, int day);
}
