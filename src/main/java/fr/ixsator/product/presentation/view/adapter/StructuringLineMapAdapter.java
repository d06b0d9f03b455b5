/*
 * Turns structuring line entities into map polyline shapes for a map shape adapter. updateEntities
 * is the only way data enters. It hides held entities that are absent from the new list, moves the
 * new ones to the end and marks them visible, and then rebuilds the lookup from each entity's
 * first geometry point to its list position and the polyline shapes, in that order, because both
 * read the final list. Entities are never dropped, only hidden, and the highlighted line id takes
 * effect only when shapes are rebuilt.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.mapwrapperlib.model.MapShapeModel;
import fr.ixsator.mapwrapperlib.model.google.PolylineShapeModel;
import fr.ixsator.mapwrapperlib.view.adapter.MapShapeAdapter;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.entity.StructuringLineEntity;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StructuringLineMapAdapter implements MapShapeAdapter {
    /**
     * Set to -1 at first, so no line is drawn at doubled width.
     */
    private int highlightedLineId;

    //DATA
    private final List<StructuringLineEntity> entities;
    private final List<MapShapeModel> shapeModels;
    /**
     * Maps the first point of each entity's geometry to that entity's position in entities, for
     * findEntity.
     */
    private final Map<LatLng, Integer> indexByLatLng;

    //ADAPTER
    private final ColorProvider colorProvider;
    private final TransportModeDrawableBuilder drawableBuilder;
    /**
     * Fixed at construction from a boolean resource: true parses each line's own color string,
     * false takes the color of its transport mode.
     */
    private final boolean useWebLineColor;

    //CONTEXT
    private final Context context;

    public StructuringLineMapAdapter(
            Context context,
            TransportModeDrawableBuilder drawableBuilder,
            ColorProvider colorProvider) {
        this.context = context;
        this.drawableBuilder = drawableBuilder;
        this.colorProvider = colorProvider;

        this.entities = new ArrayList<>();
        this.shapeModels = new ArrayList<>();
        this.indexByLatLng = new HashMap<>();

        this.useWebLineColor = this.context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);

        highlightedLineId = -1;
    }

    private void rebuildShapes() {
        this.shapeModels.clear();

        for (StructuringLineEntity entity : this.entities) {
            int color;
            if (this.useWebLineColor) {
                color = this.colorProvider.parseColor(entity.getLineColor());
            } else {
                color = this.colorProvider.getColor(drawableBuilder.getColorResId(entity.getTransportModeType().getName()));
            }
            PolylineOptions options = new PolylineOptions()
                    .addAll(entity.getLineGeometry())
                    .color(color)
                    .visible(entity.isVisible())
                    .geodesic(true)
                    .clickable(true);

            // The highlighted line is twice as wide as its zoom level's width resource, so a width
            // of 4 becomes 8 pixels.
            if(entity.getLine().getId() == highlightedLineId){
                options.width((this.context.getResources().getDimension(entity.getZoomLevelStructuringLineEntityType().getWidthResource()))*2);
            }
            else{
                options.width((this.context.getResources().getDimension(entity.getZoomLevelStructuringLineEntityType().getWidthResource())));
            }

            PolylineShapeModel shapeModel = new PolylineShapeModel.Builder(
                    entity.getUniqueMapId(),
                    options)
                    .setVisible(true)
                    .build();

            this.shapeModels.add(shapeModel);
        }
    }

    private void showEntities(List<StructuringLineEntity> entities) {
        // Equal entities are removed first, so a repeated entity is held once and moves to the end
        // of the list.
        this.entities.removeAll(entities);
        this.entities.addAll(entities);
        for (StructuringLineEntity entity : entities) {
            entity.setVisible(true);
        }
    }

    private void rebuildIndex() {
        this.indexByLatLng.clear();

        for (int i = 0, l = this.entities.size(); i < l; i++) {
            StructuringLineEntity entity = this.entities.get(i);
            // Each entity needs at least one geometry point; if two entities start at the same
            // point, the later one's index wins.
            LatLng position = entity.getLineGeometry().get(0);
            this.indexByLatLng.put(position, i);
        }
    }

    private void hideEntities(List<StructuringLineEntity> entities) {
        List<StructuringLineEntity> filteredEntities = new ArrayList<>();
        filteredEntities.addAll(this.entities);
        filteredEntities.removeAll(entities);
        for (StructuringLineEntity entity : filteredEntities) {
            entity.setVisible(false);
        }
    }

    public final StructuringLineEntity findEntity(LatLng latLng) {
        Integer index = this.indexByLatLng.get(latLng);
        // Gives null for any point that is not the first point of a held line.
        return index != null && index < this.entities.size() ? this.entities.get(index) : null;
    }

    /**
     * Takes effect on the next updateEntities call, which rebuilds the shapes.
     */
    public void setHighlightedLineId(int highlightedLineId) {
        this.highlightedLineId = highlightedLineId;
    }

    /**
     * With A, B and C held and B and D passed, A and C are hidden and the list becomes A, C, B, D.
     * B and D are then visible at indexes 2 and 3.
     */
    public synchronized void updateEntities(List<StructuringLineEntity> wrappers) {
        this.hideEntities(wrappers);
        this.showEntities(wrappers);
        this.rebuildIndex();
        this.rebuildShapes();
    }

    @Override
    public int getCount() {
        return this.shapeModels.size();
    }

    @Override
    public MapShapeModel getShape(int position) {
        return this.shapeModels.get(position);
    }
}
