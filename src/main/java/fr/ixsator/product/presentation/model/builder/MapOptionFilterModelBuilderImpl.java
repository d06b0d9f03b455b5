/*
 * Keeps the filter settings of a map-options screen as one MapOptionFilterModel held in a field
 * and swapped on every change. init creates it from all eleven values. Each on-handler builds a
 * new model that copies every value from the current one except the single value the handler
 * receives, stores it, and returns it. init must run first: before it, getCurrentModel returns
 * null and any handler dereferences the null field and throws NullPointerException.
 */
package fr.ixsator.product.presentation.model.builder;

import fr.ixsator.product.presentation.model.MapOptionFilterModel;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.view.adapter.type.MapType;

import java.util.List;

public class MapOptionFilterModelBuilderImpl implements MapOptionFilterModelBuilder {

    /**
     * Null until init. Methods here never write into a model they have handed out; they only point
     * this field at a newly built one, so earlier returned references keep their old values.
     */
    private MapOptionFilterModel currentMapOptionFilterModel;

    @Override
    public MapOptionFilterModel getCurrentModel() {
        // Returns null if init has not been called yet.
        return currentMapOptionFilterModel;
    }

    /**
     * Calling init again replaces the whole model and discards every earlier handler change.
     */
    @Override
    public MapOptionFilterModel init(boolean hasTransitMapLayerChecked,
                                     boolean hasTrainMapLayerChecked,
                                     boolean hasCyclePathMapLayerChecked,
                                     boolean hasCycleBandMapLayerChecked,
                                     boolean hasTrafficColorMapLayerChecked,
                                     List<ExpandableCheckableGroupEntity> categoryGroup,
                                     List<ExpandableCheckableGroupEntity> transportModeGroup,
                                     List<ExpandableCheckableGroupEntity> transitProviderGroup,
                                     List<ExpandableCheckableGroupEntity> trafficDisruptionProviderGroup,
                                     List<String> fakeCategoryGroupNames,
                                     MapType mapType) {
        // The argument order follows the MapOptionFilterModel constructor: five layer flags
        // (transit, train, cycle path, cycle band, traffic color), four group lists (category,
        // transport mode, transit provider, traffic disruption provider), the fake category names,
        // then the map type. Swapped adjacent booleans or lists still compile, so every handler
        // below must keep this exact order.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                hasTransitMapLayerChecked,
                hasTrainMapLayerChecked,
                hasCyclePathMapLayerChecked,
                hasCycleBandMapLayerChecked,
                hasTrafficColorMapLayerChecked,
                categoryGroup,
                transportModeGroup,
                transitProviderGroup,
                trafficDisruptionProviderGroup,
                fakeCategoryGroupNames,
                mapType
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onCategoryClicked(List<ExpandableCheckableGroupEntity> categoryGroup) {
        // The given list replaces the previous category list as a whole and nothing is merged, so
        // the caller passes the full updated group.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                categoryGroup,
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onMapLayerCycleBandChecked(boolean hasCycleBandMapLayerChecked) {
        // Only the fourth value, the cycle-band flag, changes. Example: with transit true and
        // cycle band false, passing true yields transit true and cycle band true, with the lists
        // and map type carried over from the current model.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                hasCycleBandMapLayerChecked,
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onMapLayerCyclePathChecked(boolean hasCycleMapLayerChecked) {
        // The cycle-path flag sits in third position; the other handlers read it back through
        // isHasCyclePathtMapLayer.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                hasCycleMapLayerChecked,
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onMapLayerTrafficColorChecked(boolean hasTrafficColorMapLayerChecked) {
        // The traffic-color flag is the fifth value; the four other flags, all lists and the map
        // type are copied from the current model.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                hasTrafficColorMapLayerChecked,
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onMapLayerTrainChecked(boolean hasTrainMapLayerChecked) {
        // Only the second value, the train flag, is taken from the argument.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                hasTrainMapLayerChecked,
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onMapLayerTransitChecked(boolean hasTransitMapLayerChecked) {
        // Only the first value, the transit flag, is taken from the argument; the rest come from
        // the current model.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                hasTransitMapLayerChecked,
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onMapTypeSelected(MapType mapTypeEntity) {
        // Only the last value, the map type, changes; all five flags and all five lists are copied
        // as they stand.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                mapTypeEntity
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onTrafficDisruptionClicked(List<ExpandableCheckableGroupEntity> groups) {
        // The argument replaces the ninth value, the traffic-disruption provider list, as a whole.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                currentMapOptionFilterModel.getTransitProviderGroup(),
                groups,
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onTransitProvidersClicked(List<ExpandableCheckableGroupEntity> groups) {
        // The argument replaces the eighth value, the transit-provider list; the category and
        // transport-mode lists are copied unchanged.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                currentMapOptionFilterModel.getTransportModeGroup(),
                groups,
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }

    @Override
    public MapOptionFilterModel onTransportModeClicked(List<ExpandableCheckableGroupEntity> groups) {
        // The argument replaces the seventh value, the transport-mode list. No handler changes the
        // fake category names; only init sets them.
        currentMapOptionFilterModel = new MapOptionFilterModel(
                currentMapOptionFilterModel.isHasTransitMapLayer(),
                currentMapOptionFilterModel.isHasTrainMapLayer(),
                currentMapOptionFilterModel.isHasCyclePathtMapLayer(),
                currentMapOptionFilterModel.isHasCycleBandMapLayer(),
                currentMapOptionFilterModel.isHasTrafficColorMapLayer(),
                currentMapOptionFilterModel.getCategoryGroup(),
                groups,
                currentMapOptionFilterModel.getTransitProviderGroup(),
                currentMapOptionFilterModel.getTrafficDisruptionProviderGroup(),
                currentMapOptionFilterModel.getFakeCategoryGroupNames(),
                currentMapOptionFilterModel.getMapType()
        );
        return currentMapOptionFilterModel;
    }
}
