/*
 * Contract for asking for runtime permissions through an activity and for checking current grants
 * or returned grant results.
 */
package fr.ixsator.product.presentation.infrastructure.permissions;

import fr.ixsator.product.presentation.view.activity.BaseActivity;

public interface PermissionsController {

    boolean requestPermission(BaseActivity activity, PermissionType permissionType);

    boolean allGranted(int[] grantResults);

    boolean hasPermissions(String[] permissions);

    boolean hasAnyPermission(String[] permissions);
}
