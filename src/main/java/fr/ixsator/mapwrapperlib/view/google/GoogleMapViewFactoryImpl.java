/*
 * Builds Google Maps view wrappers and passes its own animation handler, animator factory and
 * position mapper into them. Circle and marker views receive all three, shape views receive only
 * the mapper, and bundle views receive none of them. Every call returns a new instance.
 */
package fr.ixsator.mapwrapperlib.view.google;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import fr.ixsator.mapwrapperlib.model.mapper.PositionMapper;
import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.view.MapItemView;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimationHandler;
import fr.ixsator.mapwrapperlib.view.animation.MapAnimatorFactory;

import java.util.Collection;

public class GoogleMapViewFactoryImpl implements GoogleMapViewFactory {

    /**
     * The same handler instance goes to every circle and marker view this factory creates, so
     * their animations are queued on one shared handler.
     */
    private final MapAnimationHandler animationHandler;
    private final MapAnimatorFactory animatorFactory;
    private final PositionMapper positionMapper;

    public GoogleMapViewFactoryImpl(MapAnimationHandler animationHandler, MapAnimatorFactory animatorFactory, PositionMapper positionMapper) {
        this.animationHandler = animationHandler;
        this.animatorFactory = animatorFactory;
        this.positionMapper = positionMapper;
    }

    @Override
    public BundleItemView createBundleItemView(MapItemModel model, Collection<MapItemView> children) {
        // The children collection is handed on as given.
        return new BundleItemView(model,children);
    }

    @Override
    public CircleItemView createCircleItemView(MapItemModel model, Circle item) {
        return new CircleItemView(positionMapper,animationHandler,animatorFactory,model,item);
    }

    @Override
    public MarkerItemView createMarkerItemView(MapItemModel model, Marker item) {
        return new MarkerItemView(positionMapper,animationHandler,animatorFactory,model,item);
    }

    @Override
    public PolygonShapeView createPolygonShapeView(String id, Polygon item) {
        // Only the mapper is injected, because shape views do no animation.
        return new PolygonShapeView(positionMapper,id,item);
    }

    @Override
    public PolylineShapeView createPolylineShapeView(String id, Polyline item) {
        return new PolylineShapeView(positionMapper,id,item);
    }

}
