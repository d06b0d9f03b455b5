/*
 * Builds journey view models for a sequence of trip points. For each point it collects one
 * next-passing-time entry per journey, wraps those entries in stop-hour models, then scans the
 * models to find the first and last stops with a real time and the next departure. The
 * three-argument translate does that work. The two-argument translate merges several journeys into
 * one model by appending their per-stop times, and translateList keeps one model per journey. Trip
 * points are matched by equals against each journey's stop hours, and the empty sentinel fills any
 * gap.
 */
package fr.ixsator.product.presentation.model.mapper;

import com.google.common.collect.Lists;

import fr.ixsator.product.domain.model.Journey;
import fr.ixsator.product.domain.model.JourneyStopHour;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.LineDirectionType;
import fr.ixsator.product.presentation.model.JourneyViewModel;
import fr.ixsator.product.presentation.model.StopHourViewModel;
import fr.ixsator.product.presentation.model.entity.GeometrySectionEntity;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public class JourneyModelMapper {
    private final NextPassingTimeMapper nextPassingTimeMapper;

    private final TripPointModelMapper tripPointModelMapper;

    @Inject
    public JourneyModelMapper(NextPassingTimeMapper nextPassingTimeMapper, TripPointModelMapper tripPointModelMapper) {
        this.nextPassingTimeMapper = nextPassingTimeMapper;
        this.tripPointModelMapper = tripPointModelMapper;
    }

    /**
     * Returns the position of the first stop whose first entry is set and not past, provided the
     * last set entry before it was a past one, or that no set or past entry came before; otherwise
     * returns -1. Stops with a null first entry are skipped without moving either tracker.
     * Example: past, past, future gives 2, because at position 2 both trackers hold 1. A future
     * entry in first place gives 0, since both trackers are still -1. Every stop's list needs at
     * least one entry for get(0).
     */
    private int getNextDepartureIndex(List<StopHourViewModel> stopHours) {
        int nextDepartureIndex = -1;
        int previousValidDepartureIndex = -1;
        int previousPastTimeIndex = -1;

        for (ListIterator<StopHourViewModel> it = stopHours.listIterator(); it.hasNext(); ) {
            StopHourViewModel stopHourViewModel = it.next();
            NextPassingTimeEntity nextPassingTimeEntity = stopHourViewModel.getNextPassingTimeList().get(0);

            if (nextPassingTimeEntity == null) {
                continue;
            }

            if (!nextPassingTimeEntity.isEmpty() && !nextPassingTimeEntity.isPastTime() && previousValidDepartureIndex == previousPastTimeIndex) {
                nextDepartureIndex = it.previousIndex();
                break;
            }

            // The past and set trackers move separately, so an entry that is past but empty moves
            // only the past tracker, and a following future entry then fails the equality test and
            // is not chosen.
            if (nextPassingTimeEntity.isPastTime()) {
                previousPastTimeIndex = it.previousIndex();
            }

            if (!nextPassingTimeEntity.isEmpty()) {
                previousValidDepartureIndex = it.previousIndex();
            }
        }

        return nextDepartureIndex;
    }

    /**
     * Uses the chosen stop's first entry when an index was found. Otherwise it falls back to the
     * first stop whose first entry is non-null, set and not past, and returns null when none
     * qualifies.
     */
    private NextPassingTimeEntity getNextPassingTime(List<StopHourViewModel> stopHours, int nextDepartureIndex) {
        NextPassingTimeEntity nextPassingTime = null;

        if (nextDepartureIndex < 0) {
            for (StopHourViewModel stopHourViewModel : stopHours) {
                NextPassingTimeEntity candidate = stopHourViewModel.getNextPassingTimeList().get(0);

                if (candidate != null && !candidate.isEmpty() && !candidate.isPastTime()) {
                    nextPassingTime = candidate;
                    break;
                }
            }
        } else {
            StopHourViewModel stopHourViewModel = stopHours.get(nextDepartureIndex);
            nextPassingTime = stopHourViewModel.getNextPassingTimeList().get(0);
        }

        return nextPassingTime;
    }

    /**
     * Merges several journeys into the model of the first one. Each later journey is translated
     * alone, and its per-stop entries are appended by position to the first model's lists, so stop
     * i ends with one entry per journey in input order. Indexes, next departure and journey fields
     * still come from the first journey only. An empty list returns null.
     */
    public JourneyViewModel translate(List<TripPoint> tripPoints, List<Journey> journeysList) {
        JourneyViewModel journeyModel = null;

        for (Journey journey : journeysList) {
            JourneyViewModel journeyViewModel;

            if (journeyModel == null) {
                journeyViewModel = translate(tripPoints, Lists.newArrayList(journey), GeometrySectionEntity.NO_OP);
                journeyModel = journeyViewModel;
                continue;
            }

            journeyViewModel = translate(tripPoints, Lists.newArrayList(journey), GeometrySectionEntity.NO_OP);

            for (int i = 0; i < journeyViewModel.getStopHours().size(); i++) {
                journeyModel.getStopHours().get(i).getNextPassingTimeList().addAll(journeyViewModel.getStopHours().get(i).getNextPassingTimeList());
            }
        }

        return journeyModel;
    }

    /**
     * Builds one stop-hour model per trip point in order, each holding one entry per journey, then
     * reads the journey-level fields from the first journey, so the journey list must not be
     * empty.
     */
    public JourneyViewModel translate(List<TripPoint> tripPoints, List<Journey> journeysList, GeometrySectionEntity geometryOneWay) {
        List<StopHourViewModel> stopHourModelList = new ArrayList<>();

        for (TripPoint tripPoint : tripPoints) {
            int parentGeoPointId = tripPoint.getGeoPoint().getId();
            int publicStopId = tripPoint.getStop().getId();
            String geopointName = tripPoint.getGeoPoint().getName();
            String stopName = tripPoint.getStop().getName();
            String cityName = tripPoint.getGeoPoint().getCity();
            double latitude = tripPoint.getGeoPoint().getLatitude();
            double longitude = tripPoint.getGeoPoint().getLongitude();

            List<NextPassingTimeEntity> nextPassingTimeList = translate(tripPoint, journeysList);
            stopHourModelList.add(new StopHourViewModel(parentGeoPointId, publicStopId, geopointName, stopName, cityName, latitude, longitude, nextPassingTimeList, tripPointModelMapper.transform(tripPoint)));
        }

        Journey journey = journeysList.get(0);

        int firstValidIndex = -1;
        int lastValidIndex = -1;

        // Records the stop ids, not list positions, of the first and last stops whose first entry
        // has an arrival time different from the empty sentinel's; both stay -1 when no stop has
        // one.
        for (StopHourViewModel stopHourViewModel : stopHourModelList) {
            if (stopHourViewModel.getNextPassingTimeList() == null || stopHourViewModel.getNextPassingTimeList().isEmpty()) {
                continue;
            }

            NextPassingTimeEntity nextPassingTime = stopHourViewModel.getNextPassingTimeList().get(0);
            if (nextPassingTime != null && !NextPassingTimeEntity.EMPTY_NEXT_PASSING_TIME.getArrivalTime().equals(nextPassingTime.getArrivalTime())) {
                if (firstValidIndex == -1) {
                    firstValidIndex = stopHourViewModel.getStopId();
                }
                lastValidIndex = stopHourViewModel.getStopId();
            }
        }

        int nextDepartureIndex = getNextDepartureIndex(stopHourModelList);
        NextPassingTimeEntity nextPassingTime = getNextPassingTime(stopHourModelList, nextDepartureIndex);

        // A missing direction type falls back to the first-direction value.
        JourneyViewModel journeyModel = new JourneyViewModel(
                String.valueOf(journey.getId()),
                journey.getDirectionType() == null ? LineDirectionType.FIRST_DIRECTION.getValue() : journey.getDirectionType().getValue(),
                journey.getName(),
                journey.getDestination(),
                journey.getJourneyIndex(),
                journey.getJourneysInDay(),
                stopHourModelList,
                firstValidIndex,
                lastValidIndex,
                nextDepartureIndex,
                journey.getJourneyId(),
                journey.hasWheelChairAccess(),
                journey.hasBikeAccess(),
                nextPassingTime,
                geometryOneWay
        );

        return journeyModel;
    }

    /**
     * Returns one entry per journey, in journey order: the mapped passing time of the first stop
     * hour whose trip point equals the given one, or the empty sentinel when the journey has no
     * stop hours or no match.
     */
    public List<NextPassingTimeEntity> translate(TripPoint tripPoint, List<Journey> journeyList) {
        List<NextPassingTimeEntity> nextPassingTimeList = new ArrayList<>();

        for (Journey journey : journeyList) {
            NextPassingTimeEntity nextPassingTimeEntity = NextPassingTimeEntity.EMPTY_NEXT_PASSING_TIME;

            if (journey.getStopHours() != null) {
                for (JourneyStopHour journeyStopHour : journey.getStopHours()) {
                    if (journeyStopHour.getTripPoint().equals(tripPoint)) {
                        nextPassingTimeEntity = nextPassingTimeMapper.translateNextPassingTime(journeyStopHour.getNextPassingTime(), true);
                        break;
                    }
                }
            }

            nextPassingTimeList.add(nextPassingTimeEntity);
        }

        return nextPassingTimeList;
    }

    /**
     * Each journey is translated on its own with no geometry, so every stop in a returned model
     * holds exactly one passing-time entry.
     */
    public List<JourneyViewModel> translateList(List<TripPoint> tripPoints, List<Journey> journeysList) {
        List<JourneyViewModel> journeysModelList = new ArrayList<>();

        for (Journey journey : journeysList) {
            JourneyViewModel journeyModel = translate(tripPoints, Lists.newArrayList(journey), GeometrySectionEntity.NO_OP);
            journeysModelList.add(journeyModel);
        }

        return journeysModelList;
    }
}
