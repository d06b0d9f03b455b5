/*
 * Turns a list of map marker entities into marker models for a map wrapper. getItem looks at each
 * entity's type and builds MarkerOptions with a position, an icon, a centre anchor, a z-index and
 * usually a visibility flag. Most icons are made once in the constructor, each with a normal and a
 * selected variant. Stop icons are made on first use and cached per transport mode. indexById maps
 * marker ids to list positions for getEntityById, and it must be rebuilt whenever the list
 * changes, which setEntities does.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.model.entity.BikeStationMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.DisruptionMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.ItineraryMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.ParkingMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.PlaceMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.StopMapMarkerEntity;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.adapter.type.AroundMeType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainMapMarkerListAdapter implements MapItemAdapter {

	private final Resources resources;
	/**
	 * Stop icons are filled on first use by chooseStopIcon and keyed by transport mode name;
	 * selectedStopIcons holds the selected variants in the same way.
	 */
	private final Map<String, BitmapDescriptor> stopIcons;
	private final Map<String, BitmapDescriptor> selectedStopIcons;
	private final BitmapMarkerProvider markerProvider;

	private HashMap<Integer, BitmapDescriptor> bikeIcons = new HashMap<>(); //availability level, icon
	private HashMap<Integer, BitmapDescriptor> selectedBikeIcons = new HashMap<>();

	private HashMap<Integer, BitmapDescriptor> parkingIcons = new HashMap<>(); //fill level, icon
	private HashMap<Integer, BitmapDescriptor> selectedParkingIcons = new HashMap<>();

	private HashMap<Integer, BitmapDescriptor> placeIcons = new HashMap<>(); //category ordinal, icon
	private HashMap<Integer, BitmapDescriptor> selectedPlaceIcons = new HashMap<>();

	private HashMap<Integer, BitmapDescriptor> disruptionIcons = new HashMap<>(); //disruption type code, icon
	private HashMap<Integer, BitmapDescriptor> selectedDisruptionIcons = new HashMap<>();

	private final BitmapDescriptor[] parkRideIcons = new BitmapDescriptor[2];    //0:default, 1:selected

	private final BitmapDescriptor[] cycleParkIcons = new BitmapDescriptor[2];    //0:default, 1:selected

	/**
	 * Shared with the caller: the constructor keeps the given list and setEntities refills it in
	 * place, so indexById matches it only when the list changes through setEntities.
	 */
	private List<MapMarkerEntity> entities;

	/**
	 * Itinerary bitmaps are fetched once; itineraryModel wraps a new descriptor around them on
	 * each call.
	 */
	private Bitmap departureBitmap;
	private Bitmap arrivalBitmap;
	private Bitmap stopoverBitmap;
	private final Map<String /* id */, Integer /* index in {@link entities} */> indexById;

	public MainMapMarkerListAdapter(Context context, List<MapMarkerEntity> entities, BitmapMarkerProvider itineraryProvider, BitmapManager bitmapManager, BitmapMarkerProvider markerProvider) {
		this.markerProvider = markerProvider;
		this.entities = entities;
		resources = context.getResources();
		stopIcons = new HashMap<>();
		selectedStopIcons = new HashMap<>();

		// All selected bike and parking icons reuse this one inflated frame, and the frame shows
		// only the last image set. Each setImageResource must therefore come right before its
		// viewToBitmap.
		LayoutInflater inflater = LayoutInflater.from(context);
		View frame = inflater.inflate(R.layout.around_me_selected_bike_station, null);
		ImageView image = (ImageView) frame.findViewById(R.id.around_me_selected_bike);

		image.setImageResource(R.drawable.generated__poi_map_bike_station_100_36dp);
		selectedBikeIcons.put(4, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_bike_station_75_36dp);
		selectedBikeIcons.put(3, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_bike_station_50_36dp);
		selectedBikeIcons.put(2, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_bike_station_25_36dp);
		selectedBikeIcons.put(1, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_bike_station_0_36dp);
		selectedBikeIcons.put(0, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));

		// Key 5 is the plain parking icon, used when capacity or free places are unknown. Keys 0
		// to 4 go from the _100 drawable to the _0 drawable, which is the reverse of the order of
		// the bike keys.
		image.setImageResource(CategoryIcon.PARKING.getMapIconRes());
		selectedParkingIcons.put(5, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_parking_100_36dp);
		selectedParkingIcons.put(0, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_parking_75_36dp);
		selectedParkingIcons.put(1, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_parking_50_36dp);
		selectedParkingIcons.put(2, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_parking_25_36dp);
		selectedParkingIcons.put(3, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));
		image.setImageResource(R.drawable.generated__poi_map_parking_0_36dp);
		selectedParkingIcons.put(4, BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame)));

		// Unselected icons are decoded straight from the drawables, without the frame.
		bikeIcons.put(4, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_100_36dp)));
		bikeIcons.put(3, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_75_36dp)));
		bikeIcons.put(2, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_50_36dp)));
		bikeIcons.put(1, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_25_36dp)));
		bikeIcons.put(0, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_bike_station_0_36dp)));

		parkingIcons.put(5, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, CategoryIcon.PARKING.getMapIconRes())));
		parkingIcons.put(0, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_100_36dp)));
		parkingIcons.put(1, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_75_36dp)));
		parkingIcons.put(2, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_50_36dp)));
		parkingIcons.put(3, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_25_36dp)));
		parkingIcons.put(4, BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.generated__poi_map_parking_0_36dp)));

		parkRideIcons[0] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, CategoryIcon.PARK_RIDE.getMapIconRes()));
		// The frame still holds the last parking image, so its image is reset before the selected
		// PARK_RIDE icon is rendered.
		image.setImageResource(CategoryIcon.PARK_RIDE.getMapIconRes());
		parkRideIcons[1] = BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame));

		cycleParkIcons[0] = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, CategoryIcon.CYCLE_PARK.getMapIconRes()));
		image.setImageResource(CategoryIcon.CYCLE_PARK.getMapIconRes());
		cycleParkIcons[1] = BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, frame));

		// One marker per CategoryType, keyed by ordinal so placeModel can look it up from the
		// category. Each selected variant gets its own inflated poi frame that holds the category
		// icon bitmap.
		for (CategoryType categoryType : CategoryType.values()) {
			BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(markerProvider.getCategoryMarker(categoryType));
			placeIcons.put(categoryType.ordinal(), icon);
			Bitmap categoryIconBitmap = markerProvider.getCategoryIconBitmap(categoryType);
			View selectedPoiFrame = inflater.inflate(R.layout.around_me_selected_poi, null);
			ImageView selectedPoiImg = (ImageView) selectedPoiFrame.findViewById(R.id.around_me_selected_poi);
			selectedPoiImg.setImageBitmap(categoryIconBitmap);
			BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, selectedPoiFrame));
			selectedPlaceIcons.put(categoryType.ordinal(), selectedIcon);
		}

		// Keyed by getCode. The same disruption marker bitmap feeds both the plain icon and the
		// selected frame.
		for (TrafficDisruptionSpecificTypeIcon disruptionTymeIcon : TrafficDisruptionSpecificTypeIcon.values()) {
			Bitmap categoryIconBitmap = markerProvider.getDisruptionMarker(disruptionTymeIcon);
			BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(categoryIconBitmap);
			disruptionIcons.put(disruptionTymeIcon.getCode(), icon);
			View selectedPoiFrame = inflater.inflate(R.layout.around_me_selected_poi, null);
			ImageView selectedPoiImg = (ImageView) selectedPoiFrame.findViewById(R.id.around_me_selected_poi);
			selectedPoiImg.setImageBitmap(categoryIconBitmap);
			BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromBitmap(bitmapManager.viewToBitmap(context, selectedPoiFrame));
			selectedDisruptionIcons.put(disruptionTymeIcon.getCode(), selectedIcon);
		}


		departureBitmap = itineraryProvider.getItineraryMarker(MapItineraryType.DEPARTURE);
		arrivalBitmap = itineraryProvider.getItineraryMarker(MapItineraryType.ARRIVAL);
		stopoverBitmap = itineraryProvider.getItineraryMarker(MapItineraryType.STOPOVER);

		// Built after entities is set, since getEntityById reads only this index.
		indexById = new HashMap<>();
		rebuildIndex();
	}

	@Override
	public int getItemCount() {
		return entities.size();
	}

	@Override
	public MapItemModel getItem(int position) {
		final MapMarkerEntity entity = entities.get(position);
		// Each case casts to the entity subclass for that type; a type not listed returns null.
		switch (entity.getType()) {
			case STOP_ITEM:
				return stopModel((StopMapMarkerEntity) entity);

			case BIKE_STATION:
				return bikeStationModel((BikeStationMapMarkerEntity) entity);

			case PARKING:
				return parkingModel((ParkingMapMarkerEntity) entity);

			case ITINERARY_ITEM:
				return itineraryModel((ItineraryMapMarkerEntity) entity);

			case PLACE:
				return placeModel((PlaceMapMarkerEntity) entity);

			case TRAFFIC_DISRUPTION:
				return disruptionModel((DisruptionMapMarkerEntity) entity);

			default:
				return null;
		}
	}

	/**
	 * Reads the position from indexById, then the list. An unknown id returns null. The size check
	 * keeps an index left over after the list shrank without setEntities from throwing.
	 */
	public final MapMarkerEntity getEntityById(String id) {
		final Integer index = indexById.get(id);
		return index != null && index < entities.size() ? entities.get(index) : null;
	}

	/**
	 * Any type other than the three listed falls back to the departure bitmap.
	 */
	private Bitmap getItineraryBitmap(MapItineraryType itineraryType) {
		switch (itineraryType) {
			case ARRIVAL:
				return arrivalBitmap;
			case DEPARTURE:
				return departureBitmap;
			case STOPOVER:
				return stopoverBitmap;
			default:
				return departureBitmap;
		}
	}

	/**
	 * Returns the cached icon for the stop's transport mode, building and caching it on first use.
	 * The caller picks the cache, so selected and unselected icons never mix. Selected icons come
	 * from getTransportModeMarker, others from getMarkerForTransportCode with the mode name.
	 */
	private BitmapDescriptor chooseStopIcon(Map<String, BitmapDescriptor> iconsCache,
											StopMapMarkerEntity stopEntity,
											boolean selected) {
		final String transportModeCode = stopEntity.getTransportModeType().getName();

		final BitmapDescriptor cachedIcon;

		if (iconsCache.containsKey(transportModeCode)) {
			cachedIcon = iconsCache.get(transportModeCode);
		} else if (selected) {
			cachedIcon = BitmapDescriptorFactory.fromBitmap(markerProvider.getTransportModeMarker(stopEntity.getTransportModeType()));
			iconsCache.put(transportModeCode, cachedIcon);
		} else {
			cachedIcon = BitmapDescriptorFactory.fromBitmap(markerProvider.getMarkerForTransportCode(transportModeCode));
			iconsCache.put(transportModeCode, cachedIcon);
		}

		return cachedIcon;
	}

	private MarkerItemModel stopModel(StopMapMarkerEntity stopMapMarkerEntity) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(stopMapMarkerEntity.getPosition());

		if (stopMapMarkerEntity.isSelected()) {
			markerOptions.icon(chooseStopIcon(selectedStopIcons, stopMapMarkerEntity, true));
		} else {
			markerOptions.icon(chooseStopIcon(stopIcons, stopMapMarkerEntity, false));
		}

		// Centre anchor, so the icon sits on the position; the z-index comes from an integer
		// resource.
		markerOptions.anchor(0.5f, 0.5f);
		markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_stop_z_index));

		markerOptions.visible(stopMapMarkerEntity.isVisible());
		return new MarkerItemModel.Builder(stopMapMarkerEntity.getMapMarkerId(), markerOptions).build();
	}

	private MapItemModel bikeStationModel(BikeStationMapMarkerEntity bikeStationMapMarkerEntity) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(bikeStationMapMarkerEntity.getPosition());
		int numFreeBikeAvailable = bikeStationMapMarkerEntity.getNumberFreeBikeValue();
		int intIconAvailable = numFreeBikeAvailable;
		int sumPlaceCapacity = bikeStationMapMarkerEntity.getNumberFreeBikeValue() + bikeStationMapMarkerEntity.getNumberFreePlaceValue();
		// The level is the share of free bikes over all slots, in quarters rounded up. For
		// example, 3 bikes and 5 free places give ceil(12 / 8) = 2, the _50 icon. A zero total is
		// divided by 1 instead, which gives level 0 when no bikes are free.
		int bikeLevel = (int) Math.ceil((intIconAvailable * 4.0f) / (sumPlaceCapacity == 0 ? 1 : sumPlaceCapacity));
		if (bikeStationMapMarkerEntity.isSelected()) {
			// A server status of UNKNOWN overrides the level and shows the cycle park icon.
			if (bikeStationMapMarkerEntity.getServerStatus() != null && bikeStationMapMarkerEntity.getServerStatus().equals("UNKNOWN")) {
				markerOptions.icon(cycleParkIcons[1]);
			} else {
				markerOptions.icon(selectedBikeIcons.get(bikeLevel));
			}
		} else {
			if (bikeStationMapMarkerEntity.getServerStatus() != null && bikeStationMapMarkerEntity.getServerStatus().equals("UNKNOWN")) {
				markerOptions.icon(cycleParkIcons[0]);
			} else {
				markerOptions.icon(bikeIcons.get(bikeLevel));
			}
		}
		markerOptions.anchor(0.5f, 0.5f);
		// Bike station and parking markers share this z-index resource.
		markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_bike_station_z_index));

		// Puts the info window 0.2 of the icon's height below its top edge, centred horizontally.
		markerOptions.infoWindowAnchor(0.5f, 0.2f);

		markerOptions.visible(bikeStationMapMarkerEntity.isVisible());
		return new MarkerItemModel.Builder(bikeStationMapMarkerEntity.getMapMarkerId(), markerOptions).build();
	}

	private MapItemModel itineraryModel(ItineraryMapMarkerEntity itineraryMapMarkerEntity) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(itineraryMapMarkerEntity.getPosition());

		MapItineraryType mapItineraryType = itineraryMapMarkerEntity.getMapItineraryType();
		// No visibility is set for itinerary markers, so they keep the MarkerOptions default of
		// visible.
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(getItineraryBitmap(mapItineraryType)));

		markerOptions.anchor(0.5f, 0.5f);

		markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_marker_z_index));

		// The marker id comes from the itinerary type, not from the entity, so two entities of the
		// same type get the same id.
		return new MarkerItemModel.Builder(mapItineraryType.getId(), markerOptions).build();
	}

	private MapItemModel parkingModel(ParkingMapMarkerEntity parkingMapMarkerEntity) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(parkingMapMarkerEntity.getPosition());
		int capacity = parkingMapMarkerEntity.getCarCapacity();
		int intIconAvailable = parkingMapMarkerEntity.getFreePlaces();
		// For example, capacity 200 with 50 free gives ceil(200 / 200) = 1, which is key 1, the
		// _75 drawable; 0 free gives key 0, the _100 drawable. A capacity of 0 or -1 is divided by
		// 1. The level is computed before the check below and is not used when either count is -1.
		int parkingLevel = (int) Math.ceil((intIconAvailable * 4.0f) / (capacity <= 0 ? 1 : capacity));
		// A -1 in either count means unknown. PARK_RIDE parkings then get their own icon, and all
		// others get the plain key 5 icon.
		if (capacity != -1 && intIconAvailable != -1) {
			if (parkingMapMarkerEntity.isSelected()) {
				markerOptions.icon(selectedParkingIcons.get(parkingLevel));
			} else {
				markerOptions.icon(parkingIcons.get(parkingLevel));
			}
		} else if (parkingMapMarkerEntity.getParkingType() == CategoryType.PARK_RIDE.getCode()) {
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

		markerOptions.anchor(0.5f, 0.5f);
		markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_bike_station_z_index));

		markerOptions.infoWindowAnchor(0.5f, 0.2f);

		markerOptions.visible(parkingMapMarkerEntity.isVisible());
		return new MarkerItemModel.Builder(parkingMapMarkerEntity.getMapMarkerId(), markerOptions).build();
	}

	private MarkerItemModel placeModel(PlaceMapMarkerEntity placeMapMarkerEntity) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(placeMapMarkerEntity.getPosition());

		if (placeMapMarkerEntity.isSelected()) {
			// Keyed by ordinal, as built in the constructor, which fills both maps for every
			// CategoryType.
			markerOptions.icon(selectedPlaceIcons.get(placeMapMarkerEntity.getCategory().ordinal()));
		} else {
			markerOptions.icon(placeIcons.get(placeMapMarkerEntity.getCategory().ordinal()));
		}
		
		markerOptions.anchor(0.5f, 0.5f);
		markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_place_z_index));

		markerOptions.visible(placeMapMarkerEntity.isVisible());
		return new MarkerItemModel.Builder(placeMapMarkerEntity.getMapMarkerId(), markerOptions).build();
	}

	private MarkerItemModel disruptionModel(DisruptionMapMarkerEntity placeMapMarkerEntity) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(placeMapMarkerEntity.getPosition());

		if (placeMapMarkerEntity.isSelected()) {
			// Looked up by the icon's code, matching how the constructor keyed both disruption
			// maps.
			markerOptions.icon(selectedDisruptionIcons.get(placeMapMarkerEntity.getTrafficDisruptionSpecificTypeIcon().getCode()));
		} else {
			markerOptions.icon(disruptionIcons.get(placeMapMarkerEntity.getTrafficDisruptionSpecificTypeIcon().getCode()));
		}
		markerOptions.anchor(0.5f, 0.5f);
		// Uses the same z-index resource as place markers.
		markerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_place_z_index));

		markerOptions.visible(placeMapMarkerEntity.isVisible());
		return new MarkerItemModel.Builder(placeMapMarkerEntity.getMapMarkerId(), markerOptions).build();
	}

	private void rebuildIndex() {
		// Cleared first so that removed ids do not keep old positions. If an id repeats, its last
		// position wins.
		indexById.clear();
		final int size = entities.size();
		for (int i = 0; i < size; i++) {
			final MapMarkerEntity entity = entities.get(i);
			indexById.put(entity.getMapMarkerId(), i);
		}
	}

	public void setEntities(List<MapMarkerEntity> entities) {
		if (entities != null) {
			// Copied first because the argument may be this same list, and clearing it before
			// addAll would empty both. A null argument leaves the list and the index unchanged.
			final List<MapMarkerEntity> copy = new ArrayList<>(entities);
			// The list given to the constructor is refilled, not replaced, so the caller that
			// holds it sees the new contents.
			this.entities.clear();
			this.entities.addAll(copy);
			rebuildIndex();
		}
	}

	public List<MapMarkerEntity> getItineraryEntities() {
		// Returns a new list holding only the ITINERARY_ITEM entities, in list order; the entity
		// objects themselves are shared.
		List<MapMarkerEntity> itineraryMapMarkerEntity = new ArrayList<>();
		for (MapMarkerEntity mme : entities) {
			if (mme.getType() == AroundMeType.ITINERARY_ITEM) {
				itineraryMapMarkerEntity.add(mme);
			}
		}
		return itineraryMapMarkerEntity;
	}
}
