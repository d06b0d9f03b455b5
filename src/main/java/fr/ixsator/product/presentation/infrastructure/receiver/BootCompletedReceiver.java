/*
 * Logs each broadcast it receives at INFO level, then sets the stored service-running flag to
 * false through a new UserPreferencesImpl.
 */
package fr.ixsator.product.presentation.infrastructure.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import fr.ixsator.product.presentation.infrastructure.preference.UserPreferencesImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "MTX" + BootCompletedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.getLogger(TAG).log(Level.INFO, "Boot Completed Received");
        // A new preferences object is built for each broadcast and nothing is kept between calls.
        // The intent's action is never checked, so any broadcast delivered here clears the flag.
        new UserPreferencesImpl(context, LocalBroadcastManager.getInstance(context)).setServiceRunning(false);
    }
}
