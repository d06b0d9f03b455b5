/*
 * Returns the structuring lines visible in a map rectangle at a zoom level, loading and caching
 * them first when the repository is empty. A shared lock guards the whole run, and when tryLock
 * fails nothing happens and no answer is posted. Inside the lock, an empty repository triggers a
 * provider call. If that call fails, an error answer is posted and the run stops. Otherwise the
 * reply is expanded into structuring lines, stored in place of the repository's contents and read
 * back. The lines are then filtered by rectangle and zoom band and posted.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetStructuringLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetStructuringLinesErrorAnswer;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.StructuringLineController;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.infrastructure.semaphore.StructuringLineLock;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.repository.StructuringLinesRepository;
import fr.ixsator.product.domain.repository.response.GetStructuringLineReply;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GetStructuringLinesUseCase implements ConcurrentUseCase {

    /**
     * The tag sent with logged exceptions reads "LOGGER_PREFIXGetStructuringLinesUseCase".
     */
    private static final String loggerTag = "LOGGER_PREFIX" + GetStructuringLinesUseCase.class.getSimpleName();

    private final EventBus eventBus;

    private final AnswerFactory answerFactory;

    private final LineProvider lineProvider;

    private final StructuringLinesRepository structuringLinesRepository;

    private final StructuringLineController structuringLineController;

    private final float zoomLevel;

    private final Coordinate topLeft;

    private final Coordinate bottomRight;

    private final LoggerWrapper loggerWrapper;

    /**
     * Records whether this run holds the lock, so the finally block unlocks only a lock that this
     * instance took.
     */
    private boolean semaphoreAcquired;

    public GetStructuringLinesUseCase(EventBus eventBus,
                                      AnswerFactory answerFactory,
                                      LineProvider lineProvider,
                                      StructuringLinesRepository structuringLinesRepository,
                                      float zoomLevel,
                                      Coordinate topLeft,
                                      Coordinate bottomRight,
                                      StructuringLineController structuringLineController,
                                      LoggerWrapper loggerWrapper) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.lineProvider = lineProvider;
        this.structuringLinesRepository = structuringLinesRepository;
        this.zoomLevel = zoomLevel;
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.structuringLineController = structuringLineController;
        this.loggerWrapper = loggerWrapper;
        this.semaphoreAcquired = false;
    }

    /**
     * Expands the reply into structuring lines, one controller lookup per line direction and zoom
     * level, walking zoom levels in enum declaration order. It then clears the repository before
     * saving the collected list.
     */
    private void storeStructuringLines(GetStructuringLineReply response) {
        Map<ZoomLevelStructuringLineType, List<Line>> lines = response.getStructuringLines();
        List<StructuringLine> structuringLines = new ArrayList<>();

        for (ZoomLevelStructuringLineType zoomLevelStructuringLineType : ZoomLevelStructuringLineType.values()) {
            // Zoom levels that are absent from the reply map are skipped.
            if (lines.containsKey(zoomLevelStructuringLineType)) {
                List<Line> linesForZoomLevel = lines.get(zoomLevelStructuringLineType);
                for (Line line : linesForZoomLevel) {
                    for (LineDirection lineDirection : line.getDirections()) {
                        Collection<? extends StructuringLine> currentStructuringLine = structuringLineController.findStructuringLines(line,
                                zoomLevelStructuringLineType, lineDirection);
                        structuringLines.addAll(currentStructuringLine);
                    }
                }
            }
        }
        structuringLinesRepository.clearStructuringLines();
        structuringLinesRepository.saveStructuringLines(structuringLines);
    }

    private void publishError(GetStructuringLineReply reply) {
        GetStructuringLinesErrorAnswer error = answerFactory.createGetStructuringLinesErrorAnswer(reply.getStatusCode());
        eventBus.post(error);
    }

    @Override
    public void execute() {
        try {
            // tryLock can throw InterruptedException, which the catch below handles. When it
            // returns false, the whole block is skipped and no answer is posted.
            semaphoreAcquired = StructuringLineLock.getInstance().tryLock();
            if (semaphoreAcquired) {
                List<StructuringLine> structuringLines = structuringLinesRepository.getStructuringLines();
                // The provider is called only when the stored list is empty, so later runs filter
                // the stored lines without a provider call.
                if (structuringLines.isEmpty()) {
                    GetStructuringLineReply response = lineProvider.getStructuringLines();
                    if (!response.getStatusCode().isSuccess()) {
                        publishError(response);
                        // Returning here still runs the finally block, so the lock is released on
                        // the error path too.
                        return;
                    }
                    storeStructuringLines(response);
                    // Reading back after saving gives the lines in the form the repository stores
                    // them.
                    structuringLines = structuringLinesRepository.getStructuringLines();
                }

                // Filtering works on a fresh list, so the controller never receives the list the
                // repository returned.
                List<StructuringLine> copy = new ArrayList<>(structuringLines);
                // The float zoom is mapped to a zoom band by fromZoom, then lines are filtered
                // against the topLeft and bottomRight corners.
                List<StructuringLine> filteredLines = structuringLineController.filterStructuringLines(copy, topLeft, bottomRight, ZoomLevelStructuringLineType.fromZoom(zoomLevel));

                GetStructuringLinesAnswer answer = answerFactory.createGetStructuringLinesAnswer(filteredLines);
                eventBus.post(answer);
            }
        } catch (InterruptedException e) {
            // An interrupt is only logged, and no answer is posted for that run.
            loggerWrapper.logException(loggerTag, "There was a problem during semaphore job", e);
        } finally {
            if (semaphoreAcquired) {
                // Don't forget to release your semaphore !
                StructuringLineLock.getInstance().unlock();
            }
        }
    }
}
