/*
 * Builds the body objects for the HTTP requests from domain models. The only state it keeps is the
 * injected SpecificOptionProvider, which createSpecificOptions uses. Trip planning is the main
 * path. Both createPlanTripRequest overloads turn the departure, arrival and optional via points
 * into TripPointRequest objects and flatten PlanTripOption into a PlanTripOptionRequest. They also
 * convert travel modes into an Integer array with getTripModeIds and ask createSpecificOptions for
 * the extra option objects. The favorite, account, user, push and watchdog methods mostly forward
 * their arguments, adding codes read from FavoriteType or values read from User.
 */
package fr.ixsator.product.data.http.request.body;

import fr.ixsator.product.data.http.request.GetUserRequest;
import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionProvider;
import fr.ixsator.product.data.infrastructure.preferences.SpecificOptionType;
import fr.ixsator.product.domain.model.PlanTripOption;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.model.trippoint.GeoLocalizablePoint;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TravelModeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Manages the creation of multiple HTTP body requests from a model.
 */
public class HttpBodyRequestFactory {

  /**
   * Maps the selected travel modes to specific option types; it is read on every plan-trip call
   * and never reassigned.
   */
  private final SpecificOptionProvider specificOptionProvider;

  public HttpBodyRequestFactory(SpecificOptionProvider specificOptionProvider) {
    this.specificOptionProvider = specificOptionProvider;
  }

  /**
   * Asks the provider which specific option types apply to the option's travel modes and turns
   * each one into its body object, in the provider's order. SCHOOL_OPTION gives a
   * PlanTripSchoolSpecificOptionRequest, CARPOOLING_OPTION gives a
   * PlanTripCarpoolingSpecificOptionRequest, and any other type is skipped, so types
   * [CARPOOLING_OPTION, SCHOOL_OPTION] give [carpooling, school]. The list is empty when no type
   * matches, a repeated type gives a repeated entry, and a null entry in the array throws
   * NullPointerException at the switch.
   */
  private List<Object> createSpecificOptions(PlanTripOption option) {
    List<Object> result = new ArrayList<>();

    TravelModeType[] tripModes = option.getTravelModes();
    SpecificOptionType[] types = specificOptionProvider.getSpecificOptions(tripModes);
    for(int i = 0; i < types.length; ++i) {
      SpecificOptionType type = types[i];
      switch (type) {
        case SCHOOL_OPTION:
          result.add(new PlanTripSchoolSpecificOptionRequest());
          break;
        case CARPOOLING_OPTION:
          result.add(new PlanTripCarpoolingSpecificOptionRequest());
          break;
      }
    }

    return result;
  }

  /**
   * Gets trip modes from options.
   *
   * @param option Trip options.
   * @return a strongly typed array containing each id of
   * trip mode.
   */
  private static Integer[] getTripModeIds(PlanTripOption option) {
    TravelModeType[] travelModes = option.getTravelModes();
    Integer[] tripModes = new Integer[travelModes.length];
    for (int i = 0; i < travelModes.length; i++) {
      // Each slot holds the getPriority() value of the mode at the same index, so modes [A, B]
      // give [A.getPriority(), B.getPriority()]; an empty mode array gives an empty result.
      tripModes[i] = travelModes[i].getPriority();
    }

    return tripModes;
  }

  /**
   * The ids string is wrapped as given; nothing is parsed or checked here.
   */
  public GetUserRequest createGetUserRequest(String myIds) {
    return new GetUserRequest(myIds);
  }

  /**
   * All the createAddFavoriteRequest overloads send the favorite type's name and code, plus the
   * extra values, wrapped with userId.
   */
  public AddFavoriteRequest createAddFavoriteRequest(String userId, FavoriteType type, int value1, int value2,
      int value3) {
    AddFavoriteDataRequest addFavoriteDataRequest = new AddFavoriteDataRequest(type.getTypeName(), type.getCode(),
        value1, value2, value3);
    return new AddFavoriteRequest(addFavoriteDataRequest, userId);
  }

  public AddFavoriteRequest createAddFavoriteRequest(String userId, FavoriteType type, int value1, String value2,
      double value3, double value4) {
    AddFavoriteDataRequest addFavoriteDataRequest = new AddFavoriteDataRequest(type.getTypeName(), type.getCode(),
        value1, value2, value3, value4);
    return new AddFavoriteRequest(addFavoriteDataRequest, userId);
  }

  /**
   * Works like the two-double overload but takes boxed Double coordinates and appends
   * favoriteType.getValue(), so a null favoriteType throws NullPointerException.
   */
  public AddFavoriteRequest createAddFavoriteRequest(String userId, FavoriteType type, int value1, String value2,
      Double value3, Double value4, SpecificFavoriteType favoriteType) {
    AddFavoriteDataRequest addFavoriteDataRequest = new AddFavoriteDataRequest(type.getTypeName(), type.getCode(),
        value1, value2, value3, value4, favoriteType.getValue());
    return new AddFavoriteRequest(addFavoriteDataRequest, userId);
  }

  /**
   * Passes the whole Trip to the data request instead of separate values.
   */
  public AddFavoriteRequest createAddFavoriteRequest(String userId, FavoriteType type, Trip trip) {
    AddFavoriteDataRequest addFavoriteDataRequest = new AddFavoriteDataRequest(type.getTypeName(), type.getCode(),
        trip);
    return new AddFavoriteRequest(addFavoriteDataRequest, userId);
  }

  public CreateAccountRequest createAccountRequest(String login, String password, String language, boolean newsletter) {
    return new CreateAccountRequest(login, password, language, newsletter);
  }

  /**
   * Unlike the add overloads, only the type's code is sent, not its name, and the arguments are
   * reordered to id, code, userId.
   */
  public DeleteFavoriteRequest createDeleteFavoriteRequest(String userId, FavoriteType type, int id) {
    return new DeleteFavoriteRequest(id, type.getCode(), userId);
  }

  public GetFavoritesRequest createGetFavoritesRequest(String language, String userId) {
    return new GetFavoritesRequest(language, userId);
  }

  /**
   * Builds a trip request without a via point, so the result's via and viaTime fields stay null
   * and 0. Both TripPoint arguments must return a non-null getGeoPoint(), since its getters are
   * called directly.
   */
  public PlanTripRequest createPlanTripRequest(TripPoint departure, TripPoint arrival, PlanTripOption options,
      String dateType, PlanTripAlgorithmType algorithm, String date) {
    TripPointRequest departurePointRequest, arrivalPointRequest;

    GeoLocalizablePoint departurePoint, arrivalPoint;
    departurePoint = departure.getGeoPoint();
    arrivalPoint = arrival.getGeoPoint();
    departurePointRequest = new TripPointRequest(departurePoint.getPointType(), departurePoint.getId(),
        departurePoint.getLatitude(), departurePoint.getLongitude(), departurePoint.getAddress());
    arrivalPointRequest = new TripPointRequest(arrivalPoint.getPointType(), arrivalPoint.getId(),
        arrivalPoint.getLatitude(), arrivalPoint.getLongitude(), arrivalPoint.getAddress());

    // When bikes are allowed, the excluded lines are dropped and null is passed on; in the same
    // way, the next line makes the excluded operators null when cars are allowed.
    List<String> excludedLines = options.getAllowBike() ? null : options.getExcludedLines();
    Set<String> excludedOperators = options.getAllowCar() ? null : options.getExcludedOperators();
    // The origin park source id becomes a one-element array, so source id 7 gives {7}. A null id
    // gives an empty array rather than null.
    int[] parkCategory = options.getOriginStopToCar().getSourceId() == null ? new int[0]
        : new int[] { options.getOriginStopToCar().getSourceId() };

    PlanTripOptionRequest planTripOptionRequest = new PlanTripOptionRequest(options.getResultCount(),
        options.getMaxDuration(),
        options.getMinWalkDistance(),
        options.getMaxWalkDistance(),
        options.getMaxTransfers(),
        options.getAllowWalk(),
        options.getAllowTaxi(),
        excludedLines,
        excludedOperators,
        options.getOriginStopToCar().getUsesParking(),
        parkCategory,
        options.getDestinationStopToCar().getUsesParking(),
        options.getComment());

    // Travel modes become their priority values through getTripModeIds, in the order the option
    // holds them.
    Integer[] tripModes = getTripModeIds(options);

    return new PlanTripRequest(
        departurePointRequest,
        arrivalPointRequest,
        planTripOptionRequest,
        tripModes,
        dateType,
        date,
        algorithm.getCode(),
        createSpecificOptions(options));
  }

  /**
   * Follows the same flow as the overload without a via point, adding a third TripPointRequest
   * built from via and sending viaWaitingTime as ViaTime. Each point type is rebuilt with
   * PointType.fromRank from its own rank before it is passed on.
   */
  public PlanTripRequest createPlanTripRequest(TripPoint departure, TripPoint arrival, TripPoint via,
      PlanTripOption options, String dateType, PlanTripAlgorithmType algorithm, String date, int viaWaitingTime) {
    TripPointRequest departurePointRequest, arrivalPointRequest, viaPointRequest;

    GeoLocalizablePoint departurePoint, arrivalPoint, viaPoint;
    departurePoint = departure.getGeoPoint();
    arrivalPoint = arrival.getGeoPoint();
    viaPoint = via.getGeoPoint();
    departurePointRequest = new TripPointRequest(PointType.fromRank(departurePoint.getPointType().getRank()), departurePoint.getId(),
        departurePoint.getLatitude(), departurePoint.getLongitude(), departurePoint.getAddress());
    arrivalPointRequest = new TripPointRequest(PointType.fromRank(arrivalPoint.getPointType().getRank()), arrivalPoint.getId(),
        arrivalPoint.getLatitude(), arrivalPoint.getLongitude(), arrivalPoint.getAddress());
    viaPointRequest = new TripPointRequest(PointType.fromRank(viaPoint.getPointType().getRank()), viaPoint.getId(),
        viaPoint.getLatitude(), viaPoint.getLongitude(), viaPoint.getAddress());

    List<String> excludedLines = options.getAllowBike() ? null : options.getExcludedLines();
    Set<String> excludedOperators = options.getAllowCar() ? null : options.getExcludedOperators();

    // The park categories are derived inline with the same rule as in the other overload: a null
    // origin source id gives an empty array, otherwise a one-element array.
    PlanTripOptionRequest planTripOptionRequest = new PlanTripOptionRequest(options.getResultCount(),
        options.getMaxDuration(), options.getMinWalkDistance(),
        options.getMaxWalkDistance(), options.getMaxTransfers(), options.getAllowWalk(), options.getAllowTaxi(),
        excludedLines, excludedOperators, options.getOriginStopToCar().getUsesParking(),
        options.getOriginStopToCar().getSourceId() == null ? new int[0]
            : new int[] {
                options.getOriginStopToCar().getSourceId() },
        options.getDestinationStopToCar().getUsesParking(), options.getComment());

    Integer[] tripModes = getTripModeIds(options);

    return new PlanTripRequest(
        departurePointRequest,
        arrivalPointRequest,
        viaPointRequest,
        planTripOptionRequest,
        tripModes,
        dateType,
        date,
        algorithm.getCode(),
        viaWaitingTime,
        createSpecificOptions(options));
  }

  public SubscribeToPushRequest createSubscribeToPushRequest(int channelId, String token,
      String userId) {
    return new SubscribeToPushRequest(channelId, token, userId);
  }

  /**
   * The request gets the new password, then the user's id and access token; no other User value is
   * read.
   */
  public UpdatePasswordRequest createUpdatePasswordRequest(User user, String newPassword) {
    // The new password comes first, and the password and phone are read from the user.
    return new UpdatePasswordRequest(newPassword, user.getUserId(), user.getAccessToken());
  }

  public UpdateUserRequest createUpdateUserRequest(String language, User user, String email) {
    // The argument order differs from this method's: the user comes first, then the language, then
    // email.
    return new UpdateUserRequest(user, language, email);
  }

  /**
   * Only one extra value is sent here, besides the type name and code.
   */
  public AddFavoriteRequest createAddFavoriteRequest(String userId, FavoriteType type, int value1) {
    AddFavoriteDataRequest addFavoriteDataRequest = new AddFavoriteDataRequest(type.getTypeName(), type.getCode(),
        value1);
    return new AddFavoriteRequest(addFavoriteDataRequest, userId);
  }

  /**
   * The id string is passed on unchanged, as in the scheduled watchdog variant below.
   */
  public DeleteWatchdogRequest createDeleteWatchdogRequest(String id) {
    return new DeleteWatchdogRequest(id);
  }

  public DeleteScheduledWatchdogRequest createDeleteScheduledWatchdogRequest(String id) {
    return new DeleteScheduledWatchdogRequest(id);
  }
}
