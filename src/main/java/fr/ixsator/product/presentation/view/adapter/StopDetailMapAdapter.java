/*
 * Supplies map markers for physical stops to the map wrapper through MapItemAdapter. setItems
 * replaces the stop list and rebuilds a map from stop id string to list index, which
 * findStopEntity uses to get from a marker id back to its entity. getItem builds the marker for
 * one index with either the highlighted or the default bitmap. As a side effect it records the
 * selected stop, so getSelectedStopEntity reflects a selection only after that stop's marker has
 * been built. Marker ids and index keys are both the stop id as a string.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;
import fr.ixsator.product.presentation.model.entity.PhysicalStopMapEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StopDetailMapAdapter implements MapItemAdapter {

    private final List<PhysicalStopMapViewModel> items;
    private final PositionFactory positionFactory;
    private final Bitmap defaultBitmap;
    private final Bitmap selectedBitmap;

    /**
     * Keys are physical stop ids as strings and values are positions in items. When two stops
     * share an id, the later position wins.
     */
    private final Map<String, Integer> indexByStopId;

    /**
     * Written only in getItem and not reset by setItems, so it keeps the last selected stop whose
     * marker was built.
     */
    private PhysicalStopMapEntity selectedStopEntity;

    public StopDetailMapAdapter(final PositionFactory positionFactory,
                                 final BitmapMarkerProvider bitmapMarkerProvider) {

        this.positionFactory = positionFactory;
        this.items = new ArrayList<>();
        this.indexByStopId = new HashMap<>();
        // Both bitmaps are fetched once here and reused for every marker.
        this.defaultBitmap = bitmapMarkerProvider.getDefaultPoiMarker();
        this.selectedBitmap = bitmapMarkerProvider.getHighlightedMarker();
    }

    private void rebuildIndex() {
        this.indexByStopId.clear();
        for(int i = 0, size = items.size(); i < size; i++) {
            final PhysicalStopMapViewModel current = items.get(i);
            // String.valueOf makes the key match the marker id built in getItem; for example, stop
            // id 42 at position 3 is stored as "42" → 3.
            this.indexByStopId.put(String.valueOf(current.getStopMapEntity().getPhysicalStopId()), i);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MapItemModel getItem(int index) {
        final PhysicalStopMapViewModel model = items.get(index);
        final PhysicalStopMapEntity stopMapEntity = model.getStopMapEntity();
        final MarkerOptions markerOptions = new MarkerOptions();
        // The raw coordinates go through positionFactory before becoming a LatLng.
        final Position position = positionFactory.createPosition(stopMapEntity.getLatitude(), stopMapEntity.getLongitude());
        final LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());
        markerOptions.position(latLng);
        markerOptions.title(stopMapEntity.getPhysicalStopName());
        if(model.isPhysicalStopSelected()) {
            this.selectedStopEntity = stopMapEntity;
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.selectedBitmap));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.defaultBitmap));
        }
        // Anchoring at the center puts the middle of the icon on the stop's coordinates instead of
        // the bottom center used by Google Maps by default.
        markerOptions.anchor(0.5f, 0.5f);
        return new MarkerItemModel.Builder(String.valueOf(stopMapEntity.getPhysicalStopId()), markerOptions).build();
    }

    public final PhysicalStopMapEntity findStopEntity(final String stopId) {

        final Integer stopIndex = indexByStopId.get(stopId);
        // An unknown id gives no index, and the method then returns null.
        if(stopIndex != null && stopIndex < items.size()) {
            return items.get(stopIndex).getStopMapEntity();
        }
        return null;
    }

    public void setItems(final Collection<PhysicalStopMapViewModel> physicalStopMapViewModels) {
        // A null or empty collection is ignored, so the previous stops and their index stay in
        // place.
        if (physicalStopMapViewModels != null && !physicalStopMapViewModels.isEmpty()) {
            this.items.clear();
            this.items.addAll(physicalStopMapViewModels);

            rebuildIndex();
        }
    }

    /**
     * Stays null until getItem has built a marker for a stop marked as selected.
     */
    public PhysicalStopMapEntity getSelectedStopEntity() {
        return selectedStopEntity;
    }
}
