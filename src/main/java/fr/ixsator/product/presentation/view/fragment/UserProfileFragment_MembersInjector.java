/*
 * Sets each of the ten injected fields of UserProfileFragment through its own static setter, which
 * writes straight into the package-visible field; this is why the class sits in the fragment's
 * package. Calling injectMembers throws UnsupportedOperationException, so a fragment is filled
 * only through the setters, one per dependency, in any order. No setter checks for null, so a null
 * argument leaves that field null until the fragment uses it.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.presenter.UserProfileFragmentPresenter;

public final class UserProfileFragment_MembersInjector
    implements MembersInjector<UserProfileFragment> {

  // Members are injected through the static setters below.
  @Override
  public void injectMembers(UserProfileFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void setAccessibilityController(UserProfileFragment instance,
      AccessibilityController accessibilityController) {
    instance.accessibilityController = accessibilityController;
  }

  public static void setFormValidationController(UserProfileFragment instance,
      FormValidationController formValidationController) {
    instance.formValidationController = formValidationController;
  }

  public static void setPasswordPoliciesController(UserProfileFragment instance,
      PasswordPoliciesController passwordPoliciesController) {
    instance.passwordPoliciesController = passwordPoliciesController;
  }

  public static void setWebRequestVisualController(UserProfileFragment instance,
      WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void setDialogBoxFactory(UserProfileFragment instance,
      DialogBoxFactory dialogBoxFactory) {
    instance.dialogBoxFactory = dialogBoxFactory;
  }

  public static void setSnackBarFactory(UserProfileFragment instance,
      SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void setClickListenerFactory(UserProfileFragment instance,
      ClickListenerFactory clickListenerFactory) {
    instance.clickListenerFactory = clickListenerFactory;
  }

  public static void setNavigator(UserProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setWidgetSynchronizer(UserProfileFragment instance,
      WidgetSynchronizer widgetSynchronizer) {
    instance.widgetSynchronizer = widgetSynchronizer;
  }

  public static void setPresenter(UserProfileFragment instance,
      UserProfileFragmentPresenter presenter) {
    // The presenter set here is the one onActivityCreated wires with setView; assigning a
    // different one afterwards leaves it without a view.
    instance.presenter = presenter;
  }
}
