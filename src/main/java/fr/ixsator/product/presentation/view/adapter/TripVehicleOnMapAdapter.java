/*
 * Supplies live vehicle markers to a map wrapper that can also look items up by tag. updateVehicle
 * inserts or replaces a vehicle, keeping the list and the id-to-index and id-to-icon maps in step.
 * The item methods then build, on every call, a bundle of two stacked markers per vehicle. Icons
 * are cached per transport mode, so each mode's bitmap is converted once.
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
import fr.ixsator.product.presentation.model.VehicleViewModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TripVehicleOnMapAdapter implements MapDynamicItemAdapter {

    private final BitmapMarkerProvider markerProvider;
    /**
     * Positions here are the values stored in vehicleIndexById. Vehicles are only appended or
     * replaced in place, never removed, so the stored indexes stay valid.
     */
    private final List<VehicleViewModel> vehicles;
    private final Map<String, Integer> vehicleIndexById;
    /**
     * Icon from each vehicle's latest update. It is set in the same call that adds the vehicle, so
     * every listed vehicle has one.
     */
    private final Map<String, BitmapDescriptor> vehicleIconById;
    private final Map<TransportModeType, BitmapDescriptor> transportModeIcons;
    private final BitmapDescriptor defaultIcon;

    public TripVehicleOnMapAdapter(BitmapMarkerProvider markerProvider) {
        this.markerProvider = markerProvider;

        vehicles = new LinkedList<>();
        vehicleIndexById = new HashMap<>();
        vehicleIconById = new HashMap<>();
        transportModeIcons = new HashMap<>();

        // Pin drawn under every vehicle and rotated by its bearing.
        defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.pin);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public MapItemModel getItem(int index) {
        VehicleViewModel vehicleViewModel = vehicles.get(index);
        return createMarkerModel(vehicleViewModel);
    }

    @Override
    public MapItemModel getItemByTag(String tag) {
        // The tag is a vehicle id; an unknown id gives null.
        Integer index = vehicleIndexById.get(tag);
        return index != null ? createMarkerModel(vehicles.get(index)) : null;
    }

    public void updateVehicle(VehicleViewModel vehicle, TransportModeType transportModeType) {
        BitmapDescriptor icon = getTransportModeIcon(transportModeType);

        String vehicleId = vehicle.getId();
        // New vehicles are appended at the end; with two vehicles listed, a new one gets index 2.
        int index = vehicles.size();

        if(vehicleIndexById.containsKey(vehicleId)) {
            // A known vehicle is removed and reinserted at the same index, so the order and stored
            // indexes of the others do not change. Its icon is then replaced with the one for the
            // new mode.
            index = vehicleIndexById.get(vehicleId);
            vehicles.remove(index);
        }

        vehicles.add(index, vehicle);
        vehicleIndexById.put(vehicleId, index);
        vehicleIconById.put(vehicleId, icon);
    }

    private BitmapDescriptor getTransportModeIcon(TransportModeType modeType) {
        BitmapDescriptor icon = transportModeIcons.get(modeType);

        // The first use of a mode converts its vehicle bitmap into a descriptor and caches it;
        // later updates reuse that descriptor.
        if(icon == null) {
            icon = BitmapDescriptorFactory.fromBitmap(markerProvider.getVehicleMarker(modeType.getName()));
            transportModeIcons.put(modeType, icon);
        }
        return icon;
    }

    private MapItemModel createMarkerModel(VehicleViewModel vehicleViewModel) {
        MarkerOptions vehicleMarkerOptions = createVehicleOptions(vehicleViewModel);
        MarkerItemModel.Builder vehicleMarkerBuilder = new MarkerItemModel.Builder(vehicleViewModel.getId(), vehicleMarkerOptions);
        vehicleMarkerBuilder.setVisible(true);

        MarkerOptions rotatedMarkerOptions = createRotatedOptions(vehicleViewModel);
        MarkerItemModel.Builder rotatedMarkerBuilder = new MarkerItemModel.Builder(vehicleViewModel.getId(), rotatedMarkerOptions);
        rotatedMarkerBuilder.setBearing(vehicleViewModel.getBearing());
        rotatedMarkerBuilder.setVisible(true);
        rotatedMarkerBuilder.setClickable(true);

        // Both markers and the bundle share the vehicle id, and the rotated pin is added first.
        BundleItemModel.Builder bundleBuilder = new BundleItemModel.Builder(vehicleViewModel.getId());
        bundleBuilder.addItem(rotatedMarkerBuilder.build());
        bundleBuilder.addItem(vehicleMarkerBuilder.build());

        return bundleBuilder.build();
    }

    private MarkerOptions createVehicleOptions(VehicleViewModel vehicleViewModel) {
        // The mode icon sits at z-index 4, above the rotated pin at 3.
        return createMarkerOptions(vehicleViewModel, vehicleIconById.get(vehicleViewModel.getId()), 4.0f);
    }

    private MarkerOptions createRotatedOptions(VehicleViewModel vehicleViewModel) {
        MarkerOptions options = createMarkerOptions(vehicleViewModel, defaultIcon, 3.0f);
        // The bearing is applied here on the options and again through setBearing on the builder.
        options.rotation(vehicleViewModel.getBearing());

        return options;
    }

    private MarkerOptions createMarkerOptions(VehicleViewModel vehicleViewModel, BitmapDescriptor icon, float zIndex) {
        MarkerOptions vehicleStatusMarkerOptions = new MarkerOptions();

        vehicleStatusMarkerOptions.icon(icon);
        vehicleStatusMarkerOptions.zIndex(zIndex);
        // Flat markers lie on the map plane, so the rotation is relative to the map rather than
        // the screen.
        vehicleStatusMarkerOptions.flat(true);

        Position position = vehicleViewModel.getPosition();
        vehicleStatusMarkerOptions.position(new LatLng(position.getLatitude(), position.getLongitude()));
        // Centered on the position, so the rotation pivots around the vehicle's location.
        vehicleStatusMarkerOptions.anchor(0.5f, 0.5f);
        return vehicleStatusMarkerOptions;
    }

}
