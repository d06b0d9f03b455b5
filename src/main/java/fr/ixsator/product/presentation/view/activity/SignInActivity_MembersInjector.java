/*
 * Static setters that each write one dependency straight into the matching package-visible field
 * of a SignInActivity, one method for each of the activity's eight injected fields. They check
 * nothing and need no order; each call simply overwrites the field.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.AnimatorListenerFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.EditorActionListenerFactory;
import fr.ixsator.product.presentation.presenter.SignInPresenter;

/**
 * Every method takes the target activity and the value, and writes the field directly, so the
 * fields stay non-private for these setters to reach them.
 */
public final class SignInActivity_MembersInjector {
  public static void injectAppSettingsConfiguration(
      SignInActivity instance, AppSettingsConfiguration appSettingsConfiguration) {
    instance.appSettingsConfiguration = appSettingsConfiguration;
  }

  public static void injectFormValidationController(
      SignInActivity instance, FormValidationController formValidationController) {
    instance.formValidationController = formValidationController;
  }

  public static void injectPasswordPoliciesController(
      SignInActivity instance, PasswordPoliciesController passwordPoliciesController) {
    instance.passwordPoliciesController = passwordPoliciesController;
  }

  public static void injectDialogBoxFactory(
      SignInActivity instance, DialogBoxFactory dialogBoxFactory) {
    instance.dialogBoxFactory = dialogBoxFactory;
  }

  public static void injectSnackBarFactory(
      SignInActivity instance, SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void injectAnimatorListenerFactory(
      SignInActivity instance, AnimatorListenerFactory animatorListenerFactory) {
    instance.animatorListenerFactory = animatorListenerFactory;
  }

  public static void injectEditorActionListenerFactory(
      SignInActivity instance, EditorActionListenerFactory editorActionListenerFactory) {
    instance.editorActionListenerFactory = editorActionListenerFactory;
  }

  /**
   * The activity calls this presenter from onCreate onward and in every lifecycle hook, so it must
   * be set before onCreate uses it.
   */
  public static void injectSignInPresenter(SignInActivity instance, SignInPresenter signInPresenter) {
    instance.signInPresenter = signInPresenter;
  }
}
