/*
 * Shows a line search screen with two lists, one for recent, favorite and nearby lines and one for
 * query results, plus a loading panel and a no-result panel. onCreate requires the host activity
 * to be both a BaseActivity and a ProgressCallback. onActivityCreated injects dependencies and
 * then hands this fragment to the presenter as its view. The presenter is registered in onResume
 * and unregistered in onPause, so it drives the view only while the fragment is resumed. Queries
 * come in through search, the presenter pushes state through setLineSearchState and data through
 * showLineSearchResults, and a clicked line goes back to the presenter through selectLine.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.tool.TextHighlighter;
import fr.ixsator.product.presentation.model.LineSearchViewModel;
import fr.ixsator.product.presentation.presenter.SearchLineFragmentPresenter;
import fr.ixsator.product.presentation.presenter.SearchViewModelVisualState;
import fr.ixsator.product.presentation.view.SearchLineFragmentView;
import fr.ixsator.product.presentation.view.activity.BaseActivity;
import fr.ixsator.product.presentation.view.activity.SearchActivity;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.SearchLinesListAdapter;
import fr.ixsator.product.presentation.view.callback.ProgressCallback;
import fr.ixsator.product.presentation.view.callback.SearchLinesItemClickCallback;

import javax.inject.Inject;

/**
 * Fragment for the search to display the results
 */

public class SearchLineFragment extends ProgressFragment implements SearchLineFragmentView<LineSearchViewModel>, SearchLinesItemClickCallback {

    /**
     * Same object as the host activity, kept under its BaseActivity type so showNetworkError can
     * call showCustomToast; it is set in onCreate and stays null before that.
     */
    private BaseActivity baseActivity;

    /**
     * UI
     */
    @BindView(R.id.fragment__select_line_content_layout)
    CoordinatorLayout contentLayout;

    /**
     * Holds recent, favorite and nearby lines; its adapter is replaced only when the presenter's
     * visual state is HISTORY.
     */
    @BindView(R.id.fragment__select_line_recents_favorite_nearby_list)
    RecyclerView recentFavoriteAndNearbyLines;

    /**
     * Holds query results; its adapter is replaced only when the presenter's visual state is
     * SEARCH.
     */
    @BindView(R.id.fragment__select_line_search_result_list)
    RecyclerView lineSearchResult;

    /**
     * Visible only while the visual state is LOADING; it is hidden at view creation and again on
     * network errors.
     */
    @BindView(R.id.fragment__select_line_recents_loading)
    LinearLayout loadingLayout;

    /**
     * Visible whenever the current visual state reports isNoResultVisible.
     */
    @BindView(R.id.fragment__select_line_no_result)
    LinearLayout noResultLayout;

    /**
     * Infrastructure
     */
    @Inject
    SnackBarFactory snackBarFactory;

    @Inject
    Navigator navigator;

    @Inject
    TextHighlighter textHighlighter;

    /**
     * Management components
     */
    @Inject
    SearchLineFragmentPresenter presenter;

    @Inject
    AdapterFactory adapterFactory;

    /**
     * Callback
     */
    private ProgressCallback progressCallback = ProgressCallback.EMPTY;

    private void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Takes no arguments, so the fragment needs no Bundle set before it is added.
     */
    public static SearchLineFragment newInstance() {
        return new SearchLineFragment();
    }

    /**
     * Hides the loading panel until setLineSearchState says otherwise and gives both lists a
     * vertical linear layout; setHasFixedSize(false) lets each list's size change with the number
     * of rows.
     */
    private void setupLayoutManagers() {

        loadingLayout.setVisibility(View.GONE);

        recentFavoriteAndNearbyLines.setLayoutManager(new LinearLayoutManager(getActivity()));
        recentFavoriteAndNearbyLines.setHasFixedSize(false);

        lineSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        lineSearchResult.setHasFixedSize(false);
    }


    /**
     * ProgressFragment reports progress through this; it returns the host activity after onCreate
     * and ProgressCallback.EMPTY before.
     */
    @Override
    protected ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getComponent(ActivityComponent.class).inject(this);
        presenter.setView(this);
    }

    /**
     * Throws a RuntimeException if the host does not satisfy both types, so later uses of
     * baseActivity and progressCallback need no type checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity parentActivity = getActivity();
        if(parentActivity instanceof ProgressCallback && parentActivity instanceof BaseActivity) {
            this.progressCallback = (ProgressCallback)parentActivity;
            this.baseActivity = (BaseActivity)parentActivity;
        } else {
            throw new RuntimeException(
                    "Parent Activity of SearchLineFragment must implement ProgressCallback and extends from BaseActivity");
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment__search_line, container, false);
        bindViews(rootView);
        setupLayoutManagers();

        return rootView;
    }

    /**
     * Pairs with register in onResume, so the presenter stops pushing updates to a paused view.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.unregister();
    }

    /**
     * Registers the presenter, then calls onFirstShown; both run on every resume, so onFirstShown
     * is called again after each pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
        presenter.onFirstShown();
    }

    /**
     * Adds nothing of its own to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the loading panel so it does not stay visible after a failed request, then shows the
     * network error message as a custom toast through the host activity.
     */
    @Override
    public void showNetworkError() {
        loadingLayout.setVisibility(View.GONE);

        baseActivity.showCustomToast(getString(R.string.alert_dialog__network_issue_message_error),false);
    }

    /**
     * Navigates with the host activity as the context.
     */
    @Override
    public void openLineDetails(int lineId) {
        navigator.navigateToLineDetails(getActivity(), lineId);
    }

    /**
     * When hosted by SearchActivity, clears the search view's query without submitting it (second
     * argument false), then passes the line to the presenter.
     */
    @Override
    public void onLineClicked(Line line) {
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).getSearchView().setQuery("", false);
        }

        presenter.selectLine(line);
    }

    /**
     * Show results of the initial result of search fragment
     */
    /**
     * The model binding of AppView; shown as showLineSearchResults shows it.
     */
    @Override
    public void bindViewModel(LineSearchViewModel viewModel) {
        showLineSearchResults(viewModel);
    }

    /**
     * Chooses the target list from the presenter's current visual state rather than from the
     * model. HISTORY fills the recent, favorite and nearby list, SEARCH fills the result list, and
     * any other state, for example LOADING, drops the model without touching either adapter. A new
     * adapter is built on every call.
     */
    @Override
    public void showLineSearchResults(LineSearchViewModel viewModel) {
        SearchViewModelVisualState visualState = presenter.getVisualState();

        if(visualState.equals(SearchViewModelVisualState.HISTORY)) {
            SearchLinesListAdapter searchLinesListAdapter =
                    adapterFactory.createSearchLinesListAdapter(viewModel, this, textHighlighter);

            recentFavoriteAndNearbyLines.setAdapter(searchLinesListAdapter);
        } else if(visualState.equals(SearchViewModelVisualState.SEARCH)) {
            SearchLinesListAdapter searchLinesListAdapter =
                    adapterFactory.createSearchLinesListAdapter(viewModel, this, textHighlighter);

            lineSearchResult.setAdapter(searchLinesListAdapter);
        }
    }

    /**
     * Maps one visual state onto all four panels: loading is shown only for LOADING, and each list
     * and the no-result panel follows its own flag on the state, so several panels can be visible
     * together if the state says so.
     */
    @Override
    public void setLineSearchState(SearchViewModelVisualState visualState) {
        setSearchLoading(visualState == SearchViewModelVisualState.LOADING);
        recentFavoriteAndNearbyLines.setVisibility(visualState.isHistoryVisible() ? View.VISIBLE : View.GONE);
        noResultLayout.setVisibility(visualState.isNoResultVisible() ? View.VISIBLE : View.GONE);
        lineSearchResult.setVisibility(visualState.isResultsVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards a query to the presenter; the null check covers calls that arrive before
     * onActivityCreated has injected it, and such a query is dropped.
     */
    public void search(String queryStr) {
        if (presenter != null) {
            presenter.onQueryChanged(queryStr);
        }
    }
}
