/*
 * Turns a route's list of Steps into StepViewModels by merging consecutive steps that share a stop
 * name and relative direction. Each step's origin is mapped through TripPointModelMapper, and a
 * change of name or direction emits that step on its own. A repeat adds its distance to a pending
 * run, which is flushed before the next change or after the loop. Distances are formatted by
 * UnitProvider, and stepOf gives every view model an empty next passing time and a false flag.
 */
package fr.ixsator.product.presentation.model.mapper;

import fr.ixsator.product.domain.model.Step;
import fr.ixsator.product.domain.type.RelativeDirectionType;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.adapter.RelativeDirectionAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StepModelMapper {

    private final TripPointModelMapper tripPointModelMapper;
    private final UnitProvider unitProvider;

    @Inject
    public StepModelMapper(TripPointModelMapper tripPointModelMapper, UnitProvider unitProvider) {
        this.tripPointModelMapper = tripPointModelMapper;
        this.unitProvider = unitProvider;
    }

    /**
     * Example with steps 1 to 3 as (A, d, 100), (A, d, 50), (B, d, 30): A 100 is emitted, then 50
     * is held as a run, then B flushes A 50 and emits B 30, giving A 100, A 50, B 30.
     */
    public List<StepViewModel> translate(List<Step> steps) {

        TripPointViewModel previousTripPoint = null;
        RelativeDirectionType previousDirection = null;
        String previousStopPointId = null;
        int wayCycleDistance = 0;

        List<StepViewModel> newSteps = new ArrayList<>();
        // With an empty list the loop starts at 1, which is not below 0, so an empty result is
        // returned.
        int stepsNumber = steps.size();
        // Dans le cas où il n'y a qu'une seule étape, elle n'est pas ignorée
        for (int i = stepsNumber == 1 ? 0 : 1; i < stepsNumber; i++) {
            Step step = steps.get(i);
            TripPointViewModel tripPoint = tripPointModelMapper.transform(step.getFrom());
            RelativeDirectionType direction = step.getDirection();
            // Stops are identified by display name, so two different points with the same name
            // merge into one run.
            String stopPointId = tripPoint.getName();
            int distance = step.getDistance();
            // On the first pass the previous id and direction are still null, so that step is
            // emitted directly.
            if (!stopPointId.equals(previousStopPointId) || (direction != previousDirection)) {
                // A run whose summed distance is zero or less is never emitted.
                if (wayCycleDistance > 0) {
                    newSteps.add(stepOf(previousTripPoint, previousDirection, wayCycleDistance));
                    wayCycleDistance = 0;
                }
                newSteps.add(stepOf(tripPoint, direction, distance));
            } else {
                // A run still being summed when the loop ends is emitted after the loop.
                wayCycleDistance += distance;
            }
            previousTripPoint = tripPoint;
            previousDirection = direction;
            previousStopPointId = stopPointId;
        }
        if (wayCycleDistance > 0) {
            newSteps.add(stepOf(previousTripPoint, previousDirection, wayCycleDistance));
        }
        return newSteps;
    }

    /**
     * All emitted view models share the same empty next passing time and a false final flag; only
     * point, direction and formatted distance vary.
     */
    private StepViewModel stepOf(TripPointViewModel tripPoint, RelativeDirectionType direction, int distance) {
        return new StepViewModel(tripPoint,
                RelativeDirectionAdapter.fromType(direction),
                unitProvider.formatDistance(distance),
                NextPassingTimeEntity.EMPTY_NEXT_PASSING_TIME,
                false);
    }
}
