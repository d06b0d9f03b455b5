/*
 * Loads the schedules of one line at one stop for a given date in real-time mode. Each run posts
 * exactly one answer, either the schedules or an error. An empty schedule map counts as
 * NO_SOLUTION, as in the station schedules flow.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetStopLineHourAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStopLineHourErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.model.StopSchedules;
import fr.ixsator.product.domain.repository.response.GetStopLineHourReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.List;
import java.util.Map;

/**
 * Classe permettant de récupérer les Hours sur un Stop à partir de son id
 */

public class GetStopHourUseCase implements UseCase {

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final LineProvider lineProvider;

    private final int stopId;

    private final int lineId;

    /**
     * The date string is forwarded to the provider unchanged. No parsing or check happens here.
     */
    private final String date;

    public GetStopHourUseCase(EventBus eventBus,
                              AnswerFactory answerFactory,
                              LineProvider lineProvider,
                              int stopId, int lineId, String date) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.stopId = stopId;
        this.lineId = lineId;
        this.date = date;
    }

    @Override
    public void execute() {

        // The provider takes the line id before the stop id, the reverse of the constructor's
        // order.
        GetStopLineHourReply reply = lineProvider.getStopLineHour(lineId, stopId, date, "RealTime");

        if (reply.getStatusCode().isSuccess()) {

            // Schedules are keyed by an integer. An empty map is reported as NO_SOLUTION rather
            // than as a success.
            Map<Integer, List<StopSchedules>> data = reply.getSchedules();
            if (data.isEmpty()) {
                GetStopLineHourErrorAnswer answer = answerFactory.createGetStopLineHourErrorAnswer(StatusCodeType.NO_SOLUTION);
                eventBus.post(answer);
            } else {
                // The answer also carries the trip point and the partial flag as returned by the
                // reply.
                GetStopLineHourAnswer answer = answerFactory.createGetStopLineHourAnswer(data, reply.getTripPoint(), reply.getPartial());
                eventBus.post(answer);
            }

        } else {
            // On failure, the reply's own status code is forwarded in the error answer.
            GetStopLineHourErrorAnswer answer = answerFactory.createGetStopLineHourErrorAnswer(reply.getStatusCode());
            eventBus.post(answer);
        }
    }
}
