/*
 * Defines a stateful builder for the map options filter model. init builds the first model from
 * the five layer flags, the four checkable group lists, a list of group names and the map type.
 * Each on... handler takes the one value the user changed and returns the resulting model, while
 * getCurrentModel gives the model held at that moment. The group handlers receive a whole group
 * list rather than a single clicked item.
 */
package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.MapOptionFilterModel;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.view.adapter.type.MapType;

import java.util.List;

/**
 * Holds the map option filter model and gives a new one for every change the user makes.
 */
public interface MapOptionFilterModelBuilder {
    MapOptionFilterModel getCurrentModel();

    /**
     * Eleven positional parameters. The five layer booleans come in the order transit, train,
     * cycle path, cycle band, traffic colour, which is not the order of the handlers below, so
     * callers must match them by name; the four group lists share one type and must also stay in
     * order.
     */
    MapOptionFilterModel init(boolean hasTransitMapLayerChecked, boolean hasTrainMapLayerChecked, boolean hasCyclePathMapLayerChecked, boolean hasCycleBandMapLayerChecked, boolean hasTrafficColorMapLayerChecked, List<ExpandableCheckableGroupEntity> categoryGroup, List<ExpandableCheckableGroupEntity> transportModeGroup, List<ExpandableCheckableGroupEntity> transitProviderGroup, List<ExpandableCheckableGroupEntity> trafficDisruptionProviderGroup, List<String> fakeCategoryGroupNames, MapType mapType);

    /**
     * Like the other group handlers, this one takes the full category group list after the click,
     * not the clicked item alone.
     */
    MapOptionFilterModel onCategoryClicked(List<ExpandableCheckableGroupEntity> categoryGroup);

    MapOptionFilterModel onMapLayerCycleBandChecked(boolean hasCycleBandMapLayerChecked);

    MapOptionFilterModel onMapLayerCyclePathChecked(boolean hasCycleMapLayerChecked);

    MapOptionFilterModel onMapLayerTrafficColorChecked(boolean hasTrafficColorMapLayerChecked);

    MapOptionFilterModel onMapLayerTrainChecked(boolean hasTrainMapLayerChecked);

    MapOptionFilterModel onMapLayerTransitChecked(boolean hasTransitMapLayerChecked);

    MapOptionFilterModel onMapTypeSelected(MapType mapTypeEntity);

    /**
     * The traffic disruption, transit provider and transport mode handlers share the same
     * signature, so a list passed to the wrong one compiles without error.
     */
    MapOptionFilterModel onTrafficDisruptionClicked(List<ExpandableCheckableGroupEntity> groups);

    MapOptionFilterModel onTransitProvidersClicked(List<ExpandableCheckableGroupEntity> groups);

    MapOptionFilterModel onTransportModeClicked(List<ExpandableCheckableGroupEntity> groups);
}
