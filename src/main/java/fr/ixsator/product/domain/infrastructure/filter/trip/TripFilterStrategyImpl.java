/*
 * Converts a TripDetails into a TripResult ready to list. filterTrip asks the specification
 * provider for the sum of section durations and builds a TripSectionResult for each section that
 * passes the provider's checks. It then records whether more than six were built, cuts the list
 * down to the first and last three, and sums durations again over what is left. The trip-level
 * fields of the result are copied from TripDetails unchanged.
 */
package fr.ixsator.product.domain.infrastructure.filter.trip;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPersonal;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.TripResult;
import fr.ixsator.product.domain.model.TripSectionResult;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class TripFilterStrategyImpl implements TripFilterStrategy {
    /**
     * This is the only field. It supplies both duration sums and both section checks, so changing
     * its rules changes which sections survive and the count shown.
     */
    private final TripSpecificationProvider specificationProvider;

    @Inject
    public TripFilterStrategyImpl(TripSpecificationProvider specificationProvider) {
        this.specificationProvider = specificationProvider;
    }

    /**
     * Builds one result per kept section in input order, into a new ArrayList that trimSections
     * later edits in place. Sections that are not TripDetailsSectionPublic are cast to
     * TripDetailsSectionPersonal, so every section must be one of these two types.
     */
    private List<TripSectionResult> buildSectionResults(int totalDuration, List<TripDetailsSection> sections) {
        List<TripSectionResult> results = new ArrayList<>();
        int total = sections.size();
        for (int indexSection = 0; indexSection < total; indexSection++) {
            TripDetailsSection section = sections.get(indexSection);
            // A trip of exactly one section keeps that section without checks, even at zero
            // duration. Otherwise both checks must pass, and hasPositiveDuration runs only when
            // isSectionValid returns true.
            if (total == 1 || (specificationProvider.isSectionValid(totalDuration, section)
                    && specificationProvider.hasPositiveDuration(section))) {
                TripSectionResult tripSectionResult;
                if (section instanceof TripDetailsSectionPublic) {
                    TripDetailsSectionPublic tripDetailsSectionPublic = (TripDetailsSectionPublic) section;
                    // The Line is built from the section's own line fields, and its mode is the
                    // section's transport mode, the same value given to the result.
                    Line lineItem = new Line.LineBuilder(
                            tripDetailsSectionPublic.getLineId(),
                            tripDetailsSectionPublic.getLineNumber(),
                            tripDetailsSectionPublic.getLineName(),
                            tripDetailsSectionPublic.getLineColor(),
                            tripDetailsSectionPublic.getLineOperatorId(),
                            tripDetailsSectionPublic.getLineOperatorName(),
                            tripDetailsSectionPublic.getNetworkName(),
                            tripDetailsSectionPublic.getTransportMode(),
                            "")
                            .build();

                    tripSectionResult = new TripSectionResult(
                            tripDetailsSectionPublic.getDuration(),
                            tripDetailsSectionPublic.getTransportMode(),
                            lineItem,
                            tripDetailsSectionPublic.isDepartureRealTime(),
                            tripDetailsSectionPublic.isArrivalRealTime(),
                            tripDetailsSectionPublic.getFrom(),
                            tripDetailsSectionPublic.getTo(),
                            tripDetailsSectionPublic.hasDisruption(),
                            tripDetailsSectionPublic.getDirection(),
                            tripDetailsSectionPublic.getStartTime(),
                            tripDetailsSectionPublic.getEndTime());
                } else {
                    // Only car-pool sections carry end points and dates. Other personal modes keep
                    // just duration, mode and the provider labels.
                    if (section.getTransportMode() == TransportModeType.CAR_POOL) {
                        tripSectionResult = new TripSectionResult(
                                ((TripDetailsSectionPersonal) section).getDuration(),
                                ((TripDetailsSectionPersonal) section).getTransportMode(),
                                ((TripDetailsSectionPersonal) section).getNote(),
                                ((TripDetailsSectionPersonal) section).getToken(),
                                ((TripDetailsSectionPersonal) section).getFrom(),
                                ((TripDetailsSectionPersonal) section).getTo(),
                                ((TripDetailsSectionPersonal) section).getStartTime(),
                                ((TripDetailsSectionPersonal) section).getEndTime()
                        );
                    } else {
                        tripSectionResult = new TripSectionResult(
                                ((TripDetailsSectionPersonal) section).getDuration(),
                                ((TripDetailsSectionPersonal) section).getTransportMode(),
                                ((TripDetailsSectionPersonal) section).getNote(),
                                ((TripDetailsSectionPersonal) section).getToken()
                        );
                    }
                }
                results.add(tripSectionResult);
            }
        }

        return results;
    }

    /**
     * Once there are more than six results, keeps the first three and last three, removes the
     * middle in place and returns the same list. Example: with 8 results, indices 3 and 4 satisfy
     * 3 <= i < 5 and are removed, leaving 0, 1, 2, 5, 6 and 7. With 7 results, only index 3 goes.
     * With 6 or fewer, nothing changes.
     */
    private List<TripSectionResult> trimSections(List<TripSectionResult> tripSectionResultList) {
        Iterator<TripSectionResult> iterator = tripSectionResultList.iterator();
        int indexSection = 0;
        int total = tripSectionResultList.size();
        while (iterator.hasNext()) {
            // next must run before remove on each pass, because Iterator.remove deletes the
            // element last returned.
            iterator.next();
            if (total > 6) {
                if (indexSection >= 3 && indexSection < total - 3) {
                    iterator.remove();
                }
            }
            indexSection++;
        }

        return tripSectionResultList;
    }

    @Override
    public TripResult filterTrip(TripDetails tripDetails, UUID id) {
        List<TripSectionResult> tripSectionResultList;
        List<TripDetailsSection> tripDetailsSectionList = tripDetails.getSections();
        // This total feeds only the per-section checks. The result's own duration comes from
        // tripDetails.getDuration().
        int totalDuration = specificationProvider.computeTotal(tripDetailsSectionList);
        tripSectionResultList = buildSectionResults(totalDuration, tripDetailsSectionList);
        // si total line >6, recompacter (dans tous les cas car garder uniquement 3 premieres 3 dernieres)
        boolean hasMoreTag = tripSectionResultList.size() > 6;
        tripSectionResultList = trimSections(tripSectionResultList);
        // Compute Actual Total
        int totalCount = specificationProvider.countResults(tripSectionResultList);

        return new TripResult(
                id,
                tripDetails.getServerId(),
                tripDetails.getOrdinal(),
                totalCount,
                tripDetails.getDuration(),
                tripSectionResultList,
                tripDetails.getStartTime(),
                tripDetails.getEndTime(),
                tripDetails.getPartial(),
                tripDetails.getRealtime(),
                hasMoreTag,
                tripDetails.getLabel());
    }
}
