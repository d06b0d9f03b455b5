package fr.ixsator.mapwrapperlib.view;

import fr.ixsator.mapwrapperlib.model.MapShapeModel;

/**
 * Shape counterpart of MapItemView with only id, model and removeFromMap: no tags, position or nested
 * views.
 */
public interface MapShapeView {

    String getId();

    /**
     * Permet d'initialiser le modèle associé à la vue.
     * @param object Le nouveau modèle associé.
     */
    void setModel(MapShapeModel object);

    void removeFromMap();
}
