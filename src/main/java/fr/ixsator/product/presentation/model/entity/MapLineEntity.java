/*
 * Carries what is drawn for one map line: its geometry sections and its stops, both stored as
 * lists.
 */
package fr.ixsator.product.presentation.model.entity;

import fr.ixsator.product.presentation.model.PhysicalStopMapViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MapLineEntity {

    /**
     * Shared instance from the no-argument constructor: a line with no geometry sections and no
     * stops.
     */
    public static final MapLineEntity NO_OP = new MapLineEntity();

    private final List<GeometrySectionEntity> geometrySectionEntityList;
    private final List<PhysicalStopMapViewModel> stopList;

    public MapLineEntity() {
        this.geometrySectionEntityList = new ArrayList<>();
        this.stopList = new ArrayList<>();
    }

    /**
     * The sets are copied into new lists, so any duplicates are already gone and list order
     * follows the sets' iteration order. Later changes to the passed sets do not reach this
     * entity.
     */
    public MapLineEntity(final Set<GeometrySectionEntity> geometrySectionEntityList,
                         final Set<PhysicalStopMapViewModel> stopList) {
        this.geometrySectionEntityList = new ArrayList<>(geometrySectionEntityList);
        this.stopList = new ArrayList<>(stopList);
    }

    public List<GeometrySectionEntity> getGeometrySectionEntityList() {
        return geometrySectionEntityList;
    }

    public List<PhysicalStopMapViewModel> getStopList() {
        return stopList;
    }
}
