/*
 * Builds the app's list, recycler, pager and map adapters, combining per-call arguments from the
 * caller with collaborators injected once through the constructor. Every field is final and set
 * only in the constructor, so the factory holds no mutable state and one instance can serve many
 * screens. Each create method builds a new adapter with `new` on every call; nothing is cached or
 * reused between calls. Several adapters receive the factory itself so they can build further
 * adapters. Where a method takes its own Context, Navigator or TransportModeDrawableBuilder, the
 * argument is used instead of the injected field of the same name.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.model.FaresWithServerMessage;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.controller.FavoriteController;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapMarkerProvider;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.resources.StationImageProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.ServiceLifecycleController;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tool.MapPositionCalculator;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tool.TextHighlighter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.DisruptionDetailViewModel;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.LineDetailsViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineSearchViewModel;
import fr.ixsator.product.presentation.model.LineVariantViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.PlanSectionViewModel;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.StationSchedulesItemViewModel;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.model.StopOverDurationItemViewModel;
import fr.ixsator.product.presentation.model.TripFollowViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.model.entity.MapMarkerEntity;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.model.entity.TransitProviderEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeEntity;
import fr.ixsator.product.presentation.model.entity.TripResultEntity;
import fr.ixsator.product.presentation.model.mapper.NavigationMenuItemMapper;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.model.type.StationDirectionType;
import fr.ixsator.product.presentation.view.adapter.type.MainFavoriteSearchItemType;
import fr.ixsator.product.presentation.view.adapter.type.MapFilterItemType;
import fr.ixsator.product.presentation.view.adapter.type.MapType;
import fr.ixsator.product.presentation.view.adapter.type.PassedPlannedTripChoiceType;
import fr.ixsator.product.presentation.view.adapter.type.PublicSectionType;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.callback.DayOfWeekSelectionCallback;
import fr.ixsator.product.presentation.view.callback.DeletePlannedTripCallback;
import fr.ixsator.product.presentation.view.callback.DownloadPlanItemClickCallback;
import fr.ixsator.product.presentation.view.callback.ExecuteActionInAppCallback;
import fr.ixsator.product.presentation.view.callback.ExpandableCheckableCallback;
import fr.ixsator.product.presentation.view.callback.FavoriteListCallback;
import fr.ixsator.product.presentation.view.callback.ItemDurationCallback;
import fr.ixsator.product.presentation.view.callback.MapFilterCallBack;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.ODScheduleTripClickedCallback;
import fr.ixsator.product.presentation.view.callback.ParkAndRidesMessageClickedCallback;
import fr.ixsator.product.presentation.view.callback.PlannedTripInteractionCallback;
import fr.ixsator.product.presentation.view.callback.ScheduleItemListCallback;
import fr.ixsator.product.presentation.view.callback.SearchLinesItemClickCallback;
import fr.ixsator.product.presentation.view.callback.SearchTripPointsItemClickCallback;
import fr.ixsator.product.presentation.view.callback.SetOriginDestinationCallback;
import fr.ixsator.product.presentation.view.callback.TransitProviderSelectedCallback;
import fr.ixsator.product.presentation.view.callback.TransportModeSelectedCallback;
import fr.ixsator.product.presentation.view.callback.TravelModeSelectedCallback;
import fr.ixsator.product.presentation.view.callback.UpdateLineDetailsCallback;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.Iconable;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.TravelModeProvider;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.type.StopHourListAdapterType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Central point through which views obtain adapters, so screens never have to gather the dozens of
 * helpers an adapter constructor needs. Callers supply only screen-specific data, callbacks and
 * fragment managers; all shared helpers come from the fields below.
 */
public class AdapterFactory {

    /**
     * Injected Context used only by create methods that take no Context argument, such as
     * createMyTripsAdapter, createODScheduleTripAdapter and createStopDetailInfoListAdapter.
     * Methods with a Context parameter shadow this field and pass the caller's Context instead.
     */
    private final Context context;
    /**
     * Shared with every adapter that receives a click listener factory, from trip lists to
     * transport mode pickers, so all of them get their listeners from the same instance.
     */
    private final ClickListenerFactory clickListenerFactory;

    private final DrawablePainter drawablePainter;
    private final TimeUnitConverter timeUnitConverter;
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;
    private final OperatorProvider operatorProvider;
    private final UnitProvider unitProvider;
    private final DrawableProvider drawableProvider;
    private final ColorProvider colorProvider;
    private final ContentDescriptionProvider contentDescriptionProvider;
    private final FavoriteController favoriteController;
    private final FavoriteVisualController favoriteVisualController;
    private final Navigator navigator;
    private final UserPreferences userPreferences;
    private final UserTripPreferences userTripPreferences;
    private final DateTimeManager dateTimeManager;
    private final CircularIconProvider circularIconProvider;
    /**
     * Handed to most of the map adapters (trip, vehicle, stop detail, main map, POI and line maps)
     * and to the stop hour list, so marker bitmaps come from one provider.
     */
    private final BitmapMarkerProvider bitmapMarkerProvider;
    /**
     * Passed only to the two marker list adapters, createMainMapMarkerListAdapter and
     * createPoiMapMarkerListAdapter.
     */
    private final BitmapManager bitmapManager;
    private final SectionStopViewTripFollowBuilder sectionStopViewTripFollowBuilder;
    private final StringFormatter stringFormatter;
    private final DensityIndependentPixelConverter densityIndependentPixelConverter;
    private final DeviceIndependentConverter deviceIndependentConverter;
    private final NavigationMenuItemMapper navigationMenuItemMapper;
    private final TodProviderDisplayInformationMapper todProviderDisplayInformationMapper;
    private final ViewColorController viewColorController;
    private final DialogBoxFactory dialogBoxFactory;
    private final UserNotificationPreferences userNotificationPreferences;
    private final PositionFactory positionFactory;
    private final AppSettingsConfiguration appSettingsConfiguration;
    private final CustomAnimator customAnimator;
    private final ServiceLifecycleController serviceLifecycleController;
    private final StationImageProvider stationImageProvider;
    private final MapPositionCalculator mapPositionCalculator;
    private final ShareOptionIntentFactory shareOptionIntentFactory;


    /**
     * The value reaches this field through the constructor's parameter with the same qualifier. It
     * is read only by createNavigationViewListAdapter.
     */
    @Named("applicationBaseWebUrlPrefix")
    private final String applicationBaseWebUrl;

    /**
     * Called by the javax.inject-based injector, which must be able to provide every parameter,
     * including a String bound under the name applicationBaseWebUrlPrefix. Adding an adapter that
     * needs a new shared helper means adding a parameter here, a final field and an assignment, or
     * the field stays unset and the compiler rejects the class.
     */
    @Inject
    public AdapterFactory(Context context,
                          ClickListenerFactory clickListenerFactory,
                          DensityIndependentPixelConverter densityIndependentPixelConverter,
                          TransportModeDrawableBuilder transportModeDrawableBuilder,
                          BitmapManager bitmapManager,
                          SectionStopViewTripFollowBuilder sectionStopViewTripFollowBuilder,
                          OperatorProvider operatorProvider,
                          UnitProvider unitProvider,
                          StringFormatter stringFormatter,
                          ColorProvider colorProvider,
                          DrawablePainter drawablePainter,
                          DrawableProvider drawableProvider,
                          CircularIconProvider circularIconProvider,
                          UserPreferences userPreferences,
                          UserTripPreferences userTripPreferences,
                          BitmapMarkerProvider bitmapMarkerProvider,
                          FavoriteController favoriteController,
                          FavoriteVisualController favoriteVisualController,
                          DateTimeManager dateTimeManager,
                          Navigator navigator,
                          TimeUnitConverter timeUnitConverter,
                          @Named("applicationBaseWebUrlPrefix")
                              String applicationBaseWebUrl,
                          DeviceIndependentConverter deviceIndependentConverter,
                          NavigationMenuItemMapper navigationMenuItemMapper,
                          TodProviderDisplayInformationMapper todProviderDisplayInformationMapper,
                          DialogBoxFactory dialogBoxFactory,
                          UserNotificationPreferences userNotificationPreferences,
                          PositionFactory positionFactory,
                          AppSettingsConfiguration appSettingsConfiguration,
                          CustomAnimator customAnimator,
                          ServiceLifecycleController serviceLifecycleController,
                          ViewColorController viewColorController,
                          ContentDescriptionProvider contentDescriptionProvider,
                          ShareOptionIntentFactory shareOptionIntentFactory,
                          StationImageProvider stationImageProvider,
                          MapPositionCalculator mapPositionCalculator) {
        // Each assignment only copies a parameter into its field and none reads another field, so
        // the order of these lines does not match the field order and does not need to.
        this.context = context;
        this.clickListenerFactory = clickListenerFactory;
        this.densityIndependentPixelConverter = densityIndependentPixelConverter;
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.bitmapManager = bitmapManager;
        this.sectionStopViewTripFollowBuilder = sectionStopViewTripFollowBuilder;
        this.operatorProvider = operatorProvider;
        this.unitProvider = unitProvider;
        this.stringFormatter = stringFormatter;
        this.colorProvider = colorProvider;
        this.drawablePainter = drawablePainter;
        this.drawableProvider = drawableProvider;
        this.circularIconProvider = circularIconProvider;
        this.userPreferences = userPreferences;
        this.userTripPreferences = userTripPreferences;
        this.bitmapMarkerProvider = bitmapMarkerProvider;
        this.favoriteController = favoriteController;
        this.favoriteVisualController = favoriteVisualController;
        this.dateTimeManager = dateTimeManager;
        this.navigator = navigator;
        this.timeUnitConverter = timeUnitConverter;
        this.applicationBaseWebUrl = applicationBaseWebUrl;
        this.navigationMenuItemMapper = navigationMenuItemMapper;
        this.deviceIndependentConverter = deviceIndependentConverter;
        this.todProviderDisplayInformationMapper = todProviderDisplayInformationMapper;
        this.dialogBoxFactory = dialogBoxFactory;
        this.userNotificationPreferences = userNotificationPreferences;
        this.positionFactory = positionFactory;
        this.appSettingsConfiguration = appSettingsConfiguration;
        this.customAnimator = customAnimator;
        this.serviceLifecycleController = serviceLifecycleController;
        this.viewColorController = viewColorController;
        this.contentDescriptionProvider = contentDescriptionProvider;
        this.stationImageProvider = stationImageProvider;
        this.mapPositionCalculator = mapPositionCalculator;
        this.shareOptionIntentFactory = shareOptionIntentFactory;
    }

    /**
     * Pager adapters take only a FragmentManager and view models, with no injected helpers. The
     * disruptions map is keyed by Integer and passed on alongside the direction list unchanged.
     */
    public FragmentStatePagerAdapter createLineDisruptionsPagerAdapter(
            FragmentManager fragmentManager,
            Map<Integer, List<DisruptionItemViewModel>> lineDisruptionsMap,
            List<LineDirectionViewModel> lineDirectionList) {

        return new LineDisruptionsPagerAdapter(fragmentManager, lineDisruptionsMap, lineDirectionList);
    }

    /**
     * The navigator parameter shadows the injected field, so the adapter gets the caller's
     * Navigator, not the factory's. The mode value is passed through so one adapter class can
     * serve several AroundMe states.
     */
    public AroundMeListAdapter createAroundMeListAdapter(
            Context context,
            BottomPanelCallback controller,
            TripPointModelMapper tripPointModelMapper, Navigator navigator,
            AroundMeAdapterState mode) {

        // Passes the factory itself so this adapter can obtain nested adapters from the same
        // wiring. The favorite controller, preferences and drawing helpers all come from injected
        // fields.
        return new AroundMeListAdapter(context, this, controller, tripPointModelMapper,
                userPreferences, navigator, unitProvider, favoriteController, mode,
                favoriteVisualController, transportModeDrawableBuilder, viewColorController, drawablePainter);
    }

    /**
     * The caller provides the click listener, so this factory does not decide what a click on a
     * stop line does.
     */
    public AroundMeStopLineAdapter createAroundMeStopLineAdapter(Context context,
                                                                 View.OnClickListener onClickListener) {
        return new AroundMeStopLineAdapter(context, drawablePainter, drawableProvider, colorProvider, onClickListener);
    }

    /**
     * Pairs a caller list of Iconable items with the shared circular icon provider and drawable
     * builder used to draw them.
     */
    public CircularIconAdapter createCircularIconAdapter(Context context, List<Iconable> list) {
        return new CircularIconAdapter(context, list, circularIconProvider, transportModeDrawableBuilder);
    }

    /**
     * The selection set is passed as it is, so the adapter and the caller can both see the same
     * Set of day values; the date/time manager comes from the field.
     */
    public DaysAdapter createDaysAdapter(DayOfWeekSelectionCallback controller, Set<Integer> daysOfWeekSelection) {
        return new DaysAdapter(dateTimeManager, controller, daysOfWeekSelection);
    }

    /**
     * Takes no Context parameter, so the injected context field is passed along with the
     * disruption detail view model.
     */
    public DisruptionRoutesListAdapter createDisruptionRoutesListAdapter(DisruptionDetailViewModel disruptionDetailViewModel) {
        return new DisruptionRoutesListAdapter(disruptionDetailViewModel, viewColorController, transportModeDrawableBuilder, context);
    }

    public DownloadPlanListAdapter createDownloadPlanListAdapter(Context context,
                                                                 List<PlanSectionViewModel> planSectionViewModels,
                                                                 DownloadPlanItemClickCallback controller) {

        return new DownloadPlanListAdapter(planSectionViewModels, controller, drawablePainter);
    }

    /**
     * The list of layer names without an icon is forwarded untouched; drawing uses the shared
     * drawable painter.
     */
    public ExpandableMapOptionAdapter createExpandableMapOptionAdapter(List<ExpandableCheckableGroupEntity> expeditionItem,
                                                                       Context context,
                                                                       ExpandableCheckableCallback clickController,
                                                                       List<String> mapOptionlayersWithoutIcon) {
        return new ExpandableMapOptionAdapter(expeditionItem, context, drawablePainter, clickController,
                mapOptionlayersWithoutIcon);
    }

    /**
     * Two favorite objects are passed: the caller's FavoriteListCallback parameter, named
     * favoriteController, and the injected FavoriteController reached through
     * this.favoriteController. Removing the this. qualifier would pass the callback twice and no
     * longer compile against the FavoriteController slot.
     */
    public FavoriteListAdapter createFavoriteListAdapter(Context context,
                                                         BottomPanelCallback clickController,
                                                         TripPointModelMapper tripPointModelMapper,
                                                         Navigator navigator,
                                                         FavoriteListCallback favoriteController) {
        return new FavoriteListAdapter(context, clickController,
                favoriteController, tripPointModelMapper, navigator, unitProvider, this.favoriteController,
                this, favoriteVisualController, viewColorController, drawablePainter, transportModeDrawableBuilder);
    }

    /**
     * Uses the caller's drawable builder, which shadows the field, and injects no shared helper at
     * all; textSize, the ids and selectedPosition are passed through untouched.
     */
    public HourListAdapter createHourListAdapter(TransportModeDrawableBuilder transportModeDrawableBuilder,
                                                 int textSize, String lineId, String publicationId,
                                                 int selectedPosition, UpdateLineDetailsCallback updateLineDetailsCallback) {
        return new HourListAdapter(transportModeDrawableBuilder, textSize, lineId, publicationId,
                selectedPosition, updateLineDetailsCallback);
    }

    /**
     * Journey and stop pagers for line details take only the fragment manager and the view model.
     */
    public LineDetailsStopPagerAdapter createLineDetailsStopPagerAdapter(FragmentManager fragmentManager,
                                                                         LineDetailsViewModel lineDetailsViewModel) {
        return new LineDetailsStopPagerAdapter(fragmentManager,
                lineDetailsViewModel);
    }

    /**
     * isActiveService and serviceDate are forwarded unchanged; this factory does not check whether
     * the date matches the service state.
     */
    public LineDirectionPagerAdapter createLineDirectionPagerAdapter(FragmentManager fragmentManager,
                                                                     LineDetailsViewModel lineDetailsViewModel,
                                                                     boolean isActiveService, Date serviceDate) {
        return new LineDirectionPagerAdapter(fragmentManager,
                lineDetailsViewModel, isActiveService, serviceDate);
    }

    /**
     * The callback is named filteredListUpdater here; only the color provider is injected.
     */
    public LineVariantNameAdapter createLineVariantNameAdapter(Context context,
                                                               ScheduleItemListCallback filteredListUpdater,
                                                               List<LineVariantViewModel> lineVariantViewModels) {

        return new LineVariantNameAdapter(context, filteredListUpdater, lineVariantViewModels, colorProvider);
    }

    /**
     * Uses the caller's Context rather than the injected one, and passes no shared helper.
     */
    public MainActivityPagerAdapter createMainActivityPagerAdapter(FragmentManager fragmentManager, Context context) {
        return new MainActivityPagerAdapter(fragmentManager, context);
    }

    /**
     * The filter items list and callback come from the caller; drawing uses the injected painter.
     */
    public MapFilterTransportModeAdapter createMapFilterTransportModeAdapter(MapFilterCallBack mapFilterCallBack,
                                                                             List<MapFilterItemType> mapFilterItems) {
        return new MapFilterTransportModeAdapter(mapFilterCallBack, drawablePainter, mapFilterItems);
    }

    /**
     * Takes no Context, so the injected context field is passed, together with the trip
     * preferences and the service lifecycle controller the adapter needs.
     */
    public MyTripsAdapter createMyTripsAdapter(DeletePlannedTripCallback deletePlannedTripController,
                                               PlannedTripInteractionCallback plannedTripController) {
        return new MyTripsAdapter(context, clickListenerFactory, userTripPreferences, deletePlannedTripController, plannedTripController, serviceLifecycleController);
    }

    /**
     * Needs an Activity rather than a plain Context. The menu items come from the array resource
     * generated__navigation_menu_items, mapped through the injected navigation menu mapper, and
     * the configuration manager and current trip point come from the caller.
     */
    public NavigationViewListAdapter createNavigationViewListAdapter(Activity activity,
                                                                     ExecuteActionInAppCallback executeActionInAppCallback,
                                                                     ConfigManager configManager,
                                                                     TripPointViewModel tripPointViewModel) {
        // This is the only adapter given the base web URL prefix and the share option intent
        // factory.
        return new NavigationViewListAdapter(activity, drawablePainter, navigator, applicationBaseWebUrl,
                navigationMenuItemMapper, R.array.generated__navigation_menu_items,
                executeActionInAppCallback, appSettingsConfiguration, shareOptionIntentFactory, configManager,
                tripPointViewModel);
    }

    /**
     * Uses the device-independent converter, not the density-independent one that recycler
     * adapters such as TripFollowRecyclerAdapter receive.
     */
    public NextPassingTimesListAdapter createNextPassingTimesListAdapter(List<NextPassingTimeEntity> nextPassingTimes) {
        return new NextPassingTimesListAdapter(deviceIndependentConverter, nextPassingTimes, dateTimeManager);
    }

    /**
     * Takes no Context, so the injected context is passed; the only per-call value is the click
     * callback.
     */
    public ODScheduleTripAdapter createODScheduleTripAdapter(ODScheduleTripClickedCallback clickedController) {
        return new ODScheduleTripAdapter(context, transportModeDrawableBuilder, drawablePainter,
                clickedController, clickListenerFactory, dateTimeManager, viewColorController);
    }

    /**
     * Uses the injected context with the caller's position and choice list.
     */
    public PassedPlannedTripChoicesAdapter createPassedPlannedTripChoicesAdapter(int position,
                                                                                 List<PassedPlannedTripChoiceType> choices) {
        return new PassedPlannedTripChoicesAdapter(context, position, choices);
    }

    /**
     * Passes only the caller's arguments; no injected helper reaches this adapter.
     */
    public PersonalSectionStepInfoAdapter createPersonalSectionStepInfoAdapter(List<StepViewModel> stepViewModelList,
                                                                               Context context) {
        return new PersonalSectionStepInfoAdapter(stepViewModelList, context);
    }

    /**
     * Every argument comes from the caller. itineraryIndex and sectionIndex are forwarded as given
     * and not checked against the itinerary here.
     */
    public PlanTripResultPagerAdapter createPlanTripResultPagerAdapter(FragmentManager fragmentManager,
                                                                       Context context,
                                                                       ItineraryViewModel itinerary,
                                                                       int itineraryIndex,
                                                                       String identifier,
                                                                       int sectionIndex,
                                                                       boolean isMoreDetailsVisible) {

        return new PlanTripResultPagerAdapter(fragmentManager, context, itinerary,
                itineraryIndex, identifier, sectionIndex, isMoreDetailsVisible);
    }

    /**
     * The wheelchair flag is passed in as it is; the caller decides which schedule flavor this
     * adapter shows.
     */
    public ScheduleStopHourAdapter createScheduleStopHourAdapter(Context context,
                                                                 boolean mIsWheelChairSchedule) {
        return new ScheduleStopHourAdapter(context, colorProvider, drawablePainter,
                mIsWheelChairSchedule);
    }

    /**
     * The text highlighter comes from the caller, while operator, color, drawable and view color
     * helpers come from fields.
     */
    public SearchLinesListAdapter createSearchLinesListAdapter(LineSearchViewModel lineSearchViewModel,
                                                               SearchLinesItemClickCallback clickController,
                                                               TextHighlighter textHighlighter) {

        return new SearchLinesListAdapter(lineSearchViewModel, clickController, operatorProvider, colorProvider,
                transportModeDrawableBuilder, textHighlighter, viewColorController);
    }

    /**
     * The favorites map is keyed by MainFavoriteSearchItemType; the injected context is used
     * because the method takes none.
     */
    public SearchMainFavoriteTripPointAdapter createSearchMainFavoriteTripPointAdapter(Map<MainFavoriteSearchItemType, TripPoint> mainFavoritesList, SearchTripPointsItemClickCallback clickController) {
        return new SearchMainFavoriteTripPointAdapter(mainFavoritesList, context, clickController, drawablePainter);
    }

    /**
     * Pairs the caller's view model and mapper with the injected drawable provider and painter.
     */
    public SearchTripPointsListAdapter createSearchTripPointsListAdapter(
            SearchTripPointsViewModel searchTripPointsViewModel, TripPointModelMapper tripPointModelMapper, SearchTripPointsItemClickCallback clickController) {

        return new SearchTripPointsListAdapter(searchTripPointsViewModel, tripPointModelMapper, clickController, drawableProvider, drawablePainter);
    }

    /**
     * The LineViewModel parameter named light is passed as the adapter's last argument.
     */
    public SectionStopViewModelAdapter createSectionStopViewModelAdapter(Context context,
                                                                         List<StepViewModel> stopStepViewModelList,
                                                                         LineViewModel light) {
        return new SectionStopViewModelAdapter(context, stopStepViewModelList, transportModeDrawableBuilder,
                light);
    }

    /**
     * Takes the widest set of inputs in this factory: caller data, callbacks, a FragmentManager
     * and an itinerary index, plus most of the shared helpers.
     */
    public SectionViewModelAdapter createSectionViewModelAdapter(Context context,
                                                                 List<SectionViewModel> sectionViewModels,
                                                                 PublicSectionType isVisible,
                                                                 FragmentManager fragmentManager,
                                                                 ODScheduleButtonClickedCallback odScheduleController,
                                                                 ParkAndRidesMessageClickedCallback parkAndRidesMessageController,
                                                                 int itineraryIndex) {

        // The factory itself is passed as the ninth argument, and navigator, drawableProvider,
        // colorProvider and the TOD mapper are the injected fields. Argument order must match the
        // adapter constructor exactly, since several slots share types and a swap may still
        // compile.
        return new SectionViewModelAdapter(context, contentDescriptionProvider, sectionViewModels, transportModeDrawableBuilder, sectionStopViewTripFollowBuilder, operatorProvider, densityIndependentPixelConverter,
                isVisible, this, unitProvider, stringFormatter, circularIconProvider, dialogBoxFactory, clickListenerFactory, userNotificationPreferences,
                appSettingsConfiguration, viewColorController, drawablePainter, customAnimator, fragmentManager,
                odScheduleController, parkAndRidesMessageController, navigator, itineraryIndex, drawableProvider
                , colorProvider, todProviderDisplayInformationMapper);
    }

    /**
     * The FragmentFactory and the current location flag come from the caller; no injected helper
     * is used.
     */
    public SelectMapPointPagerAdapter createSelectMapPointPagerAdapter(FragmentManager fragmentManager,
                                                                       Context context,
                                                                       FragmentFactory fragmentFactory, boolean isWithCurrentLocation) {
        return new SelectMapPointPagerAdapter(fragmentManager, context, fragmentFactory, isWithCurrentLocation);
    }

    /**
     * The schedule lists are keyed by StationDirectionType and passed unchanged with the station
     * type and current trip point.
     */
    public StationDirectionPagerAdapter createStationDirectionPagerAdapter(Context context,
                                                                           FragmentManager fragmentManager,
                                                                           Map<StationDirectionType,
                                                                                   ArrayList<StationSchedulesItemViewModel>> stationSchedulesItemLists,
                                                                           StationType pickupOrDropOffStationType, TripPointViewModel currentTripPointViewModel) {
        return new StationDirectionPagerAdapter(context, fragmentManager, stationSchedulesItemLists,
                pickupOrDropOffStationType, currentTripPointViewModel);
    }

    /**
     * Derives the adapter's label here by resolving departureOrArrivalStationType.getLabelRes()
     * through the caller's Context. A null station type fails with a NullPointerException before
     * the adapter is built.
     */
    public StationSchedulesAdapter createStationSchedulesAdapter(Context context,
                                                                 ArrayList<StationSchedulesItemViewModel> items,
                                                                 StationType departureOrArrivalStationType) {
        // The resolved label string is passed alongside the type, so the adapter gets the text
        // already looked up with the same Context it was handed.
        return new StationSchedulesAdapter(context, items, departureOrArrivalStationType,
                colorProvider, stationImageProvider, drawablePainter,
                context.getString(departureOrArrivalStationType.getLabelRes()),
                drawableProvider, navigator, unitProvider);
    }

    /**
     * Unlike most adapters here, the factory passed on is the caller's adapterFactory argument,
     * not this; the two are the same object only when the caller passes this factory.
     */
    public StopDetailInfoListAdapter createStopDetailInfoListAdapter(AdapterFactory adapterFactory) {
        return new StopDetailInfoListAdapter(context, drawablePainter, clickListenerFactory, colorProvider, adapterFactory);
    }

    /**
     * The full variant: the caller chooses the origin/destination callback and view type.
     * columnsCount and stopHourOffsetFromMiddleToStartAdapt are forwarded without checks.
     */
    public StopHourListAdapter createStopHourListAdapter(Context context,
                                                         TransportModeDrawableBuilder transportModeDrawableBuilder,
                                                         LinearLayoutManager layoutManager,
                                                         UpdateLineDetailsCallback callback, int columnsCount,
                                                         LineDetailsViewModel lineDetailsViewModel,
                                                         boolean adaptToFreeSpace,
                                                         int stopHourOffsetFromMiddleToStartAdapt,
                                                         SetOriginDestinationCallback originDestinationCallback,
                                                         StopHourListAdapterType viewType) {

        // The factory itself goes in after the offset, then the click listener factory, so the
        // adapter can build nested adapters and listeners from the same wiring.
        return new StopHourListAdapter(context, transportModeDrawableBuilder, bitmapMarkerProvider,
                layoutManager, callback, columnsCount,
                lineDetailsViewModel, adaptToFreeSpace, colorProvider, drawablePainter,
                stopHourOffsetFromMiddleToStartAdapt, this, clickListenerFactory,
                originDestinationCallback, viewType);
    }

    /**
     * Same wiring as createStopHourListAdapter, except the caller gives no origin/destination
     * callback.
     */
    public StopHourListAdapter createStopHourListAdapterWithDefaultCallback(Context context,
                                                                            TransportModeDrawableBuilder transportModeDrawableBuilder,
                                                                            LinearLayoutManager layoutManager,
                                                                            UpdateLineDetailsCallback callback,
                                                                            int columnsCount,
                                                                            LineDetailsViewModel
                                                                                    lineDetailsViewModel,
                                                                            boolean adaptToFreeSpace,
                                                                            int stopHourOffsetFromMiddleToStartAdapt,
                                                                            StopHourListAdapterType viewType) {

        // Passes SetOriginDestinationCallback.EMPTY_SET_ORIGIN_DESTINATION_CALLBACK instead of
        // null, so the adapter always receives a callback object. Every other argument matches
        // createStopHourListAdapter position by position.
        return new StopHourListAdapter(context, transportModeDrawableBuilder, bitmapMarkerProvider,
                layoutManager, callback, columnsCount,
                lineDetailsViewModel, adaptToFreeSpace, colorProvider, drawablePainter,
                stopHourOffsetFromMiddleToStartAdapt, this, clickListenerFactory,
                SetOriginDestinationCallback.EMPTY_SET_ORIGIN_DESTINATION_CALLBACK, viewType);
    }

    /**
     * The ItemDurationCallback parameter is named fragment; nothing shared is injected.
     */
    public StopOverDurationAdapter createStopOverDurationAdapter(Context context,
                                                                 List<StopOverDurationItemViewModel> stopOverDurationItemViewModels,
                                                                 ItemDurationCallback fragment) {
        return new StopOverDurationAdapter(context, stopOverDurationItemViewModels, fragment);
    }

    /**
     * Takes no Context; the adapter gets the provider list, the shared click listener factory and
     * the caller's selection callback.
     */
    public TransitProviderAdapter createTransitProviderAdapter(List<TransitProviderEntity> transitProviderEntities,
                                                               TransitProviderSelectedCallback controller) {
        return new TransitProviderAdapter(transitProviderEntities, clickListenerFactory, controller);
    }

    /**
     * Combines the caller's Context, list and callback with the shared click listener factory and
     * drawable builder.
     */
    public TransportModeAdapter createTransportModeAdapter(Context context,
                                                           List<TransportModeEntity> transportModeList,
                                                           TransportModeSelectedCallback controller) {
        return new TransportModeAdapter(context, transportModeList, clickListenerFactory, controller, transportModeDrawableBuilder);
    }

    /**
     * The travel mode provider comes from the caller, so the modes offered are decided outside
     * this factory.
     */
    public TravelModeAdapter createTravelModeAdapter(Context context, TravelModeSelectedCallback travelModeSelectedCallback,
                                                     TravelModeProvider travelModeTypeProvider) {
        return new TravelModeAdapter(context, clickListenerFactory, travelModeSelectedCallback, drawablePainter, travelModeTypeProvider);
    }

    /**
     * The TripFollowViewModel parameter is named itinerary and is passed with the fragment manager
     * only.
     */
    public TripFollowPagerAdapter createTripFollowPagerAdapter(FragmentManager fragmentManager, TripFollowViewModel itinerary) {
        return new TripFollowPagerAdapter(fragmentManager, itinerary);
    }

    /**
     * Builds one recycler adapter for a single SectionViewModel, with the density-independent
     * converter for size conversion.
     */
    public TripFollowRecyclerAdapter createTripFollowRecyclerAdapter(SectionViewModel sectionViewModel, Context context) {
        return new TripFollowRecyclerAdapter(sectionViewModel, context, densityIndependentPixelConverter);
    }

    /**
     * Uses the injected position factory together with the marker, drawable and color helpers.
     */
    public TripOnMapAdapter createTripOnMapAdapter(Context context) {
        return new TripOnMapAdapter(context, bitmapMarkerProvider, transportModeDrawableBuilder, colorProvider, positionFactory);
    }

    /**
     * Itineraries, fares, departure date and algorithm type all come from the caller and are
     * passed on unchanged, so any pairing between itineraries and fares is the caller's
     * responsibility.
     */
    public TripPlannerResultRecyclerAdapter createTripPlannerResultRecyclerAdapter(List<TripResultEntity> itineraries,
                                                                                   List<FaresWithServerMessage> fares,
                                                                                   Context context,
                                                                                   ODScheduleButtonClickedCallback odScheduleController,
                                                                                   Date departureDate,
                                                                                   PlanTripAlgorithmType algorithmType) {

        // Mixes caller values with about a dozen injected helpers, including both the time unit
        // converter and the date/time manager; argument order must match the adapter's constructor
        // exactly.
        return new TripPlannerResultRecyclerAdapter(contentDescriptionProvider, itineraries, fares, context, clickListenerFactory,
                transportModeDrawableBuilder, densityIndependentPixelConverter, circularIconProvider, dateTimeManager, odScheduleController, unitProvider, timeUnitConverter,
                colorProvider, drawablePainter, appSettingsConfiguration, departureDate, viewColorController, algorithmType);
    }

    /**
     * Needs no caller input; the injected marker provider is its only dependency.
     */
    public TripVehicleOnMapAdapter createTripVehicleOnMapAdapter() {
        return new TripVehicleOnMapAdapter(bitmapMarkerProvider);
    }

    /**
     * The transport mode type is fixed when the adapter is built; a different mode needs a new
     * adapter from this method.
     */
    public VehicleOnMapAdapter createVehicleOnMapAdapter(TransportModeType transportModeType) {
        return new VehicleOnMapAdapter(transportModeType, bitmapMarkerProvider);
    }

    /**
     * Like the stop pager, gets only the fragment manager and line details view model.
     */
    public LineDetailsJourneyPagerAdapter createLineDetailsJourneyPagerAdapter(FragmentManager fragmentManager, LineDetailsViewModel lineDetailsViewModel) {
        return new LineDetailsJourneyPagerAdapter(fragmentManager,
                lineDetailsViewModel);
    }

    /**
     * The injected bitmapMarkerProvider fills two argument slots of this constructor, with the
     * bitmap manager between them.
     */
    public MainMapMarkerListAdapter createMainMapMarkerListAdapter(Context context,
                                                                   List<MapMarkerEntity> markerEntities) {
        return new MainMapMarkerListAdapter(context, markerEntities, bitmapMarkerProvider, bitmapManager, bitmapMarkerProvider);
    }

    /**
     * Uses the caller's Context with the marker provider, color provider and drawable builder.
     */
    public MapLineAdapter createMapLineAdapter(Context context) {
        return new MapLineAdapter(context, bitmapMarkerProvider, colorProvider, transportModeDrawableBuilder);
    }

    /**
     * checkedItem and the map type list come from the caller; the injected context is used.
     */
    public MapTypeChoiceAdapter createMapTypeChoiceAdapter(int checkedItem, List<MapType> value) {
        return new MapTypeChoiceAdapter(context, checkedItem, value);
    }

    /**
     * Takes no arguments; the position factory and marker provider come from fields.
     */
    public StopDetailMapAdapter createStopDetailMapAdapter() {
        return new StopDetailMapAdapter(positionFactory, bitmapMarkerProvider);
    }

    /**
     * Despite the parameter name, the list holds TransportModeType values, passed with the
     * drawable builder.
     */
    public TripInfoCircularTransportModeAdapter createTripInfoCircularTransportModeAdapter(List<TransportModeType> transportModeEntities) {
        return new TripInfoCircularTransportModeAdapter(transportModeEntities, transportModeDrawableBuilder);
    }

    /**
     * Like the main activity pager, takes only the fragment manager and the caller's Context.
     */
    public UserAccountPagerAdapter createUserAccountPagerAdapter(FragmentManager fragmentManager, Context context) {
        return new UserAccountPagerAdapter(fragmentManager, context);
    }

    /**
     * Takes no arguments, so the injected context is used along with click, drawing and unit
     * helpers.
     */
    public AllStationsSchedulesAdapter createAllStationsSchedulesAdapter() {
        return new AllStationsSchedulesAdapter(clickListenerFactory, context, drawablePainter, drawableProvider, unitProvider);
    }

    /**
     * The map position calculator is passed only to this adapter.
     */
    public MainMapDynamicMarkerAdapter createMainMapDynamicMarkerAdapter(Context context) {
        return new MainMapDynamicMarkerAdapter(context, bitmapMarkerProvider, mapPositionCalculator);
    }

    /**
     * Passes the data list first and the Context third, an order that differs from the main marker
     * list adapter, so the two constructors are not interchangeable.
     */
    public PoiMapMarkerListAdapter createPoiMapMarkerListAdapter(Context context, List<MapMarkerEntity> dataCollection) {
        return new PoiMapMarkerListAdapter(dataCollection, bitmapManager, context, bitmapMarkerProvider, drawablePainter,
                drawableProvider, transportModeDrawableBuilder);
    }

    /**
     * Only the injected context is needed.
     */
    public CreditListAdapter createCreditListAdapter(){
        return new CreditListAdapter(context);
    }

    /**
     * Uses the caller's Context with the shared drawable builder and color provider.
     */
    public StructuringLineMapAdapter createStructuringLineMapAdapter(Context context){
            return new StructuringLineMapAdapter(context,transportModeDrawableBuilder,colorProvider);
    }

    /**
     * Passes the factory itself so the schedule adapter can obtain other adapters.
     */
    public StopScheduleAdapter createStopScheduleAdapter(Context context){
        return new StopScheduleAdapter(context,this,colorProvider,drawablePainter);
    }

    /**
     * Also passes the factory itself, plus the shared click listener factory.
     */
    public ServiceUpdateAdapter createServiceUpdateAdapter(Context context){
        return new ServiceUpdateAdapter(context,this,clickListenerFactory,colorProvider);
    }

    /**
     * Needs only the caller's Context plus the view color controller and drawable builder.
     */
    public LinesNumberAdapter createLinesNumberAdapter(Context context){
        return new LinesNumberAdapter(context,viewColorController,transportModeDrawableBuilder);
    }
}
