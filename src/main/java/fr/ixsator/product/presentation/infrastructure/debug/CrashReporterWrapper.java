/*
 * Starts crash reporting: the injected CrashReporter runs only when ConfigManager reports preprod,
 * while Crashlytics is always registered with Fabric and flagged debuggable in debug mode.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

public class CrashReporterWrapper {

    @Inject
    CrashReporter crashReporter;

    @Inject
    ConfigManager configManager;

    @Inject
    public CrashReporterWrapper() {
    }

    /**
     * Both injected fields must be set before this call.
     */
    public void initialize(final Application application) {
        if (configManager.isPreprod()) {
            crashReporter.initialize(application);
        }

        final Fabric.Builder crashlyticsBuilder = new Fabric.Builder(application);
        crashlyticsBuilder.kits(new Crashlytics());
        if (configManager.isDebugMode()) {
            crashlyticsBuilder.debuggable(true);
        }
        Fabric.with(crashlyticsBuilder.build());
    }
}
