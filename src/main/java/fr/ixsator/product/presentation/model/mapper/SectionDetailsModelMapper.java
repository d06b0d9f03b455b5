/*
 * Converts one trip section and its fare details into a SectionViewModel. Along the way it
 * computes which fare notices are visible and builds spoken accessibility descriptions through
 * ContentDescriptionProvider. Departure and arrival point models come from
 * TripPointsDetailsModelMapper, steps from StepModelMapper, and for public sections the line model
 * from LineModelMapper. Personal and public sections use different SectionViewModel constructors;
 * any other section type yields SectionViewModel.NO_OP. Personal sections describe departure or
 * arrival only as their section type allows, while public sections always describe both.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.FaresDetails;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.model.TodInformation;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPersonal;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.type.SectionType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;

import java.util.List;

import javax.inject.Inject;

public class SectionDetailsModelMapper {

    private final LineModelMapper lineModelMapper;
    private final TripPointsDetailsModelMapper tripPointsDetailsModelMapper;
    private final StepModelMapper stepModelMapper;
    private final ContentDescriptionProvider contentDescriptionProvider;
    private final Context context;

    @Inject
    public SectionDetailsModelMapper(LineModelMapper lineModelMapper,
                                     TripPointsDetailsModelMapper tripPointsDetailsModelMapper,
                                     StepModelMapper stepModelMapper,
                                     ContentDescriptionProvider contentDescriptionProvider,
                                     Context context) {
        this.lineModelMapper = lineModelMapper;
        this.tripPointsDetailsModelMapper = tripPointsDetailsModelMapper;
        this.stepModelMapper = stepModelMapper;
        this.contentDescriptionProvider = contentDescriptionProvider;
        this.context = context;
    }

    /**
     * Returns an empty string unless the section type matches the side being described. DEPARTURE
     * describes only the departure point, ARRIVAL only the arrival point, and
     * DEPARTURE_AND_ARRIVAL either side. Any other type yields empty text for both sides.
     */
    private String accessibilitySectionType(SectionType sectionType,
                                            TripPointDetailsViewModel tripPointDetailsViewModel,
                                            boolean isDeparturePoint) {
        String sectionTypeDescription = "";
        switch (sectionType) {
            case DEPARTURE:
                if (isDeparturePoint) {
                    sectionTypeDescription = contentDescriptionProvider.getDepartureDescription(tripPointDetailsViewModel.getTime(),
                            tripPointDetailsViewModel.getTimeSuffix(),
                            tripPointDetailsViewModel.isRealTime(),
                            tripPointDetailsViewModel.getName());
                }
                break;
            case ARRIVAL:
                if (!isDeparturePoint) {
                    sectionTypeDescription = contentDescriptionProvider.getArrivalDescription(tripPointDetailsViewModel.getTime(),
                            tripPointDetailsViewModel.getTimeSuffix(),
                            tripPointDetailsViewModel.isRealTime(),
                            tripPointDetailsViewModel.getName());
                }
                break;
            case DEPARTURE_AND_ARRIVAL:
                if (isDeparturePoint) {
                    sectionTypeDescription = contentDescriptionProvider.getDepartureDescription(tripPointDetailsViewModel.getTime(),
                            tripPointDetailsViewModel.getTimeSuffix(),
                            tripPointDetailsViewModel.isRealTime(),
                            tripPointDetailsViewModel.getName());
                } else {
                    sectionTypeDescription = contentDescriptionProvider.getArrivalDescription(tripPointDetailsViewModel.getTime(),
                            tripPointDetailsViewModel.getTimeSuffix(),
                            tripPointDetailsViewModel.isRealTime(),
                            tripPointDetailsViewModel.getName());
                }
                break;
        }

        return sectionTypeDescription;
    }

    /**
     * faresDetails may be null; then every fare flag is GONE and the fare message is empty, but
     * the section itself is still translated.
     */
    public SectionViewModel translate(TripDetailsSection tripDetailsSection, FaresDetails faresDetails) {
        // Default result when the section is neither a personal nor a public section.
        SectionViewModel sectionViewModel = SectionViewModel.NO_OP;

        SectionType sectionType = tripDetailsSection.getSectionType();
        TransportModeType transportModeType = tripDetailsSection.getTransportMode();
        int tripDuration = tripDetailsSection.getDuration();
        int tripDistance = tripDetailsSection.getDistance();

        // Steps are translated before branching; the public branch also uses their count for the
        // passing-stops description.
        List<StepViewModel> stepViewModels = stepModelMapper.translate(tripDetailsSection.getSteps());

        int faresVisible = View.VISIBLE;

        // Fares are hidden when there are no details or no price; every other fare flag below
        // depends on this one.
        if (faresDetails == null || faresDetails.getPrice() == null) {
            faresVisible = View.GONE;
        }

        String faresMessage = "";
        if (faresDetails != null && faresVisible != View.GONE) {
            // The price is inserted into the display_fares_text resource string.
            faresMessage = context.getResources().getString(R.string.display_fares_text, faresDetails.getPrice());
        }

        // Each fare flag is VISIBLE only when fares are shown and the corresponding Boolean is
        // non-null and true, so a null Boolean counts as false instead of failing on unboxing.
        // Example: a set price, ticketRequired TRUE and reservationRequired null give ticket
        // VISIBLE and reservation GONE.
        int ticketRequiredVisible = faresVisible != View.GONE && faresDetails != null && faresDetails.getTicketRequired() != null && faresDetails.getTicketRequired() ? View.VISIBLE : View.GONE;
        int reservationRequiredVisible = faresVisible != View.GONE && faresDetails != null && faresDetails.getReservationRequired() != null && faresDetails.getReservationRequired() ? View.VISIBLE : View.GONE;
        int fareIncludedVisible = faresVisible != View.GONE && faresDetails != null && faresDetails.getFareIncluded() != null && faresDetails.getFareIncluded() ? View.VISIBLE : View.GONE;
        // Only shown when the included-fare notice is hidden
        int extraFareVisible = fareIncludedVisible != View.VISIBLE && faresVisible != View.GONE && faresDetails != null && faresDetails.getExtraFare() != null && faresDetails.getExtraFare() ? View.VISIBLE : View.GONE;
        int onBoardPurchaseVisible = faresVisible != View.GONE && faresDetails != null && faresDetails.getOnBoardPurchase() != null && faresDetails.getOnBoardPurchase() ? View.VISIBLE : View.GONE;

        // Both point models are built for every section type; either may be null, which the
        // branches below check before use.
        TripPointDetailsViewModel departureTripViewModel = tripPointsDetailsModelMapper.translateForDeparture(tripDetailsSection);
        TripPointDetailsViewModel arrivalTripViewModel = tripPointsDetailsModelMapper.translateForArrival(tripDetailsSection);
        // Computed from the raw faresDetails, even when null, and shared by both branches.
        String faresDescription = contentDescriptionProvider.getFaresDescription(faresDetails);

        if (tripDetailsSection instanceof TripDetailsSectionPersonal) {
            // On-demand transport information exists only on personal sections; public sections
            // get TodInformation.EMPTY.
            TodInformation todInformation = ((TripDetailsSectionPersonal) tripDetailsSection).getTodInformation();
            String departureTextAccessibility = "";
            String arrivalTextAccessibility = "";

            if (departureTripViewModel != null) {
                departureTextAccessibility = accessibilitySectionType(sectionType, departureTripViewModel, true);
            }

            if (arrivalTripViewModel != null) {
                arrivalTextAccessibility = accessibilitySectionType(sectionType, arrivalTripViewModel, false);
            }

            // Personal transport has no line number or destination, so those two arguments are
            // null and only the mode label and duration are described.
            String transportPersonalTextAccessibility =
                    contentDescriptionProvider.getTransportSectionDescription(
                            transportModeType.getLabel(),
                            null,
                            null,
                            tripDuration);

            // The parking description is based on the arrival point's name, capacity and fare, and
            // stays empty without an arrival point.
            String greenPDescriptionAccessibility = "";

            if (arrivalTripViewModel != null) {
                greenPDescriptionAccessibility = contentDescriptionProvider.getGreenPDescription(arrivalTripViewModel.getName(),
                        arrivalTripViewModel.getGreenPCapacityValue(),
                        arrivalTripViewModel.getGreenPFareValue());
            }

            // Reuses the public-section summary builder. The passing-stops and accessibility slots
            // are empty strings, and the parking description fills the final slot, which the
            // public branch uses for schedule state.
            String sectionContentDescriptionPersonalTransport =
                    contentDescriptionProvider.getPublicTransportSectionDescription(
                            departureTextAccessibility,
                            arrivalTextAccessibility,
                            faresDescription,
                            transportPersonalTextAccessibility, "", "", greenPDescriptionAccessibility);
            // Personal-section constructor; its argument order differs from the public one below,
            // so values must be matched by position.
            sectionViewModel = new SectionViewModel(sectionType,
                    transportModeType,
                    tripDistance,
                    faresDetails,
                    tripDuration,
                    departureTripViewModel,
                    arrivalTripViewModel,
                    stepViewModels,
                    faresVisible,
                    faresMessage,
                    ticketRequiredVisible,
                    reservationRequiredVisible,
                    extraFareVisible,
                    fareIncludedVisible,
                    onBoardPurchaseVisible,
                    departureTextAccessibility,
                    arrivalTextAccessibility,
                    faresDescription,
                    transportPersonalTextAccessibility,
                    sectionContentDescriptionPersonalTransport,
                    contentDescriptionProvider.getTapToOpenDescription(),
                    todInformation);
        } else if (tripDetailsSection instanceof TripDetailsSectionPublic) {
            TripDetailsSectionPublic tripDetailsSectionPublic = (TripDetailsSectionPublic) tripDetailsSection;
            // Line data supplies the line number and the disabled-access and bike flags used in
            // the descriptions below.
            LineViewModel lineViewModel = lineModelMapper.translate(tripDetailsSectionPublic);
            String departureTextAccessibility = "";
            String arrivalTextAccessibility = "";

            // Unlike the personal branch, the section type is not consulted: any available
            // departure or arrival point is described.
            if (departureTripViewModel != null) {
                departureTextAccessibility = contentDescriptionProvider.getDepartureDescription(departureTripViewModel.getTime(),
                        departureTripViewModel.getTimeSuffix(),
                        departureTripViewModel.isRealTime(),
                        departureTripViewModel.getName());
            }

            if (arrivalTripViewModel != null) {
                arrivalTextAccessibility = contentDescriptionProvider.getArrivalDescription(arrivalTripViewModel.getTime(),
                        arrivalTripViewModel.getTimeSuffix(),
                        arrivalTripViewModel.isRealTime(),
                        arrivalTripViewModel.getName());
            }

            String transportPublicTextAccessibility =
                    contentDescriptionProvider.getTransportSectionDescription(
                            transportModeType.getLabel(),
                            lineViewModel.getLineNumber(),
                            tripDetailsSectionPublic.getDestinationName(),
                            tripDuration);

            // Built only from the line's disabled-access and bike flags.
            String accessibility = contentDescriptionProvider.getAccessibilityDescription(lineViewModel.isDisabledFriendly(), lineViewModel.isBikeFriendly());

            // Three flags come from the section's message list and four from the visibility values
            // computed above; the ticket-required flag is not part of this description.
            String stateSchedule = contentDescriptionProvider.getPublicTransportItemInfoDescription(
                    tripDetailsSectionPublic.getMessages().contains(Message.LAST_SCHEDULE),
                    tripDetailsSectionPublic.getMessages().contains(Message.PRELIMINARY_SCHEDULE),
                    tripDetailsSectionPublic.getMessages().contains(Message.STAY_IN_VEHICLE),
                    reservationRequiredVisible == View.VISIBLE,
                    extraFareVisible == View.VISIBLE,
                    fareIncludedVisible == View.VISIBLE,
                    onBoardPurchaseVisible == View.VISIBLE);

            // Describes the number of steps in the section.
            String passingStopsDescription = contentDescriptionProvider.getPassingStopsDescription(stepViewModels.size());

            String sectionContentDescriptionPublicTransport =
                    contentDescriptionProvider.getPublicTransportSectionDescription(departureTextAccessibility,
                            arrivalTextAccessibility,
                            faresDescription,
                            transportPublicTextAccessibility,
                            passingStopsDescription,
                            accessibility,
                            stateSchedule);

            // Public-section constructor, which additionally carries the line model, destination,
            // journey id, messages and disruption flag.
            sectionViewModel = new SectionViewModel(tripDetailsSection.getSectionType(),
                    lineViewModel,
                    transportModeType,
                    faresDetails,
                    tripDetailsSectionPublic.getDestinationName(),
                    tripDistance,
                    tripDuration,
                    stepViewModels,
                    departureTripViewModel,
                    arrivalTripViewModel,
                    tripDetailsSectionPublic.getJourneyId(),
                    tripDetailsSectionPublic.getMessages(),
                    tripDetailsSectionPublic.hasDisruption(),
                    faresVisible,
                    faresMessage,
                    ticketRequiredVisible,
                    reservationRequiredVisible,
                    extraFareVisible,
                    fareIncludedVisible,
                    onBoardPurchaseVisible,
                    departureTextAccessibility,
                    arrivalTextAccessibility,
                    faresDescription,
                    transportPublicTextAccessibility,
                    accessibility,
                    stateSchedule,
                    passingStopsDescription,
                    sectionContentDescriptionPublicTransport,
                    contentDescriptionProvider.getTapToOpenDescription(),
                    TodInformation.EMPTY);
        }

        // Either a personal or public view model, or NO_OP for any other section subtype.
        return sectionViewModel;
    }
}
