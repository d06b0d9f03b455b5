/*
 * Answer carrying the application settings passed to its constructor, stored as given and returned
 * by getSettings.
 */
package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.model.ApplicationSettings;

/**
 * Application settings answer.
 */
public class ApplicationSettingsAnswer {

    /**
     * Application settings.
     */
    private final ApplicationSettings settings;

    public ApplicationSettingsAnswer (ApplicationSettings settings) {
        this.settings = settings;
    }

    public ApplicationSettings getSettings() {
        return settings;
    }
}
