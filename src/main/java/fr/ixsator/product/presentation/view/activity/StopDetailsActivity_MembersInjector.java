/*
 * Static setters that write dependencies straight into the fields of an existing
 * StopDetailsActivity, one field per method, covering its helpers, its presenter and a web URL
 * prefix string. The methods share no state with one another, and the class itself holds none; all
 * they touch is the instance passed in, so they can run in any order and none depends on another
 * having run. They assign the fields directly instead of going through the activity, so those
 * fields must stay visible within the package, and renaming one or making it private breaks the
 * matching setter.
 */
package fr.ixsator.product.presentation.view.activity;

import android.util.DisplayMetrics;


import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.controller.DynamicLinkManager;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.controller.ViewCollisionController;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.bitmap.BitmapManager;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.sharing.ShareOptionIntentFactory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.presenter.StopDetailsPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

/**
 * Final and without fields, so it only groups these setters. Every setter is a bare assignment
 * with no null check, so passing null clears the field, and a second call for the same field
 * replaces the first value.
 */
public final class StopDetailsActivity_MembersInjector {
  /**
   * The metrics object is stored by reference, so the activity sees any later change made to that
   * same DisplayMetrics instance.
   */
  public static void setMetrics(StopDetailsActivity instance, DisplayMetrics metrics) {
    instance.metrics = metrics;
  }

  public static void setMapWrapper(StopDetailsActivity instance, MapWrapper mapWrapper) {
    instance.mapWrapper = mapWrapper;
  }

  public static void setDynamicLinkManager(StopDetailsActivity instance,
      DynamicLinkManager dynamicLinkManager) {
    instance.dynamicLinkManager = dynamicLinkManager;
  }

  public static void setFavoriteVisualController(StopDetailsActivity instance,
      FavoriteVisualController favoriteVisualController) {
    instance.favoriteVisualController = favoriteVisualController;
  }

  public static void setFragmentVisualStateController(StopDetailsActivity instance,
      FragmentVisualStateController fragmentVisualStateController) {
    instance.fragmentVisualStateController = fragmentVisualStateController;
  }

  public static void setLocationServicesController(StopDetailsActivity instance,
      LocationServicesController locationServicesController) {
    instance.locationServicesController = locationServicesController;
  }

  public static void setViewCollisionController(StopDetailsActivity instance,
      ViewCollisionController viewCollisionController) {
    instance.viewCollisionController = viewCollisionController;
  }

  public static void setColorController(StopDetailsActivity instance,
      ViewColorController colorController) {
    instance.colorController = colorController;
  }

  public static void setWebRequestVisualController(StopDetailsActivity instance,
      WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void setAnimationManager(StopDetailsActivity instance,
      AnimationManager animationManager) {
    instance.animationManager = animationManager;
  }

  public static void setBitmapManager(StopDetailsActivity instance,
      BitmapManager bitmapManager) {
    instance.bitmapManager = bitmapManager;
  }

  public static void setSnackBarFactory(StopDetailsActivity instance,
      SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void setDeviceDimensionManager(StopDetailsActivity instance,
      DeviceDimensionManager deviceDimensionManager) {
    instance.deviceDimensionManager = deviceDimensionManager;
  }

  public static void setDeviceIndependentConverter(StopDetailsActivity instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  public static void setShareOptionIntentFactory(StopDetailsActivity instance,
      ShareOptionIntentFactory shareOptionIntentFactory) {
    instance.shareOptionIntentFactory = shareOptionIntentFactory;
  }

  public static void setStringFormatter(StopDetailsActivity instance,
      StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * Only stores the presenter reference; nothing here tells the presenter about the activity.
   */
  public static void setPresenter(StopDetailsActivity instance,
      StopDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAdapterFactory(StopDetailsActivity instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  /**
   * The prefix string is kept exactly as given, with no trimming, format check or empty-string
   * handling, so whatever value arrives here is what the activity later reads.
   */
  public static void setApplicationBaseWebUrlPrefix(StopDetailsActivity instance,
      String applicationBaseWebUrlPrefix) {
    instance.applicationBaseWebUrlPrefix = applicationBaseWebUrlPrefix;
  }
}
