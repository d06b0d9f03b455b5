/*
 * Hands Dagger a FragmentFactory by passing a FragmentVisualStateController, resolved from its
 * provider, to ActivityModule.createFragmentFactory and rejecting a null result. Instances of this
 * class are built with the public constructor.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentFactoryFactory implements Factory<FragmentFactory> {

	private ActivityModule module;
	private Provider<FragmentVisualStateController> visualStateController;

	public ActivityModule_ProvideFragmentFactoryFactory(ActivityModule module, Provider<FragmentVisualStateController> visualStateController) {
		this.module = module;
		this.visualStateController = visualStateController;
	}

	public static FragmentFactory provideFragmentFactory(ActivityModule module, FragmentVisualStateController visualStateController) {
		// A null FragmentFactory from the module fails here with a NullPointerException.
		return Preconditions.checkNotNull(
				module.createFragmentFactory(visualStateController),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static FragmentFactory provideFragmentFactoryFromProviders(ActivityModule module, Provider<FragmentVisualStateController> visualStateController) {
		return provideFragmentFactory(module, visualStateController.get());
	}

	@Override
	public FragmentFactory get() {
		// The visual-state controller is fetched from its provider on every call, and the module
		// is asked for a factory each time.
		return provideFragmentFactory(module, visualStateController.get());
	}

}
