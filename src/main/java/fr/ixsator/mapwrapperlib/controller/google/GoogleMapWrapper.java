package fr.ixsator.mapwrapperlib.controller.google;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.common.base.Preconditions;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.kml.KmlLayer;

import fr.ixsator.mapwrapperlib.R;
import fr.ixsator.mapwrapperlib.controller.InitParams;
import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.mapwrapperlib.infrastructure.http.DownloadLayer;
import fr.ixsator.mapwrapperlib.infrastructure.log.Logger;
import fr.ixsator.mapwrapperlib.infrastructure.preference.UserPreferences;
import fr.ixsator.mapwrapperlib.infrastructure.preference.UserPreferencesImpl;
import fr.ixsator.mapwrapperlib.infrastructure.provider.TileProviderFactory;
import fr.ixsator.mapwrapperlib.infrastructure.provider.WMSTileProvider;
import fr.ixsator.mapwrapperlib.infrastructure.tool.DeviceIndependentConverter;
import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.infrastructure.type.LayerType;
import fr.ixsator.mapwrapperlib.model.LocationButtonPosition;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.MapPadding;
import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.model.google.BundleItemModel;
import fr.ixsator.mapwrapperlib.model.google.CircleItemModel;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.model.google.PolygonShapeModel;
import fr.ixsator.mapwrapperlib.model.google.PolylineShapeModel;
import fr.ixsator.mapwrapperlib.model.mapper.PositionMapper;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.MapShapeView;
import fr.ixsator.mapwrapperlib.view.adapter.MapDynamicItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapInfoWindowAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapShapeAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapTileAdapter;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimationHandler;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimatorFactory;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.InterpolationEvaluatorFactory;
import fr.ixsator.mapwrapperlib.view.animation.interpolation.InterpolatorFactory;
import fr.ixsator.mapwrapperlib.view.callback.LayerDownloadedCallback;
import fr.ixsator.mapwrapperlib.view.callback.MapInitializedCallback;
import fr.ixsator.mapwrapperlib.view.google.BundleItemView;
import fr.ixsator.mapwrapperlib.view.google.GoogleMapViewFactory;
import fr.ixsator.mapwrapperlib.view.google.GoogleMapViewFactoryImpl;
import fr.ixsator.mapwrapperlib.view.google.MarkerItemView;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraIdleListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveStartedListener;
import fr.ixsator.mapwrapperlib.view.listener.OnInfoWindowClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnLocationButtonClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapItemClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapItemDragListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapLongClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapShapeClickListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class implements all required logic to create, initialize, update and destroy a native google
 * map.
 *
 */
public class GoogleMapWrapper implements MapWrapper,
        GoogleMap.CancelableCallback,
        GoogleMap.InfoWindowAdapter,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCircleClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnPolygonClickListener,
        GoogleMap.OnPolylineClickListener,
        OnMapReadyCallback,
        LayerDownloadedCallback {

    /**
     * Tag for logging purposes.
     **/
    private final static String TAG = GoogleMapWrapper.class.getSimpleName();

    /**
     * The referenced view associated with the current marker selected (if any)
     **/
    private MarkerItemView infoWindowView;

    /**
     * The referenced native map view
     **/
    private GoogleMap googleMap;

    /**
     * Listener used to customize reaction when the map is clicked.
     **/
    private OnMapClickListener mapClickListener;

    /**
     * Listener used to customize reaction when an item on the map is clicked.
     **/
    private OnMapItemClickListener mapItemClickListener;

    /**
     * Listener used to customize reaction when an item on the map is dragged.
     **/
    private OnMapItemDragListener mapItemDragListener;

    /**
     * Listener used to customize reaction when the location button is clicked.
     **/
    private OnLocationButtonClickListener locationButtonListener;

    /**
     * Listener used to customize reaction when a shape on the map is clicked.
     **/
    private OnMapShapeClickListener mapShapeClickListener;

    /**
     * Listener used to customize reaction when a long touch gesture is done on the map.
     **/
    private OnMapLongClickListener mapLongClickListener;

    /**
     * Current item adapter.
     **/
    private MapItemAdapter mapItemAdapter;

    /**
     * Current shape adapter.
     **/
    private MapShapeAdapter mapShapeAdapter;

    /**
     * Dynamic item adapter.
     **/
    private MapDynamicItemAdapter dynamicItemAdapter;

    /**
     * Adapter used to customize and replace informationWindow.
     **/
    private MapInfoWindowAdapter infoWindowAdapter;

    /**
     * Callback used to inform when the map view is created and when static items have been added.
     **/
    private MapInitializedCallback initializedCallback;

    /**
     * Listener used to customize reaction when the camera stops moving.
     **/
    private OnCameraIdleListener cameraIdleListener;

    /**
     * Listener used to customize reaction when the camera starts moving.
     **/
    private OnCameraMoveStartedListener cameraMoveStartedListener;

    /**
     * Listener used to customize reaction when the info window is clicked.
     **/
    private OnInfoWindowClickListener infoWindowClickListener;

    /**
     * Listener used to customize reaction when the animation is done.
     **/
    private OnCameraMoveAnimationListener cameraMoveAnimationListener;


    /**
     * The map fragment instance.
     **/
    private SupportMapFragment mapFragment;

    /**
     * map the current static items id with their corresponding views.
     **/
    private final Map<String, MapItemView> itemViews;

    /**
     * map the current shape items id with their corresponding views.
     **/
    private final Map<String, MapShapeView> shapeViews;

    /**
     * map the current dynamic items id with their corresponding views.
     **/
    private final Map<String, MapItemView> dynamicItemViews;

    /**
     * map of all static map views indexed by tag.
     **/
    private final Map<String, MapItemView> staticItemViewsById;

    /**
     * map of all shape views indexed by id.
     **/
    private final Map<String, MapShapeView> shapeViewsById;

    /**
     * Context instance.
     **/
    private final Context context;


    /**
     * map the current layers files to their corresponding views.
     **/
    private final Map<String, Layer> layers;

    /**
     * Animation handler instance.
     **/
    private final MapAnimationHandler animationHandler;

    /**
     * Position mapper instance.
     **/
    private final PositionMapper positionMapper;

    /**
     * View factory instance, used to create optimized views.
     **/
    private final GoogleMapViewFactory viewFactory;

    /**
     * User preferences instance, to store position data.
     **/
    private final UserPreferences userPreferences;

    /**
     * Zoom for the first camera position, applied in setupMap.
     */
    private float defaultZoom;

    /**
     * Zoom used by computeZoom when the followed item's speed is 0.
     */
    private float zoomOffset;

    /**
     * Zoom decrease per unit of speed in computeZoom.
     */
    private float zoomScale;

    /**
     * Converts dp to px using device information.
     **/
    private final DeviceIndependentConverter deviceConverter;

    /**
     * id of the dynamic item followed by the camera.
     **/
    private String trackedId;

    /**
     * padding used when the camera is fitted to bounds.
     **/
    private int boundsPadding;

    /**
     * the type of the bounding box.
     **/
    private BoundingBoxType boundingBoxType = BoundingBoxType.DEFAULT;

    /**
     * the starting position shown by the camera.
     **/
    private LatLng center;

    /**
     * padding to change the map's viewport.
     **/
    private MapPadding mapPadding;

    /**
     * flag representing whether the map was marked as succesfully loaded.
     **/
    private boolean mapLoaded;

    /**
     * flag representing whether the camera is currently following the tracked item.
     **/
    private boolean followEnabled;

    /**
     * flag representing whether the map should display the traffic layer.
     **/
    private boolean trafficEnabled;

    /**
     * flag representing whether the map should show the current location, when detected.
     **/
    private boolean myLocationEnabled;

    /**
     * flag representing whether the map should show the location button.
     **/
    private boolean myLocationButtonEnabled;

    /**
     * position for the location button.
     **/
    private LocationButtonPosition locationButtonPosition;

    /**
    * map of all tile overlays
    **/
    private ConcurrentHashMap<String, TileOverlay> tileOverlays;

    /**
     * Constructs a new instance of the map wrapper using the provided parameters.
     *
     * @param context the Android view context reference.
     */
    public GoogleMapWrapper(Context context) {
        // Assigns values to native context reference
        this.context = context;

        // Creates a new instance of animation handler
        this.animationHandler = new MapAnimationHandler();
        this.positionMapper = new PositionMapper();

        // Creates a new instance of the view factory
        this.viewFactory = new GoogleMapViewFactoryImpl(this.animationHandler, new MapAnimatorFactory(new InterpolatorFactory(), new InterpolationEvaluatorFactory()), this.positionMapper);
        this.userPreferences = new UserPreferencesImpl(context);

        // Assigning default null object implementation to listeners
        this.mapClickListener = OnMapClickListener.NO_OP;
        // Listeners and adapters start as NO_OP or EMPTY objects, so callbacks can call them
        // without null checks. The refresh methods compare against EMPTY to skip work.
        this.mapItemClickListener = OnMapItemClickListener.NO_OP;
        this.mapItemDragListener = OnMapItemDragListener.NO_OP;
        this.mapShapeClickListener = OnMapShapeClickListener.NO_OP;
        this.mapItemAdapter = MapItemAdapter.EMPTY;
        this.mapShapeAdapter = MapShapeAdapter.EMPTY;
        this.dynamicItemAdapter = MapDynamicItemAdapter.EMPTY;
        this.infoWindowAdapter = MapInfoWindowAdapter.EMPTY;
        this.initializedCallback = MapInitializedCallback.NO_OP;
        this.cameraIdleListener = OnCameraIdleListener.NO_OP;
        this.cameraMoveStartedListener = OnCameraMoveStartedListener.NO_OP;
        this.infoWindowClickListener = OnInfoWindowClickListener.NO_OP;
        this.cameraMoveAnimationListener = OnCameraMoveAnimationListener.NO_OP;

        // Initializing static item views index hash maps
        this.itemViews = new ConcurrentHashMap<String, MapItemView>();
        this.shapeViews = new ConcurrentHashMap<String, MapShapeView>();
        this.dynamicItemViews = new ConcurrentHashMap<String, MapItemView>();
        this.staticItemViewsById = new ConcurrentHashMap<String, MapItemView>();
        this.shapeViewsById = new ConcurrentHashMap<String, MapShapeView>();
        this.layers = new ConcurrentHashMap<String, Layer>();
        this.deviceConverter = new DeviceIndependentConverter(context);
        this.mapLoaded = false;
        this.followEnabled = false;
        this.trafficEnabled = false;
        this.myLocationEnabled = false;
        this.myLocationButtonEnabled = false;
        this.locationButtonListener = OnLocationButtonClickListener.NO_OP;
        this.locationButtonPosition = LocationButtonPosition.BOTTOM_LEFT;
        this.tileOverlays = new ConcurrentHashMap<String, TileOverlay>();

    }


    /**
     * computes the zoom level depending on the speed of the marker.
     *
     * @param speed is the speed of the marker
     * @return the zoom level
     */
    private float computeZoom(float speed) {
        // zoomOffset is the zoom at speed 0, and each unit of speed lowers the zoom by zoomScale.
        // Example: zoomOffset 17, zoomScale 0.5 and speed 10 give 17 - 5 = 12. The result is not
        // clamped here.
        return  - this.zoomScale * speed + this.zoomOffset;
    }
    private Circle addCircle(CircleOptions options) {
        return googleMap.addCircle(options);
    }
    private Marker addMarker(MarkerOptions options) {
        return googleMap.addMarker(options);
    }

    private Polygon addPolygon(PolygonOptions options) {
        return googleMap.addPolygon(options);
    }
    private Polyline addPolyline(PolylineOptions options) {
        return googleMap.addPolyline(options);
    }
    /**
     * Adds native objects to googleMap as a side effect, so googleMap must be non-null. A null
     * model gives a null view. A bundle recurses over its items and drops children that yield no
     * view. The casts assume getType() matches the model class, and any other type throws
     * IllegalStateException.
     */
    private MapItemView createItemView(MapItemModel model) {
        MapItemView view;
        if (model == null) {
            view = null;
        } else {
            switch (model.getType()) {
                case MARKER:
                    Marker marker = addMarker(((MarkerItemModel) model).getMarkerOptions());
                    view = viewFactory.createMarkerItemView(model, marker);
                    break;
                case BUNDLE:
                    Collection<MapItemModel> bundledModels = ((BundleItemModel) model).getItems();
                    Collection<MapItemView> bundledViews = new ArrayList<MapItemView>();
                    for (MapItemModel bundledModel : bundledModels) {
                        MapItemView bundledView = createItemView(bundledModel);
                        if (bundledView != null) {
                            bundledViews.add(bundledView);
                        }
                    }
                    view = viewFactory.createBundleItemView(model, bundledViews);
                    break;
                case CIRCLE:
                    Circle circle = addCircle(((CircleItemModel) model).getCircleOptions());
                    view = viewFactory.createCircleItemView(model, circle);
                    break;
                default:
                    throw new IllegalStateException("This type of map model is unknown");
            }
        }
        return view;
    }
    /**
     * Adds the native shape to googleMap, so googleMap must be non-null. A null model gives a null
     * view. The casts assume getType() matches the model class, and any other type throws
     * IllegalStateException.
     */
    private MapShapeView createShapeView(MapShapeModel model) {
        MapShapeView view;
        if (model == null) {
            view = null;
        } else {
            switch (model.getType()) {
                case POLYLINE:
                    Polyline polyline = addPolyline(((PolylineShapeModel) model).getPolylineOptions());
                    view = viewFactory.createPolylineShapeView(model.getId(), polyline);
                    break;
                case POLYGON:
                    Polygon polygon = addPolygon(((PolygonShapeModel) model).getPolygonOptions());
                    view = viewFactory.createPolygonShapeView(model.getId(), polygon);
                    break;
                default:
                    throw new IllegalStateException("This type of map model is unknown");
            }
        }
        return view;
    }
    private void animateToPosition(LatLng latLng, float speed, float bearing) {
        if (googleMap != null) {
            float zoom = computeZoom(speed);
            CameraPosition position = new CameraPosition.Builder().target(latLng).zoom(zoom).bearing(bearing).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }


    /**
     * Only the center of the bounds is stored. initMap reads it back as the next starting camera
     * position.
     */
    private void saveLastPosition(LatLngBounds latLngBounds) {
        LatLng center = latLngBounds.getCenter();
        userPreferences.saveLastLocation(center.latitude, center.longitude);
    }
    /**
     * Changes the camera position so that it encompass the provided bounds using the specified window
     * height and width, and using the bounds padding.
     *
     * @param latLngBounds the bounds object.
     * @param windowWidth  the width of the window.
     * @param windowHeight the height of the window.
     * @param animated     flag representing whether a camera change should be animated.
     */
    private void fitBounds(LatLngBounds latLngBounds, int windowWidth, int windowHeight, boolean animated) {
        if (googleMap != null) {
            if (latLngBounds != null) {
                // The explicit width and height let this variant run before the map has been laid
                // out, so it needs only googleMap and not mapLoaded.
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(latLngBounds, windowWidth, windowHeight, boundsPadding);

                if (animated) {
                    googleMap.animateCamera(update);
                } else {
                    googleMap.moveCamera(update);
                }
            }
        }
    }
    private void fitBoundsDefaultPadding(LatLngBounds latLngBounds, boolean animated) {
        if (latLngBounds != null && mapLoaded) {
            // The two-argument newLatLngBounds uses the map's own size, which Google Maps only
            // knows after layout. The mapLoaded check keeps it from running earlier. mapLoaded is
            // set only in onMapLoaded, so googleMap is non-null here.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(latLngBounds, this.boundsPadding);

            if (animated) {
                googleMap.animateCamera(update);
            } else {
                googleMap.moveCamera(update);
            }
        }
    }

    /**
     * Refresh the current location of the provided dynamic item model.
     *
     * @param itemModel         the animated item.
     * @param animationTimeLeft the animation time left to perform before setting the marker
     *                          to its expected position.
     */
    private void refreshDynamicItem(MapItemModel itemModel, long animationTimeLeft) {

        // Retrieving item id
        final String itemId = itemModel.getId();
        MapItemView itemView;

        // If the item was already added to the map
        if (dynamicItemViews.containsKey(itemId)) {
            // An existing view is updated in place so its native object is reused. Only ids not
            // seen before create new native objects.
            itemView = dynamicItemViews.get(itemId);
            itemView.setModel(itemModel);
        } else {
            // The item was created directly thanks to view factory
            itemView = createItemView(itemModel);
        }

        // Replacing old model with new one
        dynamicItemViews.put(itemId, itemView);
        // Click, drag and info window callbacks look views up in this index by the native marker
        // or circle id. These tags are what make the view reachable from those callbacks.
        addToStaticIndex(itemView);

        // Launches an animation with new coordinates
        animationHandler.startAnimations(itemId, animationTimeLeft);

        // If the currently added item is the item being followed
        if (followEnabled && itemId.equals(trackedId)) {
            // Animate camera based on the item speed and bearing
            animateToPosition(new LatLng(itemModel.getPosition().getLatitude(), itemModel.getPosition().getLongitude()), itemModel.getSpeed(), itemModel.getBearing());
        }
    }

    private void removeFromStaticIndex(MapItemView itemView) {
        for (String itemTag : itemView.getTags()) {
            staticItemViewsById.remove(itemTag);
        }
    }

    /**
     * Set up the location button position on the map.
     *
     * @param locationButtonEnabled flag representing whether the location button should be displayed.
     * @param locationButtonPosition position for the location button.
     */
    private void setupLocationButton(boolean locationButtonEnabled, LocationButtonPosition locationButtonPosition) {
        if (googleMap != null) {

            // The native click listener is always this wrapper, which forwards to
            // locationButtonListener.
            googleMap.getUiSettings().setMyLocationButtonEnabled(locationButtonEnabled);
            googleMap.setOnMyLocationButtonClickListener(this);

            View mapView = mapFragment.getView();
            // The button is found by taking the parent of the view with the first id and searching
            // there for the second id. When the first lookup returns null, the button keeps its
            // default placement.
            if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {

                // Get the button view
                View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();

                // Position according to the requested location
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                rlp.addRule(locationButtonPosition.getHorizontalRule());
                rlp.addRule(locationButtonPosition.getVerticalRule());

                // Adds 30px margins on every side
                rlp.setMargins(30, 30, 30, 30);
            }
        }
    }

    /**
     * Refreshes all item adapter.
     *
     * @param animationTimeLeft the animation time left to perform before setting the marker
     *                          to its expected position.
     */
    private void refreshDynamicItems(long animationTimeLeft) {

        // The EMPTY sentinel and a zero count both skip the loop. getItemCount() is read again on each
        // iteration.
        if (dynamicItemAdapter != MapDynamicItemAdapter.EMPTY && dynamicItemAdapter.getItemCount() != 0) {
            for (int i = 0; i < dynamicItemAdapter.getItemCount(); i++) {
                MapItemModel dynamicItemModel = dynamicItemAdapter.getItem(i);

                // Checks whether the provided dynamic item model is null
                if (dynamicItemModel != null) {
                    refreshDynamicItem(dynamicItemModel, animationTimeLeft);
                }
            }
        }
    }

    private void addToStaticIndex(MapItemView itemView) {
        for (String itemTag : itemView.getTags()) {
            staticItemViewsById.put(itemTag, itemView);
        }
    }

    /**
     * Enable the traffic on the map.
     *
     * @param enable true to enable it, false to disable it.
     */
    private void enableTraffic(boolean enable) {
        if (googleMap != null) {
            googleMap.setTrafficEnabled(enable);
        }
    }

    /**
     * Enable the my location on the map, if a location permission is granted.
     *
     * @param enable true to enable it, false to disable it.
     */
    private void enableMyLocation(boolean enable) {
        if (googleMap != null) {
            // setMyLocationEnabled throws SecurityException without a location permission; either
            // fine or coarse is enough. With neither granted, the call is skipped silently,
            // including a request to disable.
            if ((ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                googleMap.setMyLocationEnabled(enable);
            }
        }
    }

    /**
     * Retrieve a marker view based on the provided marker id.
     *
     * @param itemTag the tag associated with the marker.
     * @return return a marker associated with the provided id if exists, otherwise {@code null}.
     */
    private MapItemView findItemView(String itemTag) {
        MapItemView item = null;

        if (staticItemViewsById.containsKey(itemTag)) {
            item = staticItemViewsById.get(itemTag);
        }
        return item;
    }

    /**
     * Retrieve a shape view based on the provided shape id.
     *
     * @param shapeTag the id associated with the shape.
     * @return return a shape associated with the provided id if exists, otherwise {@code null}.
     */
    private MapShapeView findShapeView(String shapeTag) {
        MapShapeView shape = null;
        if (shapeViewsById.containsKey(shapeTag)) {
            shape = shapeViewsById.get(shapeTag);
        }
        return shape;
    }

    /**
     * Setups the current native map view by configuring its UI settings and camera position.
     */
    private void setupMap() {
        // Checks whether the native map view has been provided
        if (googleMap != null) {
            // Registers the map loaded callback
            googleMap.setOnMapLoadedCallback(this);

            // Hides the map toolbar
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            // Sets map view padding
            googleMap.setPadding(mapPadding.getLeft(), mapPadding.getTop(), mapPadding.getRight(), mapPadding.getBottom());

            // Centers the map camera on the starting position
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(this.center, this.defaultZoom));

            // Notifies that the map has been initialized
            initializedCallback.onMapInitialized();
        }
    }
    /**
     * Only adds or updates shapes. Shapes no longer in the adapter are removed separately by
     * removeStaleShapes.
     */
    private void refreshShapes() {
        // If the reference to the native map has not been provided, returns immediately
        if (googleMap != null) {
            syncShapeViews();
        }
    }

    /**
     * Refreshes all static map items marker.
     */
    private void refreshStaticItems() {
        // If the reference to the native map has not been provided, returns immediately
        if (googleMap != null) {
            // Building the bounds is what creates and updates the static views. Here the bounds
            // are used only for the saved center.
            LatLngBounds latLngBounds = buildStaticItemsBounds();
            if (latLngBounds != null){
                saveLastPosition(latLngBounds);
            }
        }
    }

    /**
     * Besides computing bounds, this creates or updates the view of every non-null static item and
     * indexes its tags, so calling it is what puts static items on the map. Builder.build() needs
     * at least one point. The EMPTY and zero-count checks keep an empty adapter away from it and
     * return null instead.
     */
    private LatLngBounds buildStaticItemsBounds() {
        LatLngBounds latLngBounds = null;
        if (mapItemAdapter != MapItemAdapter.EMPTY && mapItemAdapter.getItemCount() != 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < mapItemAdapter.getItemCount(); i++) {
                MapItemModel itemModel = mapItemAdapter.getItem(i);
                if (itemModel != null) {
                    // If the item was already added to the map
                    MapItemView itemView;
                    final String itemId = itemModel.getId();

                    if (itemViews.containsKey(itemId)) {
                        itemView = itemViews.get(itemId);
                        itemView.setModel(itemModel);
                    } else {
                        // The item was created directly thanks to view factory
                        itemView = createItemView(itemModel);
                    }
                    // Replacing old model with new one
                    itemViews.put(itemId, itemView);
                    addToStaticIndex(itemView);
                    builder.include(this.positionMapper.toLatLng(itemModel.getPosition()));
                }
            }

            latLngBounds = builder.build();
        }

        return latLngBounds;

    }
    private void syncShapeViews() {
        if (mapShapeAdapter != MapShapeAdapter.EMPTY && mapShapeAdapter.getCount() != 0) {
            for (int i = 0; i < mapShapeAdapter.getCount(); i++) {
                MapShapeModel shapeModel = mapShapeAdapter.getShape(i);
                // Checks whether the provided shape model is null
                if (shapeModel != null) {
                    MapShapeView shapeView;
                    // Creates new shape view instances based on received models
                    final String shapeId = shapeModel.getId();
                    // If the shape was already added to the map
                    if (shapeViews.containsKey(shapeId)) {
                        // The shape was already added to the map
                        shapeView = shapeViews.get(shapeId);
                        shapeView.setModel(shapeModel);
                    } else {
                        // The shape was created directly thanks to view factory
                        shapeView = createShapeView(shapeModel);
                    }
                    // Replacing old model with new one
                    shapeViews.put(shapeId, shapeView);
                    // The shape index is keyed by the view's own id, which the polygon and
                    // polyline click callbacks compare with the native id.
                    shapeViewsById.put(shapeView.getId(), shapeView);
                }
            }
        }
    }

    /**
     * Drops views whose id is no longer returned by the item adapter. removeFromMap() is called on each
     * dropped view before its tags leave the index.
     */
    private void removeStaleStaticItems() {
        //remove old static items
        Set<String> adapterIds = new HashSet<String>();

        for (int i = 0; i < mapItemAdapter.getItemCount(); i++) {
            MapItemModel existingMarker = mapItemAdapter.getItem(i);
            if (existingMarker != null) {
                adapterIds.add(existingMarker.getId());
            }
        }

        // Items are removed from itemViews while its entry set is being iterated. This works only
        // because ConcurrentHashMap iterators are weakly consistent and never throw
        // ConcurrentModificationException; with a plain HashMap this loop would fail.
        for (Map.Entry<String, MapItemView> entry : itemViews.entrySet()) {

            if (!adapterIds.contains(entry.getKey())) {
                MapItemView oldItem = itemViews.get(entry.getKey());

                if (oldItem != null) {
                    oldItem.removeFromMap();
                    itemViews.remove(entry.getKey());
                    removeFromStaticIndex(oldItem);
                }
            }
        }
    }

    private void removeStaleDynamicItems() {
        //remove old dynamic items
        Set<String> adapterIds = new HashSet<String>();

        for (int i = 0; i < dynamicItemAdapter.getItemCount(); i++) {
            MapItemModel existingMarker = dynamicItemAdapter.getItem(i);
            if (existingMarker != null) {
                adapterIds.add(existingMarker.getId());
            }
        }

        // Same pattern as the static loop: removing from dynamicItemViews during iteration depends
        // on it being a ConcurrentHashMap.
        for (Map.Entry<String, MapItemView> entry : dynamicItemViews.entrySet()) {

            if (!adapterIds.contains(entry.getKey())) {
                MapItemView oldItem = dynamicItemViews.get(entry.getKey());
                if (oldItem != null) {
                    oldItem.removeFromMap();
                    dynamicItemViews.remove(entry.getKey());
                    removeFromStaticIndex(oldItem);
                }
            }
        }
    }

    private void removeStaleShapes() {
        Set<String> adapterIds = new HashSet<String>();

        for (int i = 0; i < mapShapeAdapter.getCount(); i++) {
            MapShapeModel existingShape = mapShapeAdapter.getShape(i);
            if (existingShape != null) {
                adapterIds.add(existingShape.getId());
            }
        }

        // Removing from shapeViews during iteration depends on it being a ConcurrentHashMap.
        for (Map.Entry<String, MapShapeView> entry : shapeViews.entrySet()) {

            if (!adapterIds.contains(entry.getKey())) {
                MapShapeView shape = shapeViews.get(entry.getKey());

                if (shape != null) {
                    shape.removeFromMap();
                    shapeViews.remove(entry.getKey());
                    // Because the index is keyed by view id rather than model id, removal uses
                    // shape.getId().
                    shapeViewsById.remove(shape.getId());
                }
            }

        }
    }

    /**
     * Unlike buildStaticItemsBounds, this only reads positions and creates or updates no view. It
     * returns null for an empty or EMPTY adapter.
     */
    private LatLngBounds buildStaticItemPositionsBounds() {
        LatLngBounds latLngBounds = null;
        if (mapItemAdapter != MapItemAdapter.EMPTY && mapItemAdapter.getItemCount() != 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < mapItemAdapter.getItemCount(); i++) {
                MapItemModel itemModel = mapItemAdapter.getItem(i);
                if (itemModel != null) {
                    builder.include(new LatLng(itemModel.getPosition().getLatitude(), itemModel.getPosition().getLongitude()));
                }
            }
            latLngBounds = builder.build();
        }
        return latLngBounds;
    }

    /**
     * Converts a screen point to a map position.
     *
     * @param screenPoint the point on the screen.
     * @return the corresponding map position, or {@code null} if the map is not ready.
     */
    @Override
    public Position toPosition(Point screenPoint) {
        Position position = null;

        if (googleMap != null) {
            // Creates a new position instance using the specified LatLng value
            position = positionMapper.toPosition(googleMap.getProjection().fromScreenLocation(screenPoint));
        }
        return position;
    }

    /**
     * Triggerred each time the actualization periode is triggered.
     */
    @Override
    public final void refreshAll() {
        // Displays a verbose log output describing the method execution
        Logger.getInstance().debug(TAG, "refresh");

        // If the reference to the native map has not been provided, returns immediately
        if (googleMap != null && mapLoaded) {
            // Stale views are removed before the refresh calls, so an id that disappeared is not
            // re-synced in the same pass. The whole pass is skipped until onMapLoaded has run.
            removeStaleStaticItems();
            removeStaleDynamicItems();
            removeStaleShapes();
            refreshStaticItems();
            refreshDynamicItems(this.context.getResources().getInteger(R.integer.default_dynamic_marker_animation_time_offset));
            refreshShapes();
        }
    }

    @Override
    public void setMapType(int mapType) {
        if (googleMap != null) {
            googleMap.setMapType(mapType);
        }
    }

    /**
     * Arguments are in dp and are converted to pixels before being applied. Without a map the call
     * is ignored.
     */
    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        if (googleMap != null) {
            // Convert padding values from dp to px
            left = deviceConverter.dpToPx(left);
            top = deviceConverter.dpToPx(top);
            right = deviceConverter.dpToPx(right);
            bottom = deviceConverter.dpToPx(bottom);
            googleMap.setPadding(left, top, right, bottom);
        }
    }

    @Override
    public final void fitCameraToItems(int windowWidth, int windowHeight, boolean animated) {
        // Displays a verbose log output describing the method execution
        Logger.getInstance().debug(TAG, "update camera to fit static map items");

        fitBounds(buildStaticItemPositionsBounds(), windowWidth, windowHeight, animated);
    }

    @Override
    public final void clear() {
        Logger.getInstance().debug(TAG, "clear");

        // removeFromMap() on a view removes its native objects from the map.
        for (MapItemView itemView : itemViews.values()) {
            itemView.removeFromMap();
        }
        for (MapItemView itemView : dynamicItemViews.values()) {
            itemView.removeFromMap();
        }
        for (MapShapeView shapeView : shapeViews.values()) {
            shapeView.removeFromMap();
        }
        itemViews.clear();
        dynamicItemViews.clear();
        shapeViews.clear();
        staticItemViewsById.clear();
        shapeViewsById.clear();
    }

    @Override
    public final void refresh(boolean animated) {
        refreshAll();
        fitBoundsDefaultPadding(buildStaticItemPositionsBounds(), animated);
    }

    @Override
    public final void addMapItem(MapItemModel itemModel) {
        if (googleMap != null && itemModel != null) {
            MapItemView itemView;
            final String itemId = itemModel.getId();

            if (itemViews.containsKey(itemId)) {
                itemView = itemViews.get(itemId);
                itemView.setModel(itemModel);
            } else {
                itemView = createItemView(itemModel);
            }
            itemViews.put(itemId, itemView);
            addToStaticIndex(itemView);
        }
    }

    /**
     * Refreshes all dynamic items.
     *
     * @param packetsTimeOffset time offset used for the current animation.
     */
    public final void refreshAllDynamicItems(long packetsTimeOffset) {
        // Displays a verbose log output describing the method execution
        Logger.getInstance().debug(TAG, "refresh all dynamic map items");

        removeStaleDynamicItems();
        this.refreshDynamicItems(packetsTimeOffset);
    }

    /**
     * fragmentId must refer to a SupportMapFragment hosted by the activity.
     */
    @Override
    public final void initialize(FragmentActivity activity, int fragmentId, InitParams params, BoundingBoxType boundingBoxType) {
        Logger.getInstance().debug(TAG, "initMap");

        SupportMapFragment mapFragment = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(fragmentId));
        initMap(mapFragment, params, boundingBoxType);
    }

    public void initMap(SupportMapFragment supportMapFragment, InitParams params, BoundingBoxType boundingBoxType) {
        Logger.getInstance().debug(TAG, "initMap");
        // Assigns values to instance fields
        this.initializedCallback = params.getCallback();
        // boundsPadding is converted from dp to pixels once here, then used by both fitBounds
        // variants.
        this.boundsPadding = Math.round(deviceConverter.dpToPx(params.getBoundsPadding()));
        this.defaultZoom = params.getInitialZoom();
        // These fields feed computeZoom: a followed item is shown at zoomOffset minus zoomScale
        // times its speed. defaultZoom only sets the first camera position in setupMap.
        this.zoomOffset = params.getZoomOffset();
        this.mapPadding = params.getPadding();
        this.zoomScale = params.getZoomScale();
        this.trafficEnabled = params.isTrafficEnabled();


        // The starting center comes from loadLastLocation, which receives the params position.
        // saveLastPosition writes the center of the static item bounds back on each static
        // refresh.
        Pair<Double, Double> lastLocation = userPreferences.loadLastLocation(params.getPosition().getLatitude(), params.getPosition().getLongitude());

        this.center = new LatLng(lastLocation.first, lastLocation.second);

        this.myLocationEnabled = params.isLocationEnabled();
        this.myLocationButtonEnabled = params.isLocationButtonVisible();

        this.locationButtonListener = params.getLocationButtonClickListener();
        this.locationButtonPosition = params.getLocationButtonPosition();
        this.mapFragment = supportMapFragment;
        this.boundingBoxType = boundingBoxType;
        // Implements an asynchronous map callback to retrieve native map reference
        this.mapFragment.getMapAsync(this);
    }

    /**
     * With animated set, the camera animates and this wrapper, as CancelableCallback, relays
     * completion or cancellation to cameraMoveAnimationListener. Otherwise the camera jumps and no
     * callback fires. The listener is replaced only when the map exists.
     */
    @Override
    public final void animateCamera(CameraPosition cameraPosition, OnCameraMoveAnimationListener onCameraMoveAnimationListener, final boolean animated) {
        // Checks whether no listener objet has been provided
        Preconditions.checkNotNull(onCameraMoveAnimationListener);

        if (this.googleMap != null) {
            // Assigns values to instance fields
            this.cameraMoveAnimationListener = onCameraMoveAnimationListener;
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(cameraPosition);

            // Checks whether the map update should be animated
            if (animated) {
                this.googleMap.animateCamera(update, this);
            } else {
                this.googleMap.moveCamera(update);
            }
        }
    }

    /**
     * Turns downloaded bytes into a KML or GeoJSON layer and shows it. A null response is ignored.
     * Any type other than KML is parsed as GeoJSON. If parsing throws, the error is logged and the
     * layer already stored under this id stays on the map, because removal only happens after a
     * successful parse.
     */
    @Override
     public void onLayerDownloaded(LayerType layerType, byte[] response, String layerId) {
        if (response != null) {
            try {
                Layer layer = null;
                if (layerType == LayerType.KML){
                    layer = new KmlLayer(googleMap, new ByteArrayInputStream(response), context);
                }else {

                    Charset charset = Charset.forName("utf8");
                    CharsetDecoder decoder = charset.newDecoder();

                    // The decoder from newDecoder() reports malformed input instead of replacing
                    // it. Invalid UTF-8 therefore raises a CharacterCodingException, which is an
                    // IOException and is caught below.
                    layer = new GeoJsonLayer(googleMap, new JSONObject(decoder.decode(ByteBuffer.wrap(response)).toString()));
                }
                // The previous layer for this id is taken off the map first, so repeated downloads
                // for the same id replace the layer instead of stacking copies.
                removeLayer(layerId);
                this.layers.put(layerId, layer);

                switch (layerType) {
                    case KML:
                        ((KmlLayer) layer).addLayerToMap();

                        break;

                    case GEO_JSON:
                        ((GeoJsonLayer) layer).addLayerToMap();
                        break;
                }
            } catch (XmlPullParserException e) {
                Logger.getInstance().error(TAG, "Cannot retrieve layer data", e);
            } catch (IOException e) {
                Logger.getInstance().error(TAG, "Cannot retrieve layer data", e);
            } catch (JSONException e) {
                Logger.getInstance().error(TAG, "Invalid format", e);
            }
        }
    }

    /**
     * Always animates, using the duration from resources. newLatLng changes only the target and
     * keeps the current zoom. The end is relayed through onFinish or onCancel.
     */
    @Override
    public final void moveCamera(Position position, OnCameraMoveAnimationListener onCameraMoveAnimationListener) {
        // Checks whether no listener objet has been provided
        Preconditions.checkNotNull(onCameraMoveAnimationListener);

        if (googleMap != null) {
            // Assigns values to instance fields
            this.cameraMoveAnimationListener = onCameraMoveAnimationListener;

            // Animates the camera to the given position using the default move duration
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLng(positionMapper.toLatLng(position)), context.getResources().getInteger(R.integer.default_move_camera_animation_duration), this);
        }
    }

    @Override
    public final void fitBounds(PositionBounds positionBounds, boolean animated) {
        fitBoundsDefaultPadding(this.positionMapper.toLatLngBounds(positionBounds), animated);
    }

    @Override
    public final void setDynamicItemAdapter(MapDynamicItemAdapter dynamicItemAdapter) {
        // Checks whether no adapter object has been provided
        Preconditions.checkNotNull(dynamicItemAdapter);

        // Assigns values to instance fields
        this.dynamicItemAdapter = dynamicItemAdapter;
        // Before the map has loaded the adapter is only stored. Its items appear on the next refreshAll
        // or refreshAllDynamicItems.
        if (mapLoaded) {
            this.refreshDynamicItems(this.context.getResources().getInteger(R.integer.default_dynamic_marker_animation_time_offset));
        }
    }

    @Override
    public void setInfoWindowAdapter(MapInfoWindowAdapter infoWindowAdapter) {
        //checks whether there no adapter object has been provided
        Preconditions.checkNotNull(infoWindowAdapter);

        // Without a map the adapter is neither stored nor registered. This setter and the listener
        // setters below must run after onMapReady, for instance from onMapInitialized.
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(this);
            this.infoWindowAdapter = infoWindowAdapter;
        }
    }

    @Override
    public final void setItemAdapter(MapItemAdapter mapItemAdapter) {
        // Checks whether no adapter object has been provided
        Preconditions.checkNotNull(mapItemAdapter);

        // Assigns values to adapter fields
        this.mapItemAdapter = mapItemAdapter;
        // Before the map has loaded the adapter is only stored. onMapLoaded then picks it up
        // through refreshStaticItems.
        if (mapLoaded) {
            refreshStaticItems();
        }
    }

    @Override
    public final void setShapeAdapter(MapShapeAdapter mapShapeAdapter) {
        // Checks whether no adapter object has been provided
        Preconditions.checkNotNull(mapShapeAdapter);
        // Assigns values to adapter fields
        this.mapShapeAdapter = mapShapeAdapter;
        // Before the map has loaded the adapter is only stored. Shapes are drawn on the next
        // refreshAll(), because onMapLoaded does not sync shapes.
        if (mapLoaded) {
            refreshShapes();
        }
    }

    /**
     * Overlays are keyed by URL template. A template already present is ignored, so different
     * adapter settings for the same template do not replace the overlay.
     */
    public void addTileOverlay(MapTileAdapter mapTileAdapter) {
        //checks whether there no adapter object has been provided
        Preconditions.checkNotNull(mapTileAdapter);

        if (googleMap != null) {
            if (!this.tileOverlays.containsKey(mapTileAdapter.getUrlTemplate())){
                WMSTileProvider wmsTileProvider = TileProviderFactory.create(context, mapTileAdapter, boundingBoxType);
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(wmsTileProvider);
                TileOverlay tileOverlay = googleMap.addTileOverlay(tileOverlayOptions);
                this.tileOverlays.put(mapTileAdapter.getUrlTemplate(), tileOverlay);
            }
        }

    }

    @Override
    public final void setOnCameraIdleListener(OnCameraIdleListener cameraIdleListener) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(cameraIdleListener);

        // Before onMapReady this call does nothing and the listener is discarded.
        if (this.googleMap != null) {
            // Defines the current instance of the map wrapper as the listener implementation for
            // camera change calls trigerred by native layer
            this.googleMap.setOnCameraIdleListener(this);

            // Assigns reference variable to provided listener
            this.cameraIdleListener = cameraIdleListener;
        }
    }

    @Override
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener cameraMoveStartedListener) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(cameraMoveStartedListener);

        if (googleMap != null) {
            // Defines the current instance of the map wrapper as the listener implementation for
            // camera change calls trigerred by native layer
            googleMap.setOnCameraMoveStartedListener(this);

            // Assigns reference variable to provided listener
            this.cameraMoveStartedListener = cameraMoveStartedListener;
        }
    }

    @Override
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener infoWindowlistener) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(infoWindowlistener);
        if (googleMap != null) {
            // Defines the current instance of the map wrapper as the listener implementation for
            // info windows calls trigerred by native layer
            googleMap.setOnInfoWindowClickListener(this);

            infoWindowClickListener = infoWindowlistener;
        }
    }

    @Override
    public final void setOnMapClickListener(OnMapClickListener listener) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(listener);

        // Before onMapReady this call does nothing and the listener is discarded.
        if (googleMap != null) {
            // Defines the current instance of the map wrapper as the listener implementation for
            // map click calls trigerred by native layer
            googleMap.setOnMapClickListener(this);

            // Assigns reference variable to provided listener
            this.mapClickListener = listener;
        }
    }

    @Override
    public final void setOnMapItemClickListener(OnMapItemClickListener listener) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(listener);
        // The single-argument form registers as BUNDLE, which hooks both marker and circle clicks.
        setOnMapItemClickListener(listener, MapItemModelType.BUNDLE);
    }

    /**
     * Sets the listener notified when an item of the given type is clicked.
     *
     * @param listener the listener triggered when an item is clicked.
     * @param type     the type of items the listener is registered for.
     */
    public final void setOnMapItemClickListener(OnMapItemClickListener listener, MapItemModelType type) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(listener);

        // Only the native listener for the given type is registered, but mapItemClickListener is
        // shared. The last listener set therefore handles clicks for every type registered so far.
        if (googleMap != null) {
            switch (type) {
                case CIRCLE:
                    googleMap.setOnCircleClickListener(this);
                    break;
                case MARKER:
                    googleMap.setOnMarkerClickListener(this);
                    break;
                case BUNDLE:
                    googleMap.setOnMarkerClickListener(this);
                    googleMap.setOnCircleClickListener(this);
                    break;
            }
            mapItemClickListener = listener;
        }
    }
    @Override
    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(listener);
        if (googleMap != null) {
            // Defines the current instance of the map wrapper as the listener implementation for
            // map long click calls trigerred by native layer
            googleMap.setOnMapLongClickListener(this);

            // Assigns reference variable to provided listener
            mapLongClickListener = listener;
        }
    }

    @Override
    public final void setOnMapShapeClickListener(OnMapShapeClickListener listener, MapShapeModelType type) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(listener);
        if (googleMap != null) {
            // Defines the current instance of the map wrapper as the listener implementation for
            // shape click calls trigerred by native layer
            switch (type) {
                case POLYGON:
                    googleMap.setOnPolygonClickListener(this);
                    break;
                case POLYLINE:
                    googleMap.setOnPolylineClickListener(this);
                    break;
            }
            // Assigns reference variable to provided listener
            this.mapShapeClickListener = listener;
        }
    }

    /**
     * Removes the overlay stored under this URL template from the map and from the index. Unknown
     * URLs are ignored.
     */
    @Override
    public void removeTileOverlay(String url) {
        TileOverlay tileOverlay = this.tileOverlays.get(url);
        if (tileOverlay != null){
            tileOverlay.remove();
            tileOverlays.remove(url);
        }
    }

    /**
     * refreshDynamicItem dereferences the model, so itemId must resolve to an item in the dynamic
     * adapter.
     */
    public final void refreshDynamicItemById(String itemId, long packetsTimeOffset) {
        // Displays a verbose log output describing the method execution
        Logger.getInstance().debug(TAG, "refresh dynamic map item: id = " + itemId);

        MapItemModel dynamicItemModel = dynamicItemAdapter.getItemByTag(itemId);
        this.refreshDynamicItem(dynamicItemModel, packetsTimeOffset);
    }

    @Override
    public void setTileAdapters(Set<MapTileAdapter> mapTileAdapters) {
        // Checks whether no listener objet has been provider
        Preconditions.checkNotNull(mapTileAdapters);

        // Adds overlays for templates not yet present, then removes overlays whose template is
        // missing from the new set. An empty set therefore removes every overlay.
        if (googleMap != null) {
            Set<String> newUrls = new HashSet<String>();
            for (MapTileAdapter mapTileAdapter : mapTileAdapters) {
                newUrls.add(mapTileAdapter.getUrlTemplate());
                if (!tileOverlays.containsKey(mapTileAdapter.getUrlTemplate())) {
                    addTileOverlay(mapTileAdapter);
                }
            }

            Set<String> urls = ((AbstractMap<String, TileOverlay>) tileOverlays).keySet();

            // removeTileOverlay removes entries from tileOverlays while its key set is being iterated here.
            // The concurrent map allows this; a plain map would throw.
            for (String url : urls) {
                if (!newUrls.contains(url)){
                    removeTileOverlay(url);
                }
            }
        }

    }

    @Override
    public final void fitCameraToItems(boolean animated) {
        // Displays a verbose log output describing the method execution
        Logger.getInstance().debug(TAG, "update camera to fit static map items");

        fitBoundsDefaultPadding(buildStaticItemPositionsBounds(), animated);
    }

    @Override
    public final void refreshAllDynamicItems() {
        this.refreshAllDynamicItems((long) this.context.getResources().getInteger(R.integer.default_dynamic_marker_animation_time_offset));
    }


    @Override
    public void refreshDynamicItemById(String itemId) {
        this.refreshDynamicItemById(itemId, (long) this.context.getResources().getInteger(R.integer.default_dynamic_marker_animation_time_offset));
    }
    @Override
    public final void refreshAllStaticItems() {
        // Displays a verbose log output describing the method execution
        Logger.getInstance().debug(TAG, "refresh all static mapItems");

        removeStaleStaticItems();
        refreshStaticItems();
    }

    /**
     * The lookup uses itemViews, which is keyed by model id, so only static items can be shown.
     * Non-marker items are only logged. The marker view is kept so hideInfoWindow can hide its info
     * window.
     */
    @Override
    public final void showInfoWindow(String itemId) {
        // Stores reference to the current map item view for corresponding item id
        if (itemViews.containsKey(itemId)) {
            MapItemView mapItem = itemViews.get(itemId);

            // If item contains a marker model
            if (mapItem.hasView(MarkerItemView.class)) {
                MarkerItemView markerItemView = (MarkerItemView) mapItem.getView(MarkerItemView.class);

                // Keeps the view whose info window is currently shown
                infoWindowView = markerItemView;

                // Displays custom info window properties for corresponding marker
                Marker marker = markerItemView.getMarker();
                marker.showInfoWindow();
            } else {
                Logger.getInstance().info(TAG, "The markerId should be a Marker type");
            }
        }
    }

    @Override
    public void refreshAllShapes() {
        removeStaleShapes();
        refreshShapes();
    }

    /**
     * DownloadLayer gets the visible bounds at the time of the call. With no map, nothing is
     * requested.
     */
    public void loadKmlLayer(String kmlUrl) {
        // Checks whether no URL has been provided
        Preconditions.checkNotNull(kmlUrl);

        if (googleMap != null) {
            // Downloads the layer data asynchronously for the visible region
            new DownloadLayer(LayerType.KML,kmlUrl, this.googleMap.getProjection().getVisibleRegion().latLngBounds, this).execute();
        }
    }

    @Override
    public final void hideInfoWindow() {
        if (infoWindowView != null) {
            // Asks the current map view item to hide its associated informationWindow.
            infoWindowView.getMarker().hideInfoWindow();
        } else {
            Logger.getInstance().info(TAG, "There is currently no info windows being shown");
        }
    }

    /**
     * DownloadLayer gets the visible bounds at the time of the call. With no map, nothing is
     * requested.
     */
    public void loadGeoJsonLayer(String geoJsonUrl) {
        // Checks whether no URL has been provided
        Preconditions.checkNotNull(geoJsonUrl);

        if (googleMap != null) {
            // Downloads the layer data asynchronously for the visible region
            new DownloadLayer(LayerType.GEO_JSON,geoJsonUrl, this.googleMap.getProjection().getVisibleRegion().latLngBounds, this).execute();

        }
    }

    /**
     * Returns 0 when the map is not ready yet.
     */
    public final float getZoom() {
        // Retreives and returns new zoom level
        return googleMap != null ? googleMap.getCameraPosition().zoom : 0;
    }

    public void removeLayer(String layerId) {
        if (googleMap != null) {
            Layer layer = layers.get(layerId);
            if (layer != null) {
                layer.removeLayerFromMap();
                layers.remove(layerId);
            }
        }
    }

    /**
     * There is no null check here, so this must only run once onMapReady has set googleMap.
     */
    public final PositionBounds getVisibleBounds() {
        // Returns the geographic bounds visible in the current map region
        LatLngBounds latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        final Position southwest = this.positionMapper.toPosition(latLngBounds.southwest);
        final Position northeast = this.positionMapper.toPosition(latLngBounds.northeast);
        return new PositionBounds(southwest, northeast);
    }

    @Override
    public View getInfoContents(Marker marker) {
        Logger.getInstance().debug(TAG, "getting Info Content: " + marker.getPosition().toString());
        View result = null;

        MapItemView item = this.findItemView(marker.getId());

        if (item != null) {
            result =  this.infoWindowAdapter.getInfoContents(item.getId());
        }

        return result;
    }
    @Override
    public View getInfoWindow(Marker marker) {

        Logger.getInstance().debug(TAG, "getting Info Window: " + marker.getPosition().toString());
        View result = null;

        MapItemView item = this.findItemView(marker.getId());

        if (item != null) {
            result =this.infoWindowAdapter.getInfoWindow(item.getId());
        }

        return result;

    }
    /**
     * Each stored layer is downloaded again for the new visible region, with its key passed as the
     * URL. onLayerDownloaded then replaces the stored layer. getVisibleBounds needs googleMap,
     * which is set whenever the map fires this callback.
     */
    @Override
    public void onCameraIdle() {

        // Reloads the data layers for the new visible region
        for (Map.Entry<String, Layer> entry : layers.entrySet()) {
            if (entry.getValue() instanceof GeoJsonLayer) {
                loadGeoJsonLayer(entry.getKey());
            } else if (entry.getValue() instanceof KmlLayer) {
                loadKmlLayer(entry.getKey());
            }
        }
        cameraIdleListener.onCameraIdle(this.getZoom(), this.getVisibleBounds());
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        Logger.getInstance().debug(TAG, "on Camera Move Start");
        cameraMoveStartedListener.onCameraMoveStarted(reason);
    }

    @Override
    public void onCancel() {
        cameraMoveAnimationListener.onCameraMoveAnimationEnded();
    }

    /**
     * Circles indexed under a bundle view report type BUNDLE, so one listener can tell them apart
     * from plain circles.
     */
    @Override
    public final void onCircleClick(Circle circle) {
        Logger.getInstance().debug(TAG, "on Circle Clicked: " + circle.getCenter());

        MapItemView item = this.findItemView(circle.getId());

        if (item != null) {
            MapItemModelType type = MapItemModelType.CIRCLE;
            if (item instanceof BundleItemView) {
                type = MapItemModelType.BUNDLE;
            }

            mapItemClickListener.onMapItemClick(item, type);
        }
    }
    @Override
    public void onFinish() {
        cameraMoveAnimationListener.onCameraMoveAnimationEnded();
    }

    /**
     * item is null when the marker's id is not in the tag index, so the listener must accept null.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

        Logger.getInstance().debug(TAG, "on Info Windows Click");

        MapItemView item = findItemView(marker.getId());
        infoWindowClickListener.onInfoWindowClick(item);

    }

    @Override
    public final void onMapClick(LatLng latLng) {

        Logger.getInstance().debug(TAG, "on Map Clicked: " + latLng.toString());
        mapClickListener.onMapClick(this.positionMapper.toPosition(latLng));
    }

    /**
     * mapLoaded is set first so that later adapter setters and fitBoundsDefaultPadding act at
     * once. Only static items are pushed here. Traffic, location and button settings captured in
     * initMap are applied now, because they need the loaded map.
     */
    @Override
    public final void onMapLoaded() {
        Logger.getInstance().debug(TAG, "map loaded");
        // When loading data in the background, the map ready will often be called before the data
        // has been loaded in memory
        this.mapLoaded = true;
        this.refreshStaticItems();
        this.enableTraffic(trafficEnabled);
        this.enableMyLocation(myLocationEnabled);
        this.setupLocationButton(myLocationButtonEnabled, locationButtonPosition);
        initializedCallback.onMapPositioned(this.getZoom(), this.getVisibleBounds());
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        Logger.getInstance().debug(TAG, "on Map Long Clicked: " + latLng.toString());
        mapLongClickListener.onMapLongClick(this.positionMapper.toPosition(latLng));
    }

    /**
     * Called through getMapAsync. setupMap registers onMapLoaded and fires onMapInitialized, the
     * earliest point at which the listener and adapter setters take effect.
     */
    @Override

    public final void onMapReady(GoogleMap googleMap) {
        Logger.getInstance().debug(TAG, "map ready");
        // Keeps the reference to the native map instance
        this.googleMap = googleMap;

        // Initializes the google maps activity instance and notifies interested listeners
        setupMap();
    }

    /**
     * Returning false, when no view matches or when the listener declines, lets Google Maps apply
     * its default marker click behavior.
     */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        Logger.getInstance().debug(TAG, "on Marker Clicked: " + marker.getPosition());


        // Retrieves the content item corresponding to the marker received as argument
        MapItemView item = findItemView(marker.getId());
        MapItemModelType type = MapItemModelType.MARKER;
        if (item instanceof BundleItemView) {
            type = MapItemModelType.BUNDLE;
        }
        return item != null && mapItemClickListener.onMapItemClick(item, type);
    }

    /**
     * item is null when the marker is not indexed, so the drag listener must accept null here and
     * in the two drag callbacks below.
     */
    @Override
    public final void onMarkerDrag(Marker marker) {
        Logger.getInstance().debug(TAG, "on Marker Drag: " + marker.getPosition());

        // Retrieves the map item connected to the dragged marker
        MapItemView item = findItemView(marker.getId());

        MapItemModelType type = MapItemModelType.MARKER;
        if (item instanceof BundleItemView) {
            type = MapItemModelType.BUNDLE;
        }

        mapItemDragListener.onMapItemDragged(item, type);
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {

        Logger.getInstance().debug(TAG, "on Marker Drag ended: " + marker.getPosition());

        // Retrieves the map item connected to the dragged marker
        MapItemView item = findItemView(marker.getId());

        MapItemModelType type = MapItemModelType.MARKER;
        if (item instanceof BundleItemView) {
            type = MapItemModelType.BUNDLE;
        }
        mapItemDragListener.onMapItemDragEnded(item, type);

    }

    @Override
    public final void onMarkerDragStart(Marker marker) {

        Logger.getInstance().debug(TAG, "on Marker Drag started: " + marker.getPosition());

        // Retrieves the map item connected to the dragged marker
        MapItemView item = findItemView(marker.getId());

        MapItemModelType type = MapItemModelType.MARKER;
        if (item instanceof BundleItemView) {
            type = MapItemModelType.BUNDLE;
        }

        mapItemDragListener.onMapItemDragStarted(item, type);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        Logger.getInstance().debug(TAG, "on Location button Clicked");
        return this.locationButtonListener.onLocationButtonClick();
    }

    @Override
    public final void onPolygonClick(Polygon polygon) {

        Logger.getInstance().debug(TAG, "On Polygon Clicked: " + polygon.getPoints());
        // Retrieves the map shape connected to the clicked polygon
        MapShapeView shape = findShapeView(polygon.getId());

        if (shape != null) {
            mapShapeClickListener.onMapShapeClick(shape, MapShapeModelType.POLYGON);
        }

    }

    @Override
    public final void onPolylineClick(Polyline polyline) {
        Logger.getInstance().debug(TAG, "on Polyline Clicked: " + polyline.getPoints());

        // Retrieves the map shape connected to the clicked polyline
        MapShapeView shape = findShapeView(polyline.getId());

        if (shape != null) {
            mapShapeClickListener.onMapShapeClick(shape, MapShapeModelType.POLYLINE);
        }
    }

}
