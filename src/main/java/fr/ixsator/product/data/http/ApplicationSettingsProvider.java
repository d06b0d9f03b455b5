/*
 * Fetches the application settings from the web service and converts them with the translator,
 * returning null when the call fails or yields no data.
 */
package fr.ixsator.product.data.http;

import fr.ixsator.product.data.http.response.settings.GetApplicationSettingsResponse;
import fr.ixsator.product.data.translator.ApplicationSettingsTranslator;
import fr.ixsator.product.domain.infrastructure.provider.SettingsProvider;
import fr.ixsator.product.domain.model.ApplicationSettings;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ApplicationSettingsProvider implements SettingsProvider {

    private ApplicationSettingsTranslator translator;
    private HttpRequestMaker httpRequestMaker;

    public ApplicationSettingsProvider(final HttpRequestMaker httpRequestMaker, final ApplicationSettingsTranslator translator) {
        this.httpRequestMaker = httpRequestMaker;
        this.translator = translator;
    }

    @Override
    public ApplicationSettings getSettings() {
        try {
            // getData() is called on the same line, so both the request and the read fall under
            // the IOException handler below.
            GetApplicationSettingsResponse response = httpRequestMaker.getApplicationSettings().getData();

            if (response != null) {
                return translator.fromResponse(response);
            }
        } catch (IOException nve) {
            Logger.getLogger("ApplicationSettingsProvider").log(Level.WARNING, "No response for request", nve);
        }
        // Reached on IOException and on a null payload alike, so a null result does not tell the
        // two apart.
        return null;
    }
}
