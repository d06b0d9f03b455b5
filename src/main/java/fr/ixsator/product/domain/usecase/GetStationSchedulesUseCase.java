/*
 * Fetches the real-time schedules of one station from the provider and posts exactly one answer.
 * That answer is the schedule list when it is non-empty, a NO_SOLUTION error when the call
 * succeeds with no schedules, and otherwise an error carrying the reply's own status.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetStationSchedulesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStationSchedulesErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.StationSchedulesProvider;
import fr.ixsator.product.domain.model.StationSchedulesDetail;
import fr.ixsator.product.domain.repository.response.GetStationSchedulesReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.List;

/**
 * Gets the real time schedules of a station
 */
public class GetStationSchedulesUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    /**
     * The station id is fixed at construction, so each instance queries a single station.
     */
    private final int stationId;

    private final StationSchedulesProvider stationSchedulesProvider;

    public GetStationSchedulesUseCase(EventBus eventBus,
                                      AnswerFactory answerFactory,
                                      int stationId,
                                      StationSchedulesProvider stationSchedulesProvider) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.stationId = stationId;
        this.stationSchedulesProvider = stationSchedulesProvider;
    }

    @Override
    public void execute() {

        // The mode string "RealTime" is passed to the provider as is, along with the station id.
        GetStationSchedulesReply reply = stationSchedulesProvider.getStationSchedules(stationId, "RealTime");

        if (reply.getStatus().isSuccess()) {

            List<StationSchedulesDetail> stationSchedulesDetailList = reply.getSchedules();

            // A successful but empty reply is turned into an error, so listeners never receive a
            // success answer with no schedules.
            if (stationSchedulesDetailList.isEmpty()) {
                GetStationSchedulesErrorAnswer errorAnswer = answerFactory.createGetStationSchedulesErrorAnswer(StatusCodeType.NO_SOLUTION);
                eventBus.post(errorAnswer);
            } else {
                GetStationSchedulesAnswer answer = answerFactory.createGetStationSchedulesAnswer(stationSchedulesDetailList);
                eventBus.post(answer);
            }

        } else {
            GetStationSchedulesErrorAnswer answer = answerFactory.createGetStationSchedulesErrorAnswer(reply.getStatus());
            eventBus.post(answer);
        }
    }
}
