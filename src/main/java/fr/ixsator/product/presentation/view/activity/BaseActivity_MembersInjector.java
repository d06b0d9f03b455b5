/*
 * Static setters that each assign one injected dependency to the matching package-private field of
 * a BaseActivity. Because the fields are package-private, this class has to stay in the same
 * package as BaseActivity. Each setter overwrites the field with the value given, with no null
 * check and no check on what was there before. Nothing in the class decides the order of the
 * calls. BaseActivity.onCreate runs injection before it uses any of these fields.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.data.http.retrofit.CancellableRequestController;
import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.ActivityVisualStateController;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.infrastructure.tracking.AnalyticsTracker;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.presenter.BasePresenter;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

public final class BaseActivity_MembersInjector {
  /**
   * onCreate uses this right after injection to cancel all requests, so it must be set before that
   * point.
   */
  public static void injectCancellableRequestController(
      BaseActivity instance, CancellableRequestController cancellableRequestController) {
    instance.cancellableRequestController = cancellableRequestController;
  }

  public static void injectAnswerFactory(BaseActivity instance, AnswerFactory answerFactory) {
    instance.answerFactory = answerFactory;
  }

  public static void injectEventBus(BaseActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * updateTouchableMapState reads this on each resume, and announceFavoriteDeleted uses it for its
   * announcement.
   */
  public static void injectAccessibilityController(
      BaseActivity instance, AccessibilityController accessibilityController) {
    instance.accessibilityController = accessibilityController;
  }

  public static void injectActivityVisualStateController(
      BaseActivity instance, ActivityVisualStateController activityVisualStateController) {
    // showPermissionDialog uses this to build the permission dialog.
    instance.activityVisualStateController = activityVisualStateController;
  }

  public static void injectFragmentVisualStateController(
      BaseActivity instance, FragmentVisualStateController fragmentVisualStateController) {
    instance.fragmentVisualStateController = fragmentVisualStateController;
  }

  public static void injectDialogBoxFactory(
      BaseActivity instance, DialogBoxFactory dialogBoxFactory) {
    instance.dialogBoxFactory = dialogBoxFactory;
  }

  public static void injectSnackBarFactory(BaseActivity instance, SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  /**
   * Used for the status bar colour in onResume, for icon tinting in the toolbar setup, and for
   * toast text tinting.
   */
  public static void injectDrawablePainter(BaseActivity instance, DrawablePainter drawablePainter) {
    instance.drawablePainter = drawablePainter;
  }

  /**
   * Every dialog, snackbar action and permission prompt in BaseActivity gets its click listeners
   * from this factory.
   */
  public static void injectClickListenerFactory(
      BaseActivity instance, ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * onRequestPermissionsResult uses this to decide whether every requested permission was granted.
   */
  public static void injectPermissionsController(
      BaseActivity instance, PermissionsController permissionsController) {
    instance.permissionsController = permissionsController;
  }

  public static void injectColorProvider(BaseActivity instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  /**
   * setUpToolbar and setUpBackButton load their drawables through this provider.
   */
  public static void injectDrawableProvider(
      BaseActivity instance, DrawableProvider drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }

  public static void injectDeviceIndependentConverter(
      BaseActivity instance, DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  /**
   * Called twice after each favourite is added or deleted, once for each widget class.
   */
  public static void injectWidgetSynchronizer(
      BaseActivity instance, WidgetSynchronizer widgetSynchronizer) {
    instance.widgetSynchronizer = widgetSynchronizer;
  }

  /**
   * Used once per onCreate to record the screen name.
   */
  public static void injectAnalyticsTracker(
      BaseActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectUnitProvider(BaseActivity instance, UnitProvider unitProvider) {
    instance.unitProvider = unitProvider;
  }

  /**
   * onResume attaches this to the view and registers it, and onPause unregisters it, so it must be
   * set before the first resume.
   */
  public static void injectBasePresenter(BaseActivity instance, BasePresenter basePresenter) {
    instance.basePresenter = basePresenter;
  }

  public static void injectCircularIconProvider(
      BaseActivity instance, CircularIconProvider circularIconProvider) {
    instance.circularIconProvider = circularIconProvider;
  }

  public static void injectTransportModeDrawableBuilder(
      BaseActivity instance, TransportModeDrawableBuilder transportModeDrawableBuilder) {
    instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
  }
}
