package fr.ixsator.product.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import stubserver.StubServer;

/**
 * The host's part of a start: the stand-in server with the host setting pointed at it, the
 * launcher intent from the manifest, and each activity the app starts, created as Android would.
 */
public final class Launch {

    private Launch() {
    }

    /** Starts the stand-in server and points the host setting at it; call before the application is created. */
    public static StubServer server() throws IOException {
        StubServer server = StubServer.start(0);
        // Android's runtime always has a default handler for uncaught exceptions: it reports them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.out.println("uncaught in " + thread.getName() + ": " + e);
            e.printStackTrace(System.out);
        });
        if (Boolean.getBoolean("start.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        System.setProperty(HostSetting.PROPERTY, server.baseUrl());
        return server;
    }

    /** Gives the device a GPS position, as a phone has one (the location stand-in reads Android's LocationManager). */
    public static void devicePosition(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Creates the manifest's launcher activity. */
    static ActivityController<? extends Activity> launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the launcher on, does on each screen what a new user does (skip sign-in, accept the
     * terms, accept geolocation and grant it) and follows each activity the app starts, until the
     * home screen or until the app starts nothing more. Each screen reached goes to seen: a screen
     * the user acts on before the action, any other once the app is done with it.
     */
    public static Activity firstRun(Consumer<Activity> seen) throws InterruptedException {
        ActivityController<? extends Activity> controller = launcher();
        while (true) {
            Activity activity = controller.get();
            Consumer<Activity> user = USER.get(activity.getClass().getSimpleName());
            if (user != null) {
                seen.accept(activity);
                user.accept(activity);
            }
            boolean home = "MainActivity".equals(activity.getClass().getSimpleName());
            Intent next = next(home ? 5000 : 15000);
            if (user == null) {
                seen.accept(activity);
            }
            if (next == null || home) {
                return activity;
            }
            controller.pause().stop();
            if (activity.isFinishing()) {
                controller.destroy();
            }
            controller = start(next);
        }
    }

    /** What a new user does on each screen that waits for them. */
    private static final Map<String, Consumer<Activity>> USER = new HashMap<>();

    static {
        USER.put("SignInActivity", activity -> click(activity, R.id.sign_in_guest));
        USER.put("TermsAndGPDRProposalActivity", activity -> click(activity, R.id.gpdrActivityFirstButton));
        USER.put("GeolocationProposalActivity", activity -> {
            click(activity, R.id.geolocationProposalFirstButton);
            grantRequestedPermissions(activity);
        });
    }

    /** Runs the main looper (clock included) until the app starts an activity; null when none comes in time. */
    public static Intent next(long timeoutMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long waited = 0; waited < timeoutMillis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Plays the system's permission dialog: grants what the activity asked and hands it the result. */
    static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Clicks the view with this id in the activity's window. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the view tree (class, size, place, visibility, text); picture does it too with -Dstart.dump=true. */
    static void dump(View v, String indent) {
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + "@" + v.getLeft() + "," + v.getTop()
                + " visibility=" + v.getVisibility() + text);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** Draws the activity's window into a PNG file named after the activity. */
    static File picture(Activity activity, File folder) throws IOException {
        View view = activity.getWindow().getDecorView();
        if (Boolean.getBoolean("start.dump")) {
            dump(view, "");
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        folder.mkdirs();
        File file = new File(folder, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
