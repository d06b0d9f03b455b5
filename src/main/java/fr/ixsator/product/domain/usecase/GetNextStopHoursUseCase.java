package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetNextStopHoursAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextStopHoursErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.response.GetNextStopHoursReply;

import java.util.List;

/**
 * The {@code GetNextStopHoursUseCase} class is responsible of fetching next hours for specified list of stops
 * for a specific line.
 */
public class GetNextStopHoursUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final int lineId;
    private final int direction;
    private final List<Integer> stopIds;

    /**
     * Creates a new {@code GetNextStopHoursUseCase} from specified parameters.
     * @param eventBus The {@link EventBus} used to notify the presentation layer.
     * @param answerFactory The {@link AnswerFactory} used to generate answers for the presentation
     *                      layer.
     * @param lineProvider The line provider.
     * @param lineId The id of the line.
     * @param direction The code of the line's direction.
     * @param stopIds A list of stopIds in order to have corresponding tripPoints.
     */
    public GetNextStopHoursUseCase(EventBus eventBus,
                                 AnswerFactory answerFactory,
                                 LineProvider lineProvider,
                                 int lineId,
                                 int direction,
                                 List<Integer> stopIds) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.direction = direction;
        // The list is kept as the caller gave it. Changes the caller makes before execute runs
        // will reach the request.
        this.stopIds = stopIds;
    }

    @Override
    public void execute() {

        // The last argument is always 3, whatever the caller asked for.
        GetNextStopHoursReply lineReply = lineProvider.getNextStopHours(lineId, direction, stopIds, 3);
        if (lineReply.getStatus().isSuccess()) {
            List<TripPoint> trippoints = lineReply.getTripPoints();
            // Trip points are forwarded as returned, with no empty check, so an empty list is
            // posted as a success.
            GetNextStopHoursAnswer answer = answerFactory.createGetNextStopHoursAnswer(direction, trippoints);
            this.eventBus.post(answer);
        } else {
            // The argument order here is status first and direction second, the reverse of the
            // success answer.
            GetNextStopHoursErrorAnswer answer = answerFactory.createGetNextStopHoursErrorAnswer(lineReply.getStatus(), direction);
            this.eventBus.post(answer);
        }
    }
}
