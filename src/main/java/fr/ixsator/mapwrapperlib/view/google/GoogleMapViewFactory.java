/*
 * Declares how each concrete Google Maps view wrapper is built. Circle and marker views take the
 * model plus the native map object, bundles take children that are already built, and shape views
 * take only an id and the native polygon or polyline.
 */
package fr.ixsator.mapwrapperlib.view.google;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.view.MapItemView;

import java.util.Collection;

public interface GoogleMapViewFactory {
    BundleItemView createBundleItemView(MapItemModel model, Collection<MapItemView> children);
    CircleItemView createCircleItemView(MapItemModel model, Circle circle);
    MarkerItemView createMarkerItemView(MapItemModel model, Marker marker);
    PolygonShapeView createPolygonShapeView(String id, Polygon polygon);
    PolylineShapeView createPolylineShapeView(String id, Polyline polyline);
}
