/*
 * Lets outside code fill a TripFollowActivity's dependency fields through nineteen static setters,
 * each assigning its one argument to the field of the same name. The setters keep no state of
 * their own and touch only the instance passed in, so they can be called in any order. The
 * activity can rely on a field only once its setter has run. Nothing is validated: null is stored
 * as given, and a repeated call overwrites the previous value.
 */
package fr.ixsator.product.presentation.view.activity;

import android.util.DisplayMetrics;


import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.ShareTripOptionManager;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.map.PositionFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.preference.UserTripPreferences;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.presenter.TripFollowPresenter;
import fr.ixsator.product.presentation.view.ShowcaseViewFactory;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.controller.TripFollowThermometerVisualController;

/**
 * Final with only static methods. The direct field writes need the activity's fields to be at
 * least package-visible, which holds because both classes share this package.
 */
public final class TripFollowActivity_MembersInjector {
  /**
   * DisplayMetrics exposes public mutable fields, and the assignment stores the reference itself.
   * Changes made to that object elsewhere show up in the activity too.
   */
  public static void setMetrics(TripFollowActivity instance, DisplayMetrics metrics) {
    instance.metrics = metrics;
  }

  public static void setMapWrapper(TripFollowActivity instance, MapWrapper mapWrapper) {
    instance.mapWrapper = mapWrapper;
  }

  /**
   * Three preference types are injected. This one comes from the domain package, while
   * setUserNotificationPreferences and setUserTripPreferences take presentation-layer types.
   */
  public static void setUserPreferences(TripFollowActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Controllers and managers are stored as references only; nothing here starts, registers or
   * configures them.
   */
  public static void setLocationServicesController(TripFollowActivity instance,
      LocationServicesController locationServicesController) {
    instance.locationServicesController = locationServicesController;
  }

  public static void setShareTripOptionManager(TripFollowActivity instance,
      ShareTripOptionManager shareTripOptionManager) {
    instance.shareTripOptionManager = shareTripOptionManager;
  }

  public static void setSnackBarFactory(TripFollowActivity instance, SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void setPagerChangeListenerFactory(TripFollowActivity instance,
      PagerChangeListenerFactory pagerChangeListenerFactory) {
    instance.pagerChangeListenerFactory = pagerChangeListenerFactory;
  }

  public static void setPositionFactory(TripFollowActivity instance,
      PositionFactory positionFactory) {
    instance.positionFactory = positionFactory;
  }

  public static void setNavigator(TripFollowActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setUserNotificationPreferences(TripFollowActivity instance,
      UserNotificationPreferences userNotificationPreferences) {
    instance.userNotificationPreferences = userNotificationPreferences;
  }

  public static void setUserTripPreferences(TripFollowActivity instance,
      UserTripPreferences userTripPreferences) {
    instance.userTripPreferences = userTripPreferences;
  }

  public static void setDeviceDimensionManager(TripFollowActivity instance,
      DeviceDimensionManager deviceDimensionManager) {
    instance.deviceDimensionManager = deviceDimensionManager;
  }

  public static void setDeviceIndependentConverter(TripFollowActivity instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  public static void setServiceManager(TripFollowActivity instance,
      ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void setToolbarsDimensionsRetriever(TripFollowActivity instance,
      ToolbarsDimensionsRetriever toolbarsDimensionsRetriever) {
    instance.toolbarsDimensionsRetriever = toolbarsDimensionsRetriever;
  }

  /**
   * The presenter is assigned like any other dependency; nothing here passes the activity to the
   * presenter.
   */
  public static void setPresenter(TripFollowActivity instance, TripFollowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setShowcaseViewFactory(TripFollowActivity instance,
      ShowcaseViewFactory showcaseViewFactory) {
    instance.showcaseViewFactory = showcaseViewFactory;
  }

  public static void setAdapterFactory(TripFollowActivity instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  /**
   * Its place last in the class carries no meaning, since no setter reads another field.
   */
  public static void setTripFollowThermometerVisualController(TripFollowActivity instance,
      TripFollowThermometerVisualController tripFollowThermometerVisualController) {
    instance.tripFollowThermometerVisualController = tripFollowThermometerVisualController;
  }
}
