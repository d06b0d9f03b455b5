/*
 * Supplies an ItineraryPanelLightPresenter by passing a UseCaseFactory, an EventBus, a
 * UseCaseRunner and a TripPointModelMapper to ActivityModule.createItineraryPanelLightPresenter.
 * The four providers are stored when the factory is constructed and resolved only on demand. get()
 * and the static FromProviders helper resolve them in the same way, and both go through
 * provideItineraryPanelLightPresenter, which refuses a null presenter.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.ItineraryPanelLightPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideItineraryPanelLightPresenterFactory implements Factory<ItineraryPanelLightPresenter> {

	private final ActivityModule module;
	private final Provider<UseCaseFactory> useCaseFactory;
	private final Provider<EventBus> eventBus;
	private final Provider<UseCaseRunner> useCaseRunner;
	private final Provider<TripPointModelMapper> tripPointModelMapper;

	/**
	 * Storing providers rather than values keeps construction cheap and lets each dependency be
	 * supplied late; the constructor checks none of them for null.
	 */
	public ActivityModule_ProvideItineraryPanelLightPresenterFactory(ActivityModule module,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<UseCaseRunner> useCaseRunner,
			Provider<TripPointModelMapper> tripPointModelMapper) {
		this.module = module;
		this.useCaseFactory = useCaseFactory;
		this.eventBus = eventBus;
		this.useCaseRunner = useCaseRunner;
		this.tripPointModelMapper = tripPointModelMapper;
	}

	public static ItineraryPanelLightPresenter provideItineraryPanelLightPresenter(ActivityModule module, UseCaseFactory useCaseFactory,
			EventBus eventBus, UseCaseRunner useCaseRunner, TripPointModelMapper tripPointModelMapper) {
		// A NullPointerException with this message is thrown when the module returns null.
		return Preconditions.checkNotNull(module.createItineraryPanelLightPresenter(useCaseFactory, eventBus, useCaseRunner, tripPointModelMapper),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static ItineraryPanelLightPresenter provideItineraryPanelLightPresenterFromProviders(ActivityModule module,
			Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<UseCaseRunner> useCaseRunner,
			Provider<TripPointModelMapper> tripPointModelMapper) {
		return provideItineraryPanelLightPresenter(module, useCaseFactory.get(), eventBus.get(), useCaseRunner.get(), tripPointModelMapper.get());
	}

	/**
	 * Static factory method with the same parameters and effect as the constructor.
	 */
	public static ActivityModule_ProvideItineraryPanelLightPresenterFactory create(ActivityModule module, Provider<UseCaseFactory> useCaseFactory,
			Provider<EventBus> eventBus,
			Provider<UseCaseRunner> useCaseRunner,
			Provider<TripPointModelMapper> tripPointModelMapper) {
		return new ActivityModule_ProvideItineraryPanelLightPresenterFactory(module, useCaseFactory, eventBus, useCaseRunner, tripPointModelMapper);
	}

	@Override
	public ItineraryPanelLightPresenter get() {
		// Each call resolves the four providers again in argument order and calls the module
		// again; the class keeps no presenter it built earlier.
		return provideItineraryPanelLightPresenter(module, useCaseFactory.get(), eventBus.get(), useCaseRunner.get(), tripPointModelMapper.get());
	}

}
