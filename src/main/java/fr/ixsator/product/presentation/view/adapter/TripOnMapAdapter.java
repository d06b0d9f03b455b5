/*
 * Feeds a map wrapper with what it needs to draw a planned trip: markers for its points, polylines
 * for its sections, and the contents of a marker's info window. Callers load the data through
 * setTripPoints and setSectionEntities. The item methods turn each trip point into a marker
 * bundle, the shape methods turn each section into a styled polyline, and the bounds methods fold
 * markers and geometry into a PositionBounds. Bitmaps for fixed point types are built once in the
 * constructor, while intermediate-stop bitmaps are built on demand and cached.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.model.google.BundleItemModel;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.model.google.PolylineShapeModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapInfoWindowAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapShapeAdapter;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.map.GeoPointType;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.MapTripPoint;
import fr.ixsator.product.presentation.model.type.MapItineraryType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripOnMapAdapter implements MapInfoWindowAdapter, MapItemAdapter, MapShapeAdapter {

    private static final String TAG = TripOnMapAdapter.class.getSimpleName();

    private final BitmapMarkerProvider markerProvider;
    private final TransportModeDrawableBuilder drawableBuilder;
    private final ColorProvider colorProvider;
    private final Resources resources;
    private final Context context;
    private final PositionFactory positionFactory;
    private final List<MapTripPoint> tripPoints;
    private final List<GeometrySectionEntity> sectionEntities;
    /**
     * Intermediate-stop bitmaps keyed by the transport mode name followed directly by the line
     * color, so name N and color C give key NC; a null color becomes the text null in the key.
     */
    private final Map<String, Bitmap> bitmapCache;
    private final Bitmap departureBitmap;
    private final Bitmap arrivalBitmap;
    private final Bitmap stopoverBitmap;
    private final Bitmap defaultBitmap;
    private final Bitmap parkRideBitmap;
    /**
     * One inflated view is reused for every info window, and getInfoContents rewrites its title on
     * each call.
     */
    private final View infoWindowView;
    /**
     * Resource flag choosing between colors sent with the trip data and colors derived from the
     * transport mode, for both stop markers and polylines.
     */
    private final boolean useLineColorFromWebService;

    public TripOnMapAdapter(Context context, BitmapMarkerProvider markerProvider,
                            TransportModeDrawableBuilder drawableBuilder, ColorProvider colorProvider, PositionFactory positionFactory) {
        this.context = context;
        this.markerProvider = markerProvider;
        this.drawableBuilder = drawableBuilder;
        this.colorProvider = colorProvider;
        resources = context.getResources();
        this.positionFactory = positionFactory;

        tripPoints = new ArrayList<>();
        sectionEntities = new ArrayList<>();
        bitmapCache = new HashMap<>();
        departureBitmap = markerProvider.getItineraryMarker(MapItineraryType.DEPARTURE);
        arrivalBitmap = markerProvider.getItineraryMarker(MapItineraryType.ARRIVAL);
        stopoverBitmap = markerProvider.getItineraryMarker(MapItineraryType.STOPOVER);
        defaultBitmap = markerProvider.getDefaultPoiMarker();
        parkRideBitmap = markerProvider.getCategoryMarker(CategoryType.PARK_RIDE);

        infoWindowView = LayoutInflater.from(context).inflate(R.layout.info_windows, null);

        useLineColorFromWebService = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);
    }

    /**
     * Picks the marker image by point type: departure, arrival and stopover use prebuilt bitmaps,
     * intermediate stops use the cache, and any other type gets the default POI bitmap.
     */
    private Bitmap getPointBitmap(MapTripPoint tripPoint) {
        Bitmap pointBitmap;

        GeoPointType geoPointType = tripPoint.getGeoPointType();

        switch (geoPointType) {
            case TRIP_DEPARTURE:
                pointBitmap = departureBitmap;
                break;
            case TRIP_ARRIVAL:
                pointBitmap = arrivalBitmap;
                break;
            case STOPOVER:
                pointBitmap = stopoverBitmap;
                break;
            case INTERMEDIATE:
                String lineCode = tripPoint.getTransportModeType().getName();
                String bitmapCacheKey = lineCode + tripPoint.getLineColor();

                if (bitmapCache.containsKey(bitmapCacheKey)) {
                    pointBitmap = bitmapCache.get(bitmapCacheKey);
                } else {
                    // With the flag on, the marker is tinted with the parsed line color; otherwise
                    // it is the marker for the mode name. The key includes the color either way,
                    // so one mode with two colors gets two cache entries.
                    pointBitmap = useLineColorFromWebService ? markerProvider.getColoredStopMarker(colorProvider.parseColor(tripPoint.getLineColor())) : markerProvider.getLineMarkerByCode(lineCode);

                    bitmapCache.put(bitmapCacheKey, pointBitmap);
                }
                break;
            default:
                pointBitmap = defaultBitmap;
        }
        return pointBitmap;
    }

    @Override
    public View getInfoWindow(String markerId) {
        // No custom window frame is supplied; only contents are provided.
        return null;
    }

    @Override
    public View getInfoContents(String markerId) {
        // Stays null when no trip point carries this marker id.
        View infosScrollView = null;

        // Linear search for the first point whose id equals the marker id; the predicate skips
        // null points.
        Optional<MapTripPoint> optionTripPoint = Iterables.tryFind(tripPoints, new MapTripPointEqualIdPredicate(markerId));

        if (optionTripPoint.isPresent()) {
            MapTripPoint tripPoint = optionTripPoint.get();
            TextView titleTextView = infoWindowView.findViewById(R.id.info_windows_main__text);
            titleTextView.setText(tripPoint.getName());

            infosScrollView = infoWindowView;
        }
        return infosScrollView;
    }

    @Override
    public int getItemCount() {
        return tripPoints.size();
    }

    @Override
    public MapItemModel getItem(int index) {
        MarkerOptions markerBundleMainOptions = new MarkerOptions();

        MapTripPoint tripPoint = tripPoints.get(index);

        // Departure, arrival and stopover markers take the z-index from resources; other markers
        // keep the default.
        if (tripPoint.getGeoPointType() == GeoPointType.TRIP_DEPARTURE
                || tripPoint.getGeoPointType() == GeoPointType.TRIP_ARRIVAL
                || tripPoint.getGeoPointType() == GeoPointType.STOPOVER) {
            markerBundleMainOptions.zIndex(resources.getInteger(R.integer.map__itineraty_bike_station_z_index));
        }

        markerBundleMainOptions.icon(BitmapDescriptorFactory.fromBitmap(getPointBitmap(tripPoint)));
        markerBundleMainOptions.position(new LatLng(tripPoint.getLatitude(), tripPoint.getLongitude()));
        markerBundleMainOptions.title(tripPoint.getName());
        // Centers the image on the coordinate.
        markerBundleMainOptions.anchor(0.5f, 0.5f);

        // The marker and the bundle both carry the trip point id, the value getInfoContents
        // matches against.
        MarkerItemModel.Builder markerBundleItemBuilder = new MarkerItemModel.Builder(tripPoint.getId(), markerBundleMainOptions);

        BundleItemModel.Builder bundleItemModelBuilder = new BundleItemModel.Builder(tripPoint.getId());
        bundleItemModelBuilder.addItem(markerBundleItemBuilder.build());

        // Park-and-ride points get a second marker in the same bundle, with the same id, anchored
        // at its bottom center so its image extends upward from the point.
        if (tripPoint.getCategoryType() == CategoryType.PARK_RIDE) {
            MarkerOptions renMarkerOptions = new MarkerOptions();

            renMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(parkRideBitmap));
            renMarkerOptions.position(new LatLng(tripPoint.getLatitude(), tripPoint.getLongitude()));
            renMarkerOptions.title(tripPoint.getName());
            renMarkerOptions.anchor(0.5f, 1f);
            renMarkerOptions.zIndex(resources.getInteger(R.integer.map__itineraty_bike_station_z_index));

            MarkerItemModel.Builder renItemBuilder = new MarkerItemModel.Builder(tripPoint.getId(), renMarkerOptions);

            bundleItemModelBuilder.addItem(renItemBuilder.build());
        }

        return bundleItemModelBuilder.build();
    }


    @Override
    public int getCount() {
        return sectionEntities.size();
    }

    @Override
    public MapShapeModel getShape(int index) {
        GeometrySectionEntity sectionEntity = sectionEntities.get(index);

        // With the flag on, a non-null line color is parsed and a null one falls back to the
        // mode's color resource. With the flag off, the mode's color is always used and overrides
        // the first result.
        String lineColor = sectionEntity.getLineColor();
        int polylineColorId = (null == lineColor) ? colorProvider.getColor(drawableBuilder.getColorResId(sectionEntity.getTransportModeType().getName())) : colorProvider.parseColor(lineColor);
        if(!useLineColorFromWebService) {
            polylineColorId = colorProvider.getColor(drawableBuilder.getColorResId(sectionEntity.getTransportModeType().getName()));
        }

        PolylineOptions options = new PolylineOptions()
                .addAll(sectionEntity.getSectionGeometryCoordinates())
                .width(context.getResources().getDimension(R.dimen.map_polyline_width))
                .color(polylineColorId);

        // Walking, cycling and driving sections are drawn with an 8 px gap, 20 px dash, 8 px gap
        // pattern; other modes stay solid.
        if(Arrays.asList(TransportModeType.WALK, TransportModeType.BIKE, TransportModeType.CAR).contains(sectionEntity.getTransportModeType())) {
            options.pattern(Arrays.<PatternItem>asList(new Gap(8f), new Dash(20f), new Gap(8f)));
        }

        PolylineShapeModel.Builder builder = new PolylineShapeModel.Builder(sectionEntity.getId(), options);
        return builder.build();
    }

    /**
     * Widens the given bounds to also contain one section's geometry. sectionId is a position in
     * the section list, not an entity id, and an out-of-range value throws.
     */
    public PositionBounds getSectionBounds(LatLngBounds activityGoogleBounds, int sectionId) {

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        // Seeding the builder with both corners keeps the current area inside the result.
        boundsBuilder.include(activityGoogleBounds.northeast);
        boundsBuilder.include(activityGoogleBounds.southwest);

        GeometrySectionEntity sections = sectionEntities.get(sectionId);

        for (LatLng position : sections.getSectionGeometryCoordinates()) {
            boundsBuilder.include(position);
        }

        com.google.android.gms.maps.model.LatLngBounds latLngBounds = boundsBuilder.build();

        return new PositionBounds(
                positionFactory.createPosition(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude),
                positionFactory.createPosition(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude)
        );
    }

    /**
     * Replaces the points only when the new collection is non-empty; null or empty input keeps the
     * previous points.
     */
    public void setTripPoints(Collection<MapTripPoint> tripPoints) {
        if (null != tripPoints && !tripPoints.isEmpty()) {
            this.tripPoints.clear();
            this.tripPoints.addAll(tripPoints);
        }
    }

    /**
     * Same rule as setTripPoints: null or empty input leaves the current sections in place.
     */
    public void setSectionEntities(Collection<GeometrySectionEntity> sectionEntities) {
        if (null != sectionEntities && !sectionEntities.isEmpty()) {
            this.sectionEntities.clear();
            this.sectionEntities.addAll(sectionEntities);
        }
    }

    /**
     * Smallest bounds around every marker position and every section coordinate, or null when
     * there are none.
     */
    public PositionBounds getBounds() {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        LatLngBounds bounds;

        for (int i = 0; i < getItemCount(); i++) {
            // Builds the full marker bundle just to read its position, so each call also redoes
            // the bitmap lookups and the descriptor creation.
            MapItemModel model = getItem(i);
            if (model != null) {
                boundsBuilder.include(new LatLng(model.getPosition().getLatitude(), model.getPosition().getLongitude()));
            }
        }

        try {
            for (GeometrySectionEntity sectionEntity : sectionEntities) {
                for (LatLng latLng : sectionEntity.getSectionGeometryCoordinates()) {
                    boundsBuilder.include(latLng);
                }
            }

            // LatLngBounds.Builder.build throws IllegalStateException when nothing was included,
            // as when both lists are empty; the catch turns that into null.
            bounds = boundsBuilder.build();

            return new PositionBounds(
                    positionFactory.createPosition(bounds.southwest.latitude, bounds.southwest.longitude),
                    positionFactory.createPosition(bounds.northeast.latitude, bounds.northeast.longitude)
            );
        } catch (IllegalStateException e) {
            Log.e(TAG, "No point in LatLngBounds builder", e);
            return null;
        }
    }

    /**
     * Guava predicate matching a trip point by id, used with Iterables.tryFind in getInfoContents.
     */
    static class MapTripPointEqualIdPredicate implements Predicate<MapTripPoint> {

        private final String id;

        MapTripPointEqualIdPredicate(String id) {
            this.id = id;
        }

        @Override
        public boolean apply(MapTripPoint tripPoint) {
            return tripPoint != null && tripPoint.getId().equals(id);
        }
    }
}
