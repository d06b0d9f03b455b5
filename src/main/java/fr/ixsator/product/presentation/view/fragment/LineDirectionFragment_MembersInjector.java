/*
 * Sets each injected dependency of LineDirectionFragment by assigning it straight to the
 * fragment's package-private @Inject field, one static method per dependency. Being in the same
 * package is what lets these methods reach those fields, and the fragment calls its injection in
 * onActivityCreated before it uses the presenter or the adapter factory.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.presenter.LineDirectionFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

public final class LineDirectionFragment_MembersInjector {

  /**
   * Each setter assigns the given value as is, with no null check and no return value; a later
   * call replaces an earlier one.
   */
  public static void setWebRequestVisualController(
      LineDirectionFragment instance,
      WebRequestVisualController webRequestVisualController) {
    instance.webRequestVisualController = webRequestVisualController;
  }

  public static void setNavigator(LineDirectionFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void setDeviceIndependentConverter(
      LineDirectionFragment instance,
      DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }

  public static void setStringFormatter(LineDirectionFragment instance, StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * The presenter set here is the one the fragment later gives itself to through setView.
   */
  public static void setPresenter(LineDirectionFragment instance, LineDirectionFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAdapterFactory(LineDirectionFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void setTransportModeDrawableBuilder(
      LineDirectionFragment instance,
      TransportModeDrawableBuilder transportModeDrawableBuilder) {
    instance.transportModeDrawableBuilder = transportModeDrawableBuilder;
  }

}
