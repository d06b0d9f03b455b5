/*
 * Shows the terms and data-protection notice, with the app name filled into its text, and sends
 * the user onward. onCreate sets the layout, binds views and injects dependencies, then fills the
 * text. The accept button records that the terms were seen and opens either the geolocation
 * proposal or the main screen. The second button opens a privacy page whose address ends with the
 * "RGPD" setting.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;

import javax.inject.Inject;

/**
 * Displays the terms and GDPR proposal to the user.
 */
public class TermsAndGPDRProposalActivity extends BaseActivity {

    //Injections
    @Inject
    UserPreferences userPreferences;
    @Inject
    AppSettingsConfiguration appSettingsConfiguration;

    //View binding
    @BindView(R.id.gpdrActivityGeneralInformation)
    TextView gpdrGeneralInfoTextView;

    /**
     * Binds views and injects fields; it must run after setContentView, since binding searches the
     * inflated layout, and before setGeneralInformationText, which reads gpdrGeneralInfoTextView.
     */
    private void onPlayServicesDialogCancelled() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    private void setGeneralInformationText() {
        // The app name is the format argument of the general information string.
        gpdrGeneralInfoTextView.setText(getString(R.string.gpdr_and_terms__general_information_text, getString(R.string.app_name)));
    }
    //OnCreate

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__gpdr_terms_proposal);

        onPlayServicesDialogCancelled();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setGeneralInformationText();
    }//End On create method

    @OnClick(R.id.gpdrActivityFirstButton)
    public void onGpdrActivityAcceptButtonClicked() {
        // Recorded before navigating, whichever screen comes next.
        userPreferences.setShouldShowTerms(false);
        if (userPreferences.shouldShowGeolocationProposal()) {
            navigator.navigateToGeolocationProposal(this);
            // Both branches finish this activity so it does not stay on the
            // back stack.
            finish();
        } else {
            // The cast selects the navigateToMain overload that takes a Context.
            navigator.navigateToMain((Context) this);
            finish();
        }
    }//End accept button on click method

    @OnClick(R.id.gpdrActivitySecondButton)
    public void onGpdrActivityMoreButtonClicked() {
        if ("example.transit.app".equals("example.partner.app")) {
            navigator.openUrl(this, appSettingsConfiguration.getSetting("RGPD"));
        } else {
            // The "RGPD" setting is appended to the URL returned by HostSetting.url to form the
            // page address.
            navigator.openUrl(this, HostSetting.url("https://tsi.transit-app.example/") + appSettingsConfiguration.getSetting("RGPD"));
        }
    }

}
