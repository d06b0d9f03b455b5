/*
 * Turns a list of domain trip results into one flat list of rows for the trip results screen,
 * keeping the input order. For each trip it walks the sections in order and builds one section
 * entity per section. It also collects operator names and checks whether every public transport
 * section reports a real-time arrival. Carpooling trips become carpooling rows, and a single
 * carpooling header is placed just before the first of them. All other trips become all-transport
 * rows that carry the section list. The carpooling counter is local to translate, so every call
 * starts again with no header emitted.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.TripResult;
import fr.ixsator.product.domain.model.TripSectionResult;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.entity.SectionResultEntity;
import fr.ixsator.product.presentation.model.entity.TripResultAllTransportEntity;
import fr.ixsator.product.presentation.model.entity.TripResultCarpoolingEntity;
import fr.ixsator.product.presentation.model.entity.TripResultEntity;
import fr.ixsator.product.presentation.model.entity.TripResultHeaderEntity;
import fr.ixsator.product.presentation.model.type.TripResultHeaderType;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class TripResultMapper {
    /**
     * Default label, kept when a trip has no sections, so a carpooling row built from such a trip
     * carries this empty label.
     */
    private static final String EMPTY_STRING = "";
    /**
     * Passed as the boolean flag of formatDateWithOffset for both the start and the end date.
     */
    private static final boolean UPPER_CASE = true;

    /**
     * Used only as an argument to operatorProvider.getProviderName when naming non-carpool
     * operators.
     */
    private final Context context;
    private final DateTimeManager dateTimeManager;
    private final UnitProvider unitProvider;
    private final TripPointModelMapper tripPointModelMapper;
    private final TripPointViewModelBuilder tripPointViewModelBuilder;
    private final OperatorProvider operatorProvider;

    @Inject
    public TripResultMapper(Context context, DateTimeManager dateTimeManager, UnitProvider unitProvider, TripPointModelMapper tripPointModelMapper, TripPointViewModelBuilder tripPointViewModelBuilder, OperatorProvider operatorProvider) {
        this.context = context;
        this.dateTimeManager = dateTimeManager;
        this.unitProvider = unitProvider;
        this.tripPointModelMapper = tripPointModelMapper;
        this.tripPointViewModelBuilder = tripPointViewModelBuilder;
        this.operatorProvider = operatorProvider;
    }

    /**
     * Adds the header only while the count is still zero, so the caller must call this before
     * incrementing. Example: inputs [bus, carpool, bus, carpool] give [bus, header, carpool, bus,
     * carpool].
     */
    private void addHeaderItemIfFirstCarpoolingInput(int carpoolingCount, List<TripResultEntity> tripResultEntity) {
        if (carpoolingCount == 0) {
            tripResultEntity.add(new TripResultHeaderEntity(TripResultHeaderType.CARPOOLING));
        }
    }

    /**
     * The result holds one row per input trip, plus one header row if at least one trip is
     * carpooling. An empty input list gives an empty result.
     */
    public final List<TripResultEntity> translate(List<TripResult> tripResults) {
        List<TripResultEntity> tripResultEntities = new ArrayList<>();
        int carpoolingCount = 0;
        for (TripResult tripResult : tripResults) {
            // Duplicate operator names collapse into one entry, keeping the position where each
            // name first appeared.
            List<SectionResultEntity> sectionResultEntities = new ArrayList<>();
            Set<String> operatorCollection = new LinkedHashSet<>();  // Using LinkedHashSet to maintain insertion order

            String label = EMPTY_STRING;
            // Built as defaults so that a trip with no sections still passes non-null points to
            // its row. tripFromPoint starts out as the same default object.
            TripPointViewModel fromPoint = tripPointViewModelBuilder.buildDefault();
            TripPointViewModel toPoint = tripPointViewModelBuilder.buildDefault();
            TripPointViewModel tripFromPoint = fromPoint;

            // true when every public transport section has a real-time arrival
            boolean allPublicSectionsArrivalRealTime = true;
            // Records whether any public section was seen, so that the vacuous true of
            // allPublicSectionsArrivalRealTime can be cleared after the loop.
            boolean hasPublicSection = false;

            for (TripSectionResult tripSectionResult : tripResult.getSections()) {
                TransportModeType status = tripSectionResult.getTransportMode();

                // These are reassigned for every section, so after the loop they hold the last
                // section's points. Carpooling rows use the first section's origin and the last
                // section's destination as the trip's endpoints.
                fromPoint = tripPointModelMapper.transformForODSchedule(tripSectionResult.getFromPoint());
                toPoint = tripPointModelMapper.transformForODSchedule(tripSectionResult.getToPoint());
                // The list gains exactly one entity per iteration, so it is empty only on the
                // first section; that is how the first section's origin is captured.
                if (sectionResultEntities.isEmpty()) {
                    tripFromPoint = fromPoint;
                }

                boolean publicTransport = tripSectionResult.isPublicTransport();
                if (publicTransport) {
                    hasPublicSection = true;
                    // Once any public section lacks a real-time arrival, the flag stays false. For
                    // example, arrivals true, false, true give false.
                    allPublicSectionsArrivalRealTime &= tripSectionResult.isArrivalRealTime();
                }
                Line line = tripSectionResult.getLine();
                String lineColor = line.getColor();
                boolean disruption = tripSectionResult.hasDisruption();
                // Overwritten for each section, so the carpooling row gets the last section's
                // label, while the all-transport row uses the trip-level label instead.
                label = tripSectionResult.getLabel();
                int direction = tripSectionResult.getDirection();

                Date startDate = tripSectionResult.getStartDate();
                Date endDate = tripSectionResult.getEndDate();

                // The line id is numeric here and is stored as a string.
                sectionResultEntities.add(new SectionResultEntity(tripSectionResult.getDuration(), status, line.getShortName(), lineColor, line.getLongName(), String.valueOf(line.getId()),
                        fromPoint, toPoint, publicTransport, disruption, direction, startDate, endDate));

                // Carpool sections name their operator directly; other sections resolve a provider
                // name from the line's order and number.
                if (tripSectionResult.getTransportMode() == TransportModeType.CAR_POOL) {
                    operatorCollection.add(tripSectionResult.getOperatorName());
                } else {
                    operatorCollection.add(operatorProvider.getProviderName(context, line.getOrder(), line.getNumber()));
                }

            }

            // A trip with no public transport section gets false here, not the initial true.
            allPublicSectionsArrivalRealTime = allPublicSectionsArrivalRealTime & hasPublicSection;

            // Display times come from the trip-level dates, not from the first or last section.
            String startDateString = dateTimeManager.formatDisplayTime(tripResult.getStartDate());
            String endDateString = dateTimeManager.formatDisplayTime(tripResult.getEndDate());

            String startDateWithOffset = dateTimeManager.formatDateWithOffset(tripResult.getStartDate(), UPPER_CASE);
            String endDateWithOffset = dateTimeManager.formatDateWithOffset(tripResult.getEndDate(), UPPER_CASE);

            int distance = tripResult.getDistance();
            if (tripResult.isCarpooling()) { //Carpooling result
                // Checked before the increment, so only the first carpooling trip produces the
                // header.
                addHeaderItemIfFirstCarpoolingInput(carpoolingCount, tripResultEntities);
                carpoolingCount++;

                // Carpooling rows get no section list. Their endpoints are the first section's
                // origin and the last section's destination.
                tripResultEntities.add(new TripResultCarpoolingEntity(tripResult.getId(), tripResult.getServerTripId(),
                        tripResult.getNumber(), tripFromPoint, toPoint, startDateString, endDateString, startDateWithOffset, endDateWithOffset, unitProvider.formatDistance(distance), operatorCollection, tripResult.isRealTime(), tripResult.getStartDate(), tripResult.getEndDate(), label));

            } else { //Other input detected
                // The kept-sections duration and the combined real-time flag are used only by this
                // row type.
                tripResultEntities.add(new TripResultAllTransportEntity(tripResult.getId(), tripResult.getServerTripId(),
                        tripResult.getNumber(), tripResult.getKeptSectionsDuration(), sectionResultEntities, startDateString, endDateString, startDateWithOffset, endDateWithOffset,
                        unitProvider.formatDistance(distance), allPublicSectionsArrivalRealTime, operatorCollection, tripResult.isShortened(), tripResult.isRealTime(), tripResult.getStartDate(), tripResult.getEndDate(), tripResult.getLabel()));
            }
        }

        return tripResultEntities;
    }
}
