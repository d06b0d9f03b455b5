package fr.ixsator.mapwrapperlib.controller;

import android.graphics.Point;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.model.CameraPosition;

import fr.ixsator.mapwrapperlib.infrastructure.type.BoundingBoxType;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.PositionBounds;
import fr.ixsator.mapwrapperlib.view.adapter.MapDynamicItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapInfoWindowAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapItemAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapShapeAdapter;
import fr.ixsator.mapwrapperlib.view.adapter.MapTileAdapter;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraIdleListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveAnimationListener;
import fr.ixsator.mapwrapperlib.view.listener.OnCameraMoveStartedListener;
import fr.ixsator.mapwrapperlib.view.listener.OnInfoWindowClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapItemClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapLongClickListener;
import fr.ixsator.mapwrapperlib.view.listener.OnMapShapeClickListener;

import java.util.Set;

/**
 * Initialize takes a container id as an int, and the bounding box type for
 * tile URLs.
 */
public interface MapWrapper
{

	/**
	 * Initialize the map inside the given container of the activity.
	 */
	void initialize(FragmentActivity activity, int container, InitParams params,
					BoundingBoxType boundingBoxType);

	void removeTileOverlay(String urlTemplate);

	/**
	 * animated says whether the camera animates to the position or jumps there.
	 */
	void animateCamera(CameraPosition cameraPosition, OnCameraMoveAnimationListener
		cameraMoveAnimationListener, boolean animated);

	void moveCamera(Position position, OnCameraMoveAnimationListener
		cameraMoveAnimationListener);

	void fitBounds(PositionBounds bounds, boolean animated);

	void setDynamicItemAdapter(MapDynamicItemAdapter adapter);

	void setInfoWindowAdapter(MapInfoWindowAdapter adapter);

	void setItemAdapter(MapItemAdapter adapter);

	void setShapeAdapter(MapShapeAdapter adapter);

	void setOnCameraIdleListener(OnCameraIdleListener listener);

	void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener);

	void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

	void setOnMapClickListener(OnMapClickListener listener);

	void setOnMapItemClickListener(OnMapItemClickListener listener);

	void setOnMapLongClickListener(OnMapLongClickListener listener);

	/**
	 * The listener is registered for one shape type only.
	 */
	void setOnMapShapeClickListener(OnMapShapeClickListener listener, MapShapeModelType
		shapeType);

	/**
	 * Adapters come as a Set, so adapters that are equal collapse into one.
	 */
	void setTileAdapters(Set<MapTileAdapter> adapters);

	/**
	 * Fits the camera to the items within the given window width and height.
	 */
	void fitCameraToItems(int windowWidth, int windowHeight, boolean animated);

	void refreshAllDynamicItems();

	void refreshAllStaticItems();

	void refreshAllShapes();

	void hideInfoWindow();

	void refreshDynamicItemById(String itemId);

	void fitCameraToItems(boolean animated);

	void showInfoWindow(String itemId);

	/**
	 * Refreshes static items, dynamic items and shapes, removing stale ones first.
	 */
	void refreshAll();

	void setMapType(int mapType);

	/**
	 * Arguments are left, top, right and bottom padding, in dp.
	 */
	void setPadding(int leftPadding, int topPadding, int rightPadding, int
		bottomPadding);

	/**
	 * Converts a screen point into a map position.
	 */
	Position toPosition(Point point);

	/**
	 * Takes every item and shape the wrapper added off the map (tile layers stay).
	 */
	void clear();

	/**
	 * Redraws the items and shapes from the adapters, then fits the camera to the static items.
	 */
	void refresh(boolean animated);

	/**
	 * Adds one item to the map, or updates it when an item with its id is already shown.
	 */
	void addMapItem(MapItemModel item);

}
