/*
 * Checks and requests Android runtime permissions against the app context, and also serves as the
 * domain layer's CheckPermission. requestPermission first checks the current grants. Only when
 * some are missing does it either hand off to the activity's explanation dialog or start the
 * system request, leaving the outcome to the activity.
 */
package fr.ixsator.product.presentation.infrastructure.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import fr.ixsator.product.domain.infrastructure.permission.CheckPermission;
import fr.ixsator.product.presentation.view.activity.BaseActivity;

public class PermissionsControllerImpl implements CheckPermission, PermissionsController {

    /**
     * Context used for every grant check; requests go through the activity passed in instead.
     */
    private Context context;

    public PermissionsControllerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean requestPermission(final BaseActivity activity, final PermissionType permissionType) {

        boolean result = false;
        final String[] permissions = permissionType.getPermissions();

        // Returns true only when everything is already granted. False means a dialog or system
        // prompt was started and the answer comes later.
        if (!hasPermissions(permissions)) {
            // Only the first permission decides whether an explanation is shown. BASE_PERMISSIONS
            // never reaches this line, because an empty list counts as granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                activity.showPermissionDialog(permissionType);
            } else {
                // The type's code is used as the request code, so fromCode can recover the type
                // from it.
                ActivityCompat.requestPermissions(activity, permissions, permissionType.getCode());
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public boolean allGranted(final int[] grantResults) {
        boolean ret = true;
        for(int result: grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ret = false;
            }
        }
        return ret;
    }

    @Override
    public boolean hasPermissions(final String[] permissions) {
        // Stops at the first missing permission; an empty array yields true.
        boolean ret = true;
        for(String permission: permissions) {
            if (ContextCompat.checkSelfPermission(this.context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    @Override
    public boolean hasAnyPermission(final String[] permissions) {
        // Stops at the first granted permission; an empty array yields false.
        boolean ret = false;
        for(String permission: permissions) {
            if (ContextCompat.checkSelfPermission(this.context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                ret = true;
                break;
            }
        }

        return ret;
    }

}
