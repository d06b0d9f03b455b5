/*
 * Shows a station's schedule rows in a ViewPager, with one tab per direction. The presenter owns
 * the model: onCreate hands it to the presenter from one of three sources, and the presenter
 * pushes each new model back through bindViewModel. Loading, error and favorite callbacks from the
 * presenter update the progress bar, the snackbar and the favorite button. The model is saved in
 * the instance state so that a recreated screen restores it instead of loading again.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.model.StationSchedulesActivityViewModel;
import fr.ixsator.product.presentation.presenter.StationSchedulesPresenter;
import fr.ixsator.product.presentation.view.StationSchedulesView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.StationDirectionPagerAdapter;

import javax.inject.Inject;

/**
 * Departures and arrivals of a train station or an airport, one direction per tab. It opens from
 * the intent extras StationSchedulesPresenter reads, or from a shared station link; the schedules
 * are refreshed while the screen is started.
 */
public class StationSchedulesDetailsActivity extends BaseActivity
        implements StationSchedulesView<StationSchedulesActivityViewModel> {

    /**
     * Bundle key of the model saved with the activity.
     */
    private static final String STATION_SCHEDULES_STATE_KEY = "STATION_SCHEDULES_STATE";

    /**
     * Filled by ButterKnife.bind in bindViews; they are null before that.
     */
    @BindView(R.id.station_schedules_details__root)
    CoordinatorLayout rootLayout;

    @BindView(R.id.activity__search_toolbar)
    Toolbar toolbar;

    @BindView(R.id.header_text_toolbar_search_view)
    TextView toolbarTitle;

    @BindView(R.id.station_schedules_details__tabs)
    TabLayout tabLayout;

    @BindView(R.id.station_schedules_details__view_pager)
    ViewPager viewPager;

    @BindView(R.id.station_schedules_details__progress)
    ProgressBar progressBar;

    @BindView(R.id.station_schedules_details__favorite_button)
    ImageView favoriteButton;

    /**
     * Set by activityComponent.inject, which bindViews runs right after the view binding.
     */
    @Inject StationSchedulesPresenter presenter;
    @Inject AdapterFactory adapterFactory;
    @Inject PagerChangeListenerFactory pagerChangeListenerFactory;

    /**
     * Replaced on every bindViewModel call.
     */
    private StationDirectionPagerAdapter pagerAdapter;

    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__station_schedules_details);
        bindViews();

        setUpToolbar(toolbar);
        setSnackBarView(rootLayout);
        // The listener is attached before any adapter exists, so it already receives page changes
        // from the first bound model onward.
        viewPager.addOnPageChangeListener(pagerChangeListenerFactory.createViewPagerSimpleChangeListener(presenter));

        // Must precede the load calls below, because they may call back into this view.
        presenter.setView(this);
        // The sources are tried in order. After a rotation the saved model wins, a station link in
        // the intent data comes next, and only then the extras. A restore therefore never re-reads
        // the link.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATION_SCHEDULES_STATE_KEY)) {
            presenter.restoreState((StationSchedulesActivityViewModel) savedInstanceState.getParcelable(STATION_SCHEDULES_STATE_KEY));
        } else if (getIntent().getData() != null) {
            presenter.loadFromUrl(getIntent().getData().toString());
        } else {
            presenter.loadFromIntent(getIntent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no model yet, nothing is saved, and the next onCreate falls back to the intent
        // again.
        if (presenter.getViewModel() != null) {
            outState.putParcelable(STATION_SCHEDULES_STATE_KEY, presenter.getViewModel());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes the screen rather than navigating to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick(R.id.station_schedules_details__favorite_button)
    public void onFavoriteClicked() {
        // The button is flipped before the presenter is told, so the UI changes at once;
        // updateFavoriteDescription later reads this same activated state.
        final boolean activated = !favoriteButton.isActivated();
        favoriteButton.setActivated(activated);
        presenter.toggleFavorite(activated);
    }

    /**
     * Each model gets a new pager adapter: the pages take their rows when they are built
     * (StationSchedulesFragment's arguments). The model keeps the selected tab (onPageSelected).
     */
    @Override
    public void bindViewModel(StationSchedulesActivityViewModel viewModel) {
        toolbarTitle.setText(viewModel.getStationName());
        // Replacing the adapter instead of updating it lets each page read its rows when it is
        // built.
        pagerAdapter = adapterFactory.createStationDirectionPagerAdapter(this, getSupportFragmentManager(),
                viewModel.getStationDirectionList(), viewModel.getStationType(), presenter.getStationPoint());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab is restored only after the tabs are attached, so the selection shows in both the
        // pager and the tab strip.
        viewPager.setCurrentItem(viewModel.getPagerPosition());
        // A partial model leaves the progress bar visible until a complete one is bound.
        if (viewModel.isCompleteModel()) {
            hideStationLoading();
        }
    }

    @Override
    public void showStationLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStationLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showStationError(StatusCodeType statusCode) {
        // The message is the same generic network text for every status code.
        hideStationLoading();
        snackBarFactory.makeSnackBar(rootLayout, R.string.alert_dialog__network_issue_message_error,
                Snackbar.LENGTH_LONG, SnackBarType.INFO_DISMISSABLE).show();
    }

    /**
     * Called once the favorite change is saved, with the station's marker id.
     */
    @Override
    public void updateFavoriteDescription(String markerId) {
        // The description reflects the button's current activated state; the marker id passed in
        // is not used in the text.
        favoriteButton.setContentDescription(getString(favoriteButton.isActivated()
                ? R.string.accessibility__tick_box_selected : R.string.accessibility__tick_box_not_selected));
    }
}
