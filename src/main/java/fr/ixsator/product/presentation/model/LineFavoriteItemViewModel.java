/*
 * Builds one favorite entry for a line, in one of two forms chosen by the constructor. The
 * line-only form fills the stop-related fields with the NO_* constants, has no real time and
 * reports FavoriteEntityType.LINE. The form tied to a stop takes departure-hour entries, stop,
 * locality, distance, icon and trip point, sets real time on and reports LINE_WITH_STOP. Callers
 * branch on getFavoriteType or hasRealTime to know which fields hold real data.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.entity.LineDirectionHourEntity;
import fr.ixsator.product.presentation.model.entity.TripPointEntity;
import fr.ixsator.product.presentation.view.adapter.type.FavoriteEntityType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;

import java.util.ArrayList;
import java.util.List;

public class LineFavoriteItemViewModel implements FavoriteItemViewModel, TripPointEntity {

    /**
     * Placeholder values that the line-only constructor stores in place of the stop data it does
     * not receive.
     */
    public static final int NO_DISTANCE = 0;
    public static final int NO_STOP_ID = -1;
    public static final String NO_LOCALITY_NAME = "";
    /**
     * A single empty list that every line-only instance holds as its hour entries, so all of them
     * return this same list object.
     */
    private static final ArrayList<LineDirectionHourEntity> NO_LINE_DIRECTION_HOUR_ENTITIES = new ArrayList<>();
    /**
     * Left null, so getTripPoint returns null for any line-only favorite.
     */
    public static final TripPoint NO_TRIP_POINT = null;

    private final List<LineDirectionHourEntity> lineDirectionHourEntities;
    private final int id;
    private final String name;
    private final String localityName;
    private final int stopId;
    private final String lineNumber;
    private final String lineColor;
    private final int distance;
    private final CategoryIcon categoryIcon;
    private final TransportModeType transportModeType;
    private final TripPoint tripPoint;
    private final Line line;
    private final boolean hasRealTime;
    private final FavoriteEntityType favoriteEntityType;


    /**
     * Line-only form: takes no stop or hour data, so locality is empty, stopId is -1, distance is
     * 0, the icon is UNKNOWN and the trip point is null.
     */
    public LineFavoriteItemViewModel(int lineId, String lineName, String lineNumber, String lineColor,
                                     TransportModeType transportModeType, Line line) {
        this.lineDirectionHourEntities = NO_LINE_DIRECTION_HOUR_ENTITIES;
        this.id = lineId;
        this.name = lineName;
        this.localityName = NO_LOCALITY_NAME;
        this.stopId = NO_STOP_ID;
        this.lineNumber = lineNumber;
        this.lineColor = lineColor;
        this.distance = NO_DISTANCE;
        this.categoryIcon = CategoryIcon.UNKNOWN;
        this.transportModeType = transportModeType;
        this.tripPoint = NO_TRIP_POINT;
        this.line = line;
        // Line-only favorites never report real time; only the stop-bound constructor sets this
        // flag true.
        hasRealTime = false;
        this.favoriteEntityType = FavoriteEntityType.LINE;
    }

    /**
     * Stop-bound form: every field comes from the caller, with no check or default, so any null
     * passed in is returned unchanged by its getter.
     */
    public LineFavoriteItemViewModel(List<LineDirectionHourEntity> lineDirectionHourEntities,
                                     int id, String name, String localityName,
                                     int stopId, String lineNumber, String lineColor,
                                     int distance, CategoryIcon categoryIcon, TransportModeType transportModeType,
                                     TripPoint tripPoint, Line line) {
        this.lineDirectionHourEntities = lineDirectionHourEntities;
        this.id = id;
        this.name = name;
        this.localityName = localityName;
        this.stopId = stopId;
        this.lineNumber = lineNumber;
        this.lineColor = lineColor;
        this.distance = distance;
        this.categoryIcon = categoryIcon;
        this.transportModeType = transportModeType;
        this.tripPoint = tripPoint;
        this.line = line;
        // The stop-bound form always reports real time, whatever the hour entries hold.
        hasRealTime = true;
        this.favoriteEntityType = FavoriteEntityType.LINE_WITH_STOP;
    }

    @Override
    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public FavoriteEntityType getFavoriteType() {
        return favoriteEntityType;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * The favorite key is the numeric id as decimal text, so id 42 gives "42" in both forms.
     */
    @Override
    public String getIdFavorite() {
        return String.valueOf(id);
    }

    public Line getLine() {
        return line;
    }

    public String getLineColor() {
        return lineColor;
    }

    public List<LineDirectionHourEntity> getLineDirectionHourEntities() {
        return lineDirectionHourEntities;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    @Override
    public String getLocalityName() {
        return localityName;
    }

    @Override
    public String getName() {
        return name;
    }

    public int getStopId() {
        return stopId;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    @Override
    public TripPoint getTripPoint() {
        return tripPoint;
    }

    public boolean hasRealTime() {
        return hasRealTime;
    }
}
