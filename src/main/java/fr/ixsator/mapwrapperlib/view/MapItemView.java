package fr.ixsator.mapwrapperlib.view;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.Position;

import java.util.List;

public interface MapItemView {

    String getId();

    /**
     * The model this view was created from or last updated with.
     */
    MapItemModel getMapItem();

    /**
     * Permet d'initialiser le modèle associé à la vue.
     * @param object Le nouveau modèle associé.
     */
    void setModel(MapItemModel object);

    /**
     * hasView and getView take the same class argument, so hasView can be checked before asking
     * getView for that class.
     */
    boolean hasView(Class<? extends MapItemView> aClass);

    MapItemView getView(Class<? extends MapItemView> aClass);

    List<String> getTags();

    void removeFromMap();

    Position getPosition();
}
