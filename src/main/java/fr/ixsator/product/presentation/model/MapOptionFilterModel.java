/*
 * Immutable snapshot of the map option panel. All eleven values are set once in the constructor
 * and read back through plain getters, so showing a changed option means building a new instance.
 * The four group lists and the name list are stored and returned as given, so a caller that
 * mutates one of them after construction changes what this model reports.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.view.adapter.type.MapType;

import java.util.List;

/**
 * What the map option panel shows: the five map layer flags, the four checkable groups, the group names and the map type.
 */
public class MapOptionFilterModel implements ViewModel {
    /**
     * The five layer flags are independent; nothing here stops several of them from being true at
     * once.
     */
    private final boolean hasTransitMapLayer;
    private final boolean hasTrainMapLayer;
    private final boolean hasCyclePathtMapLayer;
    private final boolean hasCycleBandMapLayer;
    private final boolean hasTrafficColorMapLayer;
    /**
     * Each of the four group lists is stored as passed, with no null or empty check, so readers
     * must handle both.
     */
    private final List<ExpandableCheckableGroupEntity> categoryGroup;
    private final List<ExpandableCheckableGroupEntity> transportModeGroup;
    private final List<ExpandableCheckableGroupEntity> transitProviderGroup;
    private final List<ExpandableCheckableGroupEntity> trafficDisruptionProviderGroup;
    /**
     * A separate list of strings; nothing here checks that its size or order matches
     * categoryGroup.
     */
    private final List<String> fakeCategoryGroupNames;
    private final MapType mapType;

    /**
     * The first five parameters are all booleans in a fixed order (transit, train, cycle path,
     * cycle band, traffic colour). Swapping two of them still compiles, so check the order at
     * every call site.
     */
    public MapOptionFilterModel(boolean hasTransitMapLayer, boolean hasTrainMapLayer, boolean hasCyclePathtMapLayer, boolean hasCycleBandMapLayer, boolean hasTrafficColorMapLayer, List<ExpandableCheckableGroupEntity> categoryGroup, List<ExpandableCheckableGroupEntity> transportModeGroup, List<ExpandableCheckableGroupEntity> transitProviderGroup, List<ExpandableCheckableGroupEntity> trafficDisruptionProviderGroup, List<String> fakeCategoryGroupNames, MapType mapType) {
        this.hasTransitMapLayer = hasTransitMapLayer;
        this.hasTrainMapLayer = hasTrainMapLayer;
        this.hasCyclePathtMapLayer = hasCyclePathtMapLayer;
        this.hasCycleBandMapLayer = hasCycleBandMapLayer;
        this.hasTrafficColorMapLayer = hasTrafficColorMapLayer;
        this.categoryGroup = categoryGroup;
        this.transportModeGroup = transportModeGroup;
        this.transitProviderGroup = transitProviderGroup;
        this.trafficDisruptionProviderGroup = trafficDisruptionProviderGroup;
        this.fakeCategoryGroupNames = fakeCategoryGroupNames;
        this.mapType = mapType;
    }

    public boolean isHasTransitMapLayer() {
        return hasTransitMapLayer;
    }

    public boolean isHasTrainMapLayer() {
        return hasTrainMapLayer;
    }

    public boolean isHasCyclePathtMapLayer() {
        return hasCyclePathtMapLayer;
    }

    public boolean isHasCycleBandMapLayer() {
        return hasCycleBandMapLayer;
    }

    public boolean isHasTrafficColorMapLayer() {
        return hasTrafficColorMapLayer;
    }

    public List<ExpandableCheckableGroupEntity> getCategoryGroup() {
        return categoryGroup;
    }

    public List<ExpandableCheckableGroupEntity> getTransportModeGroup() {
        return transportModeGroup;
    }

    public List<ExpandableCheckableGroupEntity> getTransitProviderGroup() {
        return transitProviderGroup;
    }

    public List<ExpandableCheckableGroupEntity> getTrafficDisruptionProviderGroup() {
        return trafficDisruptionProviderGroup;
    }

    public List<String> getFakeCategoryGroupNames() {
        return fakeCategoryGroupNames;
    }

    /**
     * Stored without a null check, so it may be null if the caller passed null.
     */
    public MapType getMapType() {
        return mapType;
    }
}
