/*
 * Binds LineDisruptionsActivity's annotated views, two click handlers and three strings through
 * ButterKnife, and later unbinds them. The constructor runs the base binding first and stores each
 * view in the activity. It then attaches debouncing listeners that call
 * onShowAllServiceUpdatesButtonClicked and onCloseClicked, and copies the description strings from
 * resources. unbind nulls those fields, detaches both listeners and lets the base binding tear
 * down last. A second unbind throws.
 */
package fr.ixsator.product.presentation.view.activity;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;

import me.grantland.widget.AutofitTextView;

public class LineDisruptionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LineDisruptionsActivity target;

  private View detailButtonView;

  /**
   * The close view has no activity field, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View closeButtonView;

  public LineDisruptionsActivity_ViewBinding(final LineDisruptionsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fields typed as plain View use findRequiredView with no cast. The rest are cast to the
    // declared type and fail at bind time on a mismatch.
    target.lineHeader = Utils.findRequiredView(source, R.id.line_disruptions_activity__line_header, "field 'lineHeader'");
    target.lineName = Utils.findRequiredViewAsType(source, R.id.line_disruptions_activity__line_title, "field 'lineName'", TextView.class);
    target.lineNumberMacaron = Utils.findRequiredView(source, R.id.line_macaron_big__container, "field 'lineNumberMacaron'");
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_macaron_big__line_number, "field 'lineNumber'", AutofitTextView.class);
    target.bikeFriendlyContainer = Utils.findRequiredView(source, R.id.line_disruptions_activity__bike_friendly_container, "field 'bikeFriendlyContainer'");
    target.bikeFriendly = Utils.findRequiredViewAsType(source, R.id.line_disruptions_activity__bike_friendly, "field 'bikeFriendly'", ImageView.class);
    target.disabledFriendlyContainer = Utils.findRequiredView(source, R.id.line_disruptions_activity__disabled_friendly_container, "field 'disabledFriendlyContainer'");
    target.disabledFriendly = Utils.findRequiredViewAsType(source, R.id.line_disruptions_activity__disabled_friendly, "field 'disabledFriendly'", ImageView.class);
    target.lineDisruptionViewPager = Utils.findRequiredViewAsType(source, R.id.line_disruption_activity__direction_pager, "field 'lineDisruptionViewPager'", ViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.line_disruption_activity__page_indicator, "field 'pageIndicator'", RoundIndicatorLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_disruption_disruption_detail_button, "field 'lineDisruptionDetailButton' and method 'onShowAllServiceUpdatesButtonClicked'");
    target.lineDisruptionDetailButton = Utils.castView(view, R.id.line_disruption_disruption_detail_button, "field 'lineDisruptionDetailButton'", Button.class);
    detailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllServiceUpdatesButtonClicked();
      }
    });
    // This view is found for its click only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.line_disruptions_activity_signin_close, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    // These are raw strings; the activity fills lineDescription's placeholders itself in
    // updateHeaderDescription.
    Resources res = source.getContext().getResources();
    target.lineDescription = res.getString(R.string.line_detail_activity__line_description);
    target.bikeOnBoardDescription = res.getString(R.string.line_detail_activity__bike_on_board_description);
    target.accessibleDescription = res.getString(R.string.line_detail_activity__accessible_description);
  }

  @Override
  public void unbind() {
    LineDisruptionsActivity target = this.target;
    // A null target marks a binding already spent, so a second unbind throws instead of working on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineHeader = null;
    target.lineName = null;
    target.lineNumberMacaron = null;
    target.lineNumber = null;
    target.bikeFriendlyContainer = null;
    target.bikeFriendly = null;
    target.disabledFriendlyContainer = null;
    target.disabledFriendly = null;
    target.lineDisruptionViewPager = null;
    target.pageIndicator = null;
    target.lineDisruptionDetailButton = null;

    // Both listeners are removed because they hold the final target and would still call the
    // activity after its fields were cleared.
    detailButtonView.setOnClickListener(null);
    detailButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    // Base teardown comes last, the reverse of construction.
    super.unbind();
  }
}
