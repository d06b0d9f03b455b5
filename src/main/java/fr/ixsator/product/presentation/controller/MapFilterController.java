/*
 * Declares what a trip map filter offers: it holds a current MapFilterEntity and a set of selected
 * filter items, narrows trip point and structuring line lists, finds the filter entity for a trip
 * point view model, and gives out map layers and markers, which can be replaced through
 * updateMarkers.
 */
package fr.ixsator.product.presentation.controller;

import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.MapLayerType;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.MapFilterEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;

import java.util.List;
import java.util.Set;

/**
 * Filter/Masking controller for Trip map entities
 */
public interface MapFilterController {
    MapFilterEntity findFilterEntity(TripPointViewModel tripPointModel);

    List<MapLayerType> getMapLayers();

    List<TripPoint> filterTripPoints(List<TripPoint> unfilteredTripPoints);

    void setFilter(MapFilterEntity filter);

    Set<MapFilterItemType> getSelectedFilterItems();

    /**
     * The selection is given as a List but read back as a Set from getSelectedFilterItems.
     */
    void setFilterItems(List<MapFilterItemType> selectedFilterItems);

    List<MapMarkerEntity> getMarkers();

    List<StructuringLine> filterStructuringLines(List<StructuringLine> trip);

    void updateMarkers(List<MapMarkerEntity> markers);
}
