/*
 * Drives line search. The query text decides between a line search and a reload of favorite,
 * recent and nearby lines, and the visual state passed to the view follows that choice. Each
 * search carries a fresh random id, and only the answer with the latest id is applied, so answers
 * to older or abandoned searches are dropped. Other bus events reload the recent lines or show a
 * network error. Selecting a line records it in the history before opening its details.
 */
package fr.ixsator.product.presentation.presenter;

import android.view.View;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetAroundMeAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLinesAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetLinesErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetRecentFavoritesAndNearbyLinesAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.LineSearchViewModel;
import fr.ixsator.product.presentation.view.SearchLineFragmentView;

import java.util.List;
import java.util.UUID;

public class SearchLineFragmentPresenter implements View.OnClickListener {

    private final EventBus eventBus;
    private final UseCaseFactory useCaseFactory;
    private final UseCaseRunner useCaseRunner;
    private SearchLineFragmentView view;
    /**
     * Starts at HISTORY. A null query and an answer with a null list both leave it unchanged.
     */
    private SearchViewModelVisualState visualState = SearchViewModelVisualState.HISTORY;
    private boolean firstVisit = true;
    /**
     * Id of the latest search; it is null once the query has been emptied, so no answer is then
     * accepted.
     */
    private UUID requestId;
    /**
     * Last text searched, reused by onClick and shown with the results.
     */
    private String query;

    public SearchLineFragmentPresenter(EventBus eventBus,
                                       UseCaseFactory useCaseFactory, UseCaseRunner useCaseRunner) {
        this.eventBus = eventBus;
        this.useCaseFactory = useCaseFactory;
        this.useCaseRunner = useCaseRunner;
    }


    private void storeRecentLineSearch(Line line) {
        UseCase useCase = useCaseFactory.storeRecentLineSearchToHistory(line);
        useCaseRunner.execute(useCase);
    }

    private void searchLines(String query) {
        this.query = query;
        // A new id on each call invalidates the answers of previous searches.
        requestId = UUID.randomUUID();
        UseCase useCase = useCaseFactory.searchLine(query, requestId);
        useCaseRunner.execute(useCase);
    }

    private void loadRecentLines() {
        UseCase useCase = useCaseFactory.getRecentFavoritesAndNearbyLines();
        useCaseRunner.execute(useCase);
        // Loading is turned on here and off when the favorite, recent and nearby answer arrives.
        view.setSearchLoading(true);
    }

    public void register() {
        eventBus.register(this);
    }

    public void selectLine(Line line) {
        // The line is stored in history before its details open.
        storeRecentLineSearch(line);
        view.openLineDetails(line.getId());
    }

    public void setView(SearchLineFragmentView view) {
        this.view = view;
    }

    public void onQueryChanged(String query) {
        // A null query shows the network error and reapplies the current state. An empty query
        // returns to history. Any other text starts a search.
        if (query != null) {
            if (!query.isEmpty()) {
                visualState = SearchViewModelVisualState.LOADING;
                searchLines(query);
            } else {
                // Clearing the id makes any late answer to the previous search be ignored.
                requestId = null;
                loadRecentLines();
                visualState = SearchViewModelVisualState.HISTORY;
            }
        } else {
            view.showNetworkError();
        }
        view.setLineSearchState(visualState);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    public void onFirstShown() {
        // Recent lines are loaded only on the first call for each presenter instance.
        if (firstVisit) {
            loadRecentLines();
            firstVisit = false;
        }
    }

    public SearchViewModelVisualState getVisualState() {
        return visualState;
    }

    @Subscribe
        //A la réception de GetAroundMeAnswer, recharge les lignes récentes, favorites et proches
    void onAroundPositionAnswer(GetAroundMeAnswer answer) {
        loadRecentLines();
    }

    @Override
    public void onClick(View v) {
        // Runs the last query again with a new id; before any search, query is null.
        searchLines(query);
    }

    @Subscribe
    void onGetRecentFavoritesAndNearbyLines(GetRecentFavoritesAndNearbyLinesAnswer answer) {
        LineSearchViewModel res = new LineSearchViewModel(answer.getFavoriteLines(), answer.getRecentLines(), answer.getNearbyLines());
        view.showLineSearchResults(res);
        view.setSearchLoading(false);
    }

    @Subscribe
    public void onSearchLineAnswer(GetLinesAnswer getLinesAnswer) {
        // The ids are compared with ==, so only an answer holding the very UUID object created by
        // searchLines is applied.
        if (requestId != null && requestId == getLinesAnswer.getRequestId()) {
            List<Line> linesResults = getLinesAnswer.getLines();
            // A null list means the search failed: the network error shows and the state stays as
            // it was. An empty list gives NO_RESULT without new results; a non-empty one gives
            // SEARCH with the results and query.
            if (linesResults != null) {
                if (linesResults.isEmpty()) {
                    visualState = SearchViewModelVisualState.NO_RESULT;
                } else {
                    visualState = SearchViewModelVisualState.SEARCH;
                    LineSearchViewModel res = new LineSearchViewModel(linesResults, query);
                    view.showLineSearchResults(res);
                }
            } else {
                view.showNetworkError();
            }
            view.setLineSearchState(visualState);
        }
    }

    @Subscribe
    void onSearchLineErrorAnswer(GetLinesErrorAnswer getLinesErrorAnswer) {
        view.showNetworkError();
    }
}
