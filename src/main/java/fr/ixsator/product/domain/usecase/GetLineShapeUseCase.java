package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLineShapeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineShapeErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.repository.response.GetLinesShapesReply;

/**
 * The {@code GetLineShapeUseCase} class is responsible of fetching a set of essential points to display on a map a line trajectory.
 */
public class GetLineShapeUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final LineProvider lineProvider;
    private final int lineId;
    private final int direction;
    private final String date;

    /**
     * Creates a new {@code GetLineShapeUseCase} from specified parameters.
     * @param eventBus The {@link EventBus} used to notify the presentation layer.
     * @param answerFactory The {@link AnswerFactory} used to generate answers for the presentation
     *                      layer.
     * @param lineProvider The line provider.
     * @param lineId The id of the line.
     * @param direction The code of the line's direction.
     * @param date The requested day.
     */
    public GetLineShapeUseCase(EventBus eventBus,
                               AnswerFactory answerFactory,
                               LineProvider lineProvider,
                               int lineId,
                               int direction,
                               String date) {
        this.eventBus = eventBus;

        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.direction = direction;
        this.date = date;
    }

    @Override
    public void execute() {

        // One provider call decides the outcome, and both answers carry the direction.
        GetLinesShapesReply lineShapeReply = lineProvider.getLineShapes(lineId, direction, date);
        if (lineShapeReply.getStatus().isSuccess()) {
            // Shapes are forwarded as returned, with no empty check, so an empty shape list is
            // posted as a success.
            GetLineShapeAnswer answer = answerFactory.createGetLineShapeAnswer(direction, lineShapeReply.getShapes());
            this.eventBus.post(answer);
        } else {
            // The argument order here is status first and direction second, the reverse of the
            // success answer.
            GetLineShapeErrorAnswer answer = answerFactory.createGetLineShapeErrorAnswer(lineShapeReply.getStatus(), direction);
            this.eventBus.post(answer);
        }
    }
}
