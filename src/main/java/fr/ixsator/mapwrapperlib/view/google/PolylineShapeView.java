/*
 * Wraps a Google Maps Polyline as a shape view and keeps an immutable cache of its points as
 * Position values. setModel compares each option of a POLYLINE model with the polyline's current
 * state and calls a setter only where they differ. Whenever the points are replaced, the cached
 * positions are mapped again. getPolyline exposes the native polyline.
 */
package fr.ixsator.mapwrapperlib.view.google;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.collect.ImmutableList;

import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.MapShapeModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.PolylineShapeModel;
import fr.ixsator.mapwrapperlib.model.mapper.PositionMapper;
import fr.ixsator.mapwrapperlib.view.MapShapeView;

public class PolylineShapeView implements MapShapeView {

    private static final String TAG = PolylineShapeView.class.getSimpleName();

    private final String id;
    private final Polyline polyline;
    private final PositionMapper positionMapper;
    private ImmutableList<Position> positions;

    /**
     * A null polyline leaves the cache as an empty list instead of mapping any points.
     */
    PolylineShapeView(PositionMapper positionMapper,String id, Polyline polyline) {
        this.id = id;
        this.polyline = polyline;
        this.positionMapper = positionMapper;
        if (this.polyline != null) {
            this.positions = positionMapper.toPositions(polyline.getPoints());
        } else {
            this.positions =   ImmutableList.of();
        }
    }

    @Override
    public String getId() {
        // Returns the native polyline's id, not the id passed to the constructor.
        return polyline.getId();
    }

    @Override
    public void setModel(MapShapeModel model) {

        // Rejects any model whose type is not POLYLINE with IllegalStateException, before the
        // cast.
        if (!MapShapeModelType.POLYLINE.equals(model.getType())) {
            throw new IllegalStateException(TAG + ": View and model handle different types");
        } else {
            PolylineShapeModel modelPolyline = (PolylineShapeModel) model;

            // With null options nothing on the polyline changes.
            if (modelPolyline.getPolylineOptions() != null) {
                PolylineOptions options = modelPolyline.getPolylineOptions();
                // The colour is an int value compared directly, so an unchanged colour makes no
                // call on the polyline.
                if (options.getColor() != this.polyline.getColor()) {
                    this.polyline.setColor(options.getColor());
                }
                if (options.isClickable() != this.polyline.isClickable()) {
                    this.polyline.setClickable(options.isClickable());
                }
                // Points are replaced, and the cached positions updated with them, only when they
                // differ from the polyline's current points.
                if (!options.getPoints().equals(this.polyline.getPoints())) {
                    this.polyline.setPoints(options.getPoints());
                    this.positions =   positionMapper.toPositions(options.getPoints());
                }
                // Width and z-index are floats compared with exact inequality, so even a tiny
                // difference triggers the setter.
                if (options.getWidth() != this.polyline.getWidth()) {
                    this.polyline.setWidth(options.getWidth());
                }
                if (options.getZIndex() != this.polyline.getZIndex()) {
                    this.polyline.setZIndex(options.getZIndex());
                }
                if (options.isVisible() != this.polyline.isVisible()) {
                    this.polyline.setVisible(options.isVisible());
                }
                if (options.isGeodesic() != this.polyline.isGeodesic()) {
                    this.polyline.setGeodesic(options.isGeodesic());
                }
            }
        }
    }

    @Override
    public void removeFromMap() {
        // Removes the native polyline; the cached positions are left in place.
        this.polyline.remove();
    }

    /**
     * Gives direct access to the native polyline, so changes made through it are not reflected in
     * the cached positions.
     */
    public Polyline getPolyline(){
        return this.polyline;
    }
}
