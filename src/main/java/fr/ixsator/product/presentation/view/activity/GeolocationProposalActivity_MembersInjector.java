/*
 * Static setters that assign UserPreferences and PermissionsController to
 * GeolocationProposalActivity's injected fields; both must be set before a button is pressed,
 * since each handler writes to userPreferences first.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;

public final class GeolocationProposalActivity_MembersInjector {
    public static void injectUserPreferences(GeolocationProposalActivity instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    public static void injectPermissionsController(GeolocationProposalActivity instance,
            PermissionsController permissionsController) {
        instance.permissionsController = permissionsController;
    }
}
