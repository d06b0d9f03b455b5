/*
 * Loads and shows the disruptions of one line. initFromIntent reads the line id and date from the
 * launching Intent, and start registers on the event bus and runs the disruptions use case. The
 * two subscribed handlers either bind a LineDisruptionViewModel or pick a view state from the
 * error status. onRequestVisualUpdated reruns the same request, and stop unregisters. setView must
 * be called before an answer arrives, since both handlers use the view.
 */
package fr.ixsator.product.presentation.presenter;

import android.content.Intent;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsAnswer;
import fr.ixsator.product.domain.eventbus.answer.LineDisruptionsErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.type.AccessibilityType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.model.LineDisruptionViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.mapper.DisruptionMapper;
import fr.ixsator.product.presentation.model.mapper.LineModelMapper;
import fr.ixsator.product.presentation.view.LineDisruptionsView;
import fr.ixsator.product.presentation.view.callback.WebRequestVisualControllerCallback;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class LineDisruptionsPresenter implements WebRequestVisualControllerCallback {

    /**
     * Evaluated once when the class is loaded. It is only the initial date before initFromIntent
     * runs.
     */
    private static final Date defaultDate = new Date();

    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final EventBus eventBus;
    private final LineModelMapper lineMapper;
    private final DateTimeManager dateTimeManager;
    private final DisruptionMapper disruptionMapper;

    private int lineId;
    private Date date;

    private LineDisruptionsView view;

    public LineDisruptionsPresenter(UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, EventBus eventBus,
                                    LineModelMapper lineMapper, DisruptionMapper disruptionMapper, DateTimeManager dateTimeManager) {
        // -1 matches the Intent fallback, so without initFromIntent or without the extra, the
        // request is still sent with line id "-1".
        this.lineId = -1;
        this.date = defaultDate;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.eventBus = eventBus;
        this.lineMapper = lineMapper;
        this.disruptionMapper = disruptionMapper;
        this.dateTimeManager = dateTimeManager;
    }

    /**
     * Returns true as soon as any entry is BIKE; an empty list gives false.
     */
    private boolean hasBikeAccess(List<AccessibilityType> accessibilities) {
        if (!accessibilities.isEmpty()) {
            for (AccessibilityType type : accessibilities) {
                if (type == AccessibilityType.BIKE) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadDisruptions() {
        // The line id is sent as a string, and the date is the one from the Intent or the
        // class-load default.
        UseCase useCase = useCaseFactory.getLineDisruptions(String.valueOf(lineId), date, dateTimeManager);
        useCaseRunner.execute(useCase);
    }

    public void start() {
        eventBus.register(this);
        loadDisruptions();
    }

    public void initFromIntent(Intent intent) {
        // Falls back to -1 when the extra is absent.
        lineId = intent.getIntExtra("EXTRA__LINE_ID", -1);
        // A missing date extra falls back to the current time.
        date = new Date(intent.getLongExtra("EXTRA__DATE", System.currentTimeMillis()));
    }

    public void setView(LineDisruptionsView view) {
        this.view = view;
    }

    public void stop() {
        eventBus.unregister(this);
    }

    @Override
    public void onRequestVisualUpdated() {
        loadDisruptions();
    }

    @Subscribe
    public void onLineDisruptionsAnswer(LineDisruptionsAnswer answer) {
        // The bike flag from the answer's accessibilities is folded into the line model before the
        // directions and the disruptions map are translated.
        Line gotLine = answer.getLine();
        LineViewModel lineViewModel = lineMapper.translateWithAmenities(gotLine, hasBikeAccess(answer.getAccessibilityTypes()));

        List<LineDirectionViewModel> directions = lineMapper.translate(gotLine.getDirections());
        Map<Integer, List<DisruptionItemViewModel>> disruptions = disruptionMapper.translate(answer.getDisruptionsByStop());
        LineDisruptionViewModel lineDisruptionViewModel = new LineDisruptionViewModel(disruptions, lineViewModel, directions);

        // An empty disruptions map only hides the list; the built view model is not bound in that
        // case.
        if (disruptions.isEmpty()) {
            view.hideDisruptionList();
        } else {
            view.bindViewModel(lineDisruptionViewModel);
        }

    }

    @Subscribe
    public void onLineDisruptionsErrorAnswer(LineDisruptionsErrorAnswer answer) {
        // NO_SOLUTION hides the list and NETWORK_ISSUE shows it; every other status shows the
        // loading state.
        switch (answer.getStatusCode()) {
            case NO_SOLUTION:
                view.hideDisruptionList();
                break;
            case NETWORK_ISSUE:
                view.showDisruptionList();
                break;
            default:
                view.showDisruptionLoading();
                break;
        }
    }
}
