/*
 * Shows the list of service disruptions. start registers on the event bus and requests the
 * disruptions, the answer is cached in a field, and each render filters that cache by the transit
 * providers stored in the plan-trip preferences before binding a view model. refresh and drawer
 * opening re-render from the cache without fetching again, so preference changes show at once.
 * setView must come before any answer or refresh, because every path ends in a call on the view.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreference;
import fr.ixsator.product.data.infrastructure.preferences.PlanTripPreferenceType;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DisruptionAnswer;
import fr.ixsator.product.domain.eventbus.answer.DisruptionErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.infrastructure.filter.DisruptionFilter;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.ServiceUpdateViewModel;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.view.ServiceUpdateView;
import fr.ixsator.product.presentation.view.callback.OnDrawerCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ServiceUpdatePresenter implements OnDrawerCallback {

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;

    private final EventBus eventBus;

    private final DisruptionMapper disruptionMapper;

    private final PlanTripPreference preferences;

    private final DisruptionFilter disruptionFilter;

    private ServiceUpdateView view;

    /**
     * Last fetched disruptions, empty until the first DisruptionAnswer; every render works from
     * this cache.
     */
    private List<Disruption> disruptions = Lists.newArrayList();


    @Inject
    public ServiceUpdatePresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus, DisruptionMapper disruptionMapper,
            PlanTripPreference preferences, DisruptionFilter disruptionFilter) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.disruptionMapper = disruptionMapper;
        this.preferences = preferences;
        this.disruptionFilter = disruptionFilter;
    }

    private List<Disruption> filterByTransitProvider(List<Disruption> disruptions) {
        // The stored provider set is read on each render, so a changed preference takes effect at
        // the next refresh.
        Set selectedProviders = preferences.getPreference(PlanTripPreferenceType.TRANSIT_PROVIDER, HashSet.class);
        boolean isAllProviderSelected = preferences.getPreference(PlanTripPreferenceType.TRANSIT_PROVIDER_ALL, Boolean.class);
        // When the all-providers flag is set the provider set is ignored and every disruption
        // passes through unfiltered.
        return (isAllProviderSelected) ? disruptions : disruptionFilter.filterDisruptionsByLines(selectedProviders, disruptions);
    }

    private void updateAllProvidersToggle() {
        // The toggle counts as on whenever the all-providers preference differs from its default
        // value.
        boolean allProvidersSelected = !preferences.isDefaultValue(PlanTripPreferenceType.TRANSIT_PROVIDER_ALL, Boolean.class);
        view.tintSettingsIcon(allProvidersSelected);
    }

    private void renderDisruptions() {
        // Three outcomes: an empty cache shows the empty state, a cache that filters down to
        // nothing shows the no-results-with-filter message, and anything else binds both the full
        // translated list and the remaining major disruptions.
        if (!disruptions.isEmpty()) {
            // Map entities

            List<Disruption> filteredDisruptions = filterByTransitProvider(disruptions);

            if (!filteredDisruptions.isEmpty()) {
                List<DisruptionViewModel> disruptionViewModels = disruptionMapper.translate(filteredDisruptions);
                List<DisruptionViewModel> remainingMajorVewModel = disruptionMapper.keepRemainingMajorDisruption(filteredDisruptions);

                ServiceUpdateViewModel model = new ServiceUpdateViewModel(disruptionViewModels, remainingMajorVewModel);
                view.bindViewModel(model);
            } else {
                view.showNoDisruptionsWithFilter();
            }
        } else {
            view.showServiceUpdateEmpty();
        }
    }

    public void start() {
        // Registers before fetching so the answer event can reach the subscribers below.
        eventBus.register(this);
        fetchDisruptions();
    }

    public void setView(ServiceUpdateView view) {
        this.view = view;
    }

    public void setAllProvidersSelected(boolean enabled) {
        // The icon tint follows the stored preference rather than the argument, which only sets
        // whether the settings menu is visible.
        updateAllProvidersToggle();
        view.setSettingsMenuVisible(enabled);
    }

    public void stop() {
        eventBus.unregister(this);
    }

    public void onPause() {
        // DO nothing
    }

    public void refresh() {
        updateAllProvidersToggle();
        renderDisruptions();
    }

    public void fetchDisruptions() {
        UseCase uc = useCaseFactory.getDisruption();
        // Runs asynchronously; the result arrives through onGetDisruptionReceived or
        // onGetDisruptionErrorReceived.
        useCaseRunner.execute(uc);
    }

    @Subscribe
    public void onGetDisruptionErrorReceived(DisruptionErrorAnswer answer) {
        // A network issue shows the progress. NO_SOLUTION is shown the same way as an empty
        // fetch, and any other status shows the empty state.
        switch (answer.getStatusCode()) {
            case NETWORK_ISSUE:
                view.showProgress();
                break;
            case NO_SOLUTION:
                view.showServiceUpdateEmpty();
                break;
            default:
                view.showServiceUpdateEmpty();
                break;
        }
    }

    @Subscribe
    public void onGetDisruptionReceived(DisruptionAnswer answer) {
        // Replaces the cache, so later refreshes and drawer openings reuse this answer.
        disruptions = answer.getDisruptions();
        renderDisruptions();
    }

    @Override
    public void onDrawerOpened() {
        // Does the same as refresh: the toggle tint is updated and the cached disruptions are
        // filtered again and rendered.
        updateAllProvidersToggle();
        renderDisruptions();
    }

    @Override
    public void onDrawerClosed() {
        // Do nothing
    }
}
