package fr.ixsator.product.start;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.rules.ExternalResource;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: the first start walks a new user from the splash through sign-in (as a guest), the terms and
 * the geolocation proposal to the home screen; the next start goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final ExternalResource SERVER = TripSteps.server();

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
