/*
 * Lets the user choose a stopover duration. setView reads the stored minutes, converts them to a
 * StopOverDurationType and binds a built model. setDurationType changes the choice only in memory;
 * saveDuration writes its minutes back to preferences and posts the given context on the event
 * bus. setView must be called first, because the other methods use view and durationType.
 */
package fr.ixsator.product.presentation.presenter;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.model.builder.StopOverDurationModelBuilder;
import fr.ixsator.product.presentation.view.StopOverDurationView;
import fr.ixsator.product.presentation.view.adapter.type.StopOverDurationType;
import fr.ixsator.product.presentation.view.controller.StopOverDurationContext;

public class StopOverDurationPresenter {

    private final UserPreferences userPreferences;
    private final StopOverDurationModelBuilder modelBuilder;
    private final EventBus eventBus;
    private StopOverDurationView view;
    private StopOverDurationType durationType;

    public StopOverDurationPresenter(
            final UserPreferences userPreferences,
            final StopOverDurationModelBuilder modelBuilder,
            final EventBus eventBus) {
        this.userPreferences = userPreferences;
        this.modelBuilder = modelBuilder;
        this.eventBus = eventBus;
    }

    private void refreshView() {
        // The stored minutes are converted to a type, and the chosen type is then the one that
        // saveDuration persists unless setDurationType changes it.
        durationType = StopOverDurationType.fromMinutes(userPreferences.getStopOverDuration());
        view.bindViewModel(modelBuilder.buildModel(durationType));
    }

    public void start() {
        // Nothing to do
    }

    public void setView(final StopOverDurationView view) {
        this.view = view;
        refreshView();
    }

    public void setDurationType(StopOverDurationType durationType) {
        this.durationType = durationType;
        view.bindViewModel(modelBuilder.buildModel(durationType));
    }

    public void saveDuration(StopOverDurationContext context) {
        // The duration is stored in minutes, and the context is posted only after it has been
        // stored.
        userPreferences.setStopOverDuration(durationType.getMinutes());
        eventBus.post(context);
    }

    public void stop() {
        // Nothing to do
    }

    public void updateView() {
        view.bindViewModel(modelBuilder.buildModel(durationType));
    }
}
