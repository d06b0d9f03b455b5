/*
 * Matches the user's position onto a trip and reports how far along the trip it lies, as a
 * fraction from 0 to 1. The constructor packs the position and the search hints into a
 * MapMatchingParam. execute hands it to the strategy, then turns the matched section index and
 * offset into progress using section durations. It posts either a matched answer or an unmatched
 * one.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.CurrentPositionAnswer;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionOnRouteStrategy;
import fr.ixsator.product.domain.model.MapMatchingParam;
import fr.ixsator.product.domain.model.MapMatchingResult;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;

import java.util.List;

public class CalculateUserPositionOnRouteUseCase implements ConcurrentUseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final CalculateUserPositionOnRouteStrategy strategy;
    private final MapMatchingParam matchingParam;

    public CalculateUserPositionOnRouteUseCase(
            EventBus eventBus,
            AnswerFactory answerFactory,
            TripDetails tripDetails,
            CurrentPositionAnswer position,
            int pointIndex,
            int minOffset,
            CalculateUserPositionOnRouteStrategy strategy) {

        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.strategy = strategy;
        // pointIndex and minOffset travel inside the parameter and are echoed back in the
        // unmatched answer.
        matchingParam = new MapMatchingParam(position.getLatitude(), position.getLongitude(), tripDetails, pointIndex, minOffset);
    }

    private int sumSectionLengths(TripDetails tripDetails) {
        int totalLength = 0;
        for (TripDetailsSection section : tripDetails.getSections()) {
            // The total adds up each section's duration, the same quantity distanceAlongRoute
            // accumulates, so the progress ratio compares like with like.
            totalLength += section.getDuration();
        }
        return totalLength;
    }

    // Full length of the sections before the matched one, plus the matched share of that section
    private int distanceAlongRoute(TripDetails tripDetails, int sectionIndex, int offset) {
        int distanceAlongRoute = 0;
        List<TripDetailsSection> sections = tripDetails.getSections();
        for (int i = 0, n = sections.size(); i < n; i++) {
            TripDetailsSection section = sections.get(i);

            if (i == sectionIndex) {
                if (section.getDistance() != 0) {
                    // Example: durations 100 and 200, distances 500 and 1000, matched section 1 at
                    // offset 250. The ratio is 0.25 and the result is 100 + 200 × 0.25 = 150,
                    // giving progress 150 / 300 = 0.5. A zero-distance section adds nothing, and
                    // an index past the last section yields the full total.
                    float ratio = (float) offset / (float) section.getDistance();
                    distanceAlongRoute = (int) ((float) section.getDuration() * ratio + distanceAlongRoute);
                }
                break;
            }
            distanceAlongRoute += section.getDuration();
        }
        return distanceAlongRoute;
    }

    private boolean isValidMatch(int totalLength, int sectionIndex) {
        // -1 means the strategy found no match, and a zero total would make the progress
        // computation divide by zero.
        return sectionIndex != -1 && totalLength != 0;
    }

    @Override
    public void execute() {


        MapMatchingResult mapMatchingResult = this.strategy.calculateUserPosition(this.matchingParam);

        TripDetails tripDetails = this.matchingParam.getTripDetails();
        int totalLength = sumSectionLengths(tripDetails);

        int sectionIndex = mapMatchingResult.getSectionIndex();

        if (this.isValidMatch(totalLength, sectionIndex)) {

            int offset = mapMatchingResult.getOffset();

            int distanceAlongRoute = this.distanceAlongRoute(tripDetails, sectionIndex, offset);

            float rawProgress = distanceAlongRoute / ((float) totalLength);

            // Clamps into 0..1; an offset larger than the section distance, for example, would
            // otherwise give progress above 1.
            float truncatedProgress = Math.max(0, rawProgress);
            truncatedProgress = Math.min(1, truncatedProgress);

            eventBus.post(answerFactory.createUserPositionOnRouteAnswer(true, truncatedProgress, sectionIndex, offset));
        } else {
            // Unmatched answers carry -1 progress and the caller's original hints instead of a
            // matched position.
            eventBus.post(answerFactory.createUserPositionOnRouteAnswer(false, -1, matchingParam.getPointIndex(), matchingParam.getMinOffset()));
        }
    }
}
