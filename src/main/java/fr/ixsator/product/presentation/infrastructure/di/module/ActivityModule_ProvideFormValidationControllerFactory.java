/*
 * Supplies a FormValidationController built from the current AppCompatActivity and a
 * PasswordPoliciesController by delegating to ActivityModule.createFormValidationController. get()
 * and the static FromProviders helper both resolve the two providers and pass the values to
 * provideFormValidationController, which rejects a null result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.FormValidationController;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;

import javax.inject.Provider;

public final class ActivityModule_ProvideFormValidationControllerFactory implements Factory<FormValidationController> {

	private final ActivityModule module;
	/**
	 * The activity comes through a Provider, so the instance is looked up when get() runs rather
	 * than when this factory is constructed.
	 */
	private final Provider<AppCompatActivity> activity;
	private final Provider<PasswordPoliciesController> passwordPoliciesController;

	public ActivityModule_ProvideFormValidationControllerFactory(ActivityModule module,
			Provider<AppCompatActivity> activity,
			Provider<PasswordPoliciesController> passwordPoliciesController) {
		this.module = module;
		this.activity = activity;
		this.passwordPoliciesController = passwordPoliciesController;
	}

	public static FormValidationController provideFormValidationController(ActivityModule module,
			AppCompatActivity activity, PasswordPoliciesController passwordPoliciesController) {
		// If the module returns null, checkNotNull throws a NullPointerException with this message
		// instead of returning null.
		return Preconditions.checkNotNull(module.createFormValidationController(activity, passwordPoliciesController),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static FormValidationController provideFormValidationControllerFromProviders(ActivityModule module,
			Provider<AppCompatActivity> activity, Provider<PasswordPoliciesController> passwordPoliciesController) {
		return provideFormValidationController(module, activity.get(), passwordPoliciesController.get());
	}

	public static ActivityModule_ProvideFormValidationControllerFactory create(ActivityModule module,
			Provider<AppCompatActivity> activity,
			Provider<PasswordPoliciesController> passwordPoliciesController) {
		return new ActivityModule_ProvideFormValidationControllerFactory(module, activity, passwordPoliciesController);
	}

	@Override
	public FormValidationController get() {
		// The activity provider is resolved before the password-policies provider, following
		// argument order.
		return provideFormValidationController(module, activity.get(), passwordPoliciesController.get());
	}

}
