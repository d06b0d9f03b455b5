/*
 * Provides an ItineraryPanelFragmentPresenter that
 * ActivityModule.createItineraryPanelFragmentPresenter assembles from an EventBus, an
 * ItineraryViewModelBuilder, a PlanTripPreference and UserPreferences. The factory stores the
 * module and four providers when constructed and resolves the providers only when get() or
 * provideItineraryPanelFragmentPresenterFromProviders is called. Both routes end in
 * provideItineraryPanelFragmentPresenter, which forwards the resolved values to the module and
 * turns a null return into a NullPointerException.
 */
package fr.ixsator.product.presentation.infrastructure.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.model.builder.ItineraryViewModelBuilder;
import fr.ixsator.product.presentation.presenter.ItineraryPanelFragmentPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideItineraryPanelFragmentPresenterFactory implements Factory<ItineraryPanelFragmentPresenter> {

	private final ActivityModule module;
	private final Provider<EventBus> eventBus;
	private final Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder;
	/**
	 * PlanTripPreference comes from the data layer's preferences package, while UserPreferences
	 * comes from the domain layer; this presenter depends on both.
	 */
	private final Provider<PlanTripPreference> planTripPreference;
	private final Provider<UserPreferences> userPreferences;

	public ActivityModule_ProvideItineraryPanelFragmentPresenterFactory(ActivityModule module,
			Provider<EventBus> eventBus,
			Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder,
			Provider<PlanTripPreference> planTripPreference,
			Provider<UserPreferences> userPreferences) {
		this.module = module;
		this.eventBus = eventBus;
		this.itineraryViewModelBuilder = itineraryViewModelBuilder;
		this.planTripPreference = planTripPreference;
		this.userPreferences = userPreferences;
	}

	public static ItineraryPanelFragmentPresenter provideItineraryPanelFragmentPresenter(ActivityModule module, EventBus eventBus,
			ItineraryViewModelBuilder itineraryViewModelBuilder, PlanTripPreference planTripPreference,
			UserPreferences userPreferences) {
		// Arguments are passed by position in the module method's parameter order; the non-null
		// check applies only to the returned presenter, not to the inputs.
		return Preconditions.checkNotNull(module.createItineraryPanelFragmentPresenter(eventBus, itineraryViewModelBuilder, planTripPreference, userPreferences),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static ItineraryPanelFragmentPresenter provideItineraryPanelFragmentPresenterFromProviders(ActivityModule module,
			Provider<EventBus> eventBus,
			Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder,
			Provider<PlanTripPreference> planTripPreference,
			Provider<UserPreferences> userPreferences) {
		return provideItineraryPanelFragmentPresenter(module, eventBus.get(), itineraryViewModelBuilder.get(), planTripPreference.get(), userPreferences.get());
	}

	public static ActivityModule_ProvideItineraryPanelFragmentPresenterFactory create(ActivityModule module, Provider<EventBus> eventBus,
			Provider<ItineraryViewModelBuilder> itineraryViewModelBuilder,
			Provider<PlanTripPreference> planTripPreference,
			Provider<UserPreferences> userPreferences) {
		return new ActivityModule_ProvideItineraryPanelFragmentPresenterFactory(module, eventBus, itineraryViewModelBuilder, planTripPreference, userPreferences);
	}

	@Override
	public ItineraryPanelFragmentPresenter get() {
		// Providers are resolved left to right: event bus, view-model builder, plan-trip
		// preference, then user preferences. A provider that throws stops the sequence before the
		// module is called.
		return provideItineraryPanelFragmentPresenter(module, eventBus.get(), itineraryViewModelBuilder.get(), planTripPreference.get(), userPreferences.get());
	}

}
