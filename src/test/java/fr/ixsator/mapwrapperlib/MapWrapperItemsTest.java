/*
 * Exercises how the wrapper mirrors adapter contents onto the map: items become markers, shape
 * models become polylines, and clicks come back through listeners. Each test edits a MapTestHost
 * adapter list and calls a refresh method on the wrapper. It then reads host.map's markers or
 * polylines to see what was added, moved, updated in place or removed. Replacement models reuse
 * the same id, so the wrapper pairs them with what it already drew. Clicks are produced by calling
 * the wrapper's map callbacks directly with objects taken from the map.
 */
package fr.ixsator.mapwrapperlib;

import static fr.ixsator.mapwrapperlib.MapTestHost.marker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.google.PolylineShapeModel;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.mapwrapperlib.view.listener.OnMapItemClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapShapeClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Items and shapes put on the map through MapWrapper, as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapWrapperItemsTest {

    private MapTestHost host;
    private MapWrapper mapWrapper;

    @Before
    public void setUp() {
        host = new MapTestHost(new InitParams.Builder().build());
        mapWrapper = host.wrapper;
    }

    /**
     * Collects positions into a set so comparisons ignore both the order of getMarkers and the
     * order in which items were added.
     */
    private Set<LatLng> markerPositions() {
        Set<LatLng> positions = new HashSet<>();
        for (Marker marker : host.map.getMarkers()) {
            positions.add(marker.getPosition());
        }
        return positions;
    }

    @Test
    public void staticItemsFollowTheAdapterAndTheCameraFitsThem() {
        MapTestHost.Items adapter = new MapTestHost.Items();
        adapter.items.add(marker("a", 45.75, 4.85, false));
        adapter.items.add(marker("b", 45.70, 4.80, false));
        mapWrapper.setItemAdapter(adapter);
        // setItemAdapter draws the adapter's items at once; no refresh call is needed for the
        // first set.
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(45.75, 4.85), new LatLng(45.70, 4.80))), markerPositions());

        adapter.items.remove(1);
        adapter.items.add(marker("c", 45.80, 4.95, false));
        // Item b was dropped and c added, so after the refresh the map holds a and c only.
        mapWrapper.refresh(false);
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(45.75, 4.85), new LatLng(45.80, 4.95))), markerPositions());
        // These bounds checks and the centre check expect the camera to have been fitted to the
        // remaining markers a and c.
        assertTrue(host.wrapper.getVisibleBounds().getSouthwest().getLatitude() <= 45.75);
        assertTrue(host.wrapper.getVisibleBounds().getNortheast().getLongitude() >= 4.95);
        // Worked value: a is at 45.75 and c at 45.80, so the midpoint latitude is 45.775. The 0.01
        // tolerance allows for the fit not landing exactly on it.
        assertEquals(45.775, host.map.getCameraPosition().target.latitude, 0.01);
    }

    @Test
    public void dynamicItemIsAnimatedToItsNewPositionThenRemoved() {
        MapTestHost.Items adapter = new MapTestHost.Items();
        adapter.items.add(marker("bus", 45.75, 4.85, true));
        mapWrapper.setDynamicItemAdapter(adapter);
        // Kept so the test can check that this same Marker object is moved rather than replaced.
        Marker marker = host.map.getMarkers().get(0);

        // Same id bus with a new position, so the wrapper treats it as the existing item moving.
        adapter.items.set(0, marker("bus", 45.76, 4.87, true));
        mapWrapper.refreshAllDynamicItems();
        // Animated: the marker only moves as the animation's frames run.
        assertEquals(new LatLng(45.75, 4.85), marker.getPosition());
        // Advances the main looper clock by 1100 ms, which is expected to cover the whole move, so
        // the marker ends on its new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(new LatLng(45.76, 4.87), marker.getPosition());

        adapter.items.clear();
        // With the adapter empty, refreshAll removes the dynamic marker.
        mapWrapper.refreshAll();
        assertTrue(host.map.getMarkers().isEmpty());
    }

    @Test
    public void clickedItemCanBeShownAloneThenRedrawn() {
        MapTestHost.Items adapter = new MapTestHost.Items();
        adapter.items.add(marker("a", 45.75, 4.85, false));
        adapter.items.add(marker("b", 45.70, 4.80, false));
        mapWrapper.setItemAdapter(adapter);
        final List<MapItemView> clicked = new ArrayList<>();
        mapWrapper.setOnMapItemClickListener(new OnMapItemClickListener() {
            @Override
            public boolean onMapItemClick(MapItemView view, MapItemModelType type) {
                clicked.add(view);
                return true;
            }
        });
        // The marker is found by position because the order of getMarkers is not relied on.
        Marker markerB = null;
        for (Marker marker : host.map.getMarkers()) {
            if (marker.getPosition().equals(new LatLng(45.70, 4.80))) {
                markerB = marker;
            }
        }
        // Returns the listener's true. The view handed to the listener carries the model id b.
        assertTrue(host.wrapper.onMarkerClick(markerB));
        assertEquals("b", clicked.get(0).getId());

        mapWrapper.clear();
        assertTrue(host.map.getMarkers().isEmpty());
        // Puts back just the clicked model, so the map shows b alone.
        mapWrapper.addMapItem(clicked.get(0).getMapItem());
        assertEquals(new HashSet<>(Arrays.asList(new LatLng(45.70, 4.80))), markerPositions());

        // Redraws from the adapter. The count is 2, not 3, so b is not left duplicated.
        mapWrapper.refresh(true);
        assertEquals(2, host.map.getMarkers().size());
    }

    @Test
    public void shapesAreAddedUpdatedClickedAndRemoved() {
        MapTestHost.Shapes adapter = new MapTestHost.Shapes();
        List<LatLng> line = new ArrayList<>(Arrays.asList(new LatLng(45.75, 4.85), new LatLng(45.76, 4.86)));
        adapter.shapes.add(new PolylineShapeModel.Builder("line", new PolylineOptions().addAll(line).clickable(true)).build());
        mapWrapper.setShapeAdapter(adapter);
        // Held so that, after the update, the test can check the wrapper changed this polyline in
        // place.
        Polyline polyline = host.map.getPolylines().get(0);
        assertEquals(line, polyline.getPoints());

        line.add(new LatLng(45.77, 4.88));
        // Same id line with a third point and a new colour, so the next refresh updates the
        // polyline rather than adding one.
        adapter.shapes.set(0, new PolylineShapeModel.Builder("line", new PolylineOptions().addAll(line).color(0xff00ff00)).build());
        mapWrapper.refreshAll();
        // assertSame shows the Polyline object was kept; the points and colour show its properties
        // were rewritten.
        assertSame(polyline, host.map.getPolylines().get(0));
        assertEquals(3, polyline.getPoints().size());
        assertEquals(0xff00ff00, polyline.getColor());

        final List<MapShapeModelType> clicked = new ArrayList<>();
        mapWrapper.setOnMapShapeClickListener(new OnMapShapeClickListener() {
            @Override
            public void onMapShapeClick(MapShapeView view, MapShapeModelType type) {
                clicked.add(type);
            }
        }, MapShapeModelType.POLYLINE);
        // Called directly, as the map would call it on a click of this polyline.
        host.wrapper.onPolylineClick(polyline);
        assertEquals(Arrays.asList(MapShapeModelType.POLYLINE), clicked);

        adapter.shapes.clear();
        mapWrapper.refreshAll();
        assertTrue(host.map.getPolylines().isEmpty());
    }

    @Test
    public void aVisibleLineTakesItsNewPath() {
        MapTestHost.Shapes adapter = new MapTestHost.Shapes();
        List<LatLng> line = new ArrayList<>(Arrays.asList(new LatLng(45.75, 4.85), new LatLng(45.76, 4.86)));
        // Both models here are set visible, which covers the path update of a line that is already
        // shown.
        adapter.shapes.add(new PolylineShapeModel.Builder("line", new PolylineOptions().addAll(line)).setVisible(true).build());
        mapWrapper.setShapeAdapter(adapter);

        line.add(new LatLng(45.77, 4.88));
        adapter.shapes.set(0, new PolylineShapeModel.Builder("line", new PolylineOptions().addAll(line)).setVisible(true).build());
        mapWrapper.refreshAll();
        assertEquals(line, host.map.getPolylines().get(0).getPoints());
    }
}
