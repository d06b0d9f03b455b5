/*
 * Keeps an ordered list of vehicle view models for a dynamic map layer and turns each one into a
 * bundle of two markers: a shared transport-mode icon and a rotated pin that switches to the
 * selected icon when its id equals selectedVehicleId. indexById maps each vehicle id to its list
 * position and must stay in step with the list. addVehicle replaces a vehicle in place,
 * filterByJourneys removes vehicles and then rebuilds the map, and clear empties both. Map items
 * are rebuilt on every getItem or getItemByTag call, so a selection change shows only when the map
 * next asks for items.
 */
package fr.ixsator.product.presentation.view.adapter;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.BundleItemModel;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapDynamicItemAdapter;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VehicleOnMapAdapter implements MapDynamicItemAdapter {

    private final List<VehicleViewModel> vehicles;
    /**
     * Vehicle id to index in vehicles; it serves lookups by tag, in-place replacement and the
     * selection check.
     */
    private final Map<String, Integer> indexById;
    private final BitmapDescriptor modeIcon;
    private final BitmapDescriptor pinIcon;
    private final BitmapDescriptor selectedIcon;
    // "-1" means no vehicle is selected
    private String selectedVehicleId = "-1";


    public VehicleOnMapAdapter(TransportModeType transportMode, BitmapMarkerProvider bitmapProvider) {
        vehicles = new LinkedList<VehicleViewModel>();
        indexById = new HashMap<String, Integer>();
        // Built once from the transport mode's name, so every vehicle on this layer shares the
        // same mode icon.
        modeIcon = BitmapDescriptorFactory.fromBitmap(bitmapProvider.getVehicleMarker(transportMode.getName()));
        pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin);
        selectedIcon = BitmapDescriptorFactory.fromBitmap(bitmapProvider.getSelectedPinMarker());
    }

    private MarkerOptions createMarkerOptions(VehicleViewModel vehicle, BitmapDescriptor icon,
                                              float zIndex) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(icon);
        markerOptions.zIndex(zIndex);
        // Flat markers lie on the map surface, so the pin's rotation stays tied to the map rather
        // than to the screen.
        markerOptions.flat(true);
        Position position = vehicle.getPosition();
        markerOptions.position(new LatLng(position.getLatitude(), position.getLongitude()));
        // Centering the anchor puts the icon's middle on the vehicle position, and rotation turns
        // the icon about that point.
        markerOptions.anchor(0.5f, 0.5f);
        return markerOptions;
    }

    private MapItemModel createMapItem(VehicleViewModel vehicle) {
        // The mode marker, the pin and the bundle all carry the vehicle id as their tag, which is
        // the key getItemByTag expects.
        MarkerItemModel.Builder modeBuilder = new MarkerItemModel.Builder(vehicle.getId(),
                createModeMarkerOptions(vehicle));
        modeBuilder.setVisible(true);
        MarkerItemModel.Builder pinBuilder = new MarkerItemModel.Builder(vehicle.getId(),
                createSelectableMarkerOptions(vehicle));
        pinBuilder.setBearing(vehicle.getBearing());
        pinBuilder.setVisible(true);
        pinBuilder.setClickable(true);
        BundleItemModel.Builder bundleBuilder = new BundleItemModel.Builder(vehicle.getId());
        // Drawing order comes from z-index, not from insertion order: the mode icon at 4 sits
        // above the pin at 3.
        bundleBuilder.addItem(pinBuilder.build());
        bundleBuilder.addItem(modeBuilder.build());
        return bundleBuilder.build();
    }

    private List<String> collectJourneyIds(List<JourneyViewModel> journeys) {
        List<String> ids = new ArrayList<String>();
        for (JourneyViewModel model : journeys) {
            ids.add(model.getJourneyId());
        }
        return ids;
    }

    private MarkerOptions createModeMarkerOptions(VehicleViewModel vehicle) {
        return createMarkerOptions(vehicle, modeIcon, 4);
    }

    private MarkerOptions createSelectableMarkerOptions(VehicleViewModel vehicle) {
        // The selected icon is chosen when the bundle is built, so it reflects selectedVehicleId
        // at the moment the map requests the item.
        boolean pinSelected = vehicle.getId().equals(selectedVehicleId);
        BitmapDescriptor icon = pinSelected ? selectedIcon : pinIcon;
        MarkerOptions options = createMarkerOptions(vehicle, icon, 3);
        options.rotation(vehicle.getBearing());
        return options;
    }

    /**
     * Needed after removals because each removal shifts later elements; for example, removing A
     * from [A, B, C] moves B to 0 and C to 1.
     */
    private void rebuildIndex() {
        indexById.clear();
        for (int k = 0; k < vehicles.size(); k++) {
            VehicleViewModel vehicle = vehicles.get(k);
            indexById.put(vehicle.getId(), k);
        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public MapItemModel getItem(int position) {
        return createMapItem(vehicles.get(position));
    }

    @Override
    public MapItemModel getItemByTag(String tag) {
        Integer position = indexById.get(tag);
        // An unknown tag yields null instead of throwing.
        return position != null ? createMapItem(vehicles.get(position)) : null;
    }

    /**
     * A new id is appended at the end. A known id is removed and re-inserted at the same index, so
     * other vehicles keep their positions. For example, adding B again to [A, B] removes index 1
     * and inserts at 1, and B's index stays 1.
     */
    public void addVehicle(VehicleViewModel vehicle) {
        String id = vehicle.getId();
        int index = vehicles.size();
        if (indexById.containsKey(id)) {
            index = indexById.get(id);
            vehicles.remove(index);
        }
        vehicles.add(index, vehicle);
        indexById.put(id, index);
    }

    /**
     * Keeps only vehicles whose id equals some journey id; an empty journey list removes every
     * vehicle. List.contains is linear, so the cost grows with vehicles times journeys.
     */
    public void filterByJourneys(List<JourneyViewModel> journeys) {
        List<String> ids = collectJourneyIds(journeys);
        Iterator<VehicleViewModel> iter = vehicles.iterator();
        while (iter.hasNext()) {
            VehicleViewModel vehicle = iter.next();
            if (!ids.contains(vehicle.getId())) {
                iter.remove();
            }
        }
        rebuildIndex();
    }

    /**
     * The selection is left as is; selectVehicle or clearSelection resets it.
     */
    public void clear() {
        indexById.clear();
        vehicles.clear();
    }

    public boolean containsVehicle(String id) {
        return indexById.containsKey(id);
    }

    public void clearSelection() {
        selectedVehicleId = "-1";
    }

    /**
     * A selection is only accepted for a vehicle already in the index, so vehicles must be added
     * before they are selected; a null or unknown id clears the selection.
     */
    public void selectVehicle(String vehicleId) {
        if (vehicleId != null && indexById.containsKey(vehicleId)) {
            selectedVehicleId = vehicleId;
        } else {
            selectedVehicleId = "-1";
        }
    }

    public boolean hasSelection() {
        return !"-1".equals(selectedVehicleId);
    }
}
