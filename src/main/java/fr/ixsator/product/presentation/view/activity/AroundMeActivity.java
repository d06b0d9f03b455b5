/*
 * Hosts the around-me fragment under a toolbar with an up button, and listens for device location
 * through LocationServicesController. The client connects in onStart and disconnects in onStop;
 * updates are requested on connection and on each resume, and removed on pause. When the
 * use_fake_bottom_sheet flag is set, each new location is written to CommonLocationPreference.
 * Selecting or searching a trip point in the bottom panel hands it to a Navigator home method.
 */
package fr.ixsator.product.presentation.view.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.controller.LocationServicesController;
import fr.ixsator.product.presentation.infrastructure.location.LocationProvider;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.view.callback.BottomPanelCallback;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;
import fr.ixsator.product.presentation.view.fragment.AroundMeFragment;
import fr.ixsator.product.presentation.view.fragment.FragmentType;

import javax.inject.Inject;

public class AroundMeActivity
        extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        BottomPanelCallback {

    /**
     * Injected fields are null until injectAndBind runs in onCreate; every lifecycle method that
     * uses them runs after that.
     */
    @Inject Navigator navigator;
    @Inject FragmentVisualStateController fragmentVisualStateController;
    @Inject CommonLocationPreference commonLocationPreference;
    @Inject LocationServicesController locationServicesController;
    @Inject LoggerWrapper loggerWrapper;

    /**
     * Filled from a boolean resource by the view binding; it decides whether onLocationChanged
     * stores positions.
     */
    @BindBool(R.bool.use_fake_bottom_sheet) boolean isUsingBottomNavigationView;
    @BindView(R.id.activity__around_me__root_container) View rootContainer;
    @BindView(R.id.header_logo_toolbar_search_view) View toolbarLogo;
    @BindView(R.id.header_text_toolbar_search_view) TextView toolbarText;
    @BindView(R.id.activity__search_toolbar) Toolbar toolbar;

    /**
     * Both binding and injection must finish before setUpToolbar touches toolbarLogo and
     * toolbarText, and before fragmentVisualStateController is used.
     */
    private void injectAndBind() {
        ButterKnife.bind(this);

        activityComponent.inject(this);
    }

    /**
     * Both intervals come from integer resources in milliseconds; this activity is passed as the
     * LocationListener, so results arrive in onLocationChanged.
     */
    private void startLocationUpdates() {

        locationServicesController.requestLocationUpdates(this,
                getResources().getInteger(R.integer.sending_position_interval_in_milliseconds),
                getResources().getInteger(R.integer.sending_fastest_position_interval_in_milliseconds)
        );
    }

    private void stopLocationUpdates() {
        locationServicesController.removeLocationUpdates(this);
    }

    @Override
    public void onPanelDismissed() {
        //nothing for this case
    }

    @Override
    public void onTripPointSelected(TripPointViewModel tripPointViewModel) {
        navigator.navigateToHomeWithMoreInfo(this, tripPointViewModel);
    }

    @Override
    public void onTripPointSearch(
            TripPointViewModel tripPointViewModel,
            SearchTypeAdapter searchTypeAdapter
    ) {
        // Only the adapter's code is forwarded; a null adapter would throw here.
        navigator.navigateToHomeWithTripPoint(this, tripPointViewModel, searchTypeAdapter.getCode());
    }

    @Override
    public void setUpToolbar(final Toolbar toolbar) {
        final String title;

        setSupportActionBar(toolbar);
        // Without an action bar nothing is configured, so the logo and title keep their layout
        // state.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            toolbarLogo.setVisibility(View.GONE);
            title = getResources().getString(R.string.around_me_title_main_activity);
            toolbarText.setText(title.toUpperCase());
            toolbarText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onConnected(
            final Bundle bundle
    ) {
        // Requests updates once the client connects, since the request made in onResume may come
        // before the connection exists.
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(final ConnectionResult connectionResult) {
        loggerWrapper.logWarning(TAG, "Connection failed: "
                + "Connection Result.getErrorCode() = " + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(final int cause) {
        // Nothing to do here

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before injectAndBind, because binding looks the views up in it.
        setContentView(R.layout.activity__around_me);

        injectAndBind();

        setUpToolbar(toolbar);
        setSnackBarView(rootContainer);

        // An existing fragment, such as one restored after recreation, is reused so a second
        // AroundMeFragment is not added to the container.
        final Fragment fragment = fragmentVisualStateController.findFragment(FragmentType.AROUND_ME_FRAGMENT);
        if (fragment != null) {
            fragmentVisualStateController.showFragment(R.id.activity__around_me__fragment_container, fragment, FragmentType.AROUND_ME_FRAGMENT);
        } else {
            fragmentVisualStateController.showFragment(R.id.activity__around_me__fragment_container, AroundMeFragment.newInstance(), FragmentType.AROUND_ME_FRAGMENT);
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Positions are stored only when the use_fake_bottom_sheet resource is true; otherwise
        // updates are received but dropped.
        if (isUsingBottomNavigationView) {
            final UserLocation userLocation = new UserLocation(location.getLatitude(), location.getLongitude());
            if (userLocation != LocationProvider.INVALID_LOCATION) {
                commonLocationPreference.setLocation(userLocation.getLatitude(), userLocation.getLongitude());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final boolean isHandled;

        // The toolbar up arrow arrives as android.R.id.home and closes the activity instead of
        // navigating to a parent.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            isHandled = true;
        } else {
            isHandled = super.onOptionsItemSelected(menuItem);
        }

        return isHandled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the request in onResume, so no updates arrive while the screen is paused.
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLocationUpdates();
        setUpBackButton();
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationServicesController.connect();
    }

    @Override
    protected void onStop() {
        // Disconnect runs before super.onStop, the reverse of onStart, where connect follows
        // super.
        locationServicesController.disconnect();
        super.onStop();
    }
}
