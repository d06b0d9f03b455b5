/*
 * Wraps a Google Maps Circle as a map item view. The constructor asks the animator factory for a
 * centre animator and a radius animator bound to this circle. setModel sends the new centre and
 * radius through the shared animation handler when the model is visible and sets them directly
 * when it is not. Z-index is set directly in both cases. The position is read from the circle
 * rather than from the model.
 */
package fr.ixsator.mapwrapperlib.view.google;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.CircleItemModel;
import fr.ixsator.mapwrapperlib.model.mapper.PositionMapper;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimationHandler;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimator;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimatorFactory;

import java.util.ArrayList;
import java.util.List;

public class CircleItemView implements MapItemView {

    private static final String TAG = CircleItemView.class.getSimpleName();

    private final String id;
    private MapItemModel model;
    private final Circle circle;
    private final MapAnimationHandler animationHandler;
    private final MapAnimator radiusAnimator;
    private final MapAnimator centerAnimator;
    private final PositionMapper positionMapper;

    /**
     * The id comes from the initial model and stays fixed, even if a later model carries another
     * id.
     */
    CircleItemView(PositionMapper positionMapper, MapAnimationHandler animationHandler, MapAnimatorFactory mapAnimatorFactory, MapItemModel model, Circle circle) {
        this.animationHandler = animationHandler;
        this.positionMapper = positionMapper;
        this.id = model.getId();
        this.model = model;
        this.circle = circle;
        this.centerAnimator = mapAnimatorFactory.createCirclePositionAnimator(circle);
        this.radiusAnimator = mapAnimatorFactory.createCircleSizeAnimator(circle);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public MapItemModel getMapItem() {
        return this.model;
    }

    @Override
    public void setModel(MapItemModel model) {
        // Rejects any model whose type is not CIRCLE with IllegalStateException, before the cast.
        if (!MapItemModelType.CIRCLE.equals(model.getType())) {
            throw new IllegalStateException(TAG + ": View and model handle different types");
        } else {
            CircleItemModel modelCircle = (CircleItemModel) model;
            this.model = model;

            // With null options only the stored model is replaced, and the circle keeps its
            // current centre, radius and z-index.
            if (modelCircle.getCircleOptions() != null) {
                CircleOptions options = modelCircle.getCircleOptions();

                // A visible model queues both animators under the model's id with the new centre
                // and radius as targets. A hidden model has them set on the circle at once.
                if (modelCircle.isVisible()) {
                    this.animationHandler.addAnimator(modelCircle.getId(), this.centerAnimator, options.getCenter());
                    this.animationHandler.addAnimator(modelCircle.getId(), this.radiusAnimator, options.getRadius());
                } else {
                    this.circle.setCenter(options.getCenter());
                    this.circle.setRadius(options.getRadius());
                }

                // Z-index is applied without animation, whether the model is visible or not.
                this.circle.setZIndex(options.getZIndex());

            }
        }
    }

    @Override
    public boolean hasView(Class<? extends MapItemView> type) {
        // Matches only this exact class, because a circle view holds no nested views.
        return type.equals(getClass());
    }

    @Override
    public MapItemView getView(Class<? extends MapItemView> type) {
        return type.equals(getClass()) ? this : null;
    }

    @Override
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        // The single tag is the circle's own map id, not the model id.
        tags.add(circle.getId());
        return tags;
    }

    @Override
    public void removeFromMap() {
        circle.remove();
    }

    @Override
    public Position getPosition() {
        // The centre is read from the native circle and converted to a Position through the
        // mapper.
        return positionMapper.toPosition(circle.getCenter());
    }
}
