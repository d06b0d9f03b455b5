/*
 * Builds and rebuilds the view model for a station schedules screen, returning a new
 * StationSchedulesActivityViewModel from each method instead of changing the one passed in.
 * initialize starts with an empty direction map and the first-launch flag set to true. translate
 * swaps in arrivals and departures built from domain details and clears the flag.
 * fromSaveInstanceState restores a saved model with the flag set to true again, and
 * updatePagerPosition changes only the page index. Station type, name and pager position are
 * copied forward through every step.
 */
package fr.ixsator.product.presentation.model.mapper;

import com.google.common.collect.Lists;

import fr.ixsator.product.domain.model.StationSchedulesDetail;
import fr.ixsator.product.presentation.model.StationSchedulesActivityViewModel;
import fr.ixsator.product.presentation.model.StationSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.type.PunctualityStatusType;
import fr.ixsator.product.presentation.model.type.StationDirectionType;
import fr.ixsator.product.presentation.view.adapter.type.StationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StationSchedulesModelMapper {
    /**
     * Separator placed between the stop name and its locality in the screen title.
     */
    private static final String COMMA_STRING = ", ";

    @Inject
    public StationSchedulesModelMapper() {
    }

    public StationSchedulesActivityViewModel initialize(StationType stationType, TripPointViewModel stopPointModel, int pagerPosition) {
        // The map starts with no ARRIVALS or DEPARTURES keys, so readers must cope with absent
        // entries until translate runs.
        Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> stationDirectionList = new HashMap<>();
        // For a stop named "Gare" in locality "Nord", the title becomes "Gare, Nord"; a null part
        // shows up as the text "null" through string concatenation.
        String stationName = stopPointModel.getName() + COMMA_STRING + stopPointModel.getLocalityName();
        return new StationSchedulesActivityViewModel(stationType, stationName, pagerPosition, true, stationDirectionList);
    }

    /**
     * Keeps the saved type, name, page and direction map but marks the model as a first launch
     * again.
     */
    public StationSchedulesActivityViewModel fromSaveInstanceState(StationSchedulesActivityViewModel model) {
        return new StationSchedulesActivityViewModel(model.getStationType(), model.getStationName(),
                model.getPagerPosition(), true, model.getStationDirectionList());
    }

    /**
     * The incoming model's direction map and flag are dropped; the result carries freshly built
     * lists and a first-launch flag of false.
     */
    public StationSchedulesActivityViewModel translate(List<StationSchedulesDetail> stationSchedulesDetailList, StationSchedulesActivityViewModel model) {
        Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> stationDirectionList =
                createStationSchedulesDirectionsList(stationSchedulesDetailList);
        return new StationSchedulesActivityViewModel(model.getStationType(), model.getStationName(), model.getPagerPosition(), false, stationDirectionList);
    }

    /**
     * Sorts details by the direction type derived from each detail's position, keeping input order
     * within each list; types other than ARRIVALS and DEPARTURES are ignored.
     */
    private Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> createStationSchedulesDirectionsList(List<StationSchedulesDetail> stationSchedulesDetailList) {
        Map<StationDirectionType, ArrayList<StationSchedulesItemViewModel>> stationDirectionList = new HashMap<>();
        ArrayList<StationSchedulesItemViewModel> next = Lists.newArrayList();
        ArrayList<StationSchedulesItemViewModel> onBoard = Lists.newArrayList();
        for (StationSchedulesDetail stationSchedulesDetail : stationSchedulesDetailList) {
            switch (StationDirectionType.fromId(stationSchedulesDetail.getPosition())) {
                case ARRIVALS:
                    // Arrival items take getSign in the fourth argument, where departures take
                    // getVehicle; punctuality comes from passing getTimestamp to
                    // getStatusFromDelay.
                    next.add(new StationSchedulesItemViewModel(
                            stationSchedulesDetail.getDestination(), stationSchedulesDetail.getLine(), stationSchedulesDetail.getDirection(), stationSchedulesDetail.getSign(),
                            stationSchedulesDetail.getNote(), stationSchedulesDetail.getCode(), PunctualityStatusType.getStatusFromDelay(stationSchedulesDetail.getTimestamp()),
                            stationSchedulesDetail.getComment(), stationSchedulesDetail.getRealtime(),stationSchedulesDetail.getCount()));
                    break;
                case DEPARTURES:
                    // Builds the same item shape as arrivals except that the vehicle replaces the
                    // sign.
                    onBoard.add(new StationSchedulesItemViewModel(
                            stationSchedulesDetail.getDestination(), stationSchedulesDetail.getLine(), stationSchedulesDetail.getDirection(), stationSchedulesDetail.getVehicle(),
                            stationSchedulesDetail.getNote(), stationSchedulesDetail.getCode(), PunctualityStatusType.getStatusFromDelay(stationSchedulesDetail.getTimestamp()),
                            stationSchedulesDetail.getComment(),  stationSchedulesDetail.getRealtime(), stationSchedulesDetail.getCount()));
                    break;
                default:
                    break;
            }
        }
        // Both keys are always put, so an input with no matching details still yields two empty
        // lists rather than missing entries.
        stationDirectionList.put(StationDirectionType.ARRIVALS, next);
        stationDirectionList.put(StationDirectionType.DEPARTURES, onBoard);
        return stationDirectionList;
    }

    /**
     * Only the page index changes; the first-launch flag and direction map are carried over as
     * they are.
     */
    public StationSchedulesActivityViewModel updatePagerPosition(int pagerNumber, StationSchedulesActivityViewModel model) {
        return new StationSchedulesActivityViewModel(model.getStationType(), model.getStationName(), pagerNumber, model.isFirstLaunch(), model.getStationDirectionList());
    }
}
