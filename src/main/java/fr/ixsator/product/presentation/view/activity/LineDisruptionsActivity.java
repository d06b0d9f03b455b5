/*
 * Shows the disruptions of one transit line, one pager page per direction, under a header holding
 * a line-number badge, the line name, and bike and accessibility icons. onCreate binds views,
 * injects dependencies, shows a progress indicator and fills the header from intent extras. It
 * then registers the activity as the presenter's view and passes it the intent. The
 * LineDisruptionsView methods below are the entry points for updates. bindViewModel rebuilds the
 * pager adapter, keeps the shown direction, and redraws the header and page indicator. The
 * presenter is started in onResume and stopped in onPause.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.controller.WebRequestVisualController;
import fr.ixsator.product.presentation.infrastructure.listener.factory.PagerChangeListenerFactory;
import fr.ixsator.product.presentation.model.LineDisruptionViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.presenter.LineDisruptionsPresenter;
import fr.ixsator.product.presentation.view.LineDisruptionsView;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.callback.SelectDisruptedDirectionCallback;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

public class LineDisruptionsActivity extends BaseActivity
        implements LineDisruptionsView<LineDisruptionViewModel>, SelectDisruptedDirectionCallback {

  /**
   * Sentinel for no adapter yet. Because it is null, comparing against it is a null check;
   * pagerAdapter holds it until the first bindViewModel.
   */
  private static final FragmentStatePagerAdapter emptyAdapter = null;

  @Inject ViewColorController colorController;
  @Inject WebRequestVisualController webRequestVisualController;
  @Inject PagerChangeListenerFactory pagerChangeListenerFactory;
  @Inject LineDisruptionsPresenter lineDisruptionsPresenter;
  @Inject AdapterFactory adapterFactory;

  @BindView(R.id.line_disruptions_activity__line_header) View lineHeader;
  @BindView(R.id.line_disruptions_activity__line_title) TextView lineName;
  @BindView(R.id.line_macaron_big__container) View lineNumberMacaron;
  @BindView(R.id.line_macaron_big__line_number) AutofitTextView lineNumber;
  @BindView(R.id.line_disruptions_activity__bike_friendly_container) View bikeFriendlyContainer;
  @BindView(R.id.line_disruptions_activity__bike_friendly) ImageView bikeFriendly;
  @BindView(R.id.line_disruptions_activity__disabled_friendly_container) View disabledFriendlyContainer;
  @BindView(R.id.line_disruptions_activity__disabled_friendly) ImageView disabledFriendly;
  @BindView(R.id.line_disruption_activity__direction_pager) ViewPager lineDisruptionViewPager;
  @BindView(R.id.line_disruption_activity__page_indicator) RoundIndicatorLinearLayout pageIndicator;
  @BindView(R.id.line_disruption_disruption_detail_button) Button lineDisruptionDetailButton;

  @BindString(R.string.line_detail_activity__line_description) String lineDescription;
  @BindString(R.string.line_detail_activity__bike_on_board_description) String bikeOnBoardDescription;
  @BindString(R.string.line_detail_activity__accessible_description) String accessibleDescription;

  private FragmentStatePagerAdapter pagerAdapter = emptyAdapter;

  /**
   * A limit of count minus one keeps every direction page attached; for example, three directions
   * give a limit of two, so no page is destroyed while swiping. The adapter is set before the
   * current item so the index refers to the new adapter's pages.
   */
  private void setupPager(FragmentStatePagerAdapter adapter, int activeDirection) {
    lineDisruptionViewPager.setOffscreenPageLimit(adapter.getCount() - 1);
    lineDisruptionViewPager.setAdapter(adapter);
    lineDisruptionViewPager.setCurrentItem(activeDirection);
  }

  private void bindLine(LineViewModel lineViewModel) {
    // An empty line number hides the whole badge. Otherwise getLineColor must be a string
    // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
    if (lineViewModel.getLineNumber().equals("")) {
      lineNumber.setVisibility(View.GONE);
      lineNumberMacaron.setVisibility(View.GONE);
    } else {
      lineNumber.setVisibility(View.VISIBLE);
      lineNumberMacaron.setVisibility(View.VISIBLE);
      lineNumber.setText(lineViewModel.getLineNumber());
      colorController.setTextColorFromHex(lineViewModel.getLineColor(), lineNumber);
      lineNumberMacaron.setBackgroundColor(Color.parseColor(lineViewModel.getLineColor()));
    }
    lineName.setText(lineViewModel.getLineName());

    // Each icon container follows its flag on every bind, so a later view model can hide an icon
    // that an earlier one showed.
    bikeFriendlyContainer.setVisibility(lineViewModel.isBikeFriendly() ? View.VISIBLE : View.GONE);
    disabledFriendlyContainer.setVisibility(lineViewModel.isDisabledFriendly() ? View.VISIBLE : View.GONE);

    updateHeaderDescription(lineViewModel);
  }

  private void updateHeaderDescription(LineViewModel line) {
    // Builds one spoken description for the header, joined by single spaces. For a bike-friendly
    // line that is not accessible, the result is the formatted line text, then the bike phrase,
    // then the open-panel suffix.
    StringBuilder contentDescriptionBuilder = new StringBuilder();
    // lineDescription is a format pattern that takes the line number, line name and transport mode
    // label, in that order.
    contentDescriptionBuilder.append(String.format(lineDescription,
            line.getLineNumber(),
            line.getLineName(),
            line.getTransportModeType().getLabel()));

    if (line.isBikeFriendly()) {
      contentDescriptionBuilder.append(" ").append(bikeOnBoardDescription);
    }
    if (line.isDisabledFriendly()) {
      contentDescriptionBuilder.append(" ").append(accessibleDescription);
    }
    contentDescriptionBuilder.append(" ").append(getString(R.string.accessibility_line_details_open_panel_suffix));

    lineHeader.setContentDescription(contentDescriptionBuilder.toString());
  }

  @Override
  public void showDisruptionLoading() {
    webRequestVisualController.showProgress();
  }

  /**
   * This method and hideDisruptionList both only clear the request visuals; pager content is left
   * as it is.
   */
  @Override
  public void showDisruptionList() {
    webRequestVisualController.hideAll();
  }

  @Override
  public void bindViewModel(LineDisruptionViewModel lineDisruptionViewModel) {
    // Clears progress or error visuals before the new content is shown.
    webRequestVisualController.hideAll();

    // Read before the adapter is replaced, so a refresh keeps the user on the same direction.
    final int savedPosition = lineDisruptionViewPager.getCurrentItem();

    pagerAdapter = adapterFactory.createLineDisruptionsPagerAdapter(
            getSupportFragmentManager(),
            lineDisruptionViewModel.getDisruptionModelListByDirection(),
            lineDisruptionViewModel.getLineDirections());
    setupPager(pagerAdapter, savedPosition);

    bindLine(lineDisruptionViewModel.getLineViewModel());
    // Called directly so the page indicator is set up or updated for the kept position as part of
    // binding, without relying on a page-change callback.
    onDisruptedDirectionSelected(savedPosition);
  }

  @Override
  public void hideDisruptionList() {
    webRequestVisualController.hideAll();
  }

  @Override
  public void onDisruptedDirectionSelected(int index) {
    // The first call after an adapter exists builds the indicator with one dot per adapter page;
    // later calls only move the selection. Before any view model is bound, both branches are
    // skipped and nothing is drawn. drawablePainter and drawableProvider are inherited.
    if (pageIndicator.isInitialized()) {
      pageIndicator.updateSelection(drawablePainter, index);
    } else if (pagerAdapter != emptyAdapter) {
      pageIndicator.setup(getLayoutInflater(), drawableProvider, drawablePainter,
              pagerAdapter.getCount(),
              index,
              R.color.generated__line_disruptions_activity__position_indicator_selected_icon__tint_color,
              R.color.generated__line_disruptions_activity__position_indicator_unselected_icon__tint_color);
    }
  }

  @OnClick(R.id.line_disruption_disruption_detail_button)
  public void onShowAllServiceUpdatesButtonClicked() {
    navigator.navigateToServiceUpdates(this);
  }

  @OnClick(R.id.line_disruptions_activity_signin_close)
  public void onCloseClicked() {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, because ButterKnife looks the views up in it.
    setContentView(R.layout.activity__line_disruptions);

    onPlayServicesDialogCancelled();

    // The injected controller is usable only because onPlayServicesDialogCancelled has already run
    // and filled the fields.
    webRequestVisualController.attachView(findViewById(android.R.id.content));
    webRequestVisualController.setCallback(lineDisruptionsPresenter);

    setupViews();

    // The view is given to the presenter before initFromIntent, so any view call made while
    // reading the intent has a target.
    lineDisruptionsPresenter.setView(this);
    lineDisruptionsPresenter.initFromIntent(getIntent());
  }

  // Binds the views, then injects the dependencies
  private void onPlayServicesDialogCancelled() {
    ButterKnife.bind(this);
    activityComponent.inject(this);
  }

  private void setupViews() {
    // Progress stays visible until bindViewModel or another view method clears it.
    webRequestVisualController.showProgress();

    circularIconProvider.displayAccessibilityIcon(bikeFriendly, bikeFriendlyContainer, AccessibilityDrawableType.BIKE, PorterDuff.Mode.SRC_IN);
    circularIconProvider.displayAccessibilityIcon(disabledFriendly, disabledFriendlyContainer, AccessibilityDrawableType.DISABLED, PorterDuff.Mode.SRC_IN);
    // The listener is handed this activity, whose SelectDisruptedDirectionCallback method updates
    // the page indicator.
    lineDisruptionViewPager.addOnPageChangeListener(pagerChangeListenerFactory.createLineDirectionDisruptionPageChangeListener(this));

    readIntentExtras();

    // The header is filled from extras, but the badge stays hidden until bindLine decides from the
    // view model whether there is a line number.
    lineNumberMacaron.setVisibility(View.GONE);
    lineNumber.setVisibility(View.GONE);
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    lineNumber.setText(intent.getStringExtra("EXTRA__NUMBER"));
    // EXTRA__LINE_COLOR must be present and parsable by Color.parseColor, or onCreate fails here.
    lineNumberMacaron.setBackgroundColor(Color.parseColor(intent.getStringExtra("EXTRA__LINE_COLOR")));
    lineName.setText(intent.getStringExtra("EXTRA__LINE_NAME"));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pairs with start in onResume, so each pause–resume cycle gives the presenter exactly one
    // stop and one start.
    lineDisruptionsPresenter.stop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    lineDisruptionsPresenter.start();
  }
}
