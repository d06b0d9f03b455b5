/*
 * Turns a domain TripDetails, plus optional fares, into the view models for the trip detail screen
 * and the trip follow screen. Both public entry points walk the sections in order and pair each
 * public section with its fare entry through faresDetailsFromTripDetailSection. They hand
 * per-section rendering to SectionDetailsModelMapper and map geometry to TripDetailMapModelMapper.
 * translate derives fare texts and View visibility flags, while translateToTripFollow derives
 * waiting time, a real-time ratio and formatted arrival data. Between calls the mapper keeps no
 * state beyond its injected collaborators.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.model.Fares;
import fr.ixsator.product.domain.model.FaresDetails;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.Message;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripDetailMapModel;
import fr.ixsator.product.presentation.model.TripDetailsViewModel;
import fr.ixsator.product.presentation.model.TripFollowViewModel;
import fr.ixsator.product.presentation.model.type.RealTimeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TripDetailsModelMapper {
	/**
	 * Passed as the flag to formatDateWithOffset in getFinalArrivalTime.
	 */
	private static final boolean UPPER_CASE = true;

	private final ContentDescriptionProvider contentDescriptionProvider;
	private final DateTimeManager dateTimeManager;
	private final TimeUnitConverter timeUnitConverter;
	private final SectionDetailsModelMapper sectionDetailsModelMapper;
	private final TripDetailMapModelMapper tripDetailMapModelMapper;

	/**
	 * Used only to resolve the display_fares_text string resource in translate.
	 */
	private final Context context;

	@Inject
	public TripDetailsModelMapper(
			ContentDescriptionProvider contentDescriptionProvider,
			Context context,
			TimeUnitConverter timeUnitConverter,
			DateTimeManager dateTimeManager,
			SectionDetailsModelMapper sectionDetailsModelMapper,
			TripDetailMapModelMapper tripDetailMapModelMapper) {
		this.contentDescriptionProvider = contentDescriptionProvider;
		this.timeUnitConverter = timeUnitConverter;
		this.dateTimeManager = dateTimeManager;
		this.sectionDetailsModelMapper = sectionDetailsModelMapper;
		this.tripDetailMapModelMapper = tripDetailMapModelMapper;
		this.context = context;
	}

	/**
	 * Linear scan that stops at the first BICYCLE section; an empty list gives false. The result
	 * feeds the paid badge visibility in translate.
	 */
	private boolean containsBicycleSection(List<TripDetailsSection> sections) {
		boolean containsBicycleSection = false;
		for (TripDetailsSection section : sections) {
			if (section.getTransportMode() == TransportModeType.BICYCLE) {
				containsBicycleSection = true;
				break;
			}
		}
		return containsBicycleSection;
	}

	/**
	 * Pairs a public-transport section with its fare entry by matching the fare label against the
	 * section's journeyId. Returns null when there are no fares, when the section is not public, or
	 * when no label matches. If labels repeat, the first match wins.
	 */
	private FaresDetails faresDetailsFromTripDetailSection(TripDetailsSection section, FaresWithServerMessage serverMessage) {
		Fares fares = serverMessage == null ? null : serverMessage.getFares();
		if ( fares != null && section instanceof TripDetailsSectionPublic) {
			final String journeyId = ((TripDetailsSectionPublic) section).getJourneyId();
			for ( FaresDetails details : fares.getSections()) {
				// getLabel() is dereferenced, so every fare entry needs a non-null label. A null
				// journeyId never matches.
				if ( details.getLabel().equals(journeyId)) {
					return details;
				}
			}
		}
		return null;
	}

	/**
	 * Joins the display time and the offset date text directly, with no separator added here.
	 */
	private String getFinalArrivalTime(Date arrivalTime) {
		return dateTimeManager.formatDisplayTime(arrivalTime) + dateTimeManager.formatDateWithOffset(arrivalTime, UPPER_CASE);
	}

	/**
	 * TimeUnit.SECONDS.toMinutes truncates, so partial minutes are dropped: 150 seconds gives 2,
	 * and 59 seconds gives 0.
	 */
	private long getSectionDurationInMinutes(TripDetailsSection section) {
		int sectionSeconds = section.getDuration();
		return TimeUnit.SECONDS.toMinutes(sectionSeconds);
	}

	private SectionViewModel getSectionViewModelFrom(TripDetailsSection section, FaresDetails faresDetails) {
		return sectionDetailsModelMapper.translate(section, faresDetails);
	}

	private TripDetailMapModel getTripDetailMapModelFrom(List<TripDetailsSection> sections) {
		return tripDetailMapModelMapper.transform(sections);
	}

	/**
	 * Builds the detail screen model. tripDetails must be non-null, but faresDetails may be null;
	 * in that case the fare text is empty, a null price goes to the description provider, and
	 * isPresto is false.
	 */
	public TripDetailsViewModel translate(TripDetails tripDetails, FaresWithServerMessage faresDetails) {
		List<TripDetailsSection> tripDetailsSections = tripDetails.getSections();
		List<SectionViewModel> sectionViewModels = new ArrayList<>();
		TripDetailMapModel tripDetailMapModel = getTripDetailMapModelFrom(tripDetails.getSections());
		List<Message> messages = tripDetails.getMessages();
		int totalWaitingDuration = 0;
		boolean sectionWithFares = false;
		// isPresto is false unless fares exist and report a non-null isPresto; the null check
		// keeps a null Boolean from being unboxed.
		boolean isPresto = (faresDetails != null && faresDetails.getFares() != null && faresDetails.getFares().isPresto() != null ) ? faresDetails.getFares().isPresto() : false;

		// The fare text is empty when fares are absent; otherwise the price is formatted into the
		// display_fares_text resource.
		String sDisplayFareText = faresDetails != null && faresDetails.getFares() != null ? context.getString(R.string.display_fares_text, faresDetails.getFares().getPrice()) : "";
		String sTotalFareDescription = contentDescriptionProvider.getTotalFaresDescription(faresDetails != null  && faresDetails.getFares() != null ? faresDetails.getFares().getPrice() : null, isPresto);

		for (TripDetailsSection tripDetailsSection : tripDetailsSections) {
			// Fares are looked up per section, so total-fare visibility depends on at least one
			// section matching a fare label, not just on fares being present.
			FaresDetails fareDetailForSection = faresDetailsFromTripDetailSection(tripDetailsSection, faresDetails);
			SectionViewModel sectionViewModel = getSectionViewModelFrom(tripDetailsSection, fareDetailForSection);
			sectionViewModels.add(sectionViewModel);
			// Once true, the flag stays true, so it records whether any section had a matching
			// fare.
			sectionWithFares = sectionWithFares ? sectionWithFares : fareDetailForSection != null;
			int sectionDuration = tripDetailsSection.getDuration();
			// Raw getDuration() values of WALK sections are summed with no unit conversion. For
			// example, WALK sections of 300 and 120 give 420.
			totalWaitingDuration += tripDetailsSection.getTransportMode().equals(TransportModeType.WALK) ? sectionDuration : 0;
		}

		// Total fares are shown only when some section matched a fare entry. The Presto row
		// depends only on the isPresto flag.
		int visibilityForTotalFares = sectionWithFares ? View.VISIBLE : View.GONE;
		int visibilityForTotalFaresPresto = isPresto ? View.VISIBLE : View.GONE;

		// The paid badge is shown when a fare matched or any section is a bicycle one, so a trip
		// with a bicycle section and no fares still shows it.
		int visibilityForPaidBadgePrice = sectionWithFares || containsBicycleSection(tripDetails.getSections()) ? View.VISIBLE : View.GONE;

		// The ordinal is passed unchanged here, unlike translateToTripFollow, which runs it
		// through secondsToMillis and turns it into a string.
		return new TripDetailsViewModel(
				tripDetails.getOrdinal(),
				totalWaitingDuration,
				sectionViewModels,
				tripDetailMapModel,
				messages,
				visibilityForTotalFares,
				visibilityForTotalFaresPresto,
				visibilityForPaidBadgePrice,
				sDisplayFareText,
				sTotalFareDescription);
	}

	/**
	 * Each section duration is converted from seconds to minutes before it is summed, and the total
	 * reaches the view model as a string. Section view models keep the order of the sections.
	 */
	public TripFollowViewModel translateToTripFollow(TripDetails tripDetails, Set<String> selectedPointsLabels, FaresWithServerMessage faresDetails) {
		List<SectionViewModel> sectionViewModels = new ArrayList<>();
		TripDetailMapModel tripDetailMapModel = getTripDetailMapModelFrom(tripDetails.getSections());
		// Only WAIT sections add to this total, unlike translate, which sums raw WALK durations.
		// For example, WAIT sections of 150 and 90 seconds give 2 + 1 = 3 minutes rather than 4.
		long totalWaitingDuration = 0;
		int totalLinesTripSectionForRealTimeType = 0;
		int totalLinesTripSectionWithRealTime = 0;

		for (TripDetailsSection tripDetailsSection : tripDetails.getSections()) {
			FaresDetails fareDetailForSection = faresDetailsFromTripDetailSection(tripDetailsSection, faresDetails);
			sectionViewModels.add(getSectionViewModelFrom(tripDetailsSection, fareDetailForSection));
			long sectionDuration = getSectionDurationInMinutes(tripDetailsSection);
			totalWaitingDuration +=  tripDetailsSection.getTransportMode().equals(TransportModeType.WAIT) ? sectionDuration : 0;

			// Only public sections count toward the real-time ratio. A section counts as real-time
			// when isDepartureRealTime or isArrivalRealTime is true. For example, 3 public sections with 2 flagged
			// give getRealTimeTypeFrom(2, 3).
			if (tripDetailsSection instanceof TripDetailsSectionPublic) {
				TripDetailsSectionPublic tripDetailsSectionPublic = (TripDetailsSectionPublic) tripDetailsSection;
				totalLinesTripSectionForRealTimeType++;
				boolean sectionHasRealTime = tripDetailsSectionPublic.isDepartureRealTime() || tripDetailsSectionPublic.isArrivalRealTime();
				totalLinesTripSectionWithRealTime = sectionHasRealTime ? totalLinesTripSectionWithRealTime + 1 : totalLinesTripSectionWithRealTime;
			}
		}

		// With no public sections both counts are 0, and how that case maps is left to
		// RealTimeType.getRealTimeTypeFrom.
		RealTimeType realTimeType = RealTimeType.getRealTimeTypeFrom(totalLinesTripSectionWithRealTime, totalLinesTripSectionForRealTimeType);

		// getTrip(), getDestination() and getGeoPoint() are dereferenced without checks, so a
		// follow model needs a trip with a geolocated destination.
		TripPoint destinationPoint = tripDetails.getTrip().getDestination();
		Date departureDateTime = tripDetails.getStartTime();
		Date tripArrivalTime = tripDetails.getEndTime();
		GeoLocalizablePoint tripArrivalTripPoint = destinationPoint.getGeoPoint();
		String tripArrivalName = tripArrivalTripPoint.getName();
		String tripArrivalCityName = tripArrivalTripPoint.getCity();
		String language = dateTimeManager.getLanguage();
		String serverKey = tripDetails.getServerKey();
		String serverIndex = String.valueOf(tripDetails.getServerIndex());

		// getEndTime() is used twice: once formatted as the final arrival text and once passed raw
		// as the arrival date.
		return new TripFollowViewModel(
				String.valueOf(timeUnitConverter.secondsToMillis(tripDetails.getOrdinal())),
				String.valueOf(totalWaitingDuration),
				sectionViewModels,
				getFinalArrivalTime(tripDetails.getEndTime()),
				realTimeType,
				tripDetailMapModel,
				selectedPointsLabels,
				tripArrivalName,
				tripArrivalCityName,
				language,
				serverIndex,
				serverKey,
				departureDateTime,
				tripArrivalTime);
	}
}
