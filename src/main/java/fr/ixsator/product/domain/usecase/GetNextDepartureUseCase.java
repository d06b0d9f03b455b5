package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetNextDepartureAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetNextDepartureErrorAnswer;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.repository.response.GetNextDepartureReply;

import java.util.Date;

/**
 * The {@code GetNextDepartureUseCase} class is responsible of request a list of vehicles next
 * departure time
 */
public class GetNextDepartureUseCase implements ConcurrentUseCase {

    /**
     * The class comment speaks of vehicles' next departure times; the request is keyed by departure
     * stop, arrival stop, line and direction.
     */
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final int fromStopId;
    private final int toStopId;
    private final String lineId;
    private final int direction;
    private final TripDetailsProvider tripDetailsProvider;
    private final Date startDate;
    private final Date endDate;
    private final DateTimeManager dateTimeManager;


    /**
     * Creates a new {@code GetNextDepartureUseCase}.
     *
     * @param eventBus            {@link EventBus} used to notify the presentation layer.
     * @param answerFactory       {@link AnswerFactory} used to generate answers for the presentation
     * @param fromStopId          The departure stop id.
     * @param toStopId            The arrival stop id.
     * @param lineId              The id of the line.
     * @param direction           The code of the line's direction.
     * @param tripDetailsProvider The trip provider.
     * @param startDate           use for service answer timestamp retrieval
     * @param endDate             use for service answer timestamp retrieval
     */
    public GetNextDepartureUseCase(EventBus eventBus,
                         AnswerFactory answerFactory,
                         TripDetailsProvider tripDetailsProvider,
                         int fromStopId,
                         int toStopId,
                         String lineId,
                         int direction,
                         Date startDate,
                         Date endDate,
                                   DateTimeManager dateTimeManager) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.fromStopId = fromStopId;
        this.toStopId = toStopId;
        this.lineId = lineId;
        this.direction = direction;
        this.tripDetailsProvider = tripDetailsProvider;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dateTimeManager = dateTimeManager;
    }

    @Override
    public void execute() {
        // startDate and endDate are not sent to the provider. They only travel into the answers.
        GetNextDepartureReply lineReply = tripDetailsProvider.getNextDeparture(fromStopId, toStopId, lineId, direction);
        if (lineReply.getStatus().isSuccess()) {
            // Every request parameter and both dates are echoed into the answer so a listener can
            // match it to its request. Passing times are forwarded without an empty check, so an
            // empty list counts as success.
            GetNextDepartureAnswer answer = answerFactory.createGetNextDepartureAnswer(fromStopId, toStopId, lineId, direction, startDate, endDate, lineReply.getPassingTimes());
            eventBus.post(answer);
        } else {
            // The error answer echoes the same parameters as the success answer and adds the
            // provider's status in place of passing times.
            GetNextDepartureErrorAnswer answer = answerFactory.createGetNextDepartureErrorAnswer(fromStopId, toStopId, lineId, direction, startDate, endDate, lineReply.getStatus());
            eventBus.post(answer);
        }
    }
}
