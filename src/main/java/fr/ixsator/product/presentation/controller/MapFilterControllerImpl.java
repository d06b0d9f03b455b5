/*
 * Decides which map content is shown by combining an in-memory set of active filter items with the
 * category, transport mode, provider and traffic disruption selections held in
 * MapOptionFilterPreference. The active items start as ALL_TRANSPORTS. setFilterItems replaces
 * them, while setFilter adds one and also writes category and mode codes back to preferences. Trip
 * points, structuring lines and markers are filtered on each call against both sources, with
 * preferences read again every time. findFilterEntity reports why a single point is hidden, in the
 * form setFilter takes to show it again.
 */
package fr.ixsator.product.presentation.controller;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterPreference;
import fr.ixsator.product.data.infrastructure.preferences.MapOptionFilterTypePreferenceType;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.MapLayerType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.DisruptionMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.MapFilterEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MapFilterControllerImpl implements MapFilterController {
    /**
     * Active filter items, consulted by every filtering method. getSelectedFilterItems returns
     * this very set, so a caller that changes it changes the filtering.
     */
    private Set<MapFilterItemType> filterItemTypes = new HashSet<>();
    private final MapOptionFilterPreference optionFilterPreference;
    /**
     * Markers received through updateMarkers. They only accumulate, since nothing in this class
     * removes them, and equal markers are stored once.
     */
    private Set<MapMarkerEntity> markerEntities = new HashSet<>();

    @Inject
    public MapFilterControllerImpl(final MapOptionFilterPreference optionFilterPreference) {
        this.optionFilterPreference = optionFilterPreference;
        // By default : ALL TRANSPORTS filter is applied
        filterItemTypes.add(MapFilterItemType.ALL_TRANSPORTS);
    }

    /**
     * Convert a CategoryType to its associated MapFilterItemType
     *
     * @param pointType      the PointType
     * @param categoryType   the CategoryType to convert
     * @param transportMode  the TransportModeType associated to the category
     * @return the associated MapFilterItemType
     */
    private MapFilterItemType toFilterItemType(final PointType pointType, final CategoryType categoryType, final TransportModeType transportMode) {
        // Stop places are classified by transport mode: TRAIN gives TRAIN, AIR gives PLANE, and
        // any other mode falls back to ALL_TRANSPORTS. Every other point type is classified by
        // category alone and ignores the mode.
        if (pointType == PointType.STOP_PLACE) {
            switch (transportMode) {
                case TRAIN:
                    return MapFilterItemType.TRAIN;
                case AIR:
                    return MapFilterItemType.PLANE;
                default:
                    return MapFilterItemType.ALL_TRANSPORTS;
            }
        } else {
            return MapFilterItemType.fromCategoryType(categoryType);
        }
    }

    /**
     * Return the CategoryTypes selected in the preferences that belong to the given filter items
     * or that should always appear
     *
     * @param filterTypes the set of MapFilterItemTypes that are filtered
     * @return the associated set of CategoryTypes
     */
    private Set<CategoryType> computeCategoryTypes(final Set<MapFilterItemType> filterTypes) {
        final Set<CategoryType> computedTypes = Sets.newHashSet();

        // Selected categories are stored as decimal code strings and parsed below with
        // Integer.parseInt, so a non-numeric entry throws NumberFormatException here instead of
        // being mapped to UNKNOWN as in getSelectedTransportModes.
        final Set<String> categoryTypeSet = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.CATEGORIES_SELECTED, HashSet.class);
        final Set<CategoryType> categoryTypeList = Sets.newHashSet();

        for (final String code : categoryTypeSet) {
            categoryTypeList.add(CategoryType.fromCode(Integer.parseInt(code)));
        }

        // The result is the preference selection intersected with the union of each active item's
        // categories and the fixed list below, which applies whatever items are active. For
        // example, a selected CITY is always kept, while a selected category that belongs only to
        // an inactive item is dropped.
        for (final MapFilterItemType filterItemType : filterTypes) {
            addMatchingCategories(computedTypes, categoryTypeList, new ArrayList<>(Arrays.asList(filterItemType.getCategoryTypes())));
        }
        // should appear always
        addMatchingCategories(computedTypes, categoryTypeList, Arrays.asList(CategoryType.PUBLIC_PLACE, CategoryType.SALE_POINT,
                        CategoryType.CITY, CategoryType.SWITCH_POINT, CategoryType.NEIGHBOURHOOD, CategoryType.ZONE,
                        CategoryType.SERVICE, CategoryType.ENTER_POINT, CategoryType.ROAD, CategoryType.DISTRICT,
                        CategoryType.TRANSITION_POINT, CategoryType.EDUCATIONAL, CategoryType.ENTERTAINMENT,
                        CategoryType.HEALTHCARE, CategoryType.PARKS_RECREATION, CategoryType.SHOPPING, CategoryType.TOURISM,
                        CategoryType.SPORT, CategoryType.ADMINISTRATION, CategoryType.COMMUNITY_SERVICES,
                        CategoryType.TOD_STOP, CategoryType.WORSHIP, CategoryType.COMPANIES, CategoryType.BOAT_STATION,
                        CategoryType.INFO_BUS, CategoryType.COMMERCIAL_AGENCY, CategoryType.RESTAURANT,
                        CategoryType.ACCOMMODATION, CategoryType.BANK, CategoryType.BUS_STATION, CategoryType.CULTURE,
                        CategoryType.BUSINESS_FACILITIES, CategoryType.OTHER
                )
        );

        return computedTypes;
    }

    /**
     * Keeps a point only when an active item claims its mode: TRAIN needs the TRAIN item, AIR
     * needs the PLANE item, and any other mode, UNKNOWN included, needs ALL_TRANSPORTS. The three
     * tests split the modes, so at most one can match. For example, a BUS stop is dropped when
     * only TRAIN is active.
     */
    private void addPointIfVisible(final List<TripPoint> pointList, final TripPoint point, final TransportModeType transportMode) {
        if (isTrainSelected(transportMode)) {
            pointList.add(point);
        } else if (isPlaneSelected(transportMode)) {
            pointList.add(point);
        } else if (isOtherModeSelected(transportMode)) {
            pointList.add(point);
        }
    }

    /**
     * The point is dropped when areAllProvidersSelected returns true, that is, when it has line
     * ids and none of them is a selected provider. Otherwise the filter item check decides.
     */
    private void addPointUnlessHidden(final List<TripPoint> pointList, final TripPoint point, final TransportModeType transportMode, final boolean areAllProvidersSelected) {
        if (!areAllProvidersSelected) {
            addPointIfVisible(pointList, point, transportMode);
        }
    }

    /**
     * Adds each entry of allCategories that also appears in categoriesToCheck. The target is a
     * set, so repeats and order have no effect.
     */
    private void addMatchingCategories(final Set<CategoryType> selectedCategories,
                               final Set<CategoryType> categoriesToCheck,
                               final List<CategoryType> allCategories) {
        for (CategoryType categoryType : allCategories) {
            if (categoriesToCheck.contains(categoryType)) {
                selectedCategories.add(categoryType);
            }
        }
    }

    /**
     * @return true if filter item for Train accepted a given transport mode
     */
    private boolean isTrainSelected(final TransportModeType transportMode){
        // Needs both the train mode and an active TRAIN item; the plane and other-mode checks
        // follow the same pattern.
        return transportMode == TransportModeType.TRAIN
            && filterItemTypes.contains(MapFilterItemType.TRAIN);
    }

    /**
     *  Get the map layer types corresponding to the filter items given as parameter.
     * @param mapFilterItemTypeSet the set of map filter item types to get filters from
     * @return the list of layer types, this list can contain duplicates
     */
    private List<MapLayerType> getMapLayers(final Set<MapFilterItemType> mapFilterItemTypeSet){
        // Concatenates each item's layer array. The order follows HashSet iteration and is
        // therefore unspecified, and a layer shared by two items appears twice.
        final List<MapLayerType> resultList = Lists.newArrayList();
        for (final MapFilterItemType mapFilterItemType : mapFilterItemTypeSet){
            resultList.addAll(Arrays.asList(mapFilterItemType.getLayerTypes()));
        }
        return resultList;
    }

    /**
     * @return true if filter item for Plane accepted a given transport mode
     */
    private boolean isPlaneSelected(final TransportModeType transportMode){
        return transportMode == TransportModeType.AIR
            && filterItemTypes.contains(MapFilterItemType.PLANE);
    }

    /**
     * @return true if filter item for all transports accepted a given transport mode
     * (not given by another filter)
     */
    private boolean isOtherModeSelected(final TransportModeType transportMode){
        return transportMode != TransportModeType.AIR
            && transportMode != TransportModeType.TRAIN
            && filterItemTypes.contains(MapFilterItemType.ALL_TRANSPORTS);
    }

    /**
     * @return true if the list is not empty and none of its providers is selected in the preferences
     */
    private boolean areAllProvidersSelected(final List<Integer> providerIds){
        // True only when at least one id is given and none of them is in the provider preference,
        // compared as decimal strings. For example, ids [4, 7] with preference {"7"} return false
        // on reaching 7, while ids [4] return true. Null or empty ids return false, so a point
        // without lines is never hidden by provider.
        final Set<String> transportProviderSet  = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRANSPORT_PROVIDERS_SELECTED, HashSet.class);
        if (providerIds == null || providerIds.isEmpty()) {
            return false;
        }
        for (final Integer providerId : providerIds){
            if (transportProviderSet.contains(String.valueOf(providerId.intValue()))) return false;
        }
        return true;
    }

    /**
     * Get the TransportModeTypes selected in the user's preferences
     * @return the set of selected TransportMode.
     */
    private Set<TransportModeType> getSelectedTransportModes() {
        final Set<TransportModeType> resultSet = Sets.newHashSet();
        final Set<String> transportModeSelected = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRANSPORT_MODE_SELECTED, HashSet.class);
        // Now convert ids to TransportModeType
        for (String code : transportModeSelected) {
            TransportModeType transportModeType;
            try {
                // Any exception while parsing or converting a code turns it into UNKNOWN instead
                // of aborting, so several bad entries collapse into one UNKNOWN element.
                transportModeType = TransportModeType.fromCode(Integer.valueOf(code));
            } catch (Exception e) {
                transportModeType = TransportModeType.UNKNOWN;
            }
            resultSet.add(transportModeType);
        }
        return resultSet;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public MapFilterEntity findFilterEntity(final TripPointViewModel tripPointViewModel) {
        // Classifies the point into a filter item, then reads the current category and mode
        // selections. ADDRESS points are exempt from all three tests below, so they are never
        // marked filtered.
        final PointType pointType = tripPointViewModel.getType();
        final CategoryType categoryType = tripPointViewModel.getCategoryType();
        final TransportModeType transportMode = tripPointViewModel.getTransportModeDrawableType().getTransportType();
        final MapFilterItemType filterType = toFilterItemType(pointType, categoryType, transportMode);
        final Set<CategoryType> selectedCategories = getSelectedCategoryTypes();
        final Set<TransportModeType> selectedTransportModes = getSelectedTransportModes();

        MapFilterEntity.Builder builder = new MapFilterEntity.Builder();
        boolean isFiltered = false;
        // A known but unselected category is recorded on the entity so setFilter can select it
        // again. An UNKNOWN category is never recorded.
        if (categoryType != CategoryType.UNKNOWN && !selectedCategories.contains(categoryType) && !pointType.equals(PointType.ADDRESS)) {
            builder.withCategoryTypeFilter(categoryType);
            isFiltered = true;
        }
        if (transportMode != TransportModeType.UNKNOWN && !selectedTransportModes.contains(transportMode) && !pointType.equals(PointType.ADDRESS)) {
            builder.withTransportModeFilter(transportMode);
            isFiltered = true;
        }
        // An inactive item hides the point even when its category and mode are selected, and only
        // the item type records this. For example, a TRAIN stop place with train mode selected but
        // no TRAIN item active is filtered with no category or mode filter set.
        if (!filterItemTypes.contains(filterType) && !pointType.equals(PointType.ADDRESS)) {
            isFiltered = true;
        }

        builder.withMapFilterItemType(filterType);
        builder.isFiltered(isFiltered);

        return builder.build();
    }

    @Override
    public List<MapLayerType> getMapLayers() {
        return this.getMapLayers(this.filterItemTypes);
    }

    @Override
    public List<TripPoint> filterTripPoints(List<TripPoint> tripPoints) {
        final List<TripPoint> filteredTripPoints = Lists.newArrayList();
        // Both selections are read once before the loop rather than once per point.
        Set<CategoryType> categoryTypes = getSelectedCategoryTypes();
        Set<TransportModeType> transportTypes = getSelectedTransportModes();
        for (TripPoint tripPoint: tripPoints) {
            CategoryType categoryType = tripPoint.getGeoPoint().getCategoryType();
            TransportModeType transportModeType = tripPoint.getPublicTransportPoint().getTransportMode();
            if (tripPoint.getType() == TripPointType.LOGICAL_STOP) {
                boolean areAllProvidersSelected = areAllProvidersSelected(tripPoint.getPublicTransportPoint().getLineIds());
                // A logical stop passes only when its mode is selected in preferences, it is not
                // hidden by provider, and an active item claims its mode.
                if (transportTypes.contains(transportModeType)) {
                    addPointUnlessHidden(filteredTripPoints, tripPoint, transportModeType, areAllProvidersSelected);
                }
            } else {
                // Points other than logical stops are tested on category alone, so filter items
                // affect them only through the categories those items contribute.
                if (categoryTypes.contains(categoryType)) {
                    filteredTripPoints.add(tripPoint);
                }
            }
        }
        return filteredTripPoints;
    }

    /**
     * Only widens the filter. The entity's item is added without removing the others, and its
     * category and mode codes, when not UNKNOWN, are added to the stored selections. Each
     * preference set is read, changed and written back whole.
     */
    @Override
    public void setFilter(MapFilterEntity mapFilterEntity) {
        filterItemTypes.add(mapFilterEntity.getMapFilterItemType());
        CategoryType categoryType = mapFilterEntity.getCategoryTypeFilter();
        TransportModeType transportModeType = mapFilterEntity.getTransportModeFilter();
        if (categoryType != CategoryType.UNKNOWN) {
            Set<String> categoryTypes = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.CATEGORIES_SELECTED, HashSet.class);
            categoryTypes.add(String.valueOf(categoryType.getCode()));
            optionFilterPreference.setPreference(MapOptionFilterTypePreferenceType.CATEGORIES_SELECTED, categoryTypes);
        }
        if (transportModeType != TransportModeType.UNKNOWN) {
            Set<String> transportModeTypes = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRANSPORT_MODE_SELECTED, HashSet.class);
            transportModeTypes.add(String.valueOf(transportModeType.getCode()));
            optionFilterPreference.setPreference(MapOptionFilterTypePreferenceType.TRANSPORT_MODE_SELECTED, transportModeTypes);
        }
    }

    @Override
    public Set<MapFilterItemType> getSelectedFilterItems() {
        return filterItemTypes;
    }


    /**
     * Replaces all active items. An empty list leaves none active, so findFilterEntity marks every
     * non-address point filtered, filterTripPoints drops every logical stop, and getMarkers
     * returns nothing.
     */
    @Override
    public void setFilterItems(List<MapFilterItemType> mapFilterItemTypes) {
        filterItemTypes.clear();
        filterItemTypes.addAll(mapFilterItemTypes);
    }

    @Override
    public List<MapMarkerEntity> getMarkers() {
        List<MapMarkerEntity> markers = new ArrayList<>();
        // Markers are returned only while PRIVATE_VEHICLE is active, and then only those whose
        // disruption icon code is in the traffic disruption preference. Each stored marker is cast
        // to DisruptionMapMarkerEntity, so only that type can be handled here.
        if (filterItemTypes.contains(MapFilterItemType.PRIVATE_VEHICLE)) {
            Set<String> selectedDisruptionMapTypes = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRAFFIC_DISRUPTION_SELECTED, HashSet.class);
            for (MapMarkerEntity markerEntity : markerEntities) {
                if (selectedDisruptionMapTypes.contains(String.valueOf(((DisruptionMapMarkerEntity)markerEntity).getTrafficDisruptionSpecificTypeIcon().getCode()))) {
                    markers.add(markerEntity);
                }
            }
        }
        return markers;
    }

    @Override
    public List<StructuringLine> filterStructuringLines(List<StructuringLine> structuringLines) {
        // Always a new list, which stays empty for null input or while the transit layer is
        // disabled.
        List<StructuringLine> filteredStructuringLines = new ArrayList<>();
        if (structuringLines != null && isTransitLayerEnabled()) {
            final Set<String> transportProviderSet
                    = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRANSPORT_PROVIDERS_SELECTED, HashSet.class);
            final Set<String> transportModeSelected
                    = optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRANSPORT_MODE_SELECTED, HashSet.class);
            for (StructuringLine line : structuringLines) {
                // A line is kept only when both its operator id and its mode code are selected
                // in preferences.
                if (transportProviderSet.contains(String.valueOf(line.getOperator().getId()))
                        && transportModeSelected.contains(String.valueOf(line.getLine().getTransportMode().getCode()))) {
                    filteredStructuringLines.add(line);
                }
            }
        }
        return filteredStructuringLines;
    }

    /**
     * @return the set of CategoryTypes associated to the contained MapFilterItemTypes
     */
    public Set<CategoryType> getSelectedCategoryTypes() {
        // Recomputed from preferences on each call, so it reflects the latest setFilter or
        // preference change.
        return computeCategoryTypes(filterItemTypes);
    }

    @Override
    public void updateMarkers(List<MapMarkerEntity> markers) {
            // Adds to the accumulated set while earlier markers stay, so getMarkers filters
            // everything received so far.
            markerEntities.addAll(markers);
    }

    public boolean isTransitLayerEnabled(){
        // Needs ALL_TRANSPORTS to be active and the stored flag to be set. Because &&
        // short-circuits, the preference is read only after the item check passes.
        return filterItemTypes.contains(MapFilterItemType.ALL_TRANSPORTS)
                && optionFilterPreference.getPreference(MapOptionFilterTypePreferenceType.TRANSIT_MAP_LAYER_ACTIVATED, Boolean.class);
    }

}
