/*
 * Full-screen prompt that offers location access through two buttons, and both buttons turn off
 * the proposal flag in UserPreferences. The first asks PermissionsController for base permissions
 * and then location, and the permission-result callback navigates home. The second navigates home
 * directly without asking for anything.
 */
package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionType;
import fr.ixsator.product.presentation.infrastructure.permissions.PermissionsController;

import javax.inject.Inject;

public class GeolocationProposalActivity extends BaseActivity {

    @Inject UserPreferences userPreferences;
    @Inject PermissionsController permissionsController;

    /**
     * Location is requested only when the base-permission call returns true.
     */
    private void requestLocationPermission() {
        if (permissionsController.requestPermission(this, PermissionType.BASE_PERMISSIONS)) {
            permissionsController.requestPermission(this, PermissionType.LOCATION);
        }
    }

    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__geolocation_proposal);
        bindViews();
        // A translucent status bar lets the layout draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    @OnClick(R.id.geolocationProposalFirstButton)
    public void onGeolocationProposalFirstButtonClicked() {
        // The geolocation proposal is switched off on both buttons, whatever the permission outcome.
        userPreferences.setShouldShowGeolocationProposal(false);
        requestLocationPermission();
    }

    @OnClick(R.id.geolocationProposalSecondButton)
    public void onGeolocationProposalSecondButtonClicked() {
        userPreferences.setShouldShowGeolocationProposal(false);
        navigator.navigateToHome(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Goes home for any request code and any grant results, so the screen is left whatever the
        // user chose.
        navigator.navigateToHome(this);
    }

}
