/*
 * Turns domain disruptions into the view models used by disruption lists, stop details and the
 * map. Scheduled disruptions all pass through the private translate(Disruption), which combines
 * dates formatted by DateTimeManager, a temporal status, line view models from LineModelMapper and
 * a joined operator label from OperatorProvider. Favourite status, read through
 * FavoriteVisualController, decides the grouping: translate(List) keeps disruptions on favourite
 * lines plus non-major ones, while keepRemainingMajorDisruption returns the major ones not on a
 * favourite line. Road traffic disruptions become DisruptionMapMarkerEntity markers, and
 * transformMapMarkerToModel later turns such a marker into a detail model carrying the user's
 * distance.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.TrafficDisruption;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.TemporalStatusType;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.DisruptionHeaderViewModel;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StopDetailInfoItemViewModel;
import fr.ixsator.product.presentation.model.TrafficDisruptionViewModel;
import fr.ixsator.product.presentation.model.entity.DisruptionMapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.type.DisruptionViewModelType;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class DisruptionMapper {
    private final LineModelMapper lineModelMapper;
    private final DistanceCalculator distanceCalculator;
    private final UnitProvider unitProvider;
    private final FavoriteVisualController favoriteVisualController;
    private final DateTimeManager dateTimeManager;
    private final Context context;
    private final OperatorProvider operatorProvider;
    /**
     * Placed only between operator names, never after the last one, when retrieveProvider joins
     * them.
     */
    public static final String OPERATOR_SEPARATOR = ", ";

    /**
     * Dagger supplies these seven collaborators; the mapper keeps no mutable state of its own
     * beyond them.
     */
    @Inject
    public DisruptionMapper(Context context, DateTimeManager dateTimeManager,
                            FavoriteVisualController favoriteVisualController, LineModelMapper lineModelMapper,
                            OperatorProvider operatorProvider, DistanceCalculator distanceCalculator,
                            UnitProvider unitProvider) {
        this.context = context;
        this.dateTimeManager = dateTimeManager;
        this.favoriteVisualController = favoriteVisualController;
        this.lineModelMapper = lineModelMapper;
        this.operatorProvider = operatorProvider;
        this.distanceCalculator = distanceCalculator;
        this.unitProvider = unitProvider;
    }

    /**
     * Passes the item's latitude and longitude first and the user's second to DistanceCalculator,
     * then hands the integer result to UnitProvider for a display string; a null user location
     * throws on the first getter.
     */
    private String getDistanceFromUser(LatLng itemPosition, UserLocation userLocation) {
        int distanceEnMetres = distanceCalculator.computeDistance(itemPosition.latitude, itemPosition.longitude,
                userLocation.getLatitude(), userLocation.getLongitude());
        return unitProvider.formatDistance(distanceEnMetres);
    }

    /**
     * Looks up one operator name per line from its order and number; the Set drops duplicates, so
     * three lines run by two operators yield two names, and an empty list yields an empty set.
     */
    private Set<String> getOperatorName(List<Line> lines){
        Set<String> operators = new HashSet<>();
        for(Line currentLine : lines){
            operators.add(operatorProvider.getProviderName(context, currentLine.getOrder(), currentLine.getNumber()));
        }
        return operators;
    }

    /**
     * Stops at the first line whose id, turned into a string, is a favourite LINE key; an empty
     * list returns false, so a disruption without lines is never treated as favourite.
     */
    private boolean hasFavoriteLine(List<Line> lines){
        for(Line line : lines){
            if(favoriteVisualController.isFavoriteKey(FavoriteType.LINE, String.valueOf(line.getId()))){
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the distinct operator names, e.g. names A and B give "A, B" and a single name gives
     * just that name; the order follows HashSet iteration, which is not defined, and no lines give
     * an empty string.
     */
    private String retrieveProvider(List<Line> lines){
        StringBuilder sb = new StringBuilder();
        Set<String> providers = getOperatorName(lines);
        Iterator<String> iter = providers.iterator();
        while(iter.hasNext()){
            sb.append(iter.next());
            // Checking hasNext after appending keeps the separator off the end of the string.
            if(iter.hasNext()){
                sb.append(OPERATOR_SEPARATOR);
            }
        }
        return sb.toString();
    }

    /**
     * Builds one list item: the temporal status and both formatted dates come from the same start
     * and end dates, lines are mapped by translateLine and the operator label by retrieveProvider.
     */
    private DisruptionItemViewModel translate(Disruption disruption) {
        Date startDate = disruption.getStartDate();
        Date endDate = disruption.getEndDate();
        TemporalStatusType temporalStatusType = TemporalStatusType.fromDates(startDate, endDate, dateTimeManager);
        String operatorName = retrieveProvider(disruption.getLines());
        return new DisruptionItemViewModel(disruption.getId(),
                disruption.getCause(),
                translateLine(disruption.getLines()),
                dateTimeManager.formatLongDate(startDate),
                dateTimeManager.formatLongDate(endDate),
                operatorName,
                disruption.getDescription(), temporalStatusType, disruption.isMajor(), disruption.getTitle());
    }

    /**
     * Maps each disruption in input order, one item per input, with no filtering.
     */
    private List<DisruptionItemViewModel> translateDisruption(List<Disruption> disruptions) {
        List<DisruptionItemViewModel> finalList = Lists.newArrayList();
        for (Disruption disruption: disruptions){
            finalList.add(translate(disruption));
        }
        return finalList;
    }

    /**
     * Delegates each line to LineModelMapper, keeping input order.
     */
    private List<LineViewModel> translateLine(List<Line> lines) {
        List<LineViewModel> finalList = Lists.newArrayList();
        for (Line line: lines){
            finalList.add(lineModelMapper.translate(line));
        }
        return finalList;
    }

    /**
     * Keeps only major disruptions with no favourite line, the set that translate(List) leaves
     * out; a major disruption on a favourite line appears there instead, so no disruption is
     * returned by both.
     */
    public List<DisruptionViewModel> keepRemainingMajorDisruption(List<Disruption> disruptions) {
        List<DisruptionViewModel> finalList = new ArrayList<>();
        for (Disruption currentDisruption : disruptions) {
            if (currentDisruption.isMajor() && ! hasFavoriteLine(currentDisruption.getLines())) {
                finalList.add(translate(currentDisruption));
            }
        }
        return finalList;
    }

    /**
     * Expects a marker built by translateTrafficDisruption: any other MapMarkerEntity subtype
     * fails the cast with ClassCastException. Marker fields are copied as they are, with the
     * distance from the given user location added.
     */
    public TrafficDisruptionViewModel transformMapMarkerToModel(MapMarkerEntity element, UserLocation location) {
        DisruptionMapMarkerEntity disruptionMarker = (DisruptionMapMarkerEntity)element;
        return new TrafficDisruptionViewModel(disruptionMarker.getMapMarkerId(),
                disruptionMarker.getDescription(), disruptionMarker.getTypeName(),
                disruptionMarker.getStartTime(), disruptionMarker.getEndTime(),
                disruptionMarker.getTrafficDisruptionSpecificTypeIcon(), getDistanceFromUser(disruptionMarker.getPosition(), location));
    }

    /**
     * Splits disruptions into a favourite group and a general group and puts the favourite group
     * first. A disruption on any favourite line joins the favourite group whether major or not;
     * otherwise only non-major ones are kept, and major ones without a favourite line are dropped
     * here. Headers appear only when both groups are present: 2 favourite and 3 other items give
     * header(2), two items, header(3), three items, while only the 3 others give just those three
     * items.
     */
    public List<DisruptionViewModel> translate(List<Disruption> disruptions) {
        List<DisruptionViewModel> finalList = new ArrayList<>();
        List<DisruptionItemViewModel> transformedDisruptionVisibleOnLine = new ArrayList<>();
        List<DisruptionItemViewModel> transformedDisruptionAll = new ArrayList<>();
        for (Disruption disruption : disruptions) {
            if (hasFavoriteLine(disruption.getLines())) {
                transformedDisruptionVisibleOnLine.add(translate(disruption));
            } else if (!disruption.isMajor()) {
                transformedDisruptionAll.add(translate(disruption));
            }
        }
        if (!transformedDisruptionVisibleOnLine.isEmpty()) {
            if (!transformedDisruptionAll.isEmpty()) {
                String title = context.getString(R.string.service_update_favourites_routes, transformedDisruptionVisibleOnLine.size());
                // This header also carries the group size; the general group's header below is
                // built without one.
                finalList.add(new DisruptionHeaderViewModel(title, transformedDisruptionVisibleOnLine.size(), DisruptionViewModelType.HEADER));
            }
            finalList.addAll(transformedDisruptionVisibleOnLine);
        }
        if (!transformedDisruptionAll.isEmpty()) {
             if (!transformedDisruptionVisibleOnLine.isEmpty()) {
                 // Here the count is only formatted into the title text.
                 String title = context.getString(R.string.service_update_all_disruption, transformedDisruptionAll.size());
                finalList.add(new DisruptionHeaderViewModel(title, DisruptionViewModelType.HEADER));
            }
            finalList.addAll(transformedDisruptionAll);
        }
        return finalList;
    }

    /**
     * Translates the list under each key, keeping the same keys; a key whose list is empty is left
     * out of the result rather than mapped to an empty list. The result is a HashMap, so key order
     * is not kept.
     */
    public Map<Integer, List<DisruptionItemViewModel>> translate(Map<Integer, List<Disruption>> disruptions) {
        Map<Integer, List<DisruptionItemViewModel>> finalMap = new HashMap<>();
        for(Integer key : disruptions.keySet()){
            List<Disruption> disruptionList = disruptions.get(key);
            if(!disruptionList.isEmpty()) {
                finalMap.put(key, translateDisruption(disruptionList));
            }
        }
        return finalMap;
    }

    /**
     * Reuses the list item mapping, so each stop detail entry is a DisruptionItemViewModel, one
     * per input disruption in order.
     */
    public List<StopDetailInfoItemViewModel> translateForStopDetail(List<Disruption> data){
        List<StopDetailInfoItemViewModel> infoList = new ArrayList<>();
        for(Disruption current: data){
            infoList.add(translate(current));
        }
        return infoList;
    }

    /**
     * Each traffic disruption becomes one map marker: its specific type chooses the icon, whose
     * title resource gives the type name, dates are formatted with seconds and the position is
     * built from its latitude and longitude.
     */
    public List<MapMarkerEntity> translateTrafficDisruption(List<TrafficDisruption> trafficDisrupution) {
        List<MapMarkerEntity> translatedList = new ArrayList<>();
        for(TrafficDisruption dis : trafficDisrupution){
            TrafficDisruptionSpecificTypeIcon icon = TrafficDisruptionSpecificTypeIcon.fromType(dis.getSpecificType());
            translatedList.add(new DisruptionMapMarkerEntity(dis.getId(), context.getResources().getString(icon.getTitleResId()), dis.getDescription(), dateTimeManager.formatWithSeconds(dis.getStartDate()),
                    dateTimeManager.formatWithSeconds(dis.getEndDate()), new LatLng(dis.getLatitude(), dis.getLongitude()), icon));
        }
        return translatedList;
    }
}
