package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.ApplicationSettings;

/**
 * Settings are read and saved as one whole ApplicationSettings object.
 */
public interface ApplicationSettingsRepository {
    /**
     * Get the settings.
     * @return settings
     */
    public ApplicationSettings getSettings();

    /**
     * Persist the new settings.
     * @param settings new settings
     */
    public void saveSettings(ApplicationSettings settings);
}
