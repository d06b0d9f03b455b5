/*
 * Builds Android AlertDialog instances for list, progress and button dialogs, taking cancelability
 * and whether a negative button appears from the DialogBoxType passed in. The location and
 * two-button methods only look up localized strings and then delegate to createCustomButtonDialog,
 * so all button setup happens in that one method.
 */
package fr.ixsator.product.presentation.infrastructure.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import fr.ixsator.android_v2.alterneo.R;

public class DialogBoxFactoryImpl implements DialogBoxFactory {

    @Override
    public Dialog createListDialog(Activity activity, int layoutId, ListAdapter adapter, DialogBoxType dialogBoxType, DialogInterface.OnClickListener clickListener) {
        // The inflated layout becomes the dialog's custom title, not its body; with a null parent
        // the root element's XML layout params are not applied against any parent.
        View view = activity.getLayoutInflater().inflate(layoutId,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The adapter supplies the rows, and clickListener receives the position of the tapped row
        // as its which argument.
        builder.setAdapter(adapter, clickListener);
        builder.setCustomTitle(view);
        builder.setCancelable(dialogBoxType.isDismissible());
        return builder.create();
    }

    @Override
    public Dialog createProgressDialog(Activity activity, String title, String message, DialogBoxType dialogBoxType) {
        // The dialog is created first and configured afterwards, so setView, setTitle and
        // setMessage act on the AlertDialog itself; the progress view comes from a fixed layout
        // resource, not from a parameter.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View progressViewCompat = activity.getLayoutInflater().inflate(R.layout.progress_dialog__view, null);
        dialog.setView(progressViewCompat);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(dialogBoxType.isDismissible());
        return dialog;
    }

    @Override
    public Dialog createLocationDialog(Context context, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener) {
        String title = context.getResources().getString(R.string.no_location_title);
        String message = context.getResources().getString(R.string.no_location_message);
        String okText = context.getResources().getString(R.string.no_location_go_to_setting);
        String cancelText = context.getResources().getString(R.string.no_location_close);

        // The type is fixed to OK_CANCEL_NOT_DISMISSIBLE, so this dialog always shows both buttons
        // and can never be cancelled, whatever the caller wants.
        return createCustomButtonDialog(context, title, message, DialogBoxType.OK_CANCEL_NOT_DISMISSIBLE, okButtonClickListener, cancelButtonClickListener, okText, cancelText);
    }

    @Override
    public Dialog createTwoButtonDialog(Context context, String title, String message, DialogBoxType dialogBoxType, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener) {
        // Only the button texts are chosen here; whether the cancel button is actually shown still
        // depends on dialogBoxType.
        String okText = context.getString(R.string.alert_dialog__ok_button);
        String cancelText = context.getString(R.string.alert_dialog__cancel_button);

        return createCustomButtonDialog(context, title, message, dialogBoxType, okButtonClickListener, cancelButtonClickListener, okText, cancelText);
    }

    @Override
    public Dialog createCustomButtonDialog(Context context, String title, String message, DialogBoxType dialogBoxType, DialogInterface.OnClickListener okButtonClickListener, DialogInterface.OnClickListener cancelButtonClickListener, String okButtonText, String cancelButtonText) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(dialogBoxType.isDismissible());
        // The positive button is set for every type, including PROGRESS_NOT_DISMISSIBLE, whose
        // flags do not mention it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonText, okButtonClickListener);
        // For types whose negativeButton flag is false, such as OK_DISMISSIBLE, cancelButtonText
        // and cancelButtonClickListener are simply ignored.
        if (dialogBoxType.hasNegativeButton()) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelButtonText, cancelButtonClickListener);
        }
        return dialog;
    }
}
