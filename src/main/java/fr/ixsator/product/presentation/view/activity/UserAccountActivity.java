/*
 * Shows the user's account screen as tabbed pages in a ViewPager, and can swap the toolbar title
 * for a trip-point search panel. Work goes to the injected presenter: it receives search-type
 * changes, the current location when the search panel closes, and log-out. It answers through the
 * view methods to show progress, show status snack bars, open the search panel or go home. The
 * header switches between a title state (logo, title, log-out button) and a search state (search
 * container and search view) via showTitleHeader and showSearchHeader. onCreate must bind views
 * and inject dependencies before any other setup; the event bus follows onResume/onPause and the
 * location client follows onStart/onStop.
 */
package fr.ixsator.product.presentation.view.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.UserAccountViewPagerListener;
import fr.ixsator.product.presentation.infrastructure.tool.WidgetSynchronizer;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.UserAccountViewModel;
import fr.ixsator.product.presentation.presenter.UserAccountPresenter;
import fr.ixsator.product.presentation.view.UserAccountView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.UserAccountPagerAdapter;
import fr.ixsator.product.presentation.view.adapter.UserAccountPagerTypeAdapter;
import fr.ixsator.product.presentation.view.appwidgets.FavoriteWidget;
import fr.ixsator.product.presentation.view.appwidgets.WhereDoYouGoWidget;
import fr.ixsator.product.presentation.view.callback.SelectTripPointFragmentCallback;
import fr.ixsator.product.presentation.view.callback.UserAccountViewPagerCallBack;
import fr.ixsator.product.presentation.view.callback.UserProfileCallback;
import fr.ixsator.product.presentation.view.controller.ItineraryPanelType;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.fragment.FragmentType;
import fr.ixsator.product.presentation.view.fragment.SelectTripPointFragment;

import javax.inject.Inject;

/**
 * One instance serves as the presenter's view, the Google API client callback, the search fragment
 * callback, the tab listener callback and the profile callback, so all these collaborators report
 * back to this activity.
 */
public class UserAccountActivity extends SearchActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        UserAccountView,
        SelectTripPointFragmentCallback,
        UserAccountViewPagerCallBack,
        UserProfileCallback {

    /**
     * The injected fields are set by activityComponent.inject inside bindViews, so they are null
     * until onCreate has called bindViews.
     */
    @Inject
    LoggerWrapper loggerWrapper;

    @Inject
    LocationServicesController locationServicesController;

    @Inject
    UserAccountPresenter presenter;

    @Inject
    AdapterFactory adapterFactory;

    @Inject
    WidgetSynchronizer widgetSynchronizer;

    /**
     * The view fields are filled by ButterKnife.bind in bindViews; each id must exist in the
     * inflated layout or binding throws.
     */
    @BindView(R.id.activity__search_toolbar)
    Toolbar toolbar;

    @BindView(R.id.user_account_activity__main_content)
    LinearLayout mainContainer;

    @BindView(R.id.user_account_activity__view_pager)
    ViewPager viewPager;

    @BindView(R.id.user_account_activity__sliding_tabs)
    TabLayout slidingTabs;

    @BindView(R.id.user_account_search_container)
    FrameLayout searchContainer;

    @BindView(R.id.user_account_log_out)
    Button logOutButton;

    @BindView(R.id.user_account_activity__coordinate_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.header_text_toolbar_search_view)
    TextView titleMyAccount;

    @BindView(R.id.activity__search_departure_arrival_arrows_img)
    ImageView reverseTripIcon;

    @BindView(R.id.header_logo_toolbar_logo_container)
    RelativeLayout headerLogoToolbarContainer;

    /**
     * Recreated on every setupViewPager call and holds the account pages shown as tabs.
     */
    private UserAccountPagerAdapter pagerAdapter;

    /**
     * The offscreen limit equals the page count, so every page stays alive while swiping. Tabs are
     * attached after the adapter so they are built from its pages, and the current item is set
     * last, once pages exist; itemPosition comes from getInitialPagerType.
     */
    private void setupViewPager(int itemPosition) {
        pagerAdapter = adapterFactory.createUserAccountPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        slidingTabs.setupWithViewPager(viewPager);
        slidingTabs.setSmoothScrollingEnabled(true);
        viewPager.setCurrentItem(itemPosition);
    }

    private UserLocation getUserLocation() {
        return locationServicesController.getLocation();
    }

    /**
     * Called when the search panel closes; reads the controller's location at that moment and
     * hands it to the presenter's location use case.
     */
    @Override
    public void onClosed() {
        presenter.runLocationUseCase(
                getUserLocation()
        );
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
     * Finishes this activity and then opens home, so going back from home does not return to the
     * account screen.
     */
    @Override
    public void closeAndOpenHome() {
        finish();
        navigator.navigateToHome((Context) this);
    }

    @Override
    public void bindViewModel(UserAccountViewModel model) {
    }

    /**
     * Reuses the search fragment the visual state controller already knows, so repeated searches
     * share one instance. Only when none is found does it build a new one from the user-account
     * panel code and the presenter's search context id.
     */
    private SelectTripPointFragment getTripPointFragment() {
        Fragment fragment = fragmentVisualStateController.findFragment(FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY);

        if (fragment == null) {
            int searchContertId = presenter.getSearchContextId();
            ItineraryPanelType type = ItineraryPanelType.ACTION_FOR_USER_ACCOUNT_ACTIVITY;
            fragment = SelectTripPointFragment.newInstance(type.getCode(), searchContertId);
        }

        return (SelectTripPointFragment) fragment;
    }


    /**
     * Acts only while touch exploration (a screen reader) is on. With two tabs A and B and B
     * selected, B gets the "selected" suffix and A the "not selected" suffix, so the reader
     * announces which tab is chosen; null tabs are skipped.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (accessibilityController.isTouchExplorationEnabled()) {
            tab.setContentDescription(tab.getText() + getString(R.string.accessibility__tick_box_selected));
            for (int i = 0; i < slidingTabs.getTabCount(); i++) {
                if (slidingTabs.getTabAt(i) != null && !slidingTabs.getTabAt(i).equals(tab)) {
                    slidingTabs.getTabAt(i).setContentDescription(slidingTabs.getTabAt(i).getText()
                            + getString(R.string.accessibility__tick_box_not_selected));
                }
            }
        }
    }

    /**
     * NO_SOLUTION shows the no-solution message, CANCELLED shows nothing, and every other status
     * shows the generic address error; both messages use the undismissable info snack bar.
     */
    @Override
    public void showStatus(StatusCodeType statusCode) {
        if (statusCode.equals(StatusCodeType.NO_SOLUTION)) {
            snackBarFactory.makeSnackBarWithText(
                    mainContainer,
                    getString(R.string.main_activity__get_address_no_solution),
                    0,
                    SnackBarType.INFO_UNDISMISSABLE
            ).show();
        } else if (!statusCode.equals(StatusCodeType.CANCELLED)) {
            snackBarFactory.makeSnackBarWithText(
                    mainContainer,
                    getString(R.string.main_activity__get_address_error),
                    0,
                    SnackBarType.INFO_UNDISMISSABLE
            ).show();
        }
    }

    @Override
    public void setSearchHint(SearchTypeAdapter adapter) {
        getSearchView().setQueryHint(getString(adapter.getHintTextRes()));
    }

    /**
     * The old query listener is detached before the query is cleared, so clearing does not send an
     * empty query to the previous fragment. Then the fragment becomes the listener, is shown in
     * the search container, and the header switches to search mode with the reverse-trip arrows
     * hidden.
     */
    @Override
    public void showTripPointSearch() {
        getSearchView().setOnQueryTextListener(null);
        getSearchView().setQuery(null, false);

        SelectTripPointFragment fragment = getTripPointFragment();
        searchView.setOnQueryTextListener(fragment);

        fragmentVisualStateController.showFragment(
                R.id.user_account_search_container,
                fragment,
                FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY
        );

        showSearchHeader();
        reverseTripIcon.setVisibility(View.GONE);
    }

    /**
     * Forwards the chosen search type to the presenter, which decides what to show next.
     */
    @Override
    public void onSearchTypeChanged(SearchTypeAdapter adapter) {
        presenter.setSearchType(adapter);
    }

    @Override
    public void onTripPointSelected(TripPointViewModel model) {
        /*
            Nothing to be done !!
         */
    }

    @Override
    public void synchronizeWidgets() {

        // Update the Favorites Widget.
        widgetSynchronizer.synchronize(this, FavoriteWidget.class, true);

        // Update the where do you go Widget.
        widgetSynchronizer.synchronize(this, WhereDoYouGoWidget.class, false);
    }

    @Override
    public void onPlayServicesDialogCancelled() {
        // The search fragment goes, so the next search (home or work) is made for its own context.
        fragmentVisualStateController.popFragmentIfTop(FragmentType.SELECT_TRIP_POINT_FRAGMENT_ITINERARY);
        // The search fragment is gone, so the header returns to its title state.
        showTitleHeader();
    }

    /**
     * While the fragment manager has back-stack entries, back pops only the top entry and restores
     * the title header instead of leaving. With an empty stack the default behavior runs and the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            showTitleHeader();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    /**
     * Only logs the error code; no reconnection is attempted here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        loggerWrapper.logWarning(TAG, "Connection failed: Connection Result.getErrorCode() = " + connectionResult.getErrorCode());
    }

    /**
     * Reconnects right away so location stays available after a suspension.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        locationServicesController.connect();
    }

    /**
     * Exact inverse of showSearchHeader over the same six views; the two must be kept in step when
     * header views change.
     */
    private void showTitleHeader() {
        headerLogoToolbarContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.GONE);
        searchViewLayout.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        logOutButton.setVisibility(View.VISIBLE);
        titleMyAccount.setVisibility(View.VISIBLE);
    }

    private void showSearchHeader() {
        headerLogoToolbarContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        searchViewLayout.setVisibility(View.VISIBLE);
        logOutButton.setVisibility(View.GONE);
        titleMyAccount.setVisibility(View.GONE);
    }

    /**
     * setContentView must come before bindViews because binding needs the inflated layout.
     * bindViews also injects, so the presenter and adapter factory exist before setView and
     * setupViewPager use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__user_account);
        bindViews();
        setUpToolbar(toolbar);
        presenter.setView(this);
        setSnackBarView(this.mainContainer);
        setupViewPager(getInitialPagerType());
        setupTabListener();
        setupSearchView();

        // Switch to modify home or work address
        if (getIntent().hasExtra("WIDGET")) {
            // The WIDGET extra picks the address to edit: 0 is home and 1 is work. Any other
            // value, including the -1 default, leaves the search type unchanged.
            switch (getIntent().getIntExtra("WIDGET", -1)) {
                case 0:
                    presenter.setSearchType(SearchTypeAdapter.HOME_ADDRESS);
                    break;
                case 1:
                    presenter.setSearchType(SearchTypeAdapter.WORK_ADDRESS);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The presenter is told before super.onDestroy, while the view is still fully alive.
     */
    @Override
    protected void onDestroy() {
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @OnClick(R.id.user_account_log_out)
    public void onLogOutClicked() {
        presenter.logOut();
    }

    /**
     * A search intent delivered to the running activity submits its query through the search view
     * (submit true), so the current query listener handles it like a typed search; other intents
     * are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            searchView.setQuery(query, true);
        }
    }

    /**
     * The toolbar up arrow (android.R.id.home) acts exactly like back, so it pops a back-stack
     * entry first when there is one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        boolean wasItemClicked = (item.getItemId() == android.R.id.home);

        if (wasItemClicked) {
            onBackPressed();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Events reach this view only while it is resumed: the bus is unregistered before
     * super.onPause and registered after super.onResume.
     */
    @Override
    protected void onPause() {
        presenter.unregisterEventBus();
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.registerEventBus();
    }

    /**
     * The location client stays connected only between onStart and onStop, which is the window in
     * which onClosed can read a location.
     */
    @Override
    protected void onStart() {
        super.onStart();
        locationServicesController.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationServicesController.disconnect();
    }

    /**
     * Opens on the profile page unless the EXTRA__DISPLAY_SETTINGS extra is true, in which case it
     * opens on settings; the page code is used directly as the pager position.
     */
    private int getInitialPagerType() {
        int accountPagerType = UserAccountPagerTypeAdapter.PROFILE.getCode();
        boolean shouldDisplaySettings = getIntent().getBooleanExtra("EXTRA__DISPLAY_SETTINGS", false);

        if (shouldDisplaySettings) {
            accountPagerType = UserAccountPagerTypeAdapter.SETTINGS.getCode();
        }

        return accountPagerType;
    }

    /**
     * The factory-built listener calls back into this activity, which is how onTabSelected
     * receives tab changes.
     */
    private void setupTabListener() {
        UserAccountViewPagerListener userAccountViewPagerListener =
                clickListenerFactory.createUserAccountViewPagerListener((UserAccountViewPagerCallBack) this);
        slidingTabs.addOnTabSelectedListener(userAccountViewPagerListener);
    }

    /**
     * ButterKnife binding runs before component injection; both must run after setContentView and
     * before any field is used.
     */
    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    /**
     * The search view is expanded (not iconified) but loses focus at start, and its searchable
     * info ties submitted searches to the ACTION_SEARCH intents handled in onNewIntent. Finally
     * the header logo is hidden and the account title shown.
     */
    private void setupSearchView() {
        searchView.setIconified(false);
        searchView.clearFocus();

        styleSearchView(
                getResources().getBoolean(R.bool.generated__has_to_use_customize_search_view),
                R.color.generated__user_account_activity__search_view__text_color,
                R.color.generated__user_account_activity__search_view_icon__tint_color,
                R.integer.generated__margin_end_search_view,
                R.integer.generated__height_size_search_view
        );

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));

        getHeaderLogo().setVisibility(View.GONE);
        titleMyAccount.setVisibility(View.VISIBLE);
        titleMyAccount.setText(R.string.user_account_activity__title_header);
    }
}
