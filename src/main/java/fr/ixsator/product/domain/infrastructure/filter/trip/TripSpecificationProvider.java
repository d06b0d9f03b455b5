/*
 * Supplies the rules filterTrip applies: a duration sum over raw sections, a sum over built
 * results, and two pass-or-fail tests on a single section.
 */
package fr.ixsator.product.domain.infrastructure.filter.trip;

import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripSectionResult;

import java.util.List;

public interface TripSpecificationProvider {
    int countResults(List<TripSectionResult> sectionResults);

    boolean isSectionValid(int totalDuration, TripDetailsSection section);

    boolean hasPositiveDuration(TripDetailsSection tripDetailsSection);

    int computeTotal(List<TripDetailsSection> tripDetailsSectionList);
}
