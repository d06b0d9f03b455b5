/*
 * Turns the start or end point of a trip-details section into a TripPointDetailsViewModel for
 * display. translateForDeparture reads the section's from point and start time, and
 * translateForArrival its to point and end time; both shape the result by section subtype. Public
 * sections carry a real-time flag and no attributes, while personal sections carry a false
 * real-time flag and optional fare and capacity attributes read from the point's attribute map.
 * Any other section type yields TripPointDetailsViewModel.NO_OP, and getTripPointName supplies a
 * default text when the point has no name.
 */
package fr.ixsator.product.presentation.model.mapper;

import com.google.android.gms.maps.model.LatLng;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.translator.PublicAttributesNamesType;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.TripDetailsSection;
import fr.ixsator.product.domain.model.TripDetailsSectionPersonal;
import fr.ixsator.product.domain.model.TripDetailsSectionPublic;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.PublicAttributes;
import fr.ixsator.product.domain.model.trippoint.PublicAttributesEnum;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.infrastructure.resources.StringProvider;
import fr.ixsator.product.presentation.model.PublicAttributesViewModel;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;

import javax.inject.Inject;

public class TripPointsDetailsModelMapper {

    /**
     * Passed as the second argument of every formatDateWithOffset call in this class.
     */
    private static final boolean UPPER_CASE = true;

    private final DateTimeManager dateTimeManager;
    /**
     * Used only to read the default point-name resource.
     */
    private final StringProvider stringProvider;

    @Inject
    public TripPointsDetailsModelMapper(DateTimeManager dateTimeManager, StringProvider stringProvider) {
        this.dateTimeManager = dateTimeManager;
        this.stringProvider = stringProvider;
    }

    /**
     * Starts from NO_OP, so a section that is neither public nor personal returns it unchanged.
     * The from point and its geo point are still read first, so they must be non-null even then.
     */
    public TripPointDetailsViewModel translateForDeparture(TripDetailsSection tripDetailsSection) {
        TripPointDetailsViewModel tripPointDetailsViewModel = TripPointDetailsViewModel.NO_OP;
        TripPoint tripPoint = tripDetailsSection.getFrom();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        // Built once from the geo point and shared by both branches.
        LatLng tripPointDetailsLatLng = new LatLng(geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());

        if (tripDetailsSection instanceof TripDetailsSectionPublic) {

            TripDetailsSectionPublic tripDetailsSectionPublic = (TripDetailsSectionPublic) tripDetailsSection;

            // Public sections pass the isDepartureRealTime flag and carry no fare or capacity attributes.
            tripPointDetailsViewModel = new TripPointDetailsViewModel(tripPoint.getGeoPoint().getId(), dateTimeManager.formatDisplayTime(tripDetailsSectionPublic.getStartTime()),
                    tripDetailsSectionPublic.getStartTime(), tripDetailsSectionPublic.isDepartureRealTime(), dateTimeManager.formatDateWithOffset(tripDetailsSectionPublic.getStartTime(), UPPER_CASE),
                    getTripPointName(geoLocalizablePoint.getName()), geoLocalizablePoint.getCity(), tripPointDetailsLatLng, geoLocalizablePoint.getAddress(),
                    geoLocalizablePoint.getCategoryType(), tripPoint.getStop().getId(), null, null);
        } else if (tripDetailsSection instanceof TripDetailsSectionPersonal) {

            TripDetailsSectionPersonal tripDetailsSectionPersonal = (TripDetailsSectionPersonal) tripDetailsSection;

            // A fare attribute is kept only when the map has an entry for the GREEN_P_FARE label
            // and that entry's code is strictly greater than UNKNOWN's code; an entry whose code
            // equals UNKNOWN's gives null, just as a missing one does.
            PublicAttributesViewModel publicAttributesViewModelFare =
                    (tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()) != null
                            && tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()).getCode() > PublicAttributesNamesType.UNKNOWN.getCode())
                            ? new PublicAttributesViewModel(tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()).getCode(), tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()).getValue())
                            : null;

            // The same rule applies to the GREEN_P_CAPACITY label. Fare and capacity are decided
            // independently, so either, both or neither may be null.
            PublicAttributesViewModel publicAttributesViewModelCapacity =
                    (tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()) != null
                            && tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()).getCode() > PublicAttributesNamesType.UNKNOWN.getCode())
                            ? new PublicAttributesViewModel(tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()).getCode(), tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()).getValue())
                            : null;

            // Personal sections always pass false as the real-time flag.
            tripPointDetailsViewModel = new TripPointDetailsViewModel(tripPoint.getGeoPoint().getId(), dateTimeManager.formatDisplayTime(tripDetailsSectionPersonal.getStartTime()),
                    tripDetailsSectionPersonal.getStartTime(), false, dateTimeManager.formatDateWithOffset(tripDetailsSectionPersonal.getStartTime(), UPPER_CASE),
                    getTripPointName(geoLocalizablePoint.getName()), geoLocalizablePoint.getCity(), tripPointDetailsLatLng, geoLocalizablePoint.getAddress(),
                    geoLocalizablePoint.getCategoryType(), tripPoint.getStop().getId(), publicAttributesViewModelFare, publicAttributesViewModelCapacity);

        }

        return tripPointDetailsViewModel;
    }

    /**
     * Mirror of translateForDeparture using the section's to point and end time; the same NO_OP
     * default and attribute rules apply.
     */
    public TripPointDetailsViewModel translateForArrival(TripDetailsSection tripDetailsSection) {
        TripPointDetailsViewModel tripPointDetailsViewModel = TripPointDetailsViewModel.NO_OP;
        TripPoint tripPoint = tripDetailsSection.getTo();
        GeoLocalizablePoint geoLocalizablePoint = tripPoint.getGeoPoint();
        LatLng tripPointDetailsLatLng = new LatLng(geoLocalizablePoint.getLatitude(), geoLocalizablePoint.getLongitude());

        if (tripDetailsSection instanceof TripDetailsSectionPublic) {

            TripDetailsSectionPublic tripDetailsSectionPublic = (TripDetailsSectionPublic) tripDetailsSection;

            // On arrival, public sections pass isArrivalRealTime rather than isDepartureRealTime.
            tripPointDetailsViewModel = new TripPointDetailsViewModel(tripPoint.getGeoPoint().getId(), dateTimeManager.formatDisplayTime(tripDetailsSectionPublic.getEndTime()), tripDetailsSectionPublic.getEndTime(),
                    tripDetailsSectionPublic.isArrivalRealTime(),
                    dateTimeManager.formatDateWithOffset(tripDetailsSectionPublic.getEndTime(), UPPER_CASE), getTripPointName(geoLocalizablePoint.getName()),
                    geoLocalizablePoint.getCity(), tripPointDetailsLatLng, geoLocalizablePoint.getAddress(), geoLocalizablePoint.getCategoryType(), tripPoint.getStop().getId(), null, null);
        } else if (tripDetailsSection instanceof TripDetailsSectionPersonal) {

            TripDetailsSectionPersonal tripDetailsSectionPersonal = (TripDetailsSectionPersonal) tripDetailsSection;

            // The fare and capacity lookups repeat the departure rules on the arrival point's
            // attributes.
            PublicAttributesViewModel publicAttributesViewModelFare =
                    (tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()) != null
                            && tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()).getCode() > PublicAttributesNamesType.UNKNOWN.getCode())
                            ? new PublicAttributesViewModel(tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()).getCode(), tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_FARE.getLabel()).getValue())
                            : null;

            PublicAttributesViewModel publicAttributesViewModelCapacity =
                    (tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()) != null
                            && tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()).getCode() > PublicAttributesNamesType.UNKNOWN.getCode())
                            ? new PublicAttributesViewModel(tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()).getCode(), tripPoint.getAttributes().get(PublicAttributesEnum.GREEN_P_CAPACITY.getLabel()).getValue())
                            : null;

            tripPointDetailsViewModel = new TripPointDetailsViewModel(tripPoint.getGeoPoint().getId(), dateTimeManager.formatDisplayTime(tripDetailsSectionPersonal.getEndTime()),
                    tripDetailsSectionPersonal.getEndTime(), false, dateTimeManager.formatDateWithOffset(tripDetailsSectionPersonal.getEndTime(), UPPER_CASE),
                    getTripPointName(geoLocalizablePoint.getName()), geoLocalizablePoint.getCity(), tripPointDetailsLatLng, geoLocalizablePoint.getAddress(), geoLocalizablePoint.getCategoryType(), tripPoint.getStop().getId(), publicAttributesViewModelFare, publicAttributesViewModelCapacity);

        }

        return tripPointDetailsViewModel;
    }

    /**
     * Only null is replaced by the default resource string; an empty name is returned as is.
     */
    private String getTripPointName(String name) {
        return name == null
                ? stringProvider.getString(R.string.trip_details_activity__default_point_name)
                : name;
    }
}
