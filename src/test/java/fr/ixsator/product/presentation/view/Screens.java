package fr.ixsator.product.presentation.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.start.Launch;

/** What a user sees and does on the screens of the job tests: texts shown, taps, the device's position. */
public final class Screens {

    private Screens() {
    }

    /** The device reports this position, as its GPS would. */
    public static void devicePosition(double latitude, double longitude) {
        Launch.devicePosition(latitude, longitude);
    }

    /**
     * A new user near Universite (tram A) starts the app, taps the place with this name in the home
     * screen's around me list and then, on its row, the view with this id; returns the screen it opens.
     */
    public static Activity fromNearby(String place, int id) throws InterruptedException {
        return fromNearby(place, id, () -> { });
    }

    /** The same, running this step just before the last tap (e.g. the server goes away). */
    public static Activity fromNearby(String place, int id, Runnable beforeTap) throws InterruptedException {
        devicePosition(45.1842, 5.7535);
        Activity home = Launch.firstRun(activity -> { });
        View stop = waitForText(home.findViewById(R.id.around_me_fragment__recycler_view), place, 15000);
        if (stop == null) {
            throw new AssertionError(place + " not listed nearby");
        }
        tap(stop);
        View row = stop;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        beforeTap.run();
        tap(row.findViewById(id));
        return nextScreen(15000);
    }

    /** A condition that a wait checks again and again. */
    public interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the app until the check holds or the timeout has passed; says whether it holds. */
    public static boolean waitUntil(Check check, long timeoutMillis) throws Exception {
        for (long waited = 0; !check.holds(); waited += 100) {
            if (waited >= timeoutMillis) {
                return false;
            }
            idle(100);
        }
        return true;
    }

    /** Runs the main looper (and the app's worker threads) for a while. */
    public static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Lets the window draw for a second: a view that moves as it draws (a sliding drawer) gets where it goes. */
    public static void draw(Activity activity) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            window.draw(new Canvas(bitmap));
            idle(50);
        }
    }

    /** The texts of the shown text views under view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The row of the list that holds this view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits until a shown text view under root says text; null when none comes in time. */
    public static TextView waitForText(View root, String text, long timeoutMillis) throws InterruptedException {
        for (long waited = 0; ; waited += 100) {
            TextView found = find(root, text);
            if (found != null || waited >= timeoutMillis) {
                return found;
            }
            idle(100);
        }
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view: the nearest view from it up to the window that reacts to a tap. */
    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }

    /** Selects the tab at this index of the tab layout with this id. */
    public static void tapTab(Activity activity, int tabLayoutId, int index) {
        TabLayout tabs = activity.findViewById(tabLayoutId);
        ((View) tabs.getTabAt(index).view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the screen the app asked for last (within the timeout). */
    public static Activity nextScreen(long timeoutMillis) throws InterruptedException {
        Intent intent = Launch.next(timeoutMillis);
        if (intent == null) {
            throw new AssertionError("the app opened no screen");
        }
        return Launch.start(intent).get();
    }
}
