/*
 * Supplies an ItineraryViewModelBuilder that ActivityModule.createItineraryViewModelBuilder makes
 * from a TripPointViewModelBuilder. get(), the static FromProviders helper and direct callers all
 * reach provideItineraryViewModelBuilder, which resolves nothing itself; it forwards its argument
 * to the module and null-checks the result.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.presentation.model.TripPointViewModelBuilder;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;

import javax.inject.Provider;

public final class ActivityModule_ProvideItineraryViewModelBuilderFactory implements Factory<ItineraryViewModelBuilder> {

	private final ActivityModule module;
	private final Provider<TripPointViewModelBuilder> tripPointViewModelBuilder;

	public ActivityModule_ProvideItineraryViewModelBuilderFactory(ActivityModule module,
			Provider<TripPointViewModelBuilder> tripPointViewModelBuilder) {
		this.module = module;
		this.tripPointViewModelBuilder = tripPointViewModelBuilder;
	}

	public static ItineraryViewModelBuilder provideItineraryViewModelBuilder(ActivityModule module, TripPointViewModelBuilder tripPointViewModelBuilder) {
		// A null builder from the module becomes a NullPointerException carrying this message.
		return Preconditions.checkNotNull(module.createItineraryViewModelBuilder(tripPointViewModelBuilder),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static ItineraryViewModelBuilder provideItineraryViewModelBuilderFromProviders(ActivityModule module,
			Provider<TripPointViewModelBuilder> tripPointViewModelBuilder) {
		return provideItineraryViewModelBuilder(module, tripPointViewModelBuilder.get());
	}

	public static ActivityModule_ProvideItineraryViewModelBuilderFactory create(ActivityModule module,
			Provider<TripPointViewModelBuilder> tripPointViewModelBuilder) {
		return new ActivityModule_ProvideItineraryViewModelBuilderFactory(module, tripPointViewModelBuilder);
	}

	@Override
	public ItineraryViewModelBuilder get() {
		// The TripPointViewModelBuilder provider is called on every get(), and a new module call
		// follows each time; nothing is memoized here.
		return provideItineraryViewModelBuilder(module, tripPointViewModelBuilder.get());
	}

}
