/*
 * Static setters that place the presenter and each of the other Inject-annotated helpers into the
 * matching field of an existing StopSchedulesActivity. They share no state, so call order does not
 * matter, and none checks for null.
 */
package fr.ixsator.product.presentation.view.activity;


import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.animation.AnimationManager;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.presenter.StopSchedulesPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.fragment.FragmentFactory;

/**
 * Final and made only of static methods. Each setter writes a package-visible field directly, so
 * none of those fields can be made private without breaking its setter.
 */
public final class StopSchedulesActivity_MembersInjector {
  public static void setColorController(StopSchedulesActivity instance,
      ViewColorController colorController) {
    instance.colorController = colorController;
  }

  public static void setAnimationManager(StopSchedulesActivity instance,
      AnimationManager animationManager) {
    instance.animationManager = animationManager;
  }

  public static void setPagerChangeListenerFactory(StopSchedulesActivity instance,
      PagerChangeListenerFactory pagerChangeListenerFactory) {
    instance.pagerChangeListenerFactory = pagerChangeListenerFactory;
  }

  public static void setStringFormatter(StopSchedulesActivity instance,
      StringFormatter stringFormatter) {
    instance.stringFormatter = stringFormatter;
  }

  /**
   * Assigning the presenter does not attach the activity to it; StopSchedulesActivity does that
   * itself in onCreate through attachView.
   */
  public static void setPresenter(StopSchedulesActivity instance,
      StopSchedulesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setAdapterFactory(StopSchedulesActivity instance,
      AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void setCircularIconProvider(StopSchedulesActivity instance,
      CircularIconProvider circularIconProvider) {
    instance.circularIconProvider = circularIconProvider;
  }

  public static void setFragmentFactory(StopSchedulesActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
