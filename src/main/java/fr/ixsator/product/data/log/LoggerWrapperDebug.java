/*
 * Forwards each logging call to Android's Log under the fixed tag MTX: plain messages and warnings
 * at info level, tagged messages at debug level, and exceptions at error level with the caller's
 * tag appended.
 */
package fr.ixsator.product.data.log;

import android.util.Log;

import fr.ixsator.product.domain.infrastructure.LoggerWrapper;

public class LoggerWrapperDebug implements LoggerWrapper {

    @Override
    public void log(String message) {
        Log.i("MTX", message);
    }

    @Override
    public void logTagged(String tag, String message) {
        Log.d("MTX", message);
    }

    @Override
    public void logException(String tag, String message, Throwable exception) {
        Log.e("MTX " + tag, message, exception);
    }

    @Override
    public void logWarning(String tag, String message) {
        Log.i("MTX " + tag, message);
    }
}
