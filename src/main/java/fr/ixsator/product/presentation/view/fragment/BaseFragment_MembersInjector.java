/*
 * Assigns BaseFragment's four @Inject fields from Providers passed to its constructor.
 * injectMembers calls get() on each Provider when it runs and stores the value through a static
 * setter, and each setter can also be used alone.
 */
package fr.ixsator.product.presentation.view.fragment;

import dagger.MembersInjector;

import fr.ixsator.product.presentation.controller.FragmentVisualStateController;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  @Override
  public void injectMembers(BaseFragment instance) {
    // Each call takes a fresh get(), so sharing across fragments depends on the Provider's
    // scoping.
    injectFragmentVisualStateController(instance, fragmentVisualStateController.get());
    injectDrawablePainter(instance, drawablePainter.get());
    injectDrawableProvider(instance, drawableProvider.get());
    injectDeviceIndependentConverter(instance, deviceIndependentConverter.get());
  }

  private final Provider<FragmentVisualStateController> fragmentVisualStateController;

  private final Provider<DrawablePainter> drawablePainter;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<DeviceIndependentConverter> deviceIndependentConverter;

  public BaseFragment_MembersInjector(
      Provider<FragmentVisualStateController> fragmentVisualStateController,
      Provider<DrawablePainter> drawablePainter,
      Provider<DrawableProvider> drawableProvider,
      Provider<DeviceIndependentConverter> deviceIndependentConverter) {
    // Only enforced when assertions are enabled; otherwise a null Provider fails later inside
    // injectMembers.
    assert fragmentVisualStateController != null;
    this.fragmentVisualStateController = fragmentVisualStateController;
    assert drawablePainter != null;
    this.drawablePainter = drawablePainter;
    assert drawableProvider != null;
    this.drawableProvider = drawableProvider;
    assert deviceIndependentConverter != null;
    this.deviceIndependentConverter = deviceIndependentConverter;
  }

  /**
   * Direct field writes, which need BaseFragment's injected fields to stay non-private and in this
   * package.
   */
  public static void injectFragmentVisualStateController(BaseFragment instance, FragmentVisualStateController fragmentVisualStateController) {
    instance.fragmentVisualStateController = fragmentVisualStateController;
  }

  public static void injectDrawablePainter(BaseFragment instance, DrawablePainter drawablePainter) {
    instance.drawablePainter = drawablePainter;
  }

  public static void injectDrawableProvider(BaseFragment instance, DrawableProvider drawableProvider) {
    instance.drawableProvider = drawableProvider;
  }

  public static void injectDeviceIndependentConverter(BaseFragment instance, DeviceIndependentConverter deviceIndependentConverter) {
    instance.deviceIndependentConverter = deviceIndependentConverter;
  }
}
