/*
 * Checks camera behaviour of a wrapper that MapTestHost starts at 45.75, 4.85 with zoom 12. setUp
 * records every visible-bounds report from the initialization callback in positioned. The tests
 * then compare what the wrapper reports with the raw GoogleMap camera. contains is the shared
 * geometric check: each test places a known point or box and asserts that it falls inside the
 * bounds read back. Callbacks such as onCameraIdle are invoked on the wrapper directly, and idle()
 * is used where a move is animated.
 */
package fr.ixsator.mapwrapperlib;

import static fr.ixsator.mapwrapperlib.MapTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraIdleListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves, bounds and what the map reads back, through MapWrapper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapWrapperCameraTest {

    /**
     * Filled by onMapPositioned. The first test expects exactly one entry right after setup.
     */
    private final List<PositionBounds> positioned = new ArrayList<>();
    private MapTestHost host;
    private MapWrapper mapWrapper;

    @Before
    public void setUp() {
        host = new MapTestHost(new InitParams.Builder()
                .setPosition(new Position(45.75, 4.85))
                .setInitialZoom(12f)
                .setCallback(new MapInitializedCallback() {
                    @Override
                    public void onMapInitialized() {
                    }

                    @Override
                    public void onMapPositioned(float zoom, PositionBounds visibleBounds) {
                        positioned.add(visibleBounds);
                    }
                })
                .build());
        mapWrapper = host.wrapper;
    }

    /**
     * Inclusive on all four edges. It compares longitudes directly, so it expects the southwest
     * longitude not to exceed the northeast one.
     */
    private static boolean contains(PositionBounds bounds, double latitude, double longitude) {
        return bounds.getSouthwest().getLatitude() <= latitude && latitude <= bounds.getNortheast().getLatitude()
                && bounds.getSouthwest().getLongitude() <= longitude && longitude <= bounds.getNortheast().getLongitude();
    }

    @Test
    public void mapOpensOnTheStartingPositionAndReportsWhatItShows() {
        assertEquals(new LatLng(45.75, 4.85), host.map.getCameraPosition().target);
        assertEquals(12f, host.wrapper.getZoom(), 0f);
        assertEquals(1, positioned.size());
        assertTrue(contains(positioned.get(0), 45.75, 4.85));

        final List<Float> zooms = new ArrayList<>();
        mapWrapper.setOnCameraIdleListener(new OnCameraIdleListener() {
            @Override
            public void onCameraIdle(float zoom, PositionBounds bounds) {
                zooms.add(zoom);
                assertTrue(contains(bounds, 45.75, 4.85));
            }
        });
        // Called by hand in place of the map's own idle event. The listener asserts inside, and
        // zooms confirms that it ran with the unchanged zoom of 12.
        host.wrapper.onCameraIdle();
        assertEquals(12f, zooms.get(0), 0f);
    }

    @Test
    public void fitBoundsShowsTheWholeBox() {
        // No idle() follows, so the fit is expected to take effect before the next line reads the
        // bounds.
        mapWrapper.fitBounds(new PositionBounds(new Position(45.70, 4.80), new Position(45.80, 4.95)), false);

        PositionBounds visible = host.wrapper.getVisibleBounds();
        assertTrue(contains(visible, 45.70, 4.80));
        assertTrue(contains(visible, 45.80, 4.95));
        assertTrue(host.wrapper.getZoom() > 9f);
        // Worked value: the box spans longitudes 4.80 to 4.95, so its centre is (4.80 + 4.95) / 2
        // = 4.875. Only longitude is checked here.
        assertEquals(4.875, host.map.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void cameraMovesAndTellsTheListenerOnceDone() {
        final List<String> events = new ArrayList<>();
        OnCameraMoveAnimationListener listener = new OnCameraMoveAnimationListener() {
            @Override
            public void onCameraMoveAnimationStarted() {
                events.add("finished");
            }

            @Override
            public void onCameraMoveAnimationEnded() {
                events.add("cancelled");
            }
        };
        // The target is read back without idle(), so this move is applied at once and keeps the
        // current zoom of 12.
        mapWrapper.moveCamera(new Position(45.76, 4.83), listener);
        assertEquals(new LatLng(45.76, 4.83), host.map.getCameraPosition().target);
        assertEquals(12f, host.wrapper.getZoom(), 0f);

        // A second move before the first has finished cancels it.
        mapWrapper.animateCamera(new CameraPosition.Builder().target(new LatLng(45.70, 4.90)).zoom(15f).build(), listener, true);
        // Lets the animation run on the main looper. Only then does the zoom reach 15 and the
        // listener entries total two.
        idle();
        assertEquals(15f, host.wrapper.getZoom(), 0f);
        assertEquals(2, events.size());
    }

    @Test
    public void paddingKeepsTheTargetInTheMiddleOfTheFreeArea() {
        View mapView = host.activity.getSupportFragmentManager().getFragments().get(0).getView();
        mapWrapper.setPadding(0, 0, 0, 100);

        // With 100 px of bottom padding, the free area is the top height - 100 pixels, so its
        // centre is at y = (height - 100) / 2. The camera target 45.75, 4.85 should sit there
        // within 1e-3 degrees.
        Position middle = mapWrapper.toPosition(new Point(mapView.getWidth() / 2, (mapView.getHeight() - 100) / 2));
        assertEquals(45.75, middle.getLatitude(), 1e-3);
        assertEquals(4.85, middle.getLongitude(), 1e-3);
        Position top = mapWrapper.toPosition(new Point(mapView.getWidth() / 2, 0));
        // Screen y grows downward while north is up, so the top edge must map to a larger latitude
        // than the target.
        assertTrue(top.getLatitude() > 45.75);
    }
}
