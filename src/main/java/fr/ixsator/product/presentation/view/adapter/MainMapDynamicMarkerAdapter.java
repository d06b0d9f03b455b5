/*
 * Holds the main map's dynamic markers: one label marker per distinct line, placed at the midpoint
 * of that line's path, plus address pin markers. updateLines drops every non-pin marker, replaces
 * the stored entities and rebuilds the line markers, while pins are added and removed separately.
 * The map wrapper reads the markers through getItemCount, getItem and getItemByTag. Line bitmaps
 * are cached by line id and survive across updates.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapDynamicItemAdapter;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.map.DynamicMarkerType;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MainMapDynamicMarkerAdapter implements MapDynamicItemAdapter {


    private final BitmapMarkerProvider bitmapProvider;
    /**
     * This list holds both kinds of marker. Pins carry the PIN_ADDRESS value as their id, and line
     * markers carry the line id as a string.
     */
    private List<MapItemModel> markers = new ArrayList<>();
    /**
     * Only line marker options read this flag, when they are built. Calling setVisible changes
     * nothing until the next updateLines, and pins ignore it.
     */
    private boolean visible = true;
    private List<StructuringLineEntity> lineEntities = new ArrayList<>();
    private final Context context;
    /**
     * Keys are stringified line ids. Nothing shown clears this cache.
     */
    private HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    private final MapPositionCalculator positionCalculator;

    public MainMapDynamicMarkerAdapter(Context context, BitmapMarkerProvider bitmapProvider, MapPositionCalculator positionCalculator) {
        this.positionCalculator = positionCalculator;
        this.context = context;
        this.bitmapProvider = bitmapProvider;
    }

    private Bitmap getLineBitmap(Line line) {

        String lineId = String.valueOf(line.getId());

        Bitmap bitmap;

        // Only the first request for a given line id reaches the provider. Later lines with the
        // same id reuse that bitmap.
        if (bitmapCache.containsKey(lineId)) {
            bitmap = bitmapCache.get(lineId);
        } else {
            bitmap = bitmapProvider.getLineMarker(line);
            bitmapCache.put(lineId, bitmap);
        }

        return bitmap;
    }

    private MarkerOptions createLineMarkerOptions(Line line, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getLineBitmap(line)));
        markerOptions.position(position);
        // The anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate.
        markerOptions.anchor(0.5f, 1.0f);
        markerOptions.zIndex(context.getResources().getInteger(R.integer.map__long_press_marker_z_index));
        markerOptions.visible(visible);
        // The title holds the LINE_INFO_WINDOW type value rather than display text.
        markerOptions.title(DynamicMarkerType.LINE_INFO_WINDOW.getValue());

        return markerOptions;
    }

    private MarkerOptions createPinMarkerOptions(Position position) {
        MarkerOptions options = new MarkerOptions();
        Bitmap bitmap = bitmapProvider.getPinMarker();

        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        options.position(new LatLng(position.getLatitude(), position.getLongitude()));
        options.anchor(0.5f, 1.0f);
        options.zIndex(context.getResources().getInteger(R.integer.map__long_press_marker_z_index));
        options.title(DynamicMarkerType.PIN_ADDRESS.getValue());

        return options;
    }

    private void removeLineMarkers() {

        Iterator<MapItemModel> it = markers.listIterator();

        while (it.hasNext()) {
            MapItemModel mapItemModel = it.next();

            // Every marker whose id is not the pin value is removed, so pins survive a line
            // update. Removing through the iterator avoids a ConcurrentModificationException.
            if (!mapItemModel.getId().equals(DynamicMarkerType.PIN_ADDRESS.getValue())) {
                it.remove();
            }
        }
    }

    private void rebuildLineMarkers() {
        // 1 builds Line map

        Multimap<Line, StructuringLineEntity> lines = LinkedListMultimap.create();

        // Entities are grouped by line. LinkedListMultimap keeps insertion order, so lines are
        // visited in the order they first appear.
        for (StructuringLineEntity entity : lineEntities) {
            lines.put(entity.getLine(), entity);
        }

        // 2 calculate the marker position for each line

        for (Line line : lines.keySet()) {

            // The cast holds because LinkedListMultimap.get returns a List.
            List<StructuringLineEntity> lineStructure = (List<StructuringLineEntity>) lines.get(line);

            List<LatLng> lineGeometryForward = Lists.newArrayList();
            List<LatLng> lineGeometryBackward = Lists.newArrayList();

            // split the geometry into two lists of LatLng by direction

            for (StructuringLineEntity lineEntity : lineStructure) {

                // Only direction order "1" is forward. Every other value, including unexpected ones,
                // goes into backward.
                if (lineEntity.getDirectionOrder().equals("1")) {
                    lineGeometryForward.addAll(lineEntity.getLineGeometry());
                } else {
                    lineGeometryBackward.addAll(lineEntity.getLineGeometry());
                }
            }

            // 3 find position for this line
            if (lineGeometryForward.isEmpty()) {
                // The forward path is preferred. For example, a line whose entities all have
                // direction "2" is placed on its backward path.
                positionCalculator.updatePath(lineGeometryBackward);
            } else {
                positionCalculator.updatePath(lineGeometryForward);
            }

            // positionCalculator is shared state, so updatePath must run before getMidpoint for
            // each line, or the marker takes the previous line's midpoint.
            MarkerOptions options = createLineMarkerOptions(line, positionCalculator.getMidpoint());
            // The marker id is the line id, so getItemByTag(lineId) can find it.
            markers.add(new MarkerItemModel.Builder(String.valueOf(line.getId()), options).build());
        }
    }

    @Override
    public int getItemCount() {
        return markers.size();
    }

    @Override
    public MapItemModel getItem(int position) {
        return markers.get(position);
    }

    @Override
    public MapItemModel getItemByTag(String tag) {

        // Returns the first marker whose id matches, or null when none does.
        for (MapItemModel mapItemModel : markers) {
            if (mapItemModel.getId().equals(tag)) {
                return mapItemModel;
            }
        }

        return null;
    }

    public void addPinMarker(Position position) {

        MarkerOptions options = createPinMarkerOptions(position);

        // Every pin uses the same id, so calling this repeatedly adds duplicates. getItemByTag
        // returns the first one, and removePinMarker removes them all.
        markers.add(new MarkerItemModel.Builder(DynamicMarkerType.PIN_ADDRESS.getValue(), options)
                .build());
    }

    public void updateLines(List<StructuringLineEntity> list) {
        // Old line markers go first and entities are replaced before the rebuild, because
        // rebuildLineMarkers reads lineEntities.
        removeLineMarkers();
        lineEntities.clear();
        lineEntities.addAll(list);
        rebuildLineMarkers();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public StructuringLineEntity findEntityByMarkerId(String markerId) {
        for (StructuringLineEntity entity : lineEntities) {
            // Matches on the entity's map marker id, not the line id, and returns null when
            // nothing matches.
            if (entity.getMapMarkerId().equals(markerId)) {
                return entity;
            }
        }

        return null;
    }

    public void removePinMarker() {

        Iterator<MapItemModel> it = markers.listIterator();

        while (it.hasNext()) {
            MapItemModel model = it.next();

            // Removes every pin marker and leaves the line markers untouched.
            if (model.getId().equals(DynamicMarkerType.PIN_ADDRESS.getValue())) {
                it.remove();
            }
        }
    }

}
