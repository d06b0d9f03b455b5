package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLineDetailsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;
import fr.ixsator.product.domain.repository.response.GetLinesDetailsReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * The {@code GetLineDetailsUseCase} class is responsible of fetching information about specified
 * {@link Line} from network.
 */
public class GetLineDetailsUseCase implements ConcurrentUseCase {
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final SearchHistoryRepository<Line> searchHistoryRepository;
    private final LineProvider lineProvider;
    private final int lineId;
    private final String lineRef;

    /**
     * Creates a new {@code GetLineDetailsUseCase} that will use provides to fetch information.
     *
     * @param eventBus                  {@link EventBus} used to notify the presentation layer.
     * @param answerFactory             {@link AnswerFactory} used to generate answers for the presentation
     *                                  layer.
     * @param searchHistoryRepository The repository containing searched {@link Line}.
     * @param lineProvider              The line provider.
     * @param lineId                    The line's id.
     * @param lineRef                     The line's reference.
     */
    public GetLineDetailsUseCase(EventBus eventBus,
                           AnswerFactory answerFactory,
                           SearchHistoryRepository<Line> searchHistoryRepository, LineProvider lineProvider, final int lineId, final String lineRef) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.searchHistoryRepository = searchHistoryRepository;
        this.lineProvider = lineProvider;
        this.lineId = lineId;
        this.lineRef = lineRef;
    }

    @Override
    public void execute() {
        // The history entry is read before the network call so that it can stand in when a
        // successful reply carries no lines.
        Line line = searchHistoryRepository.getEntry(lineId);

        GetLinesDetailsReply lineReply = lineProvider.getLinesDetails(lineId, lineRef);
        if (lineReply.getStatus().isSuccess()) {
            boolean completeDetails = false;
            if (lineReply.getLines() != null && !lineReply.getLines().isEmpty()) {
                // Only the first returned line is used. The completeness flag is taken from the
                // reply only in this branch, so a line taken from history is always posted as
                // incomplete.
                line = lineReply.getLines().get(0);
                completeDetails = lineReply.isComplete();
            }

            // This is null only when neither the history nor the reply had the line. A successful
            // status then still ends as an UNKNOWN_ERROR answer.
            if (null == line) {
                GetLineDetailsErrorAnswer answer = answerFactory.createGetLineDetailsErrorAnswer(StatusCodeType.UNKNOWN_ERROR);
                eventBus.post(answer);
            } else {
                GetLineDetailsAnswer answer = answerFactory.createGetLineDetailsAnswer(line, completeDetails);
                eventBus.post(answer);
            }

        } else {
            // On a failed status the history entry is not used, and the provider's own status is
            // passed on unchanged.
            GetLineDetailsErrorAnswer answer = answerFactory.createGetLineDetailsErrorAnswer(lineReply.getStatus());
            eventBus.post(answer);
        }
    }
}
