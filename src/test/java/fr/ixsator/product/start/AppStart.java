package fr.ixsator.product.start;

import android.app.Activity;

import fr.ixsator.product.presentation.view.activity.TripSteps;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: the Application from the manifest, then the launcher activity and
 * every screen a first run shows, accepting each step as a new user would, against the stand-in
 * server, on a phone that has a GPS position. Prints the screens reached and saves a picture of
 * each under target/start/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    @Test
    public void start() throws Exception {
        File folder = new File("target/start");
        System.out.println("stand-in server: " + SERVER.get().baseUrl());
        // The phone stands in the stand-in network's centre (stubs/stubserver/network.json).
        Launch.devicePosition(45.1851, 5.7070);
        Launch.firstRun(activity -> {
            try {
                System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + Launch.picture(activity, folder));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
