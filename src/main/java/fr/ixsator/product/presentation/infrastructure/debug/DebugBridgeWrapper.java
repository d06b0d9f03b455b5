/*
 * Turns on the Stetho debug bridge only when ConfigManager reports debug mode; configManager must
 * be injected before initializeStetho runs.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import android.content.Context;

import com.facebook.stetho.Stetho;

import javax.inject.Inject;

public class DebugBridgeWrapper {

    @Inject
    ConfigManager configManager;

    @Inject
    public DebugBridgeWrapper() {

    }

    public void initializeStetho(final Context context) {
        if (configManager.isDebugMode()) {
            Stetho.initializeWithDefaults(context);
        }
    }
}
