package fr.ixsator.product.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.junit.ClassRule;
import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.view.activity.MainActivity;
import fr.ixsator.product.presentation.view.activity.TermsAndGPDRProposalActivity;
import fr.ixsator.product.presentation.view.activity.TripSteps;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first start walks a new user from the splash through sign-in (as a guest), the terms and
 * the geolocation proposal to the home screen (the terms' "more information" opens the terms page);
 * the next start goes straight home, once its own session (the favorites) has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @ClassRule
    public static final TripSteps.ServerRule SERVER = TripSteps.server();

    @Test
    public void firstStartAsksOnceThenGoesHome() throws Exception {
        List<String> screens = new ArrayList<>();
        List<String> pages = new ArrayList<>();
        Launch.firstRun(activity -> {
            screens.add(activity.getClass().getSimpleName());
            if (activity instanceof TermsAndGPDRProposalActivity) {
                Launch.click(activity, R.id.gpdrActivitySecondButton);
                pages.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
            }
        });
        assertEquals(Arrays.asList("SplashScreenActivity", "SignInActivity", "TermsAndGPDRProposalActivity",
                "GeolocationProposalActivity", "MainActivity"), screens);
        assertEquals(Arrays.asList(SERVER.get().baseUrl() + "pages/rgpd"), pages);

        screens.clear();
        Launch.firstRun(activity -> screens.add(activity.getClass().getSimpleName()));
        assertEquals(Arrays.asList("SplashScreenActivity", "MainActivity"), screens);
    }

    @Test
    public void secondStartWaitsForItsOwnSession() throws Exception {
        Launch.firstRun(activity -> { });
        // The worker that loads the favorites is busy, as on a slow phone: the splash waits for it.
        Semaphore busy = new Semaphore(0);
        ((ProductApplication) RuntimeEnvironment.getApplication()).getComponent().getPrimaryThreadExecutor().execute(busy::acquireUninterruptibly);
        Launch.launcher();
        assertNull(Launch.next(3000));
        busy.release();
        assertEquals(MainActivity.class.getName(), Launch.next(15000).getComponent().getClassName());
    }
}
