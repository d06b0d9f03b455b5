/*
 * Turns a list of map marker entities into Google Maps marker options and supplies the text for
 * their info windows. The constructor renders or decodes every bike-station, parking,
 * park-and-ride and place icon up front. Stop icons are built on first use and cached per
 * transport mode. getItem reads the entity at a position and dispatches on its type to a create
 * method, which picks a default or selected icon and sets position, anchor, z-index and
 * visibility. updateEntities rewrites the shared entity list in place and rebuilds the
 * id-to-position index that getMarkerEntityById and getInfoContents rely on, so that index must be
 * rebuilt after every change to the list.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapInfoWindowAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.entity.BikeStationMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.ParkingMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.PlaceMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StopMapMarkerEntity;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiMapMarkerListAdapter implements MapInfoWindowAdapter, MapItemAdapter {
    /**
     * Unselected bike-station icons keyed by fill level 0 to 4, decoded once in the constructor.
     */
    private HashMap<Integer, BitmapDescriptor> bikeStationIcons;
    private HashMap<Integer, BitmapDescriptor> selectedBikeStationIcons;
    /**
     * Unselected parking icons: keys 0 to 4 hold fill levels, and key 5 holds the generic icon
     * used when counts are unknown.
     */
    private HashMap<Integer, BitmapDescriptor> parkingIcons;
    private HashMap<Integer, BitmapDescriptor> selectedParkingIcons;
    private HashMap<Integer, BitmapDescriptor> selectedPlaceIcons;
    // [0] = default icon, [1] = selected icon
    private final BitmapDescriptor[] parkRideIcons;
    /**
     * Place icons keyed by CategoryType ordinal, one entry per category value.
     */
    private HashMap<Integer, BitmapDescriptor> placeIcons;
    private final BitmapManager bitmapManager;
    private final BitmapMarkerProvider bitmapMarkerProvider;
    private List<MapMarkerEntity> entities;
    private final Context context;
    private final DrawableProvider drawableProvider;
    private final DrawablePainter drawablePainter;
    private final Resources resources;
    /**
     * Inflated once and reused as the content of every info window.
     */
    private final View infoWindowView;
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;
    /**
     * Stop icon caches keyed by transport mode name and filled lazily by getStopIcon.
     */
    private final Map<String, BitmapDescriptor> selectedStopIcons ;
    private final Map<String, BitmapDescriptor> stopIcons;
    /**
     * Template view rendered to a bitmap for each new selected stop icon.
     */
    private final View stopView;
    private final LayoutInflater layoutInflater;
    /**
     * Maps a marker id to its position in entities; rebuildIndex refreshes it after the list
     * changes.
     */
    private final Map<String, Integer> markerIndexes;

    /**
     * Keeps the given list by reference, so later calls to updateEntities clear and refill the
     * caller's list too. rebuildIndex runs last, so id lookups work before any update.
     */
    public PoiMapMarkerListAdapter(List<MapMarkerEntity> entities, BitmapManager bitmapManager, Context context,
                                   BitmapMarkerProvider bitmapMarkerProvider, DrawablePainter drawablePainter, DrawableProvider drawableProvider, TransportModeDrawableBuilder transportModeDrawableBuilder) {
        this.selectedBikeStationIcons = new HashMap<>();
        this.selectedParkingIcons = new HashMap<>();
        this.bikeStationIcons = new HashMap<>();
        this.parkingIcons = new HashMap<>();
        this.placeIcons = new HashMap<>();
        this.selectedPlaceIcons = new HashMap<>();
        this.parkRideIcons = new BitmapDescriptor[2];
        this.bitmapManager = bitmapManager;
        this.bitmapMarkerProvider = bitmapMarkerProvider;
        this.entities = entities;
        resources = context.getResources();
        this.stopIcons= new HashMap<>();
        this.selectedStopIcons= new HashMap<>();
        this.drawablePainter=drawablePainter;
        this.drawableProvider=drawableProvider;
        this.context=context;
        this.transportModeDrawableBuilder=transportModeDrawableBuilder;
        layoutInflater=LayoutInflater.from(context);

        // These views are inflated without a parent and serve only as off-screen templates: each
        // icon is captured by setting an image and converting the whole view to a bitmap.
        View bikeSelectedView = layoutInflater.inflate(R.layout.around_me_selected_bike_station, null);
        View selectedPoiView = layoutInflater.inflate(R.layout.around_me_selected_poi, null);

        infoWindowView = LayoutInflater.from(context).inflate(R.layout.info_windows, null);

        ImageView bikeSelectedIcon = (ImageView) bikeSelectedView.findViewById(R.id.around_me_selected_bike);
        ImageView bikeSelectedPpIcon = (ImageView) selectedPoiView.findViewById(R.id.around_me_selected_poi);

        // Icon keys are fill levels in quarters: 4 = 100%, 0 = 0%
        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_bike_station_100_36dp);
        // Each viewToBitmap call captures the view as it is at that moment, so setImageResource
        // must come before it; reordering a pair would store the wrong image under a key.
        selectedBikeStationIcons.put(4,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_bike_station_75_36dp);
        selectedBikeStationIcons.put(3,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_bike_station_50_36dp);
        selectedBikeStationIcons.put(2,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_bike_station_25_36dp);
        selectedBikeStationIcons.put(1,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_bike_station_0_36dp);
        selectedBikeStationIcons.put(0,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        // Selected parking icons reuse the same bike-station selected layout, only swapping the
        // image.
        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_parking_100_36dp);
        selectedParkingIcons.put(4,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_parking_75_36dp);
        selectedParkingIcons.put(3,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_parking_50_36dp);
        selectedParkingIcons.put(2,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_parking_25_36dp);
        selectedParkingIcons.put(1,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        bikeSelectedIcon.setImageResource(R.drawable.generated__poi_map_parking_0_36dp);
        selectedParkingIcons.put(0,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        // Key 5 lies outside the fill-level range and holds the generic parking icon used when
        // capacity or free places are unknown.
        bikeSelectedIcon.setImageResource(CategoryIcon.PARKING.getMapIconRes());
        selectedParkingIcons.put(5,BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView)));

        // Unselected icons are decoded straight from the drawables without going through the
        // selected layout.
        bikeStationIcons.put(4,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_100_36dp)));
        bikeStationIcons.put(3,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_75_36dp)));
        bikeStationIcons.put(2,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_50_36dp)));
        bikeStationIcons.put(1,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_25_36dp)));
        bikeStationIcons.put(0,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_0_36dp)));


        parkingIcons.put(4,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_100_36dp)));
        parkingIcons.put(3,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_75_36dp)));
        parkingIcons.put(2,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_50_36dp)));
        parkingIcons.put(1,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_25_36dp)));
        parkingIcons.put(0,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_0_36dp)));
        parkingIcons.put(5,BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, CategoryIcon.PARKING.getMapIconRes())));


        // Index 0 is the plain decoded icon; index 1 is the same image drawn inside the selected
        // layout.
        parkRideIcons[0] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, CategoryIcon.PARK_RIDE.getMapIconRes()));
        bikeSelectedIcon.setImageResource(CategoryIcon.PARK_RIDE.getMapIconRes());
        parkRideIcons[1] = BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, bikeSelectedView));

        // Both place maps are keyed by the category ordinal, matching the lookup in
        // createPlaceItem. One shared view is re-rendered for each selected icon right after its
        // image is set.
        for (CategoryType categoryType : CategoryType.values()) {
            int ordinal = categoryType.ordinal();
            bikeSelectedPpIcon.setImageResource(bitmapMarkerProvider.getCategoryIconResource(categoryType));
            BitmapDescriptor categoryBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapMarkerProvider.getCategoryMarker(categoryType));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this.bitmapManager.viewToBitmap(context, selectedPoiView));
            placeIcons.put(ordinal, categoryBitmapDescriptor);
            selectedPlaceIcons.put(ordinal, bitmapDescriptor);

        }
        // markerIndexes must exist before rebuildIndex fills it from the initial list.
        markerIndexes = new HashMap<>();
        stopView=layoutInflater.inflate(R.layout.around_me_selected_stop, null);
        rebuildIndex();
    }

    /**
     * Looks up a stop icon by transport mode name and creates it on a cache miss, storing it in
     * the map passed in so the next stop of that mode reuses it. Selected icons tint the stop
     * drawable with the mode colour and render the shared stopView; unselected ones come from
     * bitmapMarkerProvider.getLineMarkerByCode.
     */
    private BitmapDescriptor getStopIcon(Map<String, BitmapDescriptor> mapToUse, StopMapMarkerEntity stopMapMarkerEntity, boolean selected) {
        BitmapDescriptor bitmapDescriptor;

        String code = stopMapMarkerEntity.getTransportModeType().getName();
        if (mapToUse.containsKey(code)) {
            bitmapDescriptor= mapToUse.get(code);
        }else {
            if (selected) {
                ImageView stopIcon = (ImageView) stopView.findViewById(R.id.around_me_selected_stop);
                Drawable drawable = drawableProvider.getDrawable(R.drawable.generated__ic_stop_18dp);
                // SRC_IN keeps the drawable's shape and replaces its pixels with the mode colour.
                drawablePainter.applyColorFilter(drawable, transportModeDrawableBuilder.getColorResId(code), PorterDuff.Mode.SRC_IN);
                stopIcon.setImageDrawable(drawable);
                bitmapDescriptor= BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, stopView));
                mapToUse.put(code, bitmapDescriptor);
            }else{
                bitmapDescriptor= BitmapDescriptorFactory.fromBitmap(bitmapMarkerProvider.getLineMarkerByCode(code));
                mapToUse.put(code, bitmapDescriptor);
            }
        }
        return bitmapDescriptor;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public MapItemModel getItem(int position) {
        MapItemModel mapItemModel = null;

        MapMarkerEntity mapMarkerEntity = entities.get(position);
        switch (mapMarkerEntity.getType()) {

            case BIKE_STATION:
                mapItemModel = createBikeStationItem((BikeStationMapMarkerEntity) mapMarkerEntity);
                break;

            case PARKING:
                mapItemModel = createParkingItem((ParkingMapMarkerEntity) mapMarkerEntity);
                break;

            case STOP_ITEM:
                mapItemModel = createStopItem((StopMapMarkerEntity) mapMarkerEntity);
                break;

            case PLACE:
                mapItemModel = createPlaceItem((PlaceMapMarkerEntity) mapMarkerEntity);
                break;
        }
        return mapItemModel;
    }

    private MapItemModel createBikeStationItem(BikeStationMapMarkerEntity bikeStationMapMarkerEntity) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(bikeStationMapMarkerEntity.getPosition());
        int numberOfBikes = bikeStationMapMarkerEntity.getNumberFreeBikeValue();
        // Capacity is taken as free bikes plus free places, so the key is the share of free bikes
        // in quarters, rounded up. For example, 3 bikes and 5 places give ceil(12 / 8) = 2, the
        // 50% icon. With non-negative counts, any bike at all yields at least key 1, and a station
        // with zero total divides by 1 and gets key 0.
        int totalNumberOfPlaces = bikeStationMapMarkerEntity.getNumberFreeBikeValue() + bikeStationMapMarkerEntity.getNumberFreePlaceValue();
        int bikeStationMapIconKey = (int) Math.ceil(numberOfBikes * 4.0f / (totalNumberOfPlaces == 0 ? 1 : totalNumberOfPlaces));

        if (bikeStationMapMarkerEntity.isSelected()) {
            markerOptions.icon(selectedBikeStationIcons.get(bikeStationMapIconKey));
        } else {
            markerOptions.icon(bikeStationIcons.get(bikeStationMapIconKey));
        }

        // Centres the icon on the marker position.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_bike_station_z_index));
        // The info window opens from 20% down the icon, horizontally centred.
        markerOptions.infoWindowAnchor(0.5f, 0.2f);

        markerOptions.visible(bikeStationMapMarkerEntity.isVisible());

        return new MarkerItemModel.Builder(bikeStationMapMarkerEntity.getMapMarkerId(), markerOptions).build();
    }

    private MapItemModel createParkingItem(ParkingMapMarkerEntity parkingMapMarkerEntity) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(parkingMapMarkerEntity.getPosition());

        // A value of -1 in either count is treated below as unknown.
        int totalNumberOfPlaces = parkingMapMarkerEntity.getCarCapacity();
        int numberOfCars = parkingMapMarkerEntity.getFreePlaces();
        // The key is the free share in quarters, rounded up: 30 free out of 200 gives ceil(120 /
        // 200) = 1, the 25% icon. A capacity of zero or below divides by 1 instead. The key is
        // computed before the unknown check and is ignored there.
        int parkingStationMapIconKey = (int) Math.ceil(4.0f * numberOfCars / (totalNumberOfPlaces <= 0 ? 1 : totalNumberOfPlaces));

        if (totalNumberOfPlaces == -1 || numberOfCars == -1) {
            // Park-and-ride parkings with unknown counts get their own icon pair; other parkings
            // fall back to key 5.
            if (parkingMapMarkerEntity.getParkingType() == CategoryType.PARK_RIDE.getCode()) {
                if (parkingMapMarkerEntity.isSelected()) {
                    markerOptions.icon(parkRideIcons[1]);
                } else {
                    markerOptions.icon(parkRideIcons[0]);
                }
            } else {
                if (parkingMapMarkerEntity.isSelected()) {
                    markerOptions.icon(selectedParkingIcons.get(5));
                } else {
                    markerOptions.icon(parkingIcons.get(5));
                }
            }
        } else {
            if (parkingMapMarkerEntity.isSelected()) {
                markerOptions.icon(selectedParkingIcons.get(parkingStationMapIconKey));
            } else {
                markerOptions.icon(parkingIcons.get(parkingStationMapIconKey));
            }
        }

        markerOptions.anchor(0.5f, 0.5f);
        // Parkings use the bike-station z-index resource, so both kinds draw at the same level.
        markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_bike_station_z_index));
        markerOptions.infoWindowAnchor(0.5f, 0.2f);

        markerOptions.visible(parkingMapMarkerEntity.isVisible());

        return new MarkerItemModel.Builder(parkingMapMarkerEntity.getMapMarkerId(), markerOptions).build();
    }

    private MapItemModel createStopItem(StopMapMarkerEntity stopMapMarkerEntity) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(stopMapMarkerEntity.getPosition());

        if (stopMapMarkerEntity.isSelected()) {
            markerOptions.icon(getStopIcon(selectedStopIcons,stopMapMarkerEntity,true));
        } else {
            markerOptions.icon(getStopIcon(stopIcons,stopMapMarkerEntity,false));
        }

        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_stop_z_index));

        markerOptions.visible(stopMapMarkerEntity.isVisible());
        // Flat markers lie on the map surface and turn with it when the map rotates or tilts.
        markerOptions.flat(true);

        return new MarkerItemModel.Builder(stopMapMarkerEntity.getMapMarkerId(), markerOptions).build();
    }

    private MapItemModel createPlaceItem(PlaceMapMarkerEntity placeMapMarkerEntity) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(placeMapMarkerEntity.getPosition());

        // The category ordinal matches the keys stored by the constructor loop over
        // CategoryType.values().
        if (placeMapMarkerEntity.isSelected()) {
            markerOptions.icon(selectedPlaceIcons.get(placeMapMarkerEntity.getCategory().ordinal()));
        } else {
            markerOptions.icon(placeIcons.get(placeMapMarkerEntity.getCategory().ordinal()));
        }

        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_place_z_index));

        markerOptions.visible(placeMapMarkerEntity.isVisible());

        return new MarkerItemModel.Builder(placeMapMarkerEntity.getMapMarkerId(), markerOptions).build();
    }

    /**
     * Marks entities in newEntities visible and the rest of the current list invisible. It then
     * reorders the shared list so new entities come first, followed by the hidden ones, which stay
     * in the list. If newEntities is empty, the visibility flags still change, but the list and
     * index stay as they were.
     */
    public void updateEntities(List<MapMarkerEntity> newEntities) {

        List<MapMarkerEntity> notVisible = Lists.newArrayList();
        notVisible.addAll(entities);
        // removeAll relies on equals, so an entity is kept visible only if an equal one is in
        // newEntities.
        notVisible.removeAll(newEntities);
        for (MapMarkerEntity marker  : newEntities){
            marker.setVisibility(true);
        }
        for (MapMarkerEntity marker  : notVisible){
            marker.setVisibility(false);
        }
        if (newEntities != null && !newEntities.isEmpty()) {
            if(entities.size()>300){
                entities.clear();
            }
            // The list is cleared and refilled in place rather than replaced, since it is the same
            // object the constructor received.
            this.entities.clear();
            this.entities.addAll(newEntities);
            this.entities.addAll(notVisible);
        }else{
            return;
        }
        // Positions change after the refill, so the index must be rebuilt for getMarkerEntityById
        // to find the right entity.
        rebuildIndex();
    }

    @Override
    public View getInfoWindow(String markerId) {
        return null;
    }

    @Override
    public View getInfoContents(String markerId) {
        ((TextView) infoWindowView.findViewById(R.id.info_windows_main__text)).setText(getMarkerName(getMarkerEntityById(markerId)));
        return infoWindowView;
    }

    private String getMarkerName(MapMarkerEntity markerEntityById) {
        String name;
        switch (markerEntityById.getType()) {
            case BIKE_STATION:
                name = ((BikeStationMapMarkerEntity) markerEntityById).getName();
                break;
            case PARKING:
                name = ((ParkingMapMarkerEntity) markerEntityById).getName();
                break;
            case STOP_ITEM:
                name = ((StopMapMarkerEntity) markerEntityById).getName();
                break;
            case PLACE:
                name = ((PlaceMapMarkerEntity) markerEntityById).getName();
                break;
            // STOP_LINE_HOURS and any other type show a generic no-name string.
            case STOP_LINE_HOURS:
            default:
                name = context.getString(R.string.poi_detail_activity_no_marker_name);
        }
        return name;
    }

    /**
     * Maps each marker id to its current position; if an id appears twice, the later position
     * wins.
     */
    private void rebuildIndex() {
        int i = 0;
        for (MapMarkerEntity marker : entities) {
            markerIndexes.put(marker.getMapMarkerId(), i++);
        }
    }

    public final MapMarkerEntity getMarkerEntityById(String markerId) {
        Integer markerIndex = markerIndexes.get(markerId);
        // Returns null when the id was never indexed or its stored index is past the end of the
        // list.
        return markerIndex != null && markerIndex.intValue() < entities.size() ? entities.get(markerIndex) : null;
    }
}
