/*
 * Feeds the light itinerary panel with its home and work shortcuts. It requests the specific
 * favorites and rebuilds a two-slot view model from each answer, deletion or logout event that
 * arrives on the bus. The handlers only receive events between register and unregister, and every
 * handler binds to the view, so attachView must come first. Selecting a shortcut maps its trip
 * point and shows it directly, with no bus round trip.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.DeleteFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetSpecificFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.LogOutAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.ItineraryPanelLightViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.ItineraryPanelLightFragmentView;
import fr.ixsator.product.presentation.view.callback.ItineraryLightShortcutCallback;

import java.util.List;

public class ItineraryPanelLightPresenter implements ItineraryLightShortcutCallback {
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final UseCaseRunner useCaseRunner;
    private final TripPointModelMapper tripPointModelMapper;
    /**
     * Rebuilt whole on each event and never patched, so the last event decides both slots.
     */
    private ItineraryPanelLightViewModel viewModel;
    private ItineraryPanelLightFragmentView view;

    public ItineraryPanelLightPresenter(UseCaseFactory useCaseFactory,
                                        EventBus eventBus,
                                        UseCaseRunner useCaseRunner,
                                        TripPointModelMapper tripPointModelMapper) {
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.tripPointModelMapper = tripPointModelMapper;
    }

    public void loadSpecificFavorites() {
        // The result is not returned here; it reaches onGetSpecificFavorites only if the presenter
        // is registered at that time.
        UseCase useCase = useCaseFactory.getSpecificFavorites();
        useCaseRunner.execute(useCase);
    }

    @Override
    public void onShortcutSelected(TripPoint tripPoint) {
        view.showTripPointLight(tripPointModelMapper.transform(tripPoint));
    }

    public void attachView(ItineraryPanelLightFragmentView view) {
        this.view = view;
    }

    public void onViewPaused() {
    }

    public void register() {
        eventBus.register(this);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onDeleteFavoriteUseCase(DeleteFavoriteAnswer deleteFavoriteAnswer) {
        // Scans the answer's trip points. A later HOME or WORK point replaces an earlier one, and
        // an empty list leaves both null, which clears both slots.
        List<TripPoint> tripPoints = deleteFavoriteAnswer.getTripPoints();
        TripPoint home = null, work = null;
        if (!tripPoints.isEmpty()) {
            for (TripPoint tripPoint : tripPoints) {
                if (tripPoint.getFavorite().getSpecificFavoriteType() == SpecificFavoriteType.HOME) {
                    home = tripPoint;
                }
                if (tripPoint.getFavorite().getSpecificFavoriteType() == SpecificFavoriteType.WORK) {
                    work = tripPoint;
                }
            }
        }
        // Work goes in the first constructor slot and home in the second.
        viewModel = new ItineraryPanelLightViewModel(work, home);
        view.bindViewModel(viewModel);
    }

    @Subscribe
    public void onGetSpecificFavorites(GetSpecificFavoriteAnswer answer) {
        // Fills the same two slots as the deletion handler, from the answer's trip point and
        // favorite.
        viewModel = new ItineraryPanelLightViewModel(answer.getTripPoint(), answer.getFavorite());
        view.bindViewModel(viewModel);
    }

    @Subscribe
    public void onLogOutUseCase(LogOutAnswer answer) {
        // Logging out clears both slots.
        viewModel = new ItineraryPanelLightViewModel(null, null);
        view.bindViewModel(viewModel);
    }
}
