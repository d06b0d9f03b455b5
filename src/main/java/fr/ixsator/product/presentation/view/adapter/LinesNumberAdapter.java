/*
 * Shows line numbers as small coloured badges in a RecyclerView. For each line with a non-empty
 * number, a boolean resource decides whether the colour is the line's own hex colour or a colour
 * resource chosen from the transport mode. That colour is then applied to the badge container and
 * its text. Lines that are null or have a missing or empty number hide the whole badge, and
 * setLines swaps in a new list and refreshes every row.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class LinesNumberAdapter extends RecyclerView.Adapter<LinesNumberAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before setLines; after setLines it is the caller's own
     * list, not a copy.
     */
    private List<LineViewModel> lines = new ArrayList<>();
    private final Context context;
    private final TransportModeDrawableBuilder drawableBuilder;
    private ViewColorController colorController;

    public LinesNumberAdapter(Context context, ViewColorController colorController, TransportModeDrawableBuilder drawableBuilder) {
        this.context = context;
        this.colorController = colorController;
        this.drawableBuilder = drawableBuilder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public View itemView;
        public TextView lineNumberView;
        public LinearLayout container;
        public ViewHolder(View v) {
            super(v);
            itemView = v;
            lineNumberView = (TextView) v.findViewById(R.id.line_macaron_small__line_number);
            container = (LinearLayout) v.findViewById(R.id.line_macaron_small__container);
        }
    }

    @Override
    public LinesNumberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lines_number_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LinesNumberAdapter.ViewHolder holder, int position) {
        final LineViewModel line = lines.get(position);
        // Null entries and null or empty numbers all count as nothing to show.
        if(line != null && line.getLineNumber() != null && !line.getLineNumber().isEmpty()) {
            final String modeName = line.getTransportModeType().getName();
            // This is a colour resource id looked up from the mode name, and it is replaced just
            // below when that name is null or empty.
            int transportColor = drawableBuilder.getColorResId(modeName);

            if(modeName == null || modeName.isEmpty()) {
                final String mode = "app__default_icon_background_color";
                // The fallback finds the default colour resource by name at runtime; getIdentifier
                // returns 0 if no resource of that name exists in this package.
                transportColor = context.getResources().getIdentifier(mode, "color", context.getPackageName());
            }

            final String lineColor = line.getLineColor();
            // This one flag decides between the line's own colour and the mode colour for every
            // later colour step in this row.
            final boolean canUseLineColorFromWebService = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);

            holder.container.setVisibility(View.VISIBLE);
            holder.lineNumberView.setVisibility(View.VISIBLE);
            holder.lineNumberView.setText(line.getLineNumber());

            // color holds the hex text used both for the optional text background and for the text
            // colour.
            final String color = canUseLineColorFromWebService ? lineColor : context.getString(transportColor);
            // A second boolean resource decides whether the number view itself also gets the
            // colour as its background.
            if (context.getResources().getBoolean(R.bool.generated__display_line_color_in_line_number_background)) {
                holder.lineNumberView.setBackgroundColor(Color.parseColor(color));
            }
            colorController.setTextColorFromHex(color, holder.lineNumberView);
            holder.lineNumberView.setContentDescription(context.getString(R.string.my_trip__route) + line.getLineNumber());
            // The container background is set to the macaron drawable before it is recoloured, and
            // the cast below requires that drawable to be a GradientDrawable.
            holder.container.setBackgroundResource(R.drawable.generated__macaron_background_container);
            ((GradientDrawable)holder.container.getBackground()).setColor(canUseLineColorFromWebService ? Color.parseColor(lineColor) :
                    context.getResources().getColor(transportColor));
        } else {
            // Both views are hidden, not only the text, because a recycled holder may still show
            // the badge of a previous line.
            holder.container.setVisibility(View.GONE);
            holder.lineNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the caller's list itself rather than copying it, then rebinds every row.
     */
    public void setLines(List<LineViewModel> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
