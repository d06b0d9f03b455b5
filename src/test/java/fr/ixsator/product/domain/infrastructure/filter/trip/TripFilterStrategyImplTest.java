/*
 * Builds a trip of eight walking sections with durations 1 to 8 and checks that
 * TripFilterStrategyImpl keeps only the first three and the last three sections, marks the result
 * as shortened and totals the kept durations.
 */
package fr.ixsator.product.domain.infrastructure.filter.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.Step;
import fr.ixsator.product.domain.model.TodInformation;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripResult;
import fr.ixsator.product.domain.model.TripSectionResult;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.domain.model.TripDetailsSectionPersonal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

/**
 * The planner's result list shows a trip of more than six sections as its first three and last
 * three sections, flagged as shortened, with the total of the kept sections.
 */
public class TripFilterStrategyImplTest {

    /**
     * Only the duration varies between sections, so each kept section can be told apart by its
     * duration.
     */
    private static TripDetailsSection walk(int duration) {
        return new TripDetailsSectionPersonal(SectionType.STEP, TransportModeType.WALK, duration, 100, null, null,
                TripPoint.DEFAULT, TripPoint.DEFAULT, new ArrayList<List<Coordinate>>(), new ArrayList<Step>(), "", "",
                TodInformation.EMPTY);
    }

    @Test
    public void longTripKeepsFirstAndLastThreeSections() {
        List<TripDetailsSection> sections = new ArrayList<>();
        for (int duration = 1; duration <= 8; duration++) {
            sections.add(walk(duration));
        }
        // The value 36 is the sum of all eight durations; the kept total expected below is 27,
        // which is that sum minus sections 4 and 5.
        TripDetails tripDetails = new TripDetails(null, 800, 36, sections, null, null, false, false,
                new ArrayList<>(), "key", 0, false, "label");

        TripResult result = new TripFilterStrategyImpl(new TripSpecificationProviderImpl())
                .filterTrip(tripDetails, UUID.randomUUID());

        List<Integer> kept = new ArrayList<>();
        for (TripSectionResult section : result.getSections()) {
            kept.add(section.getDuration());
        }
        // Sections 4 and 5 are the ones dropped from the middle.
        assertEquals(Arrays.asList(1, 2, 3, 6, 7, 8), kept);
        assertTrue(result.isShortened());
        assertEquals(1 + 2 + 3 + 6 + 7 + 8, result.getKeptSectionsDuration());
    }
}
