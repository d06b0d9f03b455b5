/*
 * Contract for a crash reporting backend set up with the running application.
 */
package fr.ixsator.product.presentation.infrastructure.debug;

import android.app.Application;

public interface CrashReporter {
    void initialize(final Application application);
}
