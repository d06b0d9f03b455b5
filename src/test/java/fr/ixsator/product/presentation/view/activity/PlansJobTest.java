package fr.ixsator.product.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.service.DownloadService;
import fr.ixsator.product.presentation.view.Screens;
import fr.ixsator.product.presentation.view.fragment.SideMenu;
import fr.ixsator.product.start.Launch;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The side menu's "plans" lists the network's plans by theme; a plan is downloaded from the
 * plan host and handed to a PDF viewer through the app's file provider. Without the server, the
 * plans downloaded before are listed from the Downloads folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SideMenu.TALL_SCREEN)
public class PlansJobTest {

    @Rule
    public final TripSteps.ServerRule server = TripSteps.server();

    @Test
    public void plansAreListedAndOneIsDownloadedAndOpened() throws Exception {
        // As on a phone, the public Downloads folder lies in the shared storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Activity plans = SideMenu.screen(Launch.firstRun(activity -> { }), R.string.navigation_menu__plans);
        assertEquals(DownloadPlansActivity.class, plans.getClass());
        View window = plans.getWindow().getDecorView();
        View tramA = (View) Screens.waitForText(window, "Tram A", 15000).getParent();
        assertTrue(Screens.texts(window).toString(), Screens.texts(window).containsAll(Arrays.asList("Network maps", "Network map")));
        assertTrue(Screens.texts(window).toString(), !Screens.texts(window).contains("No connection") && !Screens.texts(window).contains("Retry"));

        // The first tap asks for the storage permission, which the user grants; then the plan downloads.
        tramA.findViewById(R.id.plan_section__info_layout).performClick();
        Application app = plans.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        plans.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Screens.idle(500); // the button takes the next tap once the frame has passed
        tramA = (View) Screens.waitForText(window, "Tram A", 15000).getParent();
        tramA.findViewById(R.id.plan_section__info_layout).performClick();

        runDownload(app);

        Intent open = Launch.next(1000);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertEquals(app.getPackageName() + ".provider", open.getData().getAuthority());
        // The viewer is handed the downloaded file under the provider's "downloads" root.
        assertEquals("/downloads/12_Tram A.pdf", open.getData().getPath());
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "12_Tram A.pdf");
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF") && text.contains("Tram A"));
    }

    /** A plan downloaded, then seen listed once more, is listed from the Downloads folder when the plans cannot load. */
    @Test
    public void aDownloadedPlanIsListedWithoutTheServer() throws Exception {
        SideMenu.pick(Launch.firstRun(activity -> { }), R.string.navigation_menu__plans);
        Intent screen = Launch.next(15000);
        ActivityController<? extends Activity> plans = Launch.start(screen);
        Application app = plans.get().getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The row's download icon downloads the plan without opening it.
        ((View) Screens.waitForText(plans.get().getWindow().getDecorView(), "Tram A", 15000).getParent()).findViewById(R.id.plan_section__dl_icon).performClick();
        runDownload(app);
        // The user leaves the screen after each visit.
        plans.pause().stop().destroy();
        plans = Launch.start(screen);
        assertNotNull(Screens.waitForText(plans.get().getWindow().getDecorView(), "Tram A", 15000));
        plans.pause().stop().destroy();

        server.get().stop();
        plans = Launch.start(screen);
        View window = plans.get().getWindow().getDecorView();
        assertNotNull(Screens.texts(window).toString(), Screens.waitForText(window, "Tram A", 15000));
        assertTrue(Screens.texts(window).toString(), Screens.texts(window).contains("Plans"));
        plans.pause().stop().destroy();
    }

    /** The screen turned while the plan list is still loading shows the list once it has loaded. */
    @Test
    public void plansAreListedWhenTheScreenTurnsWhileLoading() throws Exception {
        SideMenu.pick(Launch.firstRun(activity -> { }), R.string.navigation_menu__plans);
        // Turned before the list came, the screen saved no list: it comes back with a state that holds none.
        Activity plans = Robolectric.buildActivity(DownloadPlansActivity.class, Launch.next(15000)).setup(new Bundle()).get();
        View window = plans.getWindow().getDecorView();
        assertNotNull(Screens.texts(window).toString(), Screens.waitForText(window, "Tram A", 15000));
    }

    /** Android runs the download service the screen started, then ends it once its work is done. */
    private static void runDownload(Application app) throws InterruptedException {
        Intent download = shadowOf(app).getNextStartedService();
        while (download.getComponent() == null || !DownloadService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(app).getNextStartedService();
        }
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Screens.idle(1000);
        service.destroy();
    }
}
