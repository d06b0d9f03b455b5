/*
 * Injects MainActivity's dependencies by writing each one straight into a field of the given
 * activity, with one static method per field. None of the methods reads or checks the activity's
 * state, so they can run in any order, and the caller decides which ones to call. A field keeps
 * whatever was last passed to it, null included, because no argument is checked. The fields are
 * assigned directly rather than through setters, so MainActivity's fields must stay visible to
 * this package. Renaming or retyping one of those fields means changing the matching method here.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.date.TimeUnitConverter;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.debug.ConfigManager;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.rating.RatingDialogFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.phone.PhoneVibrationController;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.tutorial.TutorialManagerFactory;
import fr.ixsator.product.presentation.model.mapper.MainActivityModelMapper;
import fr.ixsator.product.presentation.presenter.MainActivityPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.controller.DrawerLayoutFactory;
import fr.ixsator.product.presentation.view.controller.MainActivityVisualStateControllerImpl;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

/**
 * Holds no state of its own. Every method shown is static and takes the target activity as its
 * first argument, so one class serves every MainActivity instance and the methods can be called
 * from anywhere in the package without creating an object.
 */
public final class MainActivity_MembersInjector {
  /**
   * Like every method below, it writes the field unconditionally. A second call replaces the
   * earlier value, and a null instance fails with a NullPointerException on the field write
   * itself, before anything is stored.
   */
  public static void setMapWrapper(MainActivity instance, MapWrapper mapWrapper) {
    instance.mapWrapper = mapWrapper;
  }

  public static void setPlanTripPreference(MainActivity instance,
      PlanTripPreference planTripPreference) {
    instance.planTripPreference = planTripPreference;
  }

  /**
   * This is a plain reference assignment, so the activity ends up holding the very configuration
   * object the caller passed, not a copy. Later changes made to that object by other holders are
   * seen by the activity too.
   */
  public static void setAppSettingsConfiguration(MainActivity instance,
      AppSettingsConfiguration appSettingsConfiguration) {
    instance.appSettingsConfiguration = appSettingsConfiguration;
  }

  public static void setLoggerWrapper(MainActivity instance, LoggerWrapper loggerWrapper) {
    instance.loggerWrapper = loggerWrapper;
  }

  public static void setTimeUnitConverter(MainActivity instance,
      TimeUnitConverter timeUnitConverter) {
    instance.timeUnitConverter = timeUnitConverter;
  }

  public static void setCommonLocationPreference(MainActivity instance,
      CommonLocationPreference commonLocationPreference) {
    instance.commonLocationPreference = commonLocationPreference;
  }

  /**
   * The same sharing applies to preference objects: the activity and any other holder of this
   * UserPreferences instance work on one object.
   */
  public static void setUserPreferences(MainActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void setFavoriteVisualController(MainActivity instance,
      FavoriteVisualController favoriteVisualController) {
    instance.favoriteVisualController = favoriteVisualController;
  }

  public static void setLocationServicesController(MainActivity instance,
      LocationServicesController locationServicesController) {
    instance.locationServicesController = locationServicesController;
  }

  public static void setConfigManager(MainActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void setSnackBarFactory(MainActivity instance, SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void setRatingDialogFactory(MainActivity instance,
      RatingDialogFactory ratingDialogFactory) {
    instance.ratingDialogFactory = ratingDialogFactory;
  }

  public static void setDrawablePainter(MainActivity instance, DrawablePainter drawablePainter) {
    instance.drawablePainter = drawablePainter;
  }

  public static void setPositionFactory(MainActivity instance, PositionFactory positionFactory) {
    instance.positionFactory = positionFactory;
  }

  public static void setPhoneVibrationController(MainActivity instance,
      PhoneVibrationController phoneVibrationController) {
    instance.phoneVibrationController = phoneVibrationController;
  }

  public static void setDrawableProvider(MainActivity instance, DrawableProvider drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }

  public static void setDeviceIndependentConverter(MainActivity instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  public static void setStringFormatter(MainActivity instance, StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  public static void setTutorialManagerFactory(MainActivity instance,
      TutorialManagerFactory tutorialManagerFactory) {
    instance.tutorialManagerFactory = tutorialManagerFactory;
  }

  public static void setMainActivityModelMapper(MainActivity instance,
      MainActivityModelMapper mainActivityModelMapper) {
    instance.mainActivityModelMapper = mainActivityModelMapper;
  }

  /**
   * Method and field are named mainPresenter while the type is MainActivityPresenter, so a search
   * for the type's name alone will not find this method.
   */
  public static void setMainPresenter(MainActivity instance, MainActivityPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void setAdapterFactory(MainActivity instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void setDrawerLayoutFactory(MainActivity instance,
      DrawerLayoutFactory drawerLayoutFactory) {
    instance.drawerLayoutFactory = drawerLayoutFactory;
  }

  /**
   * The parameter is the concrete MainActivityVisualStateControllerImpl class rather than an
   * interface, so the activity field must be declared with a type this class can be assigned to,
   * and supplying another implementation means changing this signature.
   */
  public static void setMainActivityVisualStateController(MainActivity instance,
      MainActivityVisualStateControllerImpl mainActivityVisualStateController) {
    instance.mainActivityVisualStateController = mainActivityVisualStateController;
  }

  public static void setTransportModeDrawableBuilder(MainActivity instance,
      TransportModeDrawableBuilder transportModeDrawableBuilder) {
    instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
  }

  public static void setFragmentFactory(MainActivity instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * This is the only value here that is a String rather than a component object. It is stored
   * exactly as given, with no trimming or validation, so the activity sees precisely what the
   * caller supplied, null included.
   */
  public static void setApplicationBaseWebUrlPrefix(MainActivity instance,
      String applicationBaseWebUrlPrefix) {
    instance.applicationBaseWebUrlPrefix = applicationBaseWebUrlPrefix;
  }
}
