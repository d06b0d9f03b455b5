/*
 * Wraps a Google Maps Marker as a map item view. The constructor obtains a position animator and a
 * bearing animator for the marker from the factory. setModel decides for each model whether to
 * animate or set the position (based on visibility) and the rotation (based on clickability)
 * through the shared handler, then copies the remaining marker options directly. getMarker exposes
 * the native marker.
 */
package fr.ixsator.mapwrapperlib.view.google;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.MarkerItemModel;
import fr.ixsator.mapwrapperlib.model.mapper.PositionMapper;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimationHandler;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimatorFactory;
import fr.ixsator.mapwrapperlib.view.animation.google.MarkerBearingAnimator;
import fr.ixsator.mapwrapperlib.view.animation.google.MarkerPositionAnimator;

import java.util.ArrayList;
import java.util.List;

public class MarkerItemView implements MapItemView {

    private static final String TAG = MarkerItemView.class.getSimpleName();

    private final String id;
    private MapItemModel model;
    private final Marker marker;
    private final MapAnimationHandler animationHandler;
    private final MarkerPositionAnimator positionAnimator;
    private final MarkerBearingAnimator bearingAnimator;
    private final PositionMapper positionMapper;

    /**
     * The id is taken from the initial model and stays fixed across later setModel calls.
     */
    MarkerItemView(PositionMapper positionMapper,MapAnimationHandler animationHandler, MapAnimatorFactory mapAnimatorFactory, MapItemModel model, Marker marker) {
        this.positionMapper = positionMapper;        
        this.animationHandler = animationHandler;
        this.id = model.getId();
        this.model = model;
        this.marker = marker;
        this.positionAnimator = mapAnimatorFactory.createMarkerPositionAnimator(marker);
        this.bearingAnimator = mapAnimatorFactory.createMarkerBearingAnimator(marker);
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public MapItemModel getMapItem() {
        return this.model;
    }

    @Override
    public void setModel(MapItemModel model) {
        // Rejects any model whose type is not MARKER with IllegalStateException, before the cast.
        if (!MapItemModelType.MARKER.equals(model.getType())) {
            throw new IllegalStateException(TAG + ": View and model handle different types");
        } else {
            MarkerItemModel modelMarker = (MarkerItemModel) model;
            this.model = model;
            // With null options only the stored model is replaced, and the marker is left as it
            // is.
            if (modelMarker.getMarkerOptions() != null) {
                MarkerOptions options = modelMarker.getMarkerOptions();

                // A visible model sends the marker sliding to the new position through the
                // handler, keyed by the model id. Otherwise the marker is moved at once.
                if (modelMarker.isVisible()) {
                    this.animationHandler.addAnimator(modelMarker.getId(), this.positionAnimator, options.getPosition());

                } else {
                    this.marker.setPosition(options.getPosition());
                }

                // Rotation is animated when the model is clickable and set directly otherwise,
                // independently of visibility. So a hidden, clickable marker jumps to its new
                // position but animates its rotation.
                if (modelMarker.isClickable()) {
                    this.animationHandler.addAnimator(modelMarker.getId(), this.bearingAnimator, options.getRotation());
                } else {
                    this.marker.setRotation(options.getRotation());
                }

                // These options are applied on every update and overwrite whatever the marker
                // currently holds. The marker's visibility comes from the options, which is
                // separate from the model's isVisible checked above.
                this.marker.setTitle(options.getTitle());
                this.marker.setVisible(options.isVisible());
                this.marker.setFlat(options.isFlat());
                this.marker.setDraggable(options.isDraggable());
                this.marker.setAlpha(options.getAlpha());
                this.marker.setAnchor(options.getAnchorU(), options.getAnchorV());
                this.marker.setSnippet(options.getSnippet());
                this.marker.setInfoWindowAnchor(options.getInfoWindowAnchorU(), options.getInfoWindowAnchorV());
                this.marker.setIcon(options.getIcon());
                this.marker.setZIndex(options.getZIndex());

            }
        }
    }

    @Override
    public boolean hasView(Class<? extends MapItemView> type) {
        return type.equals(getClass());
    }

    @Override
    public MapItemView getView(Class<? extends MapItemView> type) {
        return type.equals(getClass()) ? this : null;
    }

    @Override
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        // The single tag is the marker's own map id, not the model id.
        tags.add(marker.getId());
        return tags;
    }

    @Override
    public void removeFromMap() {
        marker.remove();
    }

    @Override
    public Position getPosition() {
        // The position is read from the native marker, so it is whatever the marker currently
        // shows, converted through the mapper.
        return this.positionMapper.toPosition(this.marker.getPosition());
    }

    public Marker getMarker() {
        return this.marker;
    }
}
