/*
 * Supplies the application settings through one call with no arguments.
 */
package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.model.ApplicationSettings;

public interface SettingsProvider {

    ApplicationSettings getSettings();
}
