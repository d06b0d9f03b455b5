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
    private final int networkId;
    private final int lineId;
    private final String direction;

    /**
     * Creates a new {@code GetLineShapeUseCase} from specified parameters.
     * @param eventBus The {@link EventBus} used to notify the presentation layer.
     * @param answerFactory The {@link AnswerFactory} used to generate answers for the presentation
     *                      layer.
     * @param lineProvider The line provider.
     * @param networkId The network's id of the line.
     * @param lineId The id for the line.
     * @param direction The code of the line's direction.
     */
    public GetLineShapeUseCase(EventBus eventBus,
                               AnswerFactory answerFactory,
                               LineProvider lineProvider,
                               int networkId,
                               int lineId,
                               String direction) {
        this.eventBus = eventBus;

        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.networkId = networkId;
        this.lineId = lineId;
        this.direction = direction;
    }

    @Override
    public void execute() {

        // One provider call decides the outcome, and both answers carry lineId.
        GetLinesShapesReply lineShapeReply = lineProvider.getLineShapes(networkId, lineId, direction);
        if (lineShapeReply.getStatus().isSuccess()) {
            // Shapes are forwarded as returned, with no empty check, so an empty shape list is
            // posted as a success.
            GetLineShapeAnswer answer = answerFactory.createGetLineShapeAnswer(lineId, lineShapeReply.getShapes());
            this.eventBus.post(answer);
        } else {
            // The argument order here is status first and lineId second, the reverse of the
            // success answer.
            GetLineShapeErrorAnswer answer = answerFactory.createGetLineShapeErrorAnswer(lineShapeReply.getStatus(), lineId);
            this.eventBus.post(answer);
        }
    }
}
