/*
 * Supplies a FavoriteController to Dagger. It holds an ActivityModule plus providers for a
 * UseCaseRunner and a UseCaseFactory, and on each get() it resolves both providers and passes the
 * results to module.createFavoriteController. The static provideFavoriteController makes that call
 * and checks for null, so get(), the FromProviders helper and any direct caller all share one
 * path.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.controller.FavoriteController;

import javax.inject.Provider;

public final class ActivityModule_ProvideFavoriteControllerFactory implements Factory<FavoriteController> {

	private final ActivityModule module;
	private final Provider<UseCaseRunner> runner;
	private final Provider<UseCaseFactory> factory;

	public ActivityModule_ProvideFavoriteControllerFactory(
			ActivityModule module,
			Provider<UseCaseRunner> runner,
			Provider<UseCaseFactory> factory) {
		this.module = module;
		this.runner = runner;
		this.factory = factory;
	}

	public static FavoriteController provideFavoriteController(ActivityModule module,
			UseCaseRunner runner, UseCaseFactory factory) {
		// A null from the module method becomes a NullPointerException with this message, so users
		// of this factory never receive null.
		return Preconditions.checkNotNull(
				module.createFavoriteController(runner, factory),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static FavoriteController provideFavoriteControllerFromProviders(ActivityModule module,
			Provider<UseCaseRunner> runner, Provider<UseCaseFactory> factory) {
		return provideFavoriteController(module, runner.get(), factory.get());
	}

	public static ActivityModule_ProvideFavoriteControllerFactory create(ActivityModule module,
			Provider<UseCaseRunner> runner,
			Provider<UseCaseFactory> factory) {
		return new ActivityModule_ProvideFavoriteControllerFactory(module, runner, factory);
	}

	@Override
	public FavoriteController get() {
		// Nothing is cached: both providers and the module method run again on every get().
		return provideFavoriteController(module, runner.get(), factory.get());
	}

}
