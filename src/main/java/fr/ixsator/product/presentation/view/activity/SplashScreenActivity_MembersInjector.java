package fr.ixsator.product.presentation.view.activity;

import fr.ixsator.product.presentation.presenter.SplashScreenActivityPresenter;

/**
 * Sets SplashScreenActivity's injected field; the activity component calls it after the
 * BaseActivity fields.
 */
public final class SplashScreenActivity_MembersInjector {
  public static void injectPresenter(SplashScreenActivity instance,
      SplashScreenActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
