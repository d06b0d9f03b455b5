/*
 * Builds use case objects on demand: each public method constructs a new use case from
 * collaborators this factory received once in its constructor, plus the arguments of that call.
 * The collaborators sit in final fields and are shared by every use case made here, so use cases
 * from one factory talk to the same event bus, repositories and providers. Most use cases receive
 * the event bus and answer factory. A few get only what they need, such as storing a line search,
 * deleting pending watchdogs or refreshing a token. Nothing here runs a use case; callers execute
 * what is returned. Many constructors take several values of one type, so only the order of the
 * arguments ties each value to its role.
 */
package fr.ixsator.product.domain.infrastructure;

import fr.ixsator.product.domain.DomainObjectFactory;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.alert.data.AlertDataFactory;
import fr.ixsator.product.domain.eventbus.answer.CurrentPositionAnswer;
import fr.ixsator.product.domain.infrastructure.comparator.TripPointFavoriteComparator;
import fr.ixsator.product.domain.infrastructure.controller.AlertController;
import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.controller.MessagingController;
import fr.ixsator.product.domain.infrastructure.controller.WatchdogController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;
import fr.ixsator.product.domain.infrastructure.filter.ZoomLevelTypeManager;
import fr.ixsator.product.domain.infrastructure.filter.trip.TripFilterStrategy;
import fr.ixsator.product.domain.infrastructure.location.PositionManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.infrastructure.provider.AirportCompanyProvider;
import fr.ixsator.product.domain.infrastructure.provider.AuthenticationProvider;
import fr.ixsator.product.domain.infrastructure.provider.DisruptionProvider;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.infrastructure.provider.LineProvider;
import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.domain.infrastructure.provider.SettingsProvider;
import fr.ixsator.product.domain.infrastructure.provider.StationSchedulesProvider;
import fr.ixsator.product.domain.infrastructure.provider.TimeReferenceProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripDetailsProvider;
import fr.ixsator.product.domain.infrastructure.provider.TripPointsProvider;
import fr.ixsator.product.domain.infrastructure.provider.UserProvider;
import fr.ixsator.product.domain.infrastructure.provider.WatchdogProvider;
import fr.ixsator.product.domain.infrastructure.strategy.CalculateUserPositionOnRouteStrategy;
import fr.ixsator.product.domain.infrastructure.strategy.MergeFavoriteStrategy;
import fr.ixsator.product.domain.model.Coordinate;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.Favorizable;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.ServerTripId;
import fr.ixsator.product.domain.model.Trip;
import fr.ixsator.product.domain.model.TripDetails;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.ApplicationSettingsRepository;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.PersistentPlannedTripRepository;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;
import fr.ixsator.product.domain.repository.StationsIdsMapRepository;
import fr.ixsator.product.domain.repository.StructuringLinesRepository;
import fr.ixsator.product.domain.repository.TimeReferenceRepository;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;
import fr.ixsator.product.domain.repository.TripPointsRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.GetTripPointRealTimeUseCase;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TripPointType;
import fr.ixsator.product.domain.usecase.AddFavoriteUseCase;
import fr.ixsator.product.domain.usecase.CalculateUserPositionOnRouteUseCase;
import fr.ixsator.product.domain.usecase.CreateAccountUseCase;
import fr.ixsator.product.domain.usecase.DeleteFavoriteUseCase;
import fr.ixsator.product.domain.usecase.DeletePendingWatchdogsUseCase;
import fr.ixsator.product.domain.usecase.DeletePlannedTripUseCase;
import fr.ixsator.product.domain.usecase.FaresProvider;
import fr.ixsator.product.domain.usecase.FaresUseCase;
import fr.ixsator.product.domain.usecase.GetAddressFromLatLngUseCase;
import fr.ixsator.product.domain.usecase.GetAllPlanUseCase;
import fr.ixsator.product.domain.usecase.GetAllPlansOfflineUseCase;
import fr.ixsator.product.domain.usecase.GetAllStationsSchedulesUseCase;
import fr.ixsator.product.domain.usecase.GetApplicationSettingsUseCase;
import fr.ixsator.product.domain.usecase.GetAroundMeUseCase;
import fr.ixsator.product.domain.usecase.GetAroundTripPointUseCase;
import fr.ixsator.product.domain.usecase.GetCurrentVehicleJourneyUseCase;
import fr.ixsator.product.domain.usecase.GetDirectTripDetailUseCase;
import fr.ixsator.product.domain.usecase.GetDirectTripsUseCase;
import fr.ixsator.product.domain.usecase.GetDisruptionUseCase;
import fr.ixsator.product.domain.usecase.GetDisruptionsAtStopUseCase;
import fr.ixsator.product.domain.usecase.GetJourneyByIndexUseCase;
import fr.ixsator.product.domain.usecase.GetLineDetailsUseCase;
import fr.ixsator.product.domain.usecase.GetLineDisruptionsUseCase;
import fr.ixsator.product.domain.usecase.GetLineHoursUseCase;
import fr.ixsator.product.domain.usecase.GetLineShapeUseCase;
import fr.ixsator.product.domain.usecase.GetMapMarkersUseCase;
import fr.ixsator.product.domain.usecase.GetNextDepartureUseCase;
import fr.ixsator.product.domain.usecase.GetNextStopHoursUseCase;
import fr.ixsator.product.domain.usecase.GetPasswordPoliciesUseCase;
import fr.ixsator.product.domain.usecase.GetPlaceInformationUseCase;
import fr.ixsator.product.domain.usecase.GetPlannedTripsUseCase;
import fr.ixsator.product.domain.usecase.GetPositionSharingUseCase;
import fr.ixsator.product.domain.usecase.GetRecentFavoritesAndNearbyLinesUseCase;
import fr.ixsator.product.domain.usecase.GetRecentFavoritesAndNearbyTripPointsUseCase;
import fr.ixsator.product.domain.usecase.GetSpecificFavoritesUseCase;
import fr.ixsator.product.domain.usecase.GetStationSchedulesUseCase;
import fr.ixsator.product.domain.usecase.GetStationsIdsMapUseCase;
import fr.ixsator.product.domain.usecase.GetStopHourUseCase;
import fr.ixsator.product.domain.usecase.GetStopUseCase;
import fr.ixsator.product.domain.usecase.GetStructuringLinesUseCase;
import fr.ixsator.product.domain.usecase.GetTrafficDisruptionUseCase;
import fr.ixsator.product.domain.usecase.GetTripPointByIdUseCase;
import fr.ixsator.product.domain.usecase.GetUserFavoriteUseCase;
import fr.ixsator.product.domain.usecase.GetUserUseCase;
import fr.ixsator.product.domain.usecase.InitStationsIdsMapUseCase;
import fr.ixsator.product.domain.usecase.LoadTripDetailsUseCase;
import fr.ixsator.product.domain.usecase.LoginUseCase;
import fr.ixsator.product.domain.usecase.LogoutUseCase;
import fr.ixsator.product.domain.usecase.PlanTripUseCase;
import fr.ixsator.product.domain.usecase.PullTripDetailsUseCase;
import fr.ixsator.product.domain.usecase.RefreshTokenUseCase;
import fr.ixsator.product.domain.usecase.SavePlannedTripUseCase;
import fr.ixsator.product.domain.usecase.SearchLineUseCase;
import fr.ixsator.product.domain.usecase.SearchTripPointsUseCase;
import fr.ixsator.product.domain.usecase.SelectPersonalTripPointUseCase;
import fr.ixsator.product.domain.usecase.SelectTripPointUseCase;
import fr.ixsator.product.domain.usecase.SelectUserLocationUseCase;
import fr.ixsator.product.domain.usecase.StopDetailUseCase;
import fr.ixsator.product.domain.usecase.StoreRecentLineSearchToHistoryUseCase;
import fr.ixsator.product.domain.usecase.UpdatePasswordUseCase;
import fr.ixsator.product.domain.usecase.UpdateUserEmailUseCase;
import fr.ixsator.product.domain.usecase.UseCase;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class UseCaseFactory {

    /**
     * Handed to most use cases built below; the exceptions are storeRecentLineSearchToHistory,
     * deletePendingWatchdogs and refreshToken.
     */
    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final UserRepository userRepository;
    private final DomainObjectFactory domainObjectFactory;
    private final AuthenticationProvider authenticationProvider;
    private final DisruptionProvider disruptionProvider;
    private final AirportCompanyProvider airportCompanyProvider;
    /**
     * Two search histories are kept apart by element type: this one goes to trip point selection
     * and favorites lookups, the next to line details, line history and nearby lines.
     */
    private final SearchHistoryRepository<TripPoint> tripPointSearchHistoryRepository;
    private final SearchHistoryRepository<Line> lineSearchHistoryRepository;
    private final TripPointsRepository tripPointsRepository;
    private final TripPointsProvider tripPointsProvider;
    private final TripDetailsProvider tripDetailsProvider;
    private final TimeReferenceRepository timeReferenceRepository;
    private final TripFilterStrategy tripFilterStrategy;
    private final TripDetailsCacheRepository tripDetailsCacheRepository;
    private final PersistentPlannedTripRepository persistentPlannedTripRepository;
    private final TimeReferenceProvider timeReferenceProvider;
    private final LineProvider lineProvider;
    private final StructuringLinesRepository structuringLinesRepository;
    /**
     * This controller and the logger below are passed on only by getStructuringLines.
     */
    private final StructuringLineController structuringLineController;
    private final LoggerWrapper loggerWrapper;
    private final FavoritesServerRepository favoritesServerRepository;
    private final FavoriteProvider favoriteProvider;
    private final FavoritesLocalRepository favoritesLocalRepository;
    private final CommonLocationPreference commonLocationPreference;
    private final PositionManager positionManager;
    private final AuthenticationController authenticationController;
    private final MergeFavoriteStrategy mergeFavoriteStrategy;
    private final DistanceCalculator distanceCalculator;
    private final UserProvider userProvider;
    private final MessagingController messagingController;
    private final WatchdogProvider watchdogProvider;
    private final WatchdogController watchdogController;
    private final AlertController alertController;
    private final AlertDataFactory alertDataFactory;
    private final UserPreferences userPreferences;
    private final ApplicationSettingsRepository applicationSettingsRepository;
    private final SettingsProvider settingsProvider;
    private final boolean enabled;
    private final PlansProvider plansProvider;
    private final FaresProvider faresProvider;
    private final StationSchedulesProvider stationSchedulesProvider;
    private final StationsIdsMapRepository stationsIdsMapRepository;
    /**
     * Only getDisruptionsAtStop and refreshToken use this field; getNextDeparture and
     * getLineDisruptions take their own DateTimeManager from the caller instead.
     */
    private final DateTimeManager dateTimeManager;

    /**
     * Stores every argument as given, with no null checks, so a null here surfaces only when a use
     * case that needs it runs. The argument list is long and purely positional:
     * airportCompanyProvider comes last, and the boolean enabled sits between settingsProvider and
     * plansProvider.
     */
    public UseCaseFactory(EventBus eventBus,
                          AnswerFactory answerFactory,
                          UserRepository userRepository,
                          DomainObjectFactory domainObjectFactory,
                          AuthenticationProvider authenticationProvider,
                          DisruptionProvider disruptionProvider,
                          SearchHistoryRepository<TripPoint> tripPointSearchHistoryRepository,
                          SearchHistoryRepository<Line> lineSearchHistoryRepository,
                          TripPointsRepository tripPointsRepository,
                          TripPointsProvider tripPointsProvider,
                          TripDetailsProvider tripDetailsProvider,
                          TimeReferenceRepository timeReferenceRepository,
                          TripFilterStrategy tripFilterStrategy,
                          TripDetailsCacheRepository tripDetailsCacheRepository,
                          PersistentPlannedTripRepository persistentPlannedTripRepository,
                          TimeReferenceProvider timeReferenceProvider,
                          LineProvider lineProvider,
                          StructuringLinesRepository structuringLinesRepository,
                          StructuringLineController structuringLineController,
                          LoggerWrapper loggerWrapper,
                          FavoritesServerRepository favoritesServerRepository,
                          FavoriteProvider favoriteProvider,
                          FavoritesLocalRepository favoritesLocalRepository,
                          CommonLocationPreference commonLocationPreference,
                          PositionManager positionManager,
                          AuthenticationController authenticationController,
                          MergeFavoriteStrategy mergeFavoriteStrategy,
                          DistanceCalculator distanceCalculator,
                          UserProvider userProvider,
                          MessagingController messagingController,
                          WatchdogProvider watchdogProvider,
                          WatchdogController watchdogController,
                          AlertController alertController,
                          AlertDataFactory alertDataFactory,
                          UserPreferences userPreferences,
                          ApplicationSettingsRepository applicationSettingsRepository,
                          SettingsProvider settingsProvider,
                          boolean enabled,
                          PlansProvider plansProvider,
                          FaresProvider faresProvider,
                          StationSchedulesProvider stationSchedulesProvider,
                          StationsIdsMapRepository stationsIdsMapRepository,
                          DateTimeManager dateTimeManager,
                          AirportCompanyProvider airportCompanyProvider) {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.domainObjectFactory = domainObjectFactory;
        this.authenticationProvider = authenticationProvider;
        this.disruptionProvider = disruptionProvider;
        this.airportCompanyProvider = airportCompanyProvider;
        this.tripPointSearchHistoryRepository = tripPointSearchHistoryRepository;
        this.lineSearchHistoryRepository = lineSearchHistoryRepository;
        this.tripPointsRepository = tripPointsRepository;
        this.tripPointsProvider = tripPointsProvider;
        this.tripDetailsProvider = tripDetailsProvider;
        this.timeReferenceRepository = timeReferenceRepository;
        this.tripFilterStrategy = tripFilterStrategy;
        this.tripDetailsCacheRepository = tripDetailsCacheRepository;
        this.persistentPlannedTripRepository = persistentPlannedTripRepository;
        this.timeReferenceProvider = timeReferenceProvider;
        this.lineProvider = lineProvider;
        this.structuringLinesRepository = structuringLinesRepository;
        this.structuringLineController = structuringLineController;
        this.loggerWrapper = loggerWrapper;
        this.favoritesServerRepository = favoritesServerRepository;
        this.favoriteProvider = favoriteProvider;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.commonLocationPreference = commonLocationPreference;
        this.positionManager = positionManager;
        this.authenticationController = authenticationController;
        this.mergeFavoriteStrategy = mergeFavoriteStrategy;
        this.distanceCalculator = distanceCalculator;
        this.userProvider = userProvider;
        this.messagingController = messagingController;
        this.watchdogProvider = watchdogProvider;
        this.watchdogController = watchdogController;
        this.alertController = alertController;
        this.alertDataFactory = alertDataFactory;
        this.userPreferences = userPreferences;
        this.applicationSettingsRepository = applicationSettingsRepository;
        this.settingsProvider = settingsProvider;
        this.enabled = enabled;
        this.plansProvider = plansProvider;
        this.faresProvider = faresProvider;
        this.stationSchedulesProvider = stationSchedulesProvider;
        this.stationsIdsMapRepository = stationsIdsMapRepository;
        this.dateTimeManager = dateTimeManager;
    }

    public UseCase selectUserLocation() {
        // Only the event bus and answer factory are supplied; no repository or provider from this
        // factory goes in.
        return new SelectUserLocationUseCase(eventBus, answerFactory);
    }

    public UseCase getAddressFromLatLng(double latitude, double longitude) {
        // Latitude and longitude keep the order of this method's parameters and follow the trip
        // points provider.
        return new GetAddressFromLatLngUseCase(eventBus, answerFactory, tripPointsProvider, latitude, longitude);
    }

    public UseCase getTripPointRealTime(double latitude, double longitude, int markerId) {
        // Here the provider comes before the answer factory, the reverse of getAddressFromLatLng,
        // and markerId is passed last unchanged.
        return new GetTripPointRealTimeUseCase(eventBus, tripPointsProvider, answerFactory, latitude, longitude, markerId);
    }

    /**
     * The use case takes its arguments in a different order from this method: id, restricted,
     * radius, then latitude and longitude. tripPointId and radius are both ints, so a wrong
     * mapping still compiles and swaps their meaning.
     */
    public UseCase getAroundTripPoint(double latitude, double longitude, int tripPointId, int radius, boolean restricted) {
        // Passes the int id where getAroundTripPointAt passes a TripPoint object; the rest of the
        // argument list, including the distance calculator, is the same in both.
        return new GetAroundTripPointUseCase(eventBus, answerFactory, tripPointsProvider, distanceCalculator, tripPointId, restricted, radius, latitude, longitude);
    }

    public UseCase getAroundTripPointAt(double latitude, double longitude, TripPoint tripPoint, int radius, boolean restricted) {
        // Same wiring and order as getAroundTripPoint, with the caller's TripPoint in place of the
        // id: restricted before radius, coordinates last.
        return new GetAroundTripPointUseCase(eventBus, answerFactory, tripPointsProvider, distanceCalculator, tripPoint, restricted, radius, latitude, longitude);
    }

    /**
     * Zoom and the bounding box (south-west lat, lng, north-east lat, lng) pass straight through. The zoom level
     * manager comes with each call rather than from this factory.
     */
    public UseCase getMapMarkers(float zoom, double southWestLat, double southWestLon, double northEastLat, double northEastLon, ZoomLevelTypeManager zoomLevelTypeManager) {
        // Besides the trip points provider, the use case gets the trip points repository, the
        // common location preference and the position manager held by this factory. The bounding
        // box values are all doubles, so their order is the only thing that keeps south-west and
        // north-east apart.
        return new GetMapMarkersUseCase(eventBus, answerFactory, tripPointsProvider, tripPointsRepository, zoomLevelTypeManager, commonLocationPreference, positionManager, zoom, southWestLat, southWestLon, northEastLat, northEastLon);
    }

    public UseCase getStructuringLines(float zoom, Coordinate centralPoint, Coordinate allowedExtent) {
        // The caller's zoom and two coordinates sit in the middle of the list, with the
        // structuring line controller and logger after them. centralPoint and allowedExtent are
        // both Coordinates, so swapping them compiles.
        return new GetStructuringLinesUseCase(eventBus, answerFactory, lineProvider, structuringLinesRepository, zoom, centralPoint, allowedExtent, structuringLineController, loggerWrapper);
    }

    public UseCase getTripPointById(int tripPointId) {
        // Uses the trip points repository rather than the provider, unlike getStop, which takes
        // the provider for a stop id.
        return new GetTripPointByIdUseCase(eventBus, answerFactory, tripPointsRepository, tripPointId);
    }

    /**
     * stopId and stopDepartureId are both ints, so swapping them still compiles.
     */
    public UseCase stopDetail(int stopId, int stopDepartureId) {
        // Only the trip points provider is wired in here, not the repository.
        return new StopDetailUseCase(eventBus, answerFactory, tripPointsProvider, stopId, stopDepartureId);
    }

    /**
     * date is a String while the other values are ints.
     */
    public UseCase getJourneyByIndex(int lineId, int direction, int index, String date, int maxIndex,int maxResults) {
        // index, maxIndex and maxResults are all ints and pass in the order given here, so a
        // misplaced one compiles and changes which limit applies.
        return new GetJourneyByIndexUseCase(eventBus, answerFactory, lineProvider, lineId, direction, index, date, maxIndex,maxResults);
    }

    public UseCase getLineShape(int lineId, int direction, String date) {
        // lineId and direction are both ints and the date is handed over as a String; this method
        // does not check its format.
        return new GetLineShapeUseCase(eventBus, answerFactory, lineProvider, lineId, direction, date);
    }

    public UseCase getLineHours(int lineId, int direction, String date, int maxCount) {
        // Same leading arguments as getLineShape, with maxCount appended last.
        return new GetLineHoursUseCase(eventBus, answerFactory, lineProvider, lineId, direction, date, maxCount);
    }

    /**
     * dateTimeManager here is the argument, which hides the field of the same name. startDate and
     * endDate are both Dates, so swapping them compiles.
     */
    public UseCase getNextDeparture(int fromStopId, int toStopId, String lineId, int direction, Date startDate, Date endDate,DateTimeManager dateTimeManager) {
        // lineId is a String here, while the line methods that use the line provider take an int
        // line id. fromStopId and toStopId are both ints in the same order as the parameters.
        return new GetNextDepartureUseCase(eventBus, answerFactory, tripDetailsProvider, fromStopId, toStopId, lineId, direction, startDate, endDate,dateTimeManager);
    }

    public UseCase getDirectTrips(int fromId, int toId, String date, UserPreferences userPreferences) {
        // The userPreferences argument hides the field of the same name, so the caller's
        // preferences go to the use case, not the ones this factory holds.
        return new GetDirectTripsUseCase(eventBus, answerFactory, tripDetailsProvider, fromId, toId, date, userPreferences);
    }

    /**
     * direction and stopIds are passed on unchanged and in the same order.
     */
    public UseCase getNextStopHours(int lineId, int direction, List<Integer> stopIds) {
        // Only the line provider is supplied from this factory, next to the event bus and answer
        // factory.
        return new GetNextStopHoursUseCase(eventBus, answerFactory, lineProvider, lineId, direction, stopIds);
    }

    public UseCase getLineDetails(int lineId, String lineRef) {
        // The line search history repository goes in before the line provider, and the int id
        // precedes the String reference.
        return new GetLineDetailsUseCase(eventBus, answerFactory, lineSearchHistoryRepository, lineProvider, lineId, lineRef);
    }

    public UseCase getRecentFavoritesAndNearbyTripPoints(TripPointFavoriteComparator tripPointFavoriteComparator, List<TripPointType> tripPointTypes) {
        // Supplies the trip point search history, the trip points repository, the user repository,
        // both the local and server favorites repositories and the common location preference; the
        // comparator and the type list come from the caller.
        return new GetRecentFavoritesAndNearbyTripPointsUseCase(eventBus, answerFactory, tripPointSearchHistoryRepository, tripPointsRepository, userRepository, favoritesLocalRepository, favoritesServerRepository, tripPointFavoriteComparator, commonLocationPreference, tripPointTypes);
    }

    public UseCase addFavorite(Favorizable favorizable) {
        // The user repository, favorite provider and both favorites repositories wired here form
        // the same group used by deleteFavorite and selectPersonalTripPoint; the item to add goes
        // last.
        return new AddFavoriteUseCase(eventBus, answerFactory, userRepository, favoriteProvider, favoritesServerRepository, favoritesLocalRepository, favorizable);
    }

    public UseCase storeRecentLineSearchToHistory(Line line) {
        // The line comes first and only the line search history repository follows; no event bus
        // or answer factory is supplied.
        return new StoreRecentLineSearchToHistoryUseCase(line, lineSearchHistoryRepository);
    }

    /**
     * The use case receives date, requestId and then trip, with faresProvider last, which is not
     * the order of this method's parameters.
     */
    public UseCase planTrip(Trip trip, String date, UUID requestId) {
        // Supplies both the trip details and trip points providers, the filter strategy, the
        // planned trip repository, the trip details cache and the domain object factory.
        return new PlanTripUseCase(eventBus, answerFactory, tripDetailsProvider, tripPointsProvider, tripFilterStrategy, persistentPlannedTripRepository, tripDetailsCacheRepository, domainObjectFactory, date, requestId, trip, faresProvider);
    }

    public UseCase calculateUserPositionOnRoute(TripDetails tripDetails, CurrentPositionAnswer currentPositionAnswer, int tripDetailsId, int mode, CalculateUserPositionOnRouteStrategy calculateUserPositionOnRouteStrategy) {
        // tripDetailsId and mode are both ints and keep their order. The details, the position
        // answer and the strategy all come from the caller, so no repository from this factory is
        // involved.
        return new CalculateUserPositionOnRouteUseCase(eventBus, answerFactory, tripDetails, currentPositionAnswer, tripDetailsId, mode, calculateUserPositionOnRouteStrategy);
    }

    public UseCase selectTripPoint(TripPoint tripPoint) {
        // The trip point goes first, ahead of the event bus, and the trip point search history is
        // the only repository supplied.
        return new SelectTripPointUseCase(tripPoint, eventBus, answerFactory, tripPointSearchHistoryRepository);
    }

    public UseCase selectPersonalTripPoint(TripPoint tripPoint, SpecificFavoriteType specificFavoriteType) {
        // The trip point goes first and the favorite type last. In between come the favorites
        // group and the trip point search history.
        return new SelectPersonalTripPointUseCase(tripPoint, eventBus, answerFactory, userRepository, favoriteProvider, favoritesServerRepository, favoritesLocalRepository, tripPointSearchHistoryRepository, specificFavoriteType);
    }

    public UseCase updateUserEmail(String email) {
        // The email is passed on unchanged after the user repository and user provider.
        return new UpdateUserEmailUseCase(eventBus, answerFactory, userRepository, userProvider, email);
    }

    public UseCase getPositionSharing(String tripId, int tripIndex) {
        // The trip id is a String and the index an int; both go to the use case in this order
        // after the trip details provider.
        return new GetPositionSharingUseCase(eventBus, answerFactory, tripDetailsProvider, tripId, tripIndex);
    }

    public UseCase deleteFavorite(String itemId, FavoriteType favoriteType) {
        // Uses the DeleteFavoriteUseCase constructor without a key; deleteFavoriteByKey calls the
        // longer form.
        return new DeleteFavoriteUseCase(eventBus, answerFactory, userRepository, favoriteProvider, favoritesServerRepository, favoritesLocalRepository, itemId, favoriteType);
    }

    public UseCase deleteFavoriteByKey(String itemId, FavoriteType favoriteType, String key) {
        // Same arguments as deleteFavorite with the key appended last, selecting the other
        // DeleteFavoriteUseCase constructor.
        return new DeleteFavoriteUseCase(eventBus, answerFactory, userRepository, favoriteProvider, favoritesServerRepository, favoritesLocalRepository, itemId, favoriteType, key);
    }

    public UseCase login(String login, String password) {
        // The login and password sit near the end, just before the server favorites repository,
        // which is last. Both are Strings, so swapping them compiles.
        return new LoginUseCase(eventBus, answerFactory, authenticationController, userRepository, favoritesLocalRepository, favoriteProvider, messagingController, watchdogController, userPreferences, userProvider, login, password, favoritesServerRepository);
    }

    public UseCase createAccount(String login, String password, boolean authenticate) {
        // Goes through the authentication provider rather than the authentication controller that
        // login uses; the authenticate flag is passed last.
        return new CreateAccountUseCase(eventBus, answerFactory, authenticationProvider, login, password, authenticate);
    }

    public UseCase getLineDisruptions(String lineId, Date date, DateTimeManager dateTimeManager) {
        // dateTimeManager here is the caller's argument and hides the field; getDisruptionsAtStop
        // uses the field instead.
        return new GetLineDisruptionsUseCase(eventBus, answerFactory, disruptionProvider, lineId, date, dateTimeManager);
    }

    public UseCase searchLine(String line, UUID uuid) {
        // The search text and UUID go first, before the event bus.
        return new SearchLineUseCase(line, uuid, eventBus, answerFactory, lineProvider);
    }

    /**
     * The request id goes second, after the search text.
     */
    public UseCase searchTripPoints(String query, UUID requestId, List<TripPointType> tripPointTypes, int minLength, boolean bypassLengthCheck) {
        // minLength and bypassLengthCheck are passed through unchanged; this factory does not
        // apply the length rule itself.
        return new SearchTripPointsUseCase(query, requestId, eventBus, answerFactory, tripPointsProvider, tripPointTypes, minLength, bypassLengthCheck);
    }

    public UseCase getPlaceInformation(List<TripPoint> tripPoints) {
        // Argument order here is provider, answer factory, event bus, the reverse of most
        // constructors in this class.
        return new GetPlaceInformationUseCase(tripPointsProvider, answerFactory, eventBus, tripPoints);
    }

    public UseCase getAllPlansOffline(List<String> plans, File config) {
        // Only the caller's plan names and config file are supplied, with no provider from this
        // factory.
        return new GetAllPlansOfflineUseCase(eventBus, answerFactory, plans, config);
    }

    public UseCase getPlannedTrips(UUID userId) {
        // The user id is the only per-call value and follows the planned trip repository.
        return new GetPlannedTripsUseCase(eventBus, answerFactory, persistentPlannedTripRepository, userId);
    }

    public UseCase pullTripDetails(UUID requestId, ServerTripId serverTripId, UUID watchdogId, UUID scheduleId) {
        // requestId, watchdogId and scheduleId are all UUIDs, passed in this method's order, so
        // swapping any two compiles. The alert controller and alert data factory are wired here as
        // well.
        return new PullTripDetailsUseCase(eventBus, answerFactory, tripDetailsCacheRepository, persistentPlannedTripRepository, tripDetailsProvider, domainObjectFactory, alertController, alertDataFactory, requestId, serverTripId, watchdogId, scheduleId);
    }
    
    /**
     * vehicleJourneyId goes before fromStopId and toStopId. All three are ints, so reordering them
     * compiles but swaps their meaning.
     */
    public UseCase getDirectTripDetail(UUID requestId, Trip trip, int fromStopId, int toStopId, String departureTime, int vehicleJourneyId) {
        // The departure time, a String, stays last after the three int ids.
        return new GetDirectTripDetailUseCase(eventBus, answerFactory, tripDetailsProvider, tripDetailsCacheRepository, persistentPlannedTripRepository, domainObjectFactory, requestId, trip, vehicleJourneyId, fromStopId, toStopId, departureTime);
    }

    /**
     * The TripDetails goes last, after tripId.
     */
    public UseCase savePlannedTrip(UUID tripId, TripDetails tripDetails) {
        // The user repository and watchdog controller are supplied along with the cache, the
        // planned trip repository and the domain object factory.
        return new SavePlannedTripUseCase(eventBus, answerFactory, tripDetailsCacheRepository, persistentPlannedTripRepository, userRepository, watchdogController, domainObjectFactory, tripId, tripDetails);
    }

    public UseCase loadTripDetails(UUID requestId, UUID tripId, ServerTripId serverTripId, FaresWithServerMessage fares) {
        // requestId and tripId are both UUIDs in the same order as the parameters, so swapping
        // them compiles; the fares object goes last.
        return new LoadTripDetailsUseCase(eventBus, answerFactory, tripDetailsCacheRepository, persistentPlannedTripRepository, tripDetailsProvider, domainObjectFactory, requestId, tripId, serverTripId, fares);
    }

    /**
     * refreshRemotely is passed on unchanged as the last argument.
     */
    public UseCase getUser(boolean refreshRemotely) {
        // The authentication controller is wired in alongside the user repository, user provider
        // and user preferences.
        return new GetUserUseCase(eventBus, answerFactory, userRepository, userProvider, userPreferences, authenticationController, refreshRemotely);
    }

    /**
     * useServer and refreshRealTime are passed on unchanged, in that order, after the position manager.
     */
    public UseCase getUserFavorite(boolean useServer, boolean refreshRealTime) {
        // The merge strategy comes from this factory and sits just before the position manager.
        return new GetUserFavoriteUseCase(eventBus, answerFactory, userRepository, favoriteProvider, favoritesServerRepository, favoritesLocalRepository, commonLocationPreference, mergeFavoriteStrategy, positionManager, useServer, refreshRealTime);
    }

    public FaresUseCase getFares(String tariff) {
        // Declared to return the concrete FaresUseCase rather than UseCase. The tariff goes first
        // and the answer factory last.
        return new FaresUseCase(tariff, eventBus, persistentPlannedTripRepository, answerFactory);
    }

    public UseCase getAroundMe() {
        // Takes no arguments and wires the same location collaborators as getMapMarkers, without
        // the zoom manager or bounding box.
        return new GetAroundMeUseCase(eventBus, answerFactory, tripPointsProvider, tripPointsRepository, commonLocationPreference, positionManager);
    }

    public UseCase getStop(int stopId) {
        // Uses the trip points provider, where getTripPointById reads from the repository.
        return new GetStopUseCase(eventBus, answerFactory, tripPointsProvider, stopId);
    }

    public UseCase getCurrentVehicleJourney(int lineId, int direction) {
        // lineId and direction, both ints, are passed in this order to a use case backed by the
        // line provider.
        return new GetCurrentVehicleJourneyUseCase(eventBus, answerFactory, lineProvider, lineId, direction);
    }

    public UseCase getStopHour(int stopId, int lineId, String date) {
        // stopId and lineId are both ints, stop first; swapping them compiles.
        return new GetStopHourUseCase(eventBus, answerFactory, lineProvider, stopId, lineId, date);
    }

    /**
     * Both strings keep their order, current password first; swapping them still compiles.
     */
    public UseCase updatePassword(String currentPassword, String newPassword) {
        return new UpdatePasswordUseCase(eventBus, answerFactory, userRepository, userProvider, currentPassword, newPassword);
    }

    public UseCase deletePlannedTrip(UUID tripId) {
        // The trip id sits between the domain object factory and the user repository. The watchdog
        // provider, not the controller, is passed last.
        return new DeletePlannedTripUseCase(eventBus, answerFactory, persistentPlannedTripRepository, tripDetailsCacheRepository, domainObjectFactory, tripId, userRepository, watchdogProvider);
    }

    public UseCase getRecentFavoritesAndNearbyLines() {
        // Same sources as getRecentFavoritesAndNearbyTripPoints, except that the line search
        // history replaces the trip point one and there is no comparator, type list or location
        // preference.
        return new GetRecentFavoritesAndNearbyLinesUseCase(eventBus, answerFactory, lineSearchHistoryRepository, tripPointsRepository, userRepository, favoritesLocalRepository, favoritesServerRepository);
    }

    public UseCase getDisruptionsAtStop(int stopId) {
        // Uses this factory's dateTimeManager field, placed after the stop id.
        return new GetDisruptionsAtStopUseCase(eventBus, answerFactory, disruptionProvider, stopId, dateTimeManager);
    }

    public UseCase logout() {
        // The user repository, server favorites repository and user preferences are the only
        // collaborators supplied.
        return new LogoutUseCase(eventBus, answerFactory, userRepository, favoritesServerRepository, userPreferences);
    }

    public UseCase getAllPlan(int sectionId) {
        // Only the plans provider is wired in, with the section id after it.
        return new GetAllPlanUseCase(eventBus, answerFactory, plansProvider, sectionId);
    }

    public UseCase getDisruption() {
        // Takes no arguments; the disruption provider is the only collaborator beyond the event
        // bus and answer factory.
        return new GetDisruptionUseCase(eventBus, answerFactory, disruptionProvider);
    }

    public UseCase getStationSchedules(int stopId) {
        // The stop id goes before the provider here, unlike most constructors in this class.
        return new GetStationSchedulesUseCase(eventBus, answerFactory, stopId, stationSchedulesProvider);
    }

    public UseCase getSpecificFavorites() {
        // Wires the user repository, favorite provider and server favorites repository, without
        // the local repository.
        return new GetSpecificFavoritesUseCase(eventBus, answerFactory, userRepository, favoriteProvider, favoritesServerRepository);
    }

    public UseCase deletePendingWatchdogs() {
        // Only the watchdog controller is supplied; no event bus or answer factory.
        return new DeletePendingWatchdogsUseCase(watchdogController);
    }

    public UseCase getPasswordPolicies() {
        // Only the user provider is supplied beyond the event bus and answer factory.
        return new GetPasswordPoliciesUseCase(eventBus, answerFactory, userProvider);
    }

    public UseCase getApplicationSettings() {
        // The settings provider is supplied together with the application settings repository.
        return new GetApplicationSettingsUseCase(eventBus, answerFactory, settingsProvider, applicationSettingsRepository);
    }

    public UseCase getAllStationsSchedules() {
        // Both the trip points provider and the trip points repository are supplied.
        return new GetAllStationsSchedulesUseCase(eventBus, answerFactory, tripPointsProvider, tripPointsRepository);
    }

    public UseCase initStationsIdsMap() {
        // The stations ids map repository goes first and the event bus and answer factory last,
        // the reverse of most constructors here.
        return new InitStationsIdsMapUseCase(stationsIdsMapRepository, tripPointsProvider, eventBus, answerFactory);
    }

    public UseCase getStationsIdsMap() {
        // Uses the same repository as initStationsIdsMap, without the trip points provider.
        return new GetStationsIdsMapUseCase(stationsIdsMapRepository, eventBus, answerFactory);
    }

    public UseCase getTrafficDisruption() {
        // The disruption provider sits between the event bus and the answer factory.
        return new GetTrafficDisruptionUseCase(eventBus, disruptionProvider, answerFactory);
    }

    public RefreshTokenUseCase refreshToken() {
        // Returns the concrete RefreshTokenUseCase, built from the user repository, this factory's
        // dateTimeManager and the authentication controller, with no event bus.
        return new RefreshTokenUseCase(userRepository, dateTimeManager, authenticationController);
    }
}
