/*
 * Fills the two injected fields of a UserSettingsFragment: injectMembers assigns the presenter and
 * navigator held since construction, and the static methods let either field be set on its own.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.presenter.UserSettingsFragmentPresenter;

public final class UserSettingsFragment_MembersInjector implements MembersInjector<UserSettingsFragment> {
  private final UserSettingsFragmentPresenter presenter;

  private final Navigator navigator;

  public UserSettingsFragment_MembersInjector(UserSettingsFragmentPresenter presenter, Navigator navigator) {
    this.presenter = presenter;
    this.navigator = navigator;
  }

  @Override
  public void injectMembers(UserSettingsFragment instance) {
    injectPresenter(instance, presenter);
    injectNavigator(instance, navigator);
  }

  public static void injectPresenter(UserSettingsFragment instance,
      UserSettingsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(UserSettingsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
