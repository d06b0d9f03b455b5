package fr.ixsator.product.presentation.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.Bindable;
import fr.ixsator.product.presentation.presenter.SplashScreenActivityPresenter;
import fr.ixsator.product.presentation.view.SplashScreenView;

import javax.inject.Inject;

/**
 * Launcher screen. The presenter probes the database, then the logo fades in while the session
 * loads; once both are done the presenter picks the next screen: sign-in, terms, geolocation
 * proposal or home.
 */
public class SplashScreenActivity extends BaseActivity implements SplashScreenView {

    /**
     * Length of the logo fade, in milliseconds.
     */
    private static final long LOGO_ANIMATION_DURATION = 1000;

    @Inject SplashScreenActivityPresenter presenter;

    private void bindViews() {
        ButterKnife.bind(this);
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__splash_screen);
        bindViews();

        presenter.attachView(this);
        presenter.refreshMessagingId();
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
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void bindViewModel(Bindable viewModel) {
        // The splash has no model to show.
    }

    /**
     * The database is readable: the logo fades in. The presenter counts the animation as running
     * through onSplashAnimationStarted and as finished through onSplashAnimationEnded, which then
     * routes.
     */
    @Override
    public void startLogoAnimation() {
        final View logo = findViewById(R.id.splash_screen__logo);
        final AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(LOGO_ANIMATION_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                presenter.onSplashAnimationStarted();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.onSplashAnimationEnded();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Played once.
            }
        });
        presenter.onSplashAnimationStarted();
        logo.startAnimation(animation);
    }

    @Override
    public void showSplashError() {
        showCustomToast(getString(R.string.db_upgrade_message), false);
    }

    /**
     * Loads the user and the favorites; the answers let the presenter route.
     */
    @Override
    public void loadSession() {
        presenter.loadSession();
    }

    /**
     * The user never signed in nor chose to go on anonymously.
     */
    @Override
    public void openSignIn() {
        navigator.navigateToSignIn(this);
        finish();
    }

    /**
     * The terms are still to be accepted.
     */
    @Override
    public void openTerms() {
        navigator.navigateToTerms(this);
        finish();
    }

    /**
     * The geolocation proposal is still to be shown.
     */
    @Override
    public void openGeolocationProposal() {
        navigator.navigateToGeolocationProposal(this);
        finish();
    }

    @Override
    public void openHome() {
        navigator.navigateToHome(this);
        finish();
    }
}
