/*
 * Builds, under Robolectric, a FragmentActivity holding a SupportMapFragment in a container with a
 * generated id. It then initializes a GoogleMapWrapper on that container and runs the main looper
 * until the map is loaded. Tests read the activity, the wrapper and the raw GoogleMap from its
 * fields, so they can drive the wrapper and then check what actually landed on the map. Static
 * helpers build marker models and positions. The two nested adapters expose plain lists that a
 * test edits before asking the wrapper to refresh.
 */
package fr.ixsator.mapwrapperlib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.google.GoogleMapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapDynamicItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapShapeAdapter;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen as the app builds one: an activity hosting a SupportMapFragment, with a
 * GoogleMapWrapper initialized on it and the map loaded.
 */
final class MapTestHost {

    final FragmentActivity activity;
    final GoogleMapWrapper wrapper;
    final GoogleMap map;

    /**
     * Written by the map-ready callback below. The anonymous class cannot assign the final map
     * field, so the value passes through here before the constructor copies it.
     */
    private GoogleMap received;

    MapTestHost(InitParams params) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id before both the fragment transaction and the wrapper's
        // initialize can refer to it.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        SupportMapFragment fragment = new SupportMapFragment();
        // commitNow attaches the fragment synchronously, so it is in place before the next lines
        // run rather than on a later looper pass.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        wrapper = new GoogleMapWrapper(activity);
        wrapper.initialize(activity, container.getId(), params, BoundingBoxType.DEFAULT);
        // Runs pending main-looper tasks so the wrapper's own map setup completes before the test
        // asks the fragment for the map.
        idle();
        fragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                received = googleMap;
            }
        });
        // Without this second idle the ready callback has not run yet, and map would be assigned
        // null.
        idle();
        map = received;
    }

    /**
     * Runs the tasks already due on the paused main looper. Tests call it after actions whose
     * effects are posted rather than applied at once.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The boolean is handed to the builder's setVisible. The id is the key that getItemByTag and
     * the click listeners see.
     */
    static MarkerItemModel marker(String id, double latitude, double longitude, boolean animated) {
        return new MarkerItemModel.Builder(id, new MarkerOptions().position(new LatLng(latitude, longitude)))
                .setVisible(animated).build();
    }

    static Position position(LatLng latLng) {
        return new Position(latLng.latitude, latLng.longitude);
    }

    /** Item adapter over a list the test changes. */
    static final class Items implements MapDynamicItemAdapter {
        final List<MapItemModel> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public MapItemModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public MapItemModel getItemByTag(String tag) {
            // Linear scan that returns the first item whose id equals the tag, or null when none
            // does. Each item's id must be non-null, or equals throws.
            for (MapItemModel item : items) {
                if (item.getId().equals(tag)) {
                    return item;
                }
            }
            return null;
        }
    }

    /** Shape adapter over a list the test changes. */
    static final class Shapes implements MapShapeAdapter {
        final List<MapShapeModel> shapes = new ArrayList<>();

        @Override
        public int getCount() {
            return shapes.size();
        }

        @Override
        public MapShapeModel getShape(int position) {
            return shapes.get(position);
        }
    }
}
