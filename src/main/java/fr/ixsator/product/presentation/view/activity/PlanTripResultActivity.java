/*
 * Hosts the trip planning result screen: a tabbed ViewPager with one page per planning algorithm,
 * an itinerary panel fragment, a trip point search fragment, a time selector overlay and a
 * navigation drawer. The presenter drives the screen through the PlanTripResultView methods
 * (search state, itinerary display, favourites, header), and fragments report back through the
 * callback interfaces this activity implements. onCreate must inject and bind before attaching the
 * presenter, and attach it before loadArguments. Location services run between onStart and onStop,
 * the presenter runs between onResume and onPause, and onDestroy detaches the view.
 */
package fr.ixsator.product.presentation.view.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.PlanTripAlgorithmType;
import fr.ixsator.product.presentation.controller.FavoriteVisualController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.PlanTripResultViewPagerListener;
import fr.ixsator.product.presentation.model.ItineraryViewModel;
import fr.ixsator.product.presentation.model.TimeSelectionContext;
import fr.ixsator.product.presentation.model.TripPlannerResultViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.TripTimeSelectorViewModel;
import fr.ixsator.product.presentation.presenter.PlanTripResultPresenter;
import fr.ixsator.product.presentation.view.PlanTripResultView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.PlanTripAlgorithmVisualType;
import fr.ixsator.product.presentation.view.adapter.PlanTripResultPagerAdapter;
import fr.ixsator.product.presentation.view.callback.FragmentLifeCycleCallback;
import fr.ixsator.product.presentation.view.callback.ItineraryPanelCallback;
import fr.ixsator.product.presentation.view.callback.PlanTripFragmentCallback;
import fr.ixsator.product.presentation.view.callback.PlanTripResultViewPagerCallback;
import fr.ixsator.product.presentation.view.callback.SearchTripPointCallback;
import fr.ixsator.product.presentation.view.callback.SelectTripPointFragmentCallback;
import fr.ixsator.product.presentation.view.callback.TripTimeSelectorCallback;
import fr.ixsator.product.presentation.view.controller.IdenticalTripPointType;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.controller.SearchViewUiState;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.presentation.view.fragment.ItineraryPanelFragment;
import fr.ixsator.product.presentation.view.fragment.PlanTripOptionFragment;
import fr.ixsator.product.presentation.view.fragment.SelectTripPointFragment;
import fr.ixsator.product.presentation.view.fragment.TimeSelectorFragment;
import fr.ixsator.product.presentation.view.type.DrawerLayoutType;

import javax.inject.Inject;

/**
 * Implements the fragment, pager and search callbacks itself, so each child fragment and listener
 * reports to this activity, which forwards most events to the presenter.
 */
public class PlanTripResultActivity extends SearchActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        PlanTripResultView<TripPlannerResultViewModel>,
        FragmentLifeCycleCallback,
        ItineraryPanelCallback,
        PlanTripFragmentCallback,
        PlanTripResultViewPagerCallback,
        SearchTripPointCallback,
        SelectTripPointFragmentCallback,
        TripTimeSelectorCallback {

    /**
     * Applied as a negative left padding in applySearchViewPadding.
     */
    @BindDimen(R.dimen.search_view_with_arrows_padding_left)
    int searchViewPaddingLeft;

    @BindDimen(R.dimen.search_view_with_arrows_padding_right)
    int searchViewPaddingRight;

    @BindView(R.id.drawer_layout__trip_result_activity)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_layout__trip_result_activity)
    NavigationView navigationView;
    @BindView(R.id.plan_trip_container)
    CoordinatorLayout planTripContainer;
    @BindView(R.id.plan_trip_result_activity__main_content)
    LinearLayout resultContainer;
    @BindView(R.id.plan_trip__appbar_content)
    LinearLayout appBarContent;
    @BindView(R.id.activity__search_toolbar)
    Toolbar toolbar;
    @BindView(R.id.plan_trip__appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.plan_trip_result_activity__sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.plan_trip_result_activity__view_pager)
    ViewPager viewPager;

    @Inject
    PlanTripResultPresenter planTripResultPresenter;
    @Inject
    AdapterFactory adapterFactory;
    @Inject
    FragmentFactory fragmentFactory;
    @Inject
    SnackBarFactory snackBarFactory;
    @Inject
    FavoriteVisualController favoriteVisualController;
    @Inject
    LocationServicesController locationServicesController;
    @Inject
    DrawablePainter drawablePainter;

    @BindView(R.id.header_logo_toolbar_logo_container)
    View logoContainer;

    @BindView(R.id.plan_trip_result_search_container)
    FrameLayout searchContainer;

    @BindView(R.id.plan_trip_result_itinerary_container)
    FrameLayout itineraryPanelContainer;
    @BindView(R.id.plan_trip_result_itinerary_light_container)
    FrameLayout itineraryLightPanelContainer;
    @BindView(R.id.trip_time_selector_fragment)
    FrameLayout tripTimeSelectorContainer;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why the methods that touch the menu
     * items check for null first.
     */
    private MenuItem favouritesMenuItem;
    private MenuItem settingsMenuItem;
    /**
     * Found again by tag after recreation, or replaced with a new instance on each
     * showTimeSelector call.
     */
    private TimeSelectorFragment timeSelectorFragment;
    /**
     * Set either by restoreItineraryPanelFragment after recreation or by the first
     * showItineraryResult call. Callbacks such as onClosed, onTripPointSelected and
     * onTimeSelectorChanged use it without a null check, so they assume the panel already exists.
     */
    private ItineraryPanelFragment itineraryPanelFragment;

    /**
     * Cached result of the last refreshFavouriteState call; drives the favourites icon tint.
     */
    private boolean isFavourite;

    /**
     * The three GoogleApiClient callbacks do no work here.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__plan_trip_result);
        // Must run before attachView: ButterKnife fills the views and the component injects
        // planTripResultPresenter, which is still null before this call.
        bindViews();
        // The view is attached before loadArguments so that the presenter can call back into the
        // activity while reading the intent.
        planTripResultPresenter.attachView(this);
        setSnackBarView(planTripContainer);
        setUpToolbar(toolbar);
        // Runs before loadArguments so that a panel fragment kept across recreation is already in
        // itineraryPanelFragment; showItineraryResult then sees it as non-null and does not add a
        // second one.
        restoreTimeSelectorState(savedInstanceState);
        planTripResultPresenter.loadArguments(getIntent());

        drawerLayout.addDrawerListener(clickListenerFactory.createDrawerListener(drawerLayout,
                DrawerLayoutType.UNLOCK_MODE,
                planTripResultPresenter,
                navigationView,
                accessibilityController));
        // The cast picks the pager callback role of this activity, which implements several
        // callback interfaces.
        PlanTripResultViewPagerListener listener =
                clickListenerFactory.createPlanTripResultViewPagerListener((PlanTripResultViewPagerCallback) this);
        slidingTabs.addOnTabSelectedListener(listener);

        // The search view starts hidden; setPlanSearchState later shows or hides it for each
        // search state.
        searchView.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only search intents are handled; the query is put back into the search view with submit
        // set to true, so whatever query listener is attached at that moment receives it as a
        // submitted query.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            setLoading(true);
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchView.setQuery(query, true);
        }
    }

    @OnClick(R.id.header_logo)
    public void onOpenClosePanelClicked() {
        planTripResultPresenter.togglePanel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the two menu items so that later presenter calls can show, hide or tint them.
        // Because the items exist only from here on, the favourite tint and the header refresh are
        // applied at this point as well.
        getMenuInflater().inflate(R.menu.trip_result_menu, menu);
        favouritesMenuItem = menu.findItem(R.id.trip_result__action_favourites);
        settingsMenuItem = menu.findItem(R.id.trip_result__action_settings);
        setupSearchView();
        updateFavouriteState();
        planTripResultPresenter.updateHeader();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow has two roles. In the default itinerary panel state it cancels
        // pending requests and returns the edited itinerary and time selector to the caller; in
        // any other state it only closes the search.
        if (item.getItemId() == android.R.id.home) {
            SearchViewUiState currentState = planTripResultPresenter.getSearchUiState();
            if (currentState == SearchViewUiState.DEFAULT_BIDIRECTIONAL_ITINERARY_PANEL) {
                cancellableRequestController.cancelAll();
                Intent intent = new Intent();
                intent.putExtra("UPDATED_ITINERARY_VIEW_MODEL",
                        planTripResultPresenter.getItinerary());
                intent.putExtra("UPDATED_TRIP_TIME_SELECTOR_VIEW_MODEL",
                        planTripResultPresenter.getTimeSelector());
                // The calling activity has to check for this same result code to read both extras.
                setResult(922, intent);
                finish();
                return true;
            } else {
                planTripResultPresenter.onSearchClosed();
            }
        } else if (item.getItemId() == R.id.trip_result__action_favourites) {
            toggleFavourite();
        } else if (item.getItemId() == R.id.trip_result__action_settings) {
            drawerLayout.openDrawer(navigationView);
        }
        // Reached for every item, including the ones handled above, except the up press that
        // finishes the activity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onStart in onResume, so the presenter runs only while the activity is in the
        // foreground.
        planTripResultPresenter.onStop();
    }

    @Override
    protected void onResume() {
        // Moves focus back onto the toolbar before the activity resumes.
        toolbar.clearFocus();
        toolbar.requestFocus();
        super.onResume();
        planTripResultPresenter.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // isShown is false when the container or any of its ancestors is hidden, so only a time
        // selector that is actually visible is restored as shown.
        savedInstanceState.putBoolean("IS_TIME_SELECTOR_SHOWN",
                tripTimeSelectorContainer.isShown());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The location connection lasts only from onStart to onStop.
        locationServicesController.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationServicesController.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference to this activity.
        planTripResultPresenter.attachView(null);
    }

    /**
     * Does nothing on a fresh start. After recreation it restores the time selector container
     * visibility saved in onSaveInstanceState and finds both retained fragments by their tags.
     */
    private void restoreTimeSelectorState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("IS_TIME_SELECTOR_SHOWN", false)) {
                tripTimeSelectorContainer.setVisibility(View.VISIBLE);
            } else {
                tripTimeSelectorContainer.setVisibility(View.GONE);
            }
            timeSelectorFragment = (TimeSelectorFragment) getSupportFragmentManager()
                    .findFragmentByTag(FragmentType.TIME_SELECTOR_FRAGMENT.getTag());
            restoreItineraryPanelFragment();
        }
    }

    /**
     * Keeps every page alive offscreen: with 3 algorithm tabs the limit is 2, so switching tabs
     * never rebuilds a page. The adapter is set before setupWithViewPager so that the tabs are
     * built from the adapter's pages, and the page to show is selected last.
     */
    private void setupViewPager(PlanTripResultPagerAdapter planTripResultPagerAdapter,
                                int itemToDisplay) {
        viewPager.setOffscreenPageLimit(planTripResultPagerAdapter.getCount() - 1);
        viewPager.setAdapter(planTripResultPagerAdapter);

        slidingTabs.setSmoothScrollingEnabled(true);
        slidingTabs.setVisibility(View.VISIBLE);
        slidingTabs.setupWithViewPager(viewPager);
        slidingTabs.setSmoothScrollingEnabled(true);

        viewPager.setCurrentItem(itemToDisplay);
    }

    /**
     * Reuses the search fragment if the controller already holds one, so an existing instance
     * keeps its state; otherwise a new one is created for the itinerary search context.
     */
    private SelectTripPointFragment getSelectTripPointFragment() {
        SelectTripPointFragment fragment =
                (SelectTripPointFragment) fragmentVisualStateController
                        .findFragment(FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY);
        if (fragment == null) {
            fragment = SelectTripPointFragment.newInstance(
                    ItineraryPanelType.ACTION_FOR_RESULT_ACTIVITY.getCode(),
                    TripPointSearchContext.ITINERARY.getId()
            );
        }
        return fragment;
    }

    private void restoreItineraryPanelFragment() {
        itineraryPanelFragment =
                (ItineraryPanelFragment) getSupportFragmentManager()
                        .findFragmentByTag(FragmentType.ITINERARY_FRAGMENT.getTag());
    }

    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    /**
     * Requires favouritesMenuItem to be non-null; every caller either runs after menu creation or
     * checks first.
     */
    private void updateFavouriteState() {
        favoriteVisualController.tintMenuItem(favouritesMenuItem, isFavourite);
    }

    /**
     * Works out the opposite of the current favourite state and passes it to the presenter with
     * the algorithm of the visible tab. The field itself is not changed here;
     * refreshFavouriteState is where it gets its value. Without a pager adapter nothing happens.
     */
    private void toggleFavourite() {
        boolean isFavourite = !this.isFavourite;
        PlanTripResultPagerAdapter planTripResultPagerAdapter =
                (PlanTripResultPagerAdapter) viewPager.getAdapter();
        if (planTripResultPagerAdapter != null) {
            PlanTripAlgorithmVisualType visualType = planTripResultPagerAdapter
                    .getVisualType(viewPager.getCurrentItem());
            planTripResultPresenter.onAlgorithmSelected(isFavourite, visualType);
        }
    }

    /**
     * A new selector fragment is created each time, opened on the presenter's current trip date in
     * milliseconds. Blocking descendant focus in planTripContainer keeps focus out of the content
     * behind the overlay until restoreToolbarFocus lifts the block.
     */
    private void showTimeSelector() {
        timeSelectorFragment = fragmentFactory.createTimeSelectorFragmentAt(TimeSelectionContext.TRIP,
                true, planTripResultPresenter.getTimeSelector().getDate().getTime());
        fragmentVisualStateController.replaceFragment(R.id.trip_time_selector_fragment,
                timeSelectorFragment, FragmentType.TIME_SELECTOR_FRAGMENT);
        tripTimeSelectorContainer.setVisibility(View.VISIBLE);
        planTripContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private void hideTimeSelector() {
        tripTimeSelectorContainer.setVisibility(View.GONE);
        restoreToolbarFocus();
    }

    /**
     * Lifts the focus block set by showTimeSelector and moves focus back to the toolbar.
     */
    private void restoreToolbarFocus() {
        planTripContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        toolbar.clearFocus();
        toolbar.requestFocus();
    }

    /**
     * Expands the search view and then clears its focus, so it is open without grabbing input. The
     * search style comes from resource values, and the searchable info ties submitted queries to
     * this activity's component.
     */
    private void setupSearchView() {
        searchView.setIconified(false);
        searchView.clearFocus();

        styleSearchView(getResources().getBoolean(R.bool.generated__has_to_use_customize_search_view),
                R.color.generated__plan_trip_result_activity__search_view__text_color,
                R.color.generated__plan_trip_result_activity__search_view_icon__tint_color,
                R.integer.generated__margin_end_search_view,
                R.integer.generated__height_size_search_view);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }

    /**
     * Each of these three panel actions starts a trip point search of one type: share starts a
     * departure search, details an arrival search, and route a stopover search.
     */
    @Override
    public void onItineraryShareRequested() {
        planTripResultPresenter.startSearch(SearchTypeAdapter.DEPARTURE);

    }

    @Override
    public void onItineraryDetailsRequested() {
        planTripResultPresenter.startSearch(SearchTypeAdapter.ARRIVAL);
    }

    @Override
    public void onItineraryRouteRequested() {
        planTripResultPresenter.startSearch(SearchTypeAdapter.STOPOVER);
    }

    @Override
    public void onItineraryReverseRequested() {
    }

    /**
     * Opens the time selector overlay above the results.
     */
    @Override
    public void onItineraryStartRequested() {
        showTimeSelector();
    }

    @Override
    public void onItinerarySaveRequested() {
    }

    /**
     * Clears the search fragments, lets the presenter leave search mode, and then gives the panel
     * the latest known user location.
     */
    @Override
    public void onClosed() {
        fragmentVisualStateController.clearBackStack();
        planTripResultPresenter.onSearchClosed();
        itineraryPanelFragment.updateUserLocation(getUserLocation());
    }

    @Override
    public void onProgressStarted() {
        getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressStopped() {
        getProgressBar().setVisibility(View.GONE);
    }

    /**
     * Back closes one layer at a time, in this order: the open drawer, the time selector overlay,
     * the last fragment on the back stack, and only then the activity itself.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else if (tripTimeSelectorContainer.isShown()) {
            hideTimeSelector();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The pop runs immediately so that the following count is already up to date; once the
            // last search fragment is gone the presenter leaves search mode.
            getSupportFragmentManager().popBackStackImmediate();
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                planTripResultPresenter.onSearchClosed();
            }
        } else {
            // Pending requests are cancelled before the activity closes.
            cancellableRequestController.cancelAll();
            super.onBackPressed();
        }
    }

    @Override
    public void showIdenticalPointWarning(IdenticalTripPointType warningType) {
        // The message format receives two strings, taken from the two text resources paired in the
        // warning type.
        snackBarFactory.makeSnackBarWithText(itineraryPanelContainer,
                String.format(getString(R.string.itinerary_panel_identical_departure_and_arrival_message),
                        getString(warningType.getTextResPair().first),
                        getString(warningType.getTextResPair().second)),
                0,
                SnackBarType.INFO_DISMISSABLE).show();
    }

    @Override
    public void onFragmentLifeCycleEvent(Object event) {
        // Fragment lifecycle events are passed to the presenter unchanged.
        planTripResultPresenter.registerAnswer(event);
    }

    @Override
    public void refreshAccessibility() {
        itineraryPanelFragment.refreshAccessibility();
    }

    @Override
    public void hideMenuItems() {
        // Hides each menu item only when it exists and is still visible.
        if (favouritesMenuItem != null && favouritesMenuItem.isVisible()) {
            favouritesMenuItem.setVisible(false);
        }
        if (settingsMenuItem != null && settingsMenuItem.isVisible()) {
            settingsMenuItem.setVisible(false);
        }
    }

    /**
     * Creates and adds the panel only once; while a panel fragment exists, later calls change
     * nothing, and updates go through the panel's own methods instead.
     */
    @Override
    public void showItineraryResult(ItineraryViewModel itinerary,
                                    TripTimeSelectorViewModel tripTimeSelectorViewModel) {
        if (itineraryPanelFragment == null) {
            itineraryPanelFragment = ItineraryPanelFragment.newInstance(itinerary,
                    ItineraryPanelType.ACTION_FOR_RESULT_ACTIVITY, tripTimeSelectorViewModel);
            fragmentVisualStateController.replaceFragment(
                    R.id.plan_trip_result_itinerary_container,
                    itineraryPanelFragment,
                    FragmentType.ITINERARY_FRAGMENT
            );
        }
    }

    /**
     * Rebuilds the result pager around the tab the user is on now. For example, with tab 1
     * showing, the new adapter is built with index 1, the algorithm of tab 1 is the one sent to
     * computeTrip, and setupViewPager opens tab 1 again.
     */
    @Override
    public void updateItineraryResult(ItineraryViewModel itinerary,
                                      TripTimeSelectorViewModel tripTimeSelectorViewModel) {
        int previouslyDisplayedItem = viewPager.getCurrentItem();
        // The message type's code is what the adapter receives as the date message index.
        int dateMessageTypeIndex =
                tripTimeSelectorViewModel.getPlanTripDateMessageType().getCode();
        String dateAndTimeRequestParameter =
                tripTimeSelectorViewModel.getCompleteDateOfTrip();
        // The time selector's now mode is what the adapter receives as the departure flag.
        boolean isDepart = tripTimeSelectorViewModel.isNowMode();
        PlanTripResultPagerAdapter planTripResultPagerAdapter =
                adapterFactory.createPlanTripResultPagerAdapter(getSupportFragmentManager(),
                        this, itinerary, previouslyDisplayedItem,
                        dateAndTimeRequestParameter, dateMessageTypeIndex, isDepart);

        PlanTripAlgorithmType planTripAlgorithmType =
                planTripResultPagerAdapter
                        .getVisualType(previouslyDisplayedItem)
                        .getAlgorithmType();

        planTripResultPresenter.computeTrip(planTripAlgorithmType);

        setupViewPager(planTripResultPagerAdapter, previouslyDisplayedItem);
    }

    @Override
    public void onResultTabSelected(TabLayout.Tab tab) {
        // Tab descriptions are rewritten only while touch exploration is on, so the selected tab
        // is announced as ticked and the others as not ticked.
        if (accessibilityController.isTouchExplorationEnabled()) {
            accessibilityController.setTabDescriptions(
                    slidingTabs, tab,
                    getString(R.string.accessibility__tick_box_selected),
                    getString(R.string.accessibility__tick_box_not_selected)
            );
        }
    }

    @Override
    public void onTimeSelectorCleared() {
        hideTimeSelector();
    }

    @Override
    public void showTripPointSearch() {
        // The old listener is removed before the query is cleared, so the clear is not passed to
        // the previous listener. The search fragment is then set as the new listener and added to
        // the search container.
        getSearchView().setOnQueryTextListener(null);
        getSearchView().setQuery(null, false);
        SelectTripPointFragment selectTripPointFragment = getSelectTripPointFragment();
        searchView.setOnQueryTextListener(selectTripPointFragment);
        fragmentVisualStateController.addFragment(
                R.id.plan_trip_result_search_container,
                selectTripPointFragment,
                FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY
        );
    }

    @Override
    public void onItineraryFavoriteToggled(ItineraryViewModel savedItinerary) {
        planTripResultPresenter.setItinerary(savedItinerary);
    }

    /**
     * Returns whatever location the location services controller currently holds.
     */
    public UserLocation getUserLocation() {
        return locationServicesController.getLocation();
    }

    @Override
    public void onTripPointSelected(TripPointViewModel tripPointViewModel) {
        // Same closing sequence as onClosed, except that the chosen point is handed to the
        // itinerary panel.
        fragmentVisualStateController.clearBackStack();
        planTripResultPresenter.onSearchClosed();
        itineraryPanelFragment.selectTripPoint(tripPointViewModel);
    }

    @Override
    public void onIdenticalTripPointChosen(IdenticalTripPointType warningType) {
    }

    @Override
    public void onTimeSelectorChanged(TripTimeSelectorViewModel updateModel) {
        // The overlay is hidden first, the presenter stores the new time, and the panel then shows
        // it.
        hideTimeSelector();
        planTripResultPresenter.setTimeSelector(updateModel);
        itineraryPanelFragment.showTripTime(updateModel);
    }

    @Override
    public void openTripPointPicker(TripPointViewModel savedTripPoint,
                                    SearchTypeAdapter searchTypeAdapter) {
        // Forwards the saved point and the search type to the itinerary panel.
        itineraryPanelFragment.selectTripPointForType(savedTripPoint, searchTypeAdapter);
    }

    @Override
    public void setPlanSearchState(SearchViewUiState uiState) {
        // The state object sets the visibility of each region itself; the activity only hands it
        // the views.
        uiState.applySearchBarVisibility(searchView);
        uiState.applySearchBackgroundVisibility(searchViewLayout);
        uiState.applyItineraryPanelState(itineraryPanelContainer);
        uiState.applyLightItineraryPanelState(itineraryLightPanelContainer);
        uiState.applyMainContentVisibility(resultContainer);
        uiState.applySearchContainerVisibility((View) searchContainer);
        uiState.applyLogoVisibility(logoContainer);
        // The app bar is expanded on every state change, and the scroll flags depend on whether
        // the state shows its bottom part.
        appBarLayout.setExpanded(true);
        activityVisualStateController.setScrollFlags(appBarContent, uiState.isBottomVisible(), 1);
        // Both items are created together in onCreateOptionsMenu, so checking favouritesMenuItem
        // is taken to cover settingsMenuItem too.
        if (favouritesMenuItem != null) {
            favouritesMenuItem.setVisible(uiState.isFavouritesAndSettingsItemsVisible());
            settingsMenuItem.setVisible(uiState.isFavouritesAndSettingsItemsVisible());
        }
    }

    @Override
    public void tintSettingsIcon(boolean isPossible) {
        // Before the menu exists there is nothing to tint, and the call changes nothing.
        if (settingsMenuItem != null) {
            drawablePainter.tintIconByEmphasis(
                    settingsMenuItem.getIcon(),
                    isPossible);
        }
    }

    @Override
    public void setAppBarExpanded(boolean isEnabled) {
        appBarLayout.setExpanded(isEnabled, false);
    }

    @Override
    public void setPlanSearchType(SearchTypeAdapter searchType) {
        // The query hint follows the search type, for example a departure hint while a departure
        // point is being searched.
        getSearchView().setQueryHint(getString(searchType.getHintTextRes()));
    }

    @Override
    public void updateTripOptions() {
        // The options fragment is looked up by its container id and updated only if it is present.
        PlanTripOptionFragment targetFragment =
                (PlanTripOptionFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.plan_trip_option);
        if (targetFragment != null) {
            targetFragment.updateTripOptions();
        }
    }

    @Override
    public void applySearchViewPadding() {
        // The left padding is negated, which shifts the search view content left by that
        // dimension: with a 16 pixel value the content starts 16 pixels left of the view's edge.
        searchView.setPadding(-searchViewPaddingLeft, 0, searchViewPaddingRight, 0);
    }

    @Override
    public void bindViewModel(TripPlannerResultViewModel results) {
    }

    @Override
    public void onItinerarySelected(ItineraryViewModel itinerary) {
    }

    @Override
    public void onPlayServicesDialogCancelled() {
        // The presenter's settings are reset first, then the options fragment resets the options
        // it shows.
        planTripResultPresenter.resetSettings();
        ((PlanTripOptionFragment) getSupportFragmentManager()
                .findFragmentById(R.id.plan_trip_option)).resetTripOptions();
    }

    @Override
    public void refreshFavouriteState(String tripRequestKey) {
        // The favourite state is worked out even before the menu exists; in that case the tint is
        // applied later, when onCreateOptionsMenu calls updateFavouriteState.
        isFavourite = favoriteVisualController.isFavoriteKey(FavoriteType.ITINERARY, tripRequestKey);
        if (favouritesMenuItem != null) {
            updateFavouriteState();
        }
    }

    @Override
    public void setUpToolbar(Toolbar toolbar) {
        // Turns on the up arrow, whose presses reach onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }
}
