/*
 * Turns a shared link into a position sharing request and shows the answer. handleUrl reads tripId
 * and tripNumber from the link's query and runs the sharing use case. The result comes back on the
 * event bus; its date is formatted as hour and minute and bound, with the enabled flag, to the
 * view. The view must be set and the presenter registered before the answer arrives.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetPositionSharingSuccessAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.infrastructure.tool.UrlParser;
import fr.ixsator.product.presentation.model.PositionSharingViewModel;
import fr.ixsator.product.presentation.view.AppView;
import fr.ixsator.product.presentation.view.PositionSharingView;

import java.util.Map;

import javax.inject.Inject;

public class PositionSharingPresenter {
    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final DateTimeManager dateTimeManager;
    private final UrlParser urlParser;

    /**
     * Declared as AppView but filled only by setView with a PositionSharingView; bindViewModel is
     * called on it.
     */
    private AppView view;

    @Inject
    public PositionSharingPresenter(UseCaseRunner useCaseRunner,
                                    UseCaseFactory useCaseFactory,
                                    EventBus eventBus,
                                    DateTimeManager dateTimeManager,
                                    UrlParser urlParser) {
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.dateTimeManager = dateTimeManager;
        this.urlParser = urlParser;
    }

    private void requestSharing(String tripId, int tripIndex) {
        UseCase useCase = useCaseFactory.getPositionSharing(tripId, tripIndex);
        useCaseRunner.execute(useCase);
    }

    public void register() {
        eventBus.register(this);
    }

    public void setView(PositionSharingView positionSharingView) {
        this.view = positionSharingView;
    }

    public void handleUrl(String url) {
        Map<String, String> query = urlParser.parseQuery(url);
        // Both keys are needed; if either is missing, nothing is requested. Example: a query of
        // tripId=abc&tripNumber=2 requests sharing for trip "abc" with index 2.
        if (query.containsKey("tripId") && query.containsKey("tripNumber")) {
            String tripId = query.get("tripId");
            // A tripNumber that is not an integer is ignored like a missing key.
            int tripIndex;
            try {
                tripIndex = Integer.parseInt(query.get("tripNumber"));
            } catch (NumberFormatException e) {
                return;
            }
            requestSharing(tripId, tripIndex);
        }
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onIdle() {
    }

    @Subscribe
    public void onGetPositionSharingReceived(GetPositionSharingSuccessAnswer answer) {
        // The DateTimeManager reduces the answer's date to an hour-and-minute string before it
        // reaches the view model.
        PositionSharingViewModel model = new PositionSharingViewModel(answer.getEnabled(),
                dateTimeManager.formatHourMinute(answer.getDate()));
        view.bindViewModel(model);
    }
}
