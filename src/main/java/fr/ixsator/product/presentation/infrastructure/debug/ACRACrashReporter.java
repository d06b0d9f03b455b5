/*
 * Sets up ACRA crash reporting: reports go by mail to an address read from string resources, the
 * user sees a toast, and each report carries only the fields in customReportFields.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import android.app.Application;

import fr.ixsator.android_v2.alterneo.R;

import java.util.logging.Logger;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;
import org.acra.ACRAConfigurationException;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;

public class ACRACrashReporter implements CrashReporter {

    /**
     * Logger name for the warning below, "MTXACRACrashReporter".
     */
    private static final String logTag = "MTX" + ACRACrashReporter.class.getSimpleName();

    private static final ReportField[] customReportFields = {
            ReportField.APP_VERSION_CODE,
            ReportField.APP_VERSION_NAME,
            ReportField.ANDROID_VERSION,
            ReportField.PHONE_MODEL,
            ReportField.CUSTOM_DATA,
            ReportField.STACK_TRACE,
            ReportField.LOGCAT
    };

    @Override
    public void initialize(final Application application) {

        final ACRAConfiguration config = ACRA.getNewDefaultConfig(application);
        config.setResToastText(R.string.crash_report__text);
        config.setMailTo(application.getResources().getString(R.string.crash_report__mail_to));

        // If setting the toast mode fails, the warning is logged and setup goes on without it, so
        // ACRA.init still runs.
        try {
            config.setMode(ReportingInteractionMode.TOAST);
        } catch (ACRAConfigurationException e) {
            Logger.getLogger(logTag).warning("Error while ACRA catching the exception" + e);
        }
        // All settings are applied before ACRA.init receives the configuration.
        config.setCustomReportContent(customReportFields);

        ACRA.init(application, config);
    }
}
