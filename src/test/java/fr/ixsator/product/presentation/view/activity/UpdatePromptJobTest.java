/*
 * Each test sets the Android version the server rule publishes and, for the minor and older cases,
 * seeds the stored update-check count. It then starts the app with Launch.firstRun and gives the
 * start-up work time to run on the idle loop. Finally it reads whatever dialog Robolectric last
 * recorded through ShadowDialog. A store visit is checked by taking the next started activity's
 * intent from Launch.next.
 */
package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v4.content.LocalBroadcastManager;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.preference.UserPreferencesImpl;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.start.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A server that publishes a newer major version stops the app with a dialog the user cannot
 * dismiss, whose only button opens the app's store page; a newer minor version offers the update
 * (store or later) once the app has counted enough checks.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptJobTest {

    @Rule
    public final TripSteps.ServerRule server = TripSteps.server();

    @Test
    public void newerMajorVersionSendsTheUserToTheStore() throws Exception {
        server.get().setAndroidVersion("3.0");
        Activity home = Launch.firstRun(activity -> { });
        // Up to 1000 ms of idling lets the start-up check finish, so any dialog exists before it
        // is read.
        Screens.idle(1000);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no update dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.app_update_version_message_major), shadowOf(dialog).getMessage().toString());
        // With the negative button hidden, the positive button is the only control left, which
        // forces the store route.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // The back key does not close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Launch.next waits up to 1000 ms for the next started activity and returns its intent.
        Intent store = Launch.next(1000);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected data is the store prefix resource followed directly by the package name,
        // with no separator added.
        assertEquals(home.getString(R.string.app_play_store_url) + "fr.ixsator.android_v2.alterneo", store.getDataString());
    }

    @Test
    public void newerMinorVersionOffersTheUpdateOnceTheCountIsReachedAndLetsTheUserGoOn() throws Exception {
        // The count is written before Launch.firstRun so that the start-up check reads five, which
        // the minor case needs before it offers the update.
        server.get().setAndroidVersion("2.2");
        // The user has already started this version five times since the server published 2.2.
        new UserPreferencesImpl(RuntimeEnvironment.getApplication(),
                LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())).setUpdateCheckCount(5);
        Activity home = Launch.firstRun(activity -> { });
        Screens.idle(1000);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no update dialog", dialog);
        assertEquals(home.getString(R.string.app_update_version_message_minor), shadowOf(dialog).getMessage().toString());
        assertEquals(home.getString(R.string.app_update_download_later_message),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle(200);
        assertFalse(dialog.isShowing());
        // A null here means "later" opened no screen within 200 ms, unlike the major case, which
        // always leads to the store.
        assertNull(Launch.next(200));
    }

    @Test
    public void olderMajorVersionWithAHigherMinorOffersNoUpdate() throws Exception {
        server.get().setAndroidVersion("1.5"); // older than the installed 2.1, though its minor part is higher
        new UserPreferencesImpl(RuntimeEnvironment.getApplication(),
                LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())).setUpdateCheckCount(5);
        Launch.firstRun(activity -> { });
        Screens.idle(1000);

        // A null latest dialog means no dialog was shown at all during start-up, not only that the
        // update dialog was closed.
        assertNull("update offered for an older version", ShadowDialog.getLatestDialog());
    }
}
