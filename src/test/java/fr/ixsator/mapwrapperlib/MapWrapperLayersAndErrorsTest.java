/*
 * Covers tile overlays, GeoJSON layers and the wrapper's guards. tiles() builds a MapTileAdapter
 * from a URL template, and setTileAdapters is expected to make the map's tile overlays match
 * exactly the set passed in. GeoJSON bytes are fed through onLayerDownloaded under a layer id, and
 * the map's polylines and markers show what was drawn and removed. The last two tests check that a
 * wrapper with no map returns defaults without throwing. They also check that null arguments, and
 * a change of model type for an existing id, are rejected with exceptions.
 */
package fr.ixsator.mapwrapperlib;

import static fr.ixsator.mapwrapperlib.MapTestHost.marker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Point;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.controller.google.GoogleMapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.provider.TileProviderFactory;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.infrastructure.type.LayerType;
import fr.ixsator.mapwrapperlib.model.google.BundleItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapTileAdapter;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tile layers, and the cases the wrapper refuses or ignores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapWrapperLayersAndErrorsTest {

    /**
     * Each call returns a new anonymous adapter, which a HashSet tells apart by identity, so two
     * adapters always count as two.
     */
    private static MapTileAdapter tiles(final String urlTemplate) {
        return new MapTileAdapter() {
            @Override
            public String getUrlTemplate() {
                return urlTemplate;
            }

            @Override
            public int getTileSize() {
                // This size is what fills the width and height placeholders of the template,
                // giving width=256 and height=256 in the expected URL.
                return 256;
            }

            @Override
            public String getAttribution() {
                return "Tiles: test server";
            }
        };
    }

    @Test
    public void tileLayersFollowTheAdapterSet() {
        MapTestHost host = new MapTestHost(new InitParams.Builder().build());
        MapWrapper mapWrapper = host.wrapper;
        String wms = "https://tiles.example/wms?bbox=%f,%f,%f,%f&width=%d&height=%d";
        Set<MapTileAdapter> adapters = new HashSet<>();
        adapters.add(tiles(wms));
        adapters.add(tiles("https://tiles.example/other?bbox=%f,%f,%f,%f&w=%d&h=%d"));

        mapWrapper.setTileAdapters(adapters);
        assertEquals(2, host.map.getTileOverlays().size());
        // A fresh adapter set replaces the previous one: the two overlays become one rather than
        // three.
        mapWrapper.setTileAdapters(Collections.singleton(tiles(wms)));
        assertEquals(1, host.map.getTileOverlays().size());
        mapWrapper.setTileAdapters(Collections.<MapTileAdapter>emptySet());
        assertTrue(host.map.getTileOverlays().isEmpty());

        // The north-west tile at zoom 1, in degrees.
        assertEquals("https://tiles.example/wms?bbox=-180.000000,0.000000,0.000000,85.051129&width=256&height=256",
                TileProviderFactory.create(host.activity, tiles(wms), BoundingBoxType.WGS_84).getTileUrl(0, 0, 1).toString());
    }

    @Test
    public void downloadedGeoJsonLayerReplacesTheOneWithItsId() throws Exception {
        MapTestHost host = new MapTestHost(new InitParams.Builder().build());
        String geoJson = "{\"type\":\"FeatureCollection\",\"features\":["
                + "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[4.85,45.75],[4.86,45.76]]}},"
                + "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"Point\",\"coordinates\":[4.85,45.75]}}]}";

        // The same id is loaded twice. The counts below, one polyline and one marker, show that
        // the second load replaced the first instead of adding to it.
        host.wrapper.onLayerDownloaded(LayerType.GEO_JSON, geoJson.getBytes("UTF-8"), "cycle-paths");
        host.wrapper.onLayerDownloaded(LayerType.GEO_JSON, geoJson.getBytes("UTF-8"), "cycle-paths");
        assertEquals(1, host.map.getPolylines().size());
        // GeoJSON writes coordinates as longitude then latitude, so [4.86,45.76] becomes
        // LatLng(45.76, 4.86).
        assertEquals(new LatLng(45.76, 4.86), host.map.getPolylines().get(0).getPoints().get(1));
        assertEquals(1, host.map.getMarkers().size());

        // Removing by id takes away both the LineString's polyline and the Point's marker.
        host.wrapper.removeLayer("cycle-paths");
        assertTrue(host.map.getPolylines().isEmpty());
        assertTrue(host.map.getMarkers().isEmpty());
    }

    @Test
    public void callsBeforeTheMapIsReadyAreIgnored() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // initialize is never called, so the wrapper has no map; the calls below pass only if none
        // of them throws.
        GoogleMapWrapper mapWrapper = new GoogleMapWrapper(activity);

        // Without a map, toPosition gives null and getZoom gives 0.
        assertNull(mapWrapper.toPosition(new Point(10, 10)));
        assertEquals(0f, mapWrapper.getZoom(), 0f);
        mapWrapper.setOnMapClickListener(OnMapClickListener.NO_OP);
        mapWrapper.moveCamera(new fr.ixsator.mapwrapperlib.model.Position(45.75, 4.85), OnCameraMoveAnimationListener.NO_OP);
        mapWrapper.setItemAdapter(new MapTestHost.Items());
    }

    @Test
    public void missingArgumentsAndMismatchedModelsAreRefused() {
        MapTestHost host = new MapTestHost(new InitParams.Builder().build());
        MapWrapper mapWrapper = host.wrapper;
        // Each null argument must raise NullPointerException; fail() runs only if the call returns
        // normally.
        try {
            mapWrapper.setItemAdapter(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            mapWrapper.moveCamera(new fr.ixsator.mapwrapperlib.model.Position(45.75, 4.85), null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            mapWrapper.setOnMapLongClickListener(null);
            fail();
        } catch (NullPointerException expected) {
        }

        // An id shown as a marker cannot come back as a bundle.
        MapTestHost.Items adapter = new MapTestHost.Items();
        adapter.items.add(marker("a", 45.75, 4.85, false));
        mapWrapper.setItemAdapter(adapter);
        // Same id a, now a bundle. On refresh the wrapper compares it with the marker already
        // drawn under that id.
        adapter.items.set(0, new BundleItemModel.Builder("a").addItem(marker("a1", 45.76, 4.86, false)).build());
        try {
            mapWrapper.refreshAll();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("different types"));
        }
    }
}
