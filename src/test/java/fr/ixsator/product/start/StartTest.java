package fr.ixsator.product.start;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/**
 * J1: the first start walks a new user from the splash through sign-in (as a guest), the terms and
 * the geolocation proposal to the home screen; the next start goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Launch.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartAsksOnceThenGoesHome() throws Exception {
        List<String> screens = new ArrayList<>();
        Launch.firstRun(activity -> screens.add(activity.getClass().getSimpleName()));
        assertEquals(Arrays.asList("SplashScreenActivity", "SignInActivity", "TermsAndGPDRProposalActivity",
                "GeolocationProposalActivity", "MainActivity"), screens);

        screens.clear();
        Launch.firstRun(activity -> screens.add(activity.getClass().getSimpleName()));
        assertEquals(Arrays.asList("SplashScreenActivity", "MainActivity"), screens);
    }
}
