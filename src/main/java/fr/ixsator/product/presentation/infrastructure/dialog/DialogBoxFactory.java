package fr.ixsator.product.presentation.infrastructure.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

/**
 * Builds the app's dialogs. For methods taking a DialogBoxType, the type decides whether the back
 * key or an outside tap can close the dialog. In the implementation, it also decides whether a
 * cancel button is added. Each method returns a new, unshown Dialog; the caller must call show()
 * and owns its lifecycle. Activity parameters are needed where a layout is inflated through
 * activity.getLayoutInflater().
 */
public interface DialogBoxFactory {
    /**
     * Creates a native dialog displaying a list.
     *
     * @param activity         The activity used to inflate the dialog.
     * @param layoutId         The layout resource id.
     * @param adapter          The adapter for the list.
     * @param dialogBoxType    The type of dialog.
     * @param clickListener    The listener for dialog clicks.
     * @return The list dialog.
     */
    Dialog createListDialog(Activity activity, int layoutId, ListAdapter adapter, DialogBoxType dialogBoxType, DialogInterface.OnClickListener clickListener);

    /**
     * Creates a progress dialog without buttons.
     *
     * @param activity      The activity used to inflate the dialog.
     * @param title         The title of the dialog.
     * @param message       The message of the dialog.
     * @param dialogBoxType The type of dialog.
     * @return The progress dialog.
     */
    Dialog createProgressDialog(Activity activity, String title, String message, DialogBoxType dialogBoxType);

    /**
     * Creates an undismissable dialog specified to invite to turn on the location.
     *
     * @param context                  The context used to create the dialog.
     * @param okButtonClickListener    The listener for when the ok button is clicked.
     * @param cancelButtonClickListener The listener for when the cancel button is clicked.
     * @return The dialog inviting to turn on the location.
     */
    Dialog createLocationDialog(Context context, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener);

    /**
     * Creates a dialog with the ok and cancel texts.
     *
     * @param context                  The context used to create the dialog.
     * @param title                    The title of the dialog.
     * @param message                  The message of the dialog.
     * @param dialogBoxType            The type of dialog.
     * @param okButtonClickListener    The listener for when the ok button is clicked.
     * @param cancelButtonClickListener The listener for when the cancel button is clicked.
     * @return The dialog with ok and cancel buttons.
     */
    Dialog createTwoButtonDialog(Context context, String title, String message, DialogBoxType dialogBoxType, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener);

    /**
     * Creates a dialog with custom text for each button.
     *
     * @param context                   The context used to create the dialog.
     * @param title                     The title of the dialog.
     * @param message                   The message of the dialog.
     * @param dialogBoxType             The type of dialog.
     * @param okButtonClickListener     The listener for when the ok button is clicked.
     * @param cancelButtonClickListener The listener for when the cancel button is clicked.
     * @param okButtonText              The text on the ok button.
     * @param cancelButtonText          The text on the cancel button.
     * @return The dialog with custom button text.
     */
    Dialog createCustomButtonDialog(Context context, String title, String message, DialogBoxType dialogBoxType, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener, String okButtonText, String cancelButtonText);
}
