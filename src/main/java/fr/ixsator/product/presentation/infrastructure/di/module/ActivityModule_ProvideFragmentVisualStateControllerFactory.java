/*
 * Supplies a FragmentVisualStateController that ActivityModule.createFragmentVisualStateController
 * builds from the AppCompatActivity. Both get() and the static FromProviders helper resolve the
 * activity provider and pass its value to provideFragmentVisualStateController, which throws
 * NullPointerException if the module returns null.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.FragmentVisualStateController;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentVisualStateControllerFactory implements Factory<FragmentVisualStateController> {

	private ActivityModule module;
	private Provider<AppCompatActivity> activity;

	public ActivityModule_ProvideFragmentVisualStateControllerFactory(ActivityModule module, Provider<AppCompatActivity> activity) {
		this.module = module;
		this.activity = activity;
	}

	/**
	 * Static factory method with the same effect as the constructor; the arguments are stored
	 * without checks.
	 */
	public static ActivityModule_ProvideFragmentVisualStateControllerFactory create(ActivityModule module, Provider<AppCompatActivity> activity) {
		return new ActivityModule_ProvideFragmentVisualStateControllerFactory(module, activity);
	}

	public static FragmentVisualStateController provideFragmentVisualStateController(ActivityModule module, AppCompatActivity activity) {
		return Preconditions.checkNotNull(
				module.createFragmentVisualStateController(activity),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static FragmentVisualStateController provideFragmentVisualStateControllerFromProviders(ActivityModule module, Provider<AppCompatActivity> activity) {
		return provideFragmentVisualStateController(module, activity.get());
	}

	@Override
	public FragmentVisualStateController get() {
		// The activity is resolved only when this method runs, so the factory can be created
		// before the activity provider is able to supply a value, provided get() is not called
		// until it can.
		return provideFragmentVisualStateController(module, activity.get());
	}

}
