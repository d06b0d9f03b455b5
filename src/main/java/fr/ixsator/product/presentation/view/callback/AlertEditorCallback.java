/*
 * Listener for an alert editor, told either that it was dismissed or which alert view model was
 * saved.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.AlertEditorViewModel;

public interface AlertEditorCallback {

    void onEditorDismissed();

    void onAlertSaved(AlertEditorViewModel alertEditorViewModel);
}
