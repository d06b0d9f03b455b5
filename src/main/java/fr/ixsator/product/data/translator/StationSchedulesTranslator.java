/*
 * Converts station schedule responses from the HTTP layer into StationSchedulesDetail domain
 * objects, with the injected DateTimeManager doing all date parsing and formatting.
 * toStationSchedulesDetails walks the response's data list and passes each entry to
 * toStationSchedulesDetail. That method reformats the aimed time for display, derives the
 * real-time flag with hasRealTime and computes the schedule time through getScheduleTime. It then
 * renders that time with formatTime. The DateTimeManager is the only state, so one instance can
 * translate any number of responses.
 */
package fr.ixsator.product.data.translator;

import fr.ixsator.product.data.http.response.GetStationSchedulesResponse;
import fr.ixsator.product.data.http.response.StationSchedulesResponse;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.StationSchedulesDetail;
import fr.ixsator.product.domain.type.BoardingStatusType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StationSchedulesTranslator {

    private final DateTimeManager dateTimeManager;

    @Inject
    public StationSchedulesTranslator(DateTimeManager dateTimeManager) {
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * True when either a real or a predicted time is present, which are the only cases in which
     * getScheduleTime can return something other than 0.
     */
    private boolean hasRealTime(StationSchedulesResponse stationSchedulesResponse) {
        return stationSchedulesResponse.getRealTime() != null || stationSchedulesResponse.getPredictedTime() != null;
    }

    public StationSchedulesDetail toStationSchedulesDetail(StationSchedulesResponse stationSchedulesResponse) {
        String aimedTime = stationSchedulesResponse.getAimedTime();
        // A null aimed time is passed on as null; any other value is parsed as a JSON date and
        // re-rendered in display form.
        if (aimedTime != null) {
            aimedTime = dateTimeManager.formatDisplayTime(dateTimeManager.parseJsonDate(aimedTime));
        }
        // getScheduleTime is called twice below: once for the raw value and once as the input to
        // formatTime.
        return new StationSchedulesDetail(
                aimedTime,
                stationSchedulesResponse.getDirection(),
                stationSchedulesResponse.getBoardingPoint(),
                stationSchedulesResponse.getOperatorName(),
                stationSchedulesResponse.getVehicleJourneyId(),
                stationSchedulesResponse.getLineName(),
                stationSchedulesResponse.getDestinationName(),
                stationSchedulesResponse.getOriginName(),
                stationSchedulesResponse.getBoardingPoint(),
                stationSchedulesResponse.getLineNumber(),
                stationSchedulesResponse.getTerminal(),
                BoardingStatusType.fromLabel(stationSchedulesResponse.getBoardingStatus()),
                hasRealTime(stationSchedulesResponse),
                getScheduleTime(stationSchedulesResponse),
                formatTime(getScheduleTime(stationSchedulesResponse)),
                stationSchedulesResponse.getDelay());
    }

    /**
     * Delegates to DateTimeManager.formatMillis, so the 0 returned by getScheduleTime when no time
     * is known is rendered however formatMillis renders zero.
     */
    public String formatTime(long time) {
        return dateTimeManager.formatMillis(time);
    }

    public List<StationSchedulesDetail> toStationSchedulesDetails(GetStationSchedulesResponse response) {
        List<StationSchedulesDetail> stationSchedulesDetails = new ArrayList<>();

        // A null data list yields an empty list rather than null, and entries keep their response
        // order.
        if (response.data != null) {
            for (StationSchedulesResponse stationSchedulesResponse : response.data) {
                stationSchedulesDetails.add(toStationSchedulesDetail(stationSchedulesResponse));
            }
        }

        return stationSchedulesDetails;
    }

    public long getScheduleTime(StationSchedulesResponse stationSchedulesResponse) {
        // Stays 0 when there is no aimed time, or when there is an aimed time but neither a real
        // nor a predicted time.
        long scheduleTime = 0;
        String aimedTime = stationSchedulesResponse.getAimedTime();

        if (aimedTime != null) {
            if (stationSchedulesResponse.getRealTime() != null) {
                scheduleTime = dateTimeManager.durationBetween(
                        stationSchedulesResponse.getRealTime(),
                        stationSchedulesResponse.getAimedTime());
            }
            // Checked after the real time, so when both are present the predicted duration
            // overwrites the real one and is the value returned.
            if (stationSchedulesResponse.getPredictedTime() != null) {
                scheduleTime = dateTimeManager.durationBetween(
                        stationSchedulesResponse.getPredictedTime(),
                        stationSchedulesResponse.getAimedTime());
            }
        }

        return scheduleTime;
    }
}
