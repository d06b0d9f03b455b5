/*
 * Contract for a screen that edits an alert: besides binding its model, it confirms a save and
 * opens a time picker or a day picker, each tagged with a DateTimeSelectionType.
 */
package fr.ixsator.product.presentation.view;

import fr.ixsator.product.presentation.model.AlertEditorViewModel;
import fr.ixsator.product.presentation.view.callback.type.DateTimeSelectionType;

/**
 * T narrows bindViewModel only; notifyAlertSaved still accepts any AlertEditorViewModel.
 */
public interface AlertEditorView<T extends AlertEditorViewModel> extends AppView<T> {
    void notifyAlertSaved(AlertEditorViewModel viewModel);

    void showDateTimeSelector(DateTimeSelectionType selectionType, int hour, int minute);

    void showDateTimeSelectorWithDay(DateTimeSelectionType selectionType, int year, int month, int day);
}
