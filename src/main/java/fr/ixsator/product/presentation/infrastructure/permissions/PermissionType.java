/*
 * Runtime permission groups the app may request. Each has a request code, string resources for the
 * explanation dialog and the Android permission names. The code doubles as the request code passed
 * to the system, and fromCode maps a code back to its type.
 */
package fr.ixsator.product.presentation.infrastructure.permissions;

import android.Manifest;

import fr.ixsator.android_v2.alterneo.R;

public enum PermissionType {
    NONE(0, R.string.permission_explanation, R.string.location_permission_explanation,
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION}),
    /**
     * The permission list is empty, so hasPermissions reports it as granted and requestPermission
     * returns true without asking.
     */
    BASE_PERMISSIONS(24, R.string.permission_explanation, R.string.storage_permission_explanation,
            new String[] {}),
    LOCATION(26, R.string.permission_explanation, R.string.location_permission_explanation,
            new String[] {Manifest.permission.ACCESS_FINE_LOCATION}),
    STORAGE(27, R.string.permission_explanation, R.string.storage_permission_explanation,
            new String[] {Manifest.permission.READ_EXTERNAL_STORAGE});

    private final int code;
    private final int titleResId;
    private final String[] permissions;

    /**
     * Holds the explanation text; titleResId is the same generic string for every constant.
     */
    private final int messageResId;

    PermissionType(int code, int titleResId, int messageResId, String[] permissions) {
        this.code = code;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.permissions = permissions;
    }

    /**
     * Linear search over the constants. An unknown code, e.g. 99, yields NONE, which carries the
     * fine-location permission.
     */
    public static PermissionType fromCode(final int code) {

        for (PermissionType permissionType : PermissionType.values()) {
            if (permissionType.code == code) {
                return permissionType;
            }
        }
        return NONE;
    }

    public final String[] getPermissions() {
        return permissions;
    }

    public final int getTitleResId() {
        return titleResId;
    }

    public final int getMessageResId() {
        return messageResId;
    }

    public final int getCode() {
        return this.code;
    }
}
