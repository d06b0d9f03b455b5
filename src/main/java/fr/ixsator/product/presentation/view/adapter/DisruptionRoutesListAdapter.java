/*
 * Shows the lines affected by one disruption, one row per line, each with its name and a colored
 * line-number badge. The adapter reads the affected-line list from the detail model on every count
 * and bind. The row holder picks a color according to resource flags, either the line's own hex
 * value or a transport-mode color resource. It then uses that color for the text, an optional
 * background and a tint on the badge container.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.model.DisruptionDetailViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import me.grantland.widget.AutofitTextView;

public class DisruptionRoutesListAdapter extends RecyclerView.Adapter<DisruptionRoutesListAdapter.DisruptionRoutesViewHolder> {

  /**
   * Not copied: the item count and rows follow whatever its affected-line list holds when
   * RecyclerView asks.
   */
  private final DisruptionDetailViewModel      detail;
  private final ViewColorController        colorController;
  private final TransportModeDrawableBuilder drawableBuilder;
  private final Context                    context;

  public DisruptionRoutesListAdapter(DisruptionDetailViewModel detail, ViewColorController colorController,
                                     TransportModeDrawableBuilder drawableBuilder, Context context) {
    super();

    this.detail = detail;
    this.colorController = colorController;
    this.drawableBuilder = drawableBuilder;
    this.context = context;
  }

  @Override
  public DisruptionRoutesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View lineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.disruption_route_item, parent, false);

    return new ViewHolder(lineView);
  }

  @Override
  public void onBindViewHolder(DisruptionRoutesViewHolder viewHolder, int position) {

    LineViewModel line = detail.getAffectedLines().get(position);

    viewHolder.bind(line);
  }

  @Override
  public int getItemCount() {
    return detail.getAffectedLines().size();
  }

  /**
   * The base holder binds the annotated views and flags in its constructor, so subclasses only
   * supply bind.
   */
  public abstract class DisruptionRoutesViewHolder extends RecyclerView.ViewHolder {

    public DisruptionRoutesViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    public abstract void bind(LineViewModel line);
  }

  final class ViewHolder extends DisruptionRoutesViewHolder {

    @BindView(R.id.disruption_route_item_line_name)
    TextView       lineName;
    @BindView(R.id.line_macaron_small__line_number)
    AutofitTextView lineNumber;
    @BindView(R.id.line_macaron_small__container)
    LinearLayout    lineNumberContainer;

    /**
     * Resource flags; canUseLineColorFromWebservice chooses between the line's own color and the
     * mode color throughout bindLine.
     */
    @BindBool(R.bool.can_use_line_color_from_web_service)
    boolean canUseLineColorFromWebservice;
    @BindBool(R.bool.generated__display_transport_mode_in_macaroon)
    boolean displayTransportModeInMacaroon;
    @BindBool(R.bool.generated__set_macaroon_background_to_line_color)
    boolean setMacaronBackgroundToLineColor;
    @BindBool(R.bool.generated__display_line_color_in_line_number_background)
    boolean displayLineColorInLineNumberBackground;

    public ViewHolder(View itemView) {
      super(itemView);
    }

    private void bindLine(LineViewModel line) {

      lineName.setText(line.getLineName());
      String    lineNumberValue = line.getLineNumber();

      // An empty number hides the whole badge and skips all color work.
      if (lineNumberValue.isEmpty())
        lineNumberContainer.setVisibility(View.GONE);
      else {

        String    transportMode   = line.getTransportModeType().getName();
        int       modeColorId     = drawableBuilder.getColorResId(transportMode);
        // A null or empty mode name swaps the builder's id for a color resource looked up by name,
        // which is 0 if no such resource exists.
        if (transportMode == null || transportMode.isEmpty()) {
          modeColorId = context.getResources().getIdentifier("app__default_icon_background_color", "color", context.getPackageName());
        }
        String    lineColor       = line.getLineColor();

        lineNumberContainer.setVisibility(View.VISIBLE);
        lineNumber.setText(lineNumberValue);

        // Both sources end up as a color string, so parseColor and setTextColorFromHex can take
        // either one.
        String colorValue = canUseLineColorFromWebservice ? lineColor : context.getString(modeColorId);

        if (displayLineColorInLineNumberBackground)
          lineNumber.setBackgroundColor(Color.parseColor(colorValue));

        colorController.setTextColorFromHex(colorValue, lineNumber);

        Drawable lineNumberBackground = lineNumberContainer.getBackground();
        // SRC_ATOP keeps the badge drawable's shape and alpha and paints the chosen color over it.
        // Here the mode color is read as a color int rather than parsed from a string.
        lineNumberBackground.setColorFilter((canUseLineColorFromWebservice ? Color.parseColor(lineColor) : context.getResources().getColor(modeColorId)), PorterDuff.Mode.SRC_ATOP);
      }
    }

    @Override
    public void bind(LineViewModel line) {

      bindLine(line);
    }
  }
}
