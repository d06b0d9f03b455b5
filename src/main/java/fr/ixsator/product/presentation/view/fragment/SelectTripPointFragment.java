/*
 * Trip point search screen that sends every query change to an injected presenter and draws
 * whatever the presenter pushes back through the view interface. onCreate takes the host activity
 * as callback and reads the search context from the arguments. onActivityCreated injects the
 * dependencies and configures the presenter, and onResume then asks it to refresh. The presenter
 * drives both lists and the message line through setTripPointSearchState and showTripPointResults,
 * and each selection ends at the host's onTripPointSelected. The fragment must be built through
 * newInstance so that both argument keys are present when onCreate and onActivityCreated read
 * them.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SearchViewModelVisualState;
import fr.ixsator.product.presentation.presenter.SelectTripPointFragmentPresenter;
import fr.ixsator.product.presentation.view.SelectTripPointFragmentView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.callback.ProgressCallback;
import fr.ixsator.product.presentation.view.callback.SearchTripPointsItemClickCallback;
import fr.ixsator.product.presentation.view.callback.SelectTripPointFragmentCallback;
import fr.ixsator.product.presentation.view.controller.ErrorMessageAdapter;

import javax.inject.Inject;

/**
 * Trip point search shown under a search view: with an empty query it lists the shortcuts (my
 * location, home, work) and the favorite, recent and nearby points; with a query it lists the
 * matching points. The chosen point goes to the host, which must implement
 * SelectTripPointFragmentCallback.
 */
public class SelectTripPointFragment extends ProgressFragment
        implements SelectTripPointFragmentView<SearchTripPointsViewModel>, SearchTripPointsItemClickCallback,
        SearchView.OnQueryTextListener {

    /**
     * Argument keys written by newInstance; the framework keeps the arguments bundle when it
     * recreates the fragment, so both values can be read back then too.
     */
    private static final String BUNDLE_PANEL_TYPE = "BUNDLE__SELECT_TRIP_POINT_PANEL_TYPE";
    private static final String BUNDLE_SEARCH_CONTEXT = "BUNDLE__SELECT_TRIP_POINT_SEARCH_CONTEXT";

    /**
     * Filled by the view binding in onCreateView; this list shows the favorite rows that
     * presenter.mapFavorites builds from the same view model as the results.
     */
    @BindView(R.id.fragment__select_trip_point__favorites_list)
    RecyclerView favoritesListView;

    @BindView(R.id.fragment__select_trip_point__results_list)
    RecyclerView tripPointsListView;

    @BindView(R.id.fragment__select_trip_point__message)
    TextView messageView;

    /**
     * Set by the ActivityComponent injection in onActivityCreated, so the presenter is not
     * available from onCreate or onCreateView.
     */
    @Inject
    SelectTripPointFragmentPresenter presenter;

    @Inject
    AdapterFactory adapterFactory;

    @Inject
    TripPointModelMapper tripPointModelMapper;

    /**
     * The host activity, taken in onCreate; it also serves as the progress callback and receives
     * every selection and close.
     */
    private SelectTripPointFragmentCallback callback;

    /**
     * Resolved in onCreate from the id argument and handed to the presenter in onActivityCreated,
     * which runs later.
     */
    private TripPointSearchContext searchContext;

    /**
     * @param panelType code of the ItineraryPanelType of the host screen.
     * @param searchContextId id of the TripPointSearchContext.
     */
    public static SelectTripPointFragment newInstance(int panelType, int searchContextId) {
        // Only int codes go into the bundle; onCreate rebuilds the search context with
        // TripPointSearchContext.fromId, and the panel type code goes to the presenter unchanged.
        Bundle args = new Bundle();
        args.putInt(BUNDLE_PANEL_TYPE, panelType);
        args.putInt(BUNDLE_SEARCH_CONTEXT, searchContextId);
        SelectTripPointFragment fragment = new SelectTripPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity parentActivity = getActivity();
        // A host that does not implement the callback stops creation here, before any selection,
        // close or progress event could reach a missing callback.
        if (parentActivity instanceof SelectTripPointFragmentCallback) {
            this.callback = (SelectTripPointFragmentCallback) parentActivity;
        } else {
            throw new RuntimeException("Parent Activity of SelectTripPointFragment must implement SelectTripPointFragmentCallback");
        }
        searchContext = TripPointSearchContext.fromId(getArguments().getInt(BUNDLE_SEARCH_CONTEXT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment__select_trip_point, container, false);
        // Binding has to come first, because it is what fills the list fields used on the next two
        // lines.
        ButterKnife.bind(this, rootView);
        // Each list gets its own layout manager; a RecyclerView without one lays out no rows.
        favoritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tripPointsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come before the presenter calls below; the view, panel type and search
        // context are all set on the presenter before register.
        getComponent(ActivityComponent.class).inject(this);
        presenter.setView(this);
        presenter.setItineraryPanelType(getArguments().getInt(BUNDLE_PANEL_TYPE));
        presenter.setSearchContext(searchContext);
        presenter.register();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so the presenter reloads each time the
        // fragment comes back to the foreground.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        presenter.unregister();
    }

    @Override
    protected ProgressCallback getProgressCallback() {
        return callback;
    }

    /* ------ SEARCH VIEW ------ */

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting and each text change run the same search; returning true tells the SearchView
        // that the listener handled the event.
        presenter.search(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        presenter.search(newText);
        return true;
    }

    /* ------ ROWS ------ */

    @Override
    public void onTripPointClicked(TripPoint tripPoint) {
        presenter.selectTripPoint(tripPoint);
    }

    /**
     * The my location shortcut.
     */
    @Override
    public void onTripPointsCleared() {
        presenter.requestUserLocation();
    }

    /* ------ VIEW ------ */

    @Override
    public void bindViewModel(SearchTripPointsViewModel viewModel) {
        // Binding a view model is handled exactly like showing a new result set.
        showTripPointResults(viewModel);
    }

    @Override
    public void showTripPointResults(SearchTripPointsViewModel viewModel) {
        // A new adapter replaces the previous one on every result set.
        tripPointsListView.setAdapter(adapterFactory.createSearchTripPointsListAdapter(viewModel, tripPointModelMapper, this));
        // The favorites are mapped again from the same view model on every call, with the current
        // location permission passed to the presenter's mapping; this fragment is the row click
        // handler for both adapters.
        favoritesListView.setAdapter(adapterFactory.createSearchMainFavoriteTripPointAdapter(
                presenter.mapFavorites(viewModel, presenter.isLocationPermitted()), this));
    }

    @Override
    public void setTripPointSearchState(SearchViewModelVisualState visualState) {
        // The results list shows when either history or results are visible, so a history state
        // shows both lists; no-result takes priority over query-too-short, and any other state
        // hides the message.
        setSearchLoading(visualState == SearchViewModelVisualState.LOADING);
        favoritesListView.setVisibility(visualState.isHistoryVisible() ? View.VISIBLE : View.GONE);
        tripPointsListView.setVisibility(visualState.isHistoryVisible() || visualState.isResultsVisible() ? View.VISIBLE : View.GONE);
        if (visualState.isNoResultVisible()) {
            showTripPointNoResults();
        } else if (visualState.isQueryTooShortVisible()) {
            messageView.setText(R.string.search_fragment__query_too_short);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearTripPointSelection() {
        // Removing the adapter empties the list; refreshTripPoints then does nothing until
        // showTripPointResults sets a new adapter.
        tripPointsListView.setAdapter(null);
    }

    @Override
    public void showTripPointError(ErrorMessageAdapter errorMessage) {
        // The message line is shared with the no-result and query-too-short texts, so the next
        // setTripPointSearchState may hide this error again.
        messageView.setText(errorMessage.getMessageRes());
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectTripPoint(TripPointViewModel tripPoint) {
        callback.onTripPointSelected(tripPoint);
    }

    public void onTripPointSelected(TripPointViewModel tripPoint) {
        callback.onTripPointSelected(tripPoint);
    }

    @Override
    public void highlightTripPoint(TripPointViewModel tripPoint) {
        callback.onTripPointSelected(tripPoint);
    }

    @Override
    public void hideTripPointResults() {
        tripPointsListView.setVisibility(View.GONE);
        // The results list is hidden before the host is told that the search has closed.
        callback.onClosed();
    }

    @Override
    public void refreshTripPoints() {
        // There is no adapter before the first result set or after clearTripPointSelection, and in
        // either case there is nothing to redraw.
        if (tripPointsListView.getAdapter() != null) {
            tripPointsListView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showTripPointNoResults() {
        messageView.setText(R.string.search_fragment__no_result);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissTripPointSearch() {
        callback.onClosed();
    }
}
