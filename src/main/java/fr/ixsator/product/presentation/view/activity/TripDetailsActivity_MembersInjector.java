/*
 * Writes each dependency straight into the matching field of a TripDetailsActivity, one static
 * setter per field, so a caller holding the instance can fill all twelve fields before the
 * activity uses them. The setters share no state, check nothing and can run in any order. A null
 * argument is stored as given, and a second call for the same field replaces the earlier value.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.mapwrapperlib.controller.MapWrapper;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceDimensionManager;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.toolbar.ToolbarsDimensionsRetriever;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.presenter.TripDetailsPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

/**
 * Has only static members and is final, so it is never instantiated for its behaviour or
 * subclassed. The plain assignments compile only because the activity's target fields are not
 * private and both classes sit in the same package.
 */
public final class TripDetailsActivity_MembersInjector {
  public static void setMapWrapper(TripDetailsActivity instance, MapWrapper mapWrapper) {
    // Each setter works on the instance passed in, so the same helper serves every
    // TripDetailsActivity. Code that read the field before a later call keeps the object it read.
    instance.mapWrapper = mapWrapper;
  }

  public static void setAnimationManager(TripDetailsActivity instance,
      AnimationManager animationManager) {
    instance.animationManager = animationManager;
  }

  public static void setDialogBoxFactory(TripDetailsActivity instance,
      DialogBoxFactory dialogBoxFactory) {
    instance.dialogBoxFactory = dialogBoxFactory;
  }

  public static void setSnackBarFactory(TripDetailsActivity instance,
      SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void setNavigator(TripDetailsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setDeviceDimensionManager(TripDetailsActivity instance,
      DeviceDimensionManager deviceDimensionManager) {
    instance.deviceDimensionManager = deviceDimensionManager;
  }

  public static void setDeviceIndependentConverter(TripDetailsActivity instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  public static void setToolbarsDimensionsRetriever(TripDetailsActivity instance,
      ToolbarsDimensionsRetriever toolbarsDimensionsRetriever) {
    instance.toolbarsDimensionsRetriever = toolbarsDimensionsRetriever;
  }

  public static void setUnitProvider(TripDetailsActivity instance, UnitProvider unitProvider) {
    instance.unitProvider = unitProvider;
  }

  /**
   * The presenter is assigned like any other field; nothing here hands the activity to the
   * presenter.
   */
  public static void setPresenter(TripDetailsActivity instance, TripDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAdapterFactory(TripDetailsActivity instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void setFragmentFactory(TripDetailsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
