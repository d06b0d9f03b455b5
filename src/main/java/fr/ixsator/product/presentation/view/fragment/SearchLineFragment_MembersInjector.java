/*
 * Static setters that write each dependency straight into the matching package-visible @Inject
 * field of a SearchLineFragment, which is why those fields are not private. Each call overwrites
 * the field without a null check, and the calls can run in any order.
 */
package fr.ixsator.product.presentation.view.fragment;


import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.tool.TextHighlighter;
import fr.ixsator.product.presentation.presenter.SearchLineFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;

public final class SearchLineFragment_MembersInjector {
  public static void injectSnackBarFactory(SearchLineFragment instance, SnackBarFactory snackBarFactory) {
    instance.snackBarFactory = snackBarFactory;
  }

  public static void injectNavigator(SearchLineFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTextHighlighter(SearchLineFragment instance, TextHighlighter textHighlighter) {
    instance.textHighlighter = textHighlighter;
  }

  /**
   * This is the presenter that onActivityCreated later connects to the fragment through setView.
   */
  public static void injectPresenter(SearchLineFragment instance, SearchLineFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapterFactory(SearchLineFragment instance, AdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
