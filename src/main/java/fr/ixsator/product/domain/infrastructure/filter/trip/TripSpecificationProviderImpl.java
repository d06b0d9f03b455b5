/*
 * Implements the trip rules with plain int arithmetic. Both sums skip VIA sections, and only walk
 * sections can fail the validity test.
 */
package fr.ixsator.product.domain.infrastructure.filter.trip;

import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripSectionResult;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.List;

public class TripSpecificationProviderImpl implements TripSpecificationProvider {

    /**
     * Shared by both sums so they agree on which modes count. A null mode throws
     * NullPointerException at equals.
     */
    private int accumulate(int total, TransportModeType mode, int duration) {
        if (!mode.equals(TransportModeType.VIA)) {
            return total + duration;
        }
        return total;
    }

    @Override
    public int countResults(List<TripSectionResult> sectionResults) {
        int totalDuration = 0;
        for (TripSectionResult sectionResult : sectionResults) {
            totalDuration = accumulate(totalDuration, sectionResult.getTransportMode(), sectionResult.getDuration());
        }
        return totalDuration;
    }

    @Override
    public boolean isSectionValid(int totalDuration, TripDetailsSection section) {
        // Non-walk sections always pass. A walk passes when duration / (total + 1) is above zero,
        // and the +1 keeps the divisor nonzero when the total is 0. Example: a total of 10 with a
        // walk of 5 gives 5/11, so the walk is kept, while a walk of 0 gives 0 and is rejected.
        return !section.getTransportMode().equals(TransportModeType.WALK)
                || (float) section.getDuration() / (totalDuration + 1) > 0;
    }

    @Override
    public boolean hasPositiveDuration(TripDetailsSection tripDetailsSection) {
        return tripDetailsSection.getDuration() > 0;
    }

    @Override
    public int computeTotal(List<TripDetailsSection> tripDetailsSectionList) {
        int totalDuration = 0;
        for (TripDetailsSection tripDetailsSection : tripDetailsSectionList) {
            totalDuration = accumulate(totalDuration, tripDetailsSection.getTransportMode(),
                    tripDetailsSection.getDuration());
        }
        return totalDuration;
    }
}
