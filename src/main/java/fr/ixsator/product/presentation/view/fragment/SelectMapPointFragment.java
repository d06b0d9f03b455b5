/*
 * Shows tabbed map-point search pages in a ViewPager and routes search text to whichever page is
 * visible. The host activity must implement SelectMapPointCallback; onCreate checks this, and the
 * callback is told about each tab change. onCreateView binds the views and the boolean resource,
 * and only then does onActivityCreated inject dependencies, attach the presenter and build the
 * adapter from that boolean. onResume asks the presenter to load map points. Typed text is
 * remembered in lastQuery and handed to the presenter on each change and again on each tab switch,
 * while submitQuery pushes a query down to the current page fragment.
 */
package fr.ixsator.product.presentation.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.AccessibilityController;
import fr.ixsator.product.presentation.infrastructure.di.component.ActivityComponent;
import fr.ixsator.product.presentation.infrastructure.dialog.SnackBarFactory;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.SelectMapPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.presenter.SelectMapPointFragmentPresenter;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.SelectMapPointPagerAdapter;
import fr.ixsator.product.presentation.view.callback.SelectMapPointCallback;
import fr.ixsator.product.presentation.view.controller.SelectMapPointSearchType;

import javax.inject.Inject;

public class SelectMapPointFragment extends BaseFragment implements SelectMapPointFragmentView<SelectMapPointViewModel>,
    ViewPager.OnPageChangeListener, SearchView.OnQueryTextListener {

  private static final String BUNDLE_ID_PARENT_ACTIVITY = "BUNDLE_ID_PARENT_ACTIVITY";
  private static final String BUNDLE_INITIAL_POSITION_VIEW_PAGER = "BUNDLE_INITIAL_POSITION_VIEW_PAGER";

  @BindView(R.id.select_map_point_fragment__sliding_tabs)
  TabLayout slidingTabs;
  @BindView(R.id.select_map_point_fragment__view_pager)
  ViewPager viewPager;

  @BindBool(R.bool.generated__display_train_stations_and_airports_tab)
  boolean displayTrainStationsAndAirportsTab;

  @Inject
  SelectMapPointFragmentPresenter presenter;
  @Inject
  ColorProvider colorProvider;
  @Inject
  TripPointModelMapper tripPointModelMapper;
  @Inject
  SnackBarFactory snackBarFactory;
  @Inject
  ClickListenerFactory clickListenerFactory;
  @Inject
  AccessibilityController accessibilityController;
  @Inject
  AdapterFactory adapterFactory;
  @Inject
  FragmentFactory fragmentFactory;

  private SelectMapPointPagerAdapter pagerAdapter;
  private SelectMapPointCallback callback;
  /**
   * We store the last query submitted, in order to re-apply it when we switch between tabs, with
   * respect to the new fragment query method
   */
  private String lastQuery;

  /**
   * Only arguments are set here; onActivityCreated reads the initial tab index back, getting 0 if
   * it is absent.
   */
  public static SelectMapPointFragment newInstance(int parentActivityId, int initialPosition) {
    Bundle args = new Bundle();
    args.putInt(BUNDLE_ID_PARENT_ACTIVITY, parentActivityId);
    args.putInt(BUNDLE_INITIAL_POSITION_VIEW_PAGER, initialPosition);
    SelectMapPointFragment fragment = new SelectMapPointFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  /**
   * Must run after the views are bound and the adapter exists. setupWithViewPager builds the tabs
   * from the adapter already set on the pager, so the adapter has to be set first.
   */
  private void setupViewPager(SelectMapPointPagerAdapter pagerAdapter, int initialPosition) {
    // Keeps every page except the current one alive off-screen, so switching tabs does not destroy
    // a page and its state. For example, 3 pages give a limit of 2; with one page the value is 0,
    // which ViewPager raises to its default of 1.
    viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(this);

    TabLayout.OnTabSelectedListener tabSelectedListener = clickListenerFactory.createMapPointTabListener(
        accessibilityController, slidingTabs, getActivity());

    slidingTabs.addOnTabSelectedListener(tabSelectedListener);
    slidingTabs.setVisibility(View.VISIBLE);
    slidingTabs.setupWithViewPager(viewPager);
    slidingTabs.setSmoothScrollingEnabled(true);

    // Selecting the initial tab last ensures the page-change listener registered above is already
    // in place when the pager moves.
    viewPager.setCurrentItem(initialPosition);
  }

  @Override
  public void bindViewModel(SelectMapPointViewModel model) {
    // Nothing to do
  }


  /**
   * Resolves the page currently shown and forwards the query using the method that page's type
   * expects; a page of any other type ignores it.
   */
  @Override
  public void submitQuery(String query) {
    // The fragment at the current index is obtained from the adapter through instantiateItem
    // rather than tracked by this class.
    Fragment currentPageFragment = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

    if (currentPageFragment != null) {
      if (currentPageFragment instanceof SelectTripPointFragment) {
        ((SelectTripPointFragment) currentPageFragment).onQueryTextSubmit(query);
      } else if (currentPageFragment instanceof SearchLineFragment) {
        ((SearchLineFragment) currentPageFragment).search(query);
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection happens here, after onCreateView, so injected fields cannot be used any earlier.
    // The bound boolean is already set by bindViews, which is why it can feed the adapter factory
    // below.
    getComponent(ActivityComponent.class).inject(this);
    int initialPosition = getArguments().getInt(BUNDLE_INITIAL_POSITION_VIEW_PAGER);
    presenter.setView(this);

    // getChildFragmentManager is used because the pages are fragments nested inside this one.
    pagerAdapter = this.adapterFactory
        .createSelectMapPointPagerAdapter(getChildFragmentManager(), getActivity(), this.fragmentFactory, displayTrainStationsAndAirportsTab);

    setupViewPager(pagerAdapter, initialPosition);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = getActivity();
    // Fails at creation if the host cannot receive tab-change callbacks, since onPageSelected
    // calls callback without a null check.
    if (!(activity instanceof SelectMapPointCallback)) {
      throw new RuntimeException("Parent Activity of SelectMapPointFragment must implement SelectMapPointCallback");
    }
    callback = (SelectMapPointCallback) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment__select_map_point, container, false);

    bindViews(view);

    return view;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // The page position is turned into a search type by fromCode, so tab order must match the
    // codes SelectMapPointSearchType expects.
    callback.onMapPointSearchTypeSelected(SelectMapPointSearchType.fromCode(position));
    // Re-runs the last text so the newly shown page gets results for it. null means nothing has
    // been typed yet; an empty string is still re-submitted.
    if (null != this.lastQuery) {
      this.presenter.submitQuery(this.lastQuery);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Every keystroke is treated as a submission, so each change updates lastQuery and reaches the
    // presenter.
    return this.onQueryTextSubmit(newText);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    this.lastQuery = query;
    this.presenter.submitQuery(query);
    // Returning true tells SearchView the event was handled, so it performs no default action of
    // its own.
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Map points are reloaded on every resume, not only the first.
    presenter.loadMapPoints();
  }

}
