/*
 * Wraps a Google Maps Polygon as a shape view and keeps an immutable cache of its vertices as
 * Position values. setModel compares each option of a POLYGON model with the polygon's current
 * state and calls a setter only where they differ. Whenever the points are replaced, the cached
 * positions are mapped again.
 */
package fr.ixsator.mapwrapperlib.view.google;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.common.collect.ImmutableList;

import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.PolygonShapeModel;
import fr.ixsator.mapwrapperlib.model.mapper.PositionMapper;
import fr.ixsator.mapwrapperlib.view.MapShapeView;

public class PolygonShapeView implements MapShapeView {

    private static final String TAG = PolygonShapeView.class.getSimpleName();

    private final String id;
    private final Polygon polygon;
    private final PositionMapper positionMapper;
    private ImmutableList<Position> positions;

    /**
     * A null polygon leaves the cache as an empty list instead of mapping any points.
     */
    PolygonShapeView(PositionMapper positionMapper,String id, Polygon polygon) {
        this.id = id;
        this.polygon = polygon;
        this.positionMapper = positionMapper;
        if (this.polygon != null) {
            this.positions = positionMapper.toPositions(polygon.getPoints());
        } else {
            this.positions =   ImmutableList.of();
        }
    }

    @Override
    public String getId() {
        // Returns the native polygon's id, not the id passed to the constructor.
        return polygon.getId();
    }

    @Override
    public void setModel(MapShapeModel model) {

        // Rejects any model whose type is not POLYGON with IllegalStateException, before the cast.
        if (!MapShapeModelType.POLYGON.equals(model.getType())) {
            throw new IllegalStateException(TAG + ": View and model handle different types");
        } else {
            PolygonShapeModel modelPolygon = (PolygonShapeModel) model;

            // With null options nothing on the polygon changes.
            if (modelPolygon.getPolygonOptions() != null) {
                PolygonOptions options = modelPolygon.getPolygonOptions();
                // Colours are int values compared directly, so an unchanged colour makes no call
                // on the polygon.
                if (options.getStrokeColor() != this.polygon.getStrokeColor()) {
                    this.polygon.setStrokeColor(options.getStrokeColor());
                }
                if (options.getFillColor() != this.polygon.getFillColor()) {
                    this.polygon.setFillColor(options.getFillColor());
                }
                if (options.isClickable() != this.polygon.isClickable()) {
                    this.polygon.setClickable(options.isClickable());
                }
                // Points are replaced, and the cached positions updated with them, only when they
                // differ from the polygon's current points.
                if (!options.getPoints().equals(this.polygon.getPoints())) {
                    this.polygon.setPoints(options.getPoints());
                    this.positions =   positionMapper.toPositions(options.getPoints());
                }
                // Stroke width and z-index are floats compared with exact inequality, so even a
                // tiny difference triggers the setter.
                if (options.getStrokeWidth() != this.polygon.getStrokeWidth()) {
                    this.polygon.setStrokeWidth(options.getStrokeWidth());
                }
                if (options.getZIndex() != this.polygon.getZIndex()) {
                    this.polygon.setZIndex(options.getZIndex());
                }
                if (options.isVisible() != this.polygon.isVisible()) {
                    this.polygon.setVisible(options.isVisible());
                }
                if (options.isGeodesic() != this.polygon.isGeodesic()) {
                    this.polygon.setGeodesic(options.isGeodesic());
                }
            }
        }
    }

    @Override
    public void removeFromMap() {
        // Removes the native polygon; the cached positions are left in place.
        this.polygon.remove();
    }

}
