/*
 * Dialog button handler that requests the PermissionType's runtime permissions, using the type's
 * code as the request code, and then dismisses the dialog. The result arrives in the Activity's
 * permission-result callback under that code.
 */
package fr.ixsator.product.presentation.infrastructure.listener;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import fr.ixsator.product.presentation.infrastructure.permissions.PermissionType;

public class RequestPermissionClickListener implements DialogInterface.OnClickListener
{
	private final PermissionType permissionType;
	private final Activity activity;

	public RequestPermissionClickListener(PermissionType permissionType, Activity activity)
	{
		this.permissionType = permissionType;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Which button was pressed is ignored, so any button wired to this listener starts the
		// request.
		ActivityCompat.requestPermissions(activity, permissionType.getPermissions(), permissionType.getCode());
		dialog.dismiss();
	}
}
