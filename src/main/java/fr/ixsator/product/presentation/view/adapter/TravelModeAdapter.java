/*
 * Feeds a grid of travel mode options and pads it so every row is full. Padding cells come first
 * and are invisible, and the real modes follow in the reverse of the provider's order. Each cell
 * shows its mode's icon with the label as its description, and it is activated and tinted when it
 * holds the selected option. Clicks go to a listener built from the callback, this adapter and the
 * cell's option, and setSelectedOptionType redraws the grid.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.view.adapter.type.TravelModeOptionTypeAdapter;
import fr.ixsator.product.presentation.view.callback.TravelModeSelectedCallback;
import fr.ixsator.product.presentation.view.custom.TravelModeProvider;

public class TravelModeAdapter extends BaseAdapter{
    private final TravelModeSelectedCallback selectedCallback;
    private final ClickListenerFactory clickListenerFactory;
    private final LayoutInflater layoutInflater;
    private final DrawablePainter drawablePainter;

    private int modeCount;
    private int[] modeOrder;
    /**
     * Number of grid columns, read from an integer resource; it must not be zero, because the
     * padding is computed modulo this value.
     */
    private int columnCount;

    private TravelModeOptionTypeAdapter selectedOptionType;

    public TravelModeAdapter(Context context, ClickListenerFactory clickListenerFactory,  TravelModeSelectedCallback selectedCallback, DrawablePainter drawablePainter, TravelModeProvider travelModeProvider ) {
        this.clickListenerFactory = clickListenerFactory;
        this.selectedCallback = selectedCallback;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.drawablePainter = drawablePainter;
        this.modeCount = travelModeProvider.getModeCount(context);
        this.modeOrder = travelModeProvider.getModeIds(context);
        this.columnCount = context.getResources().getInteger(R.integer.generated__travel_mode_column_number);
        // Stays the selected option until setSelectedOptionType is called.
        this.selectedOptionType = TravelModeOptionTypeAdapter.BIKE_PUBLIC_TRANSPORT;
    }

    /**
     * Counts the cells needed to fill the last row: 5 modes in 3 columns give 5 % 3 = 2, so 1
     * padding cell, while 6 modes give 0.
     */
    private int getPaddingCount(int modeCount) {
        return modeCount % this.columnCount == 0 ? 0 : this.columnCount - (modeCount % this.columnCount);
    }

    public void setSelectedOptionType(TravelModeOptionTypeAdapter selectedOptionType) {
        this.selectedOptionType = selectedOptionType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 5 modes in 3 columns give 6 cells.
        return this.modeCount + this.getPaddingCount(this.modeCount);
    }

    @Override
    public Object getItem(int position) {
        int paddingCount = getPaddingCount(this.modeCount);
        Object option;

        // Positions after the padding are counted from the end of modeOrder: with 1 padding cell
        // and 5 modes, position 1 maps to modeOrder[4] and position 5 maps to modeOrder[0].
        if (position >= paddingCount) {
            option = TravelModeOptionTypeAdapter.fromCode(this.modeOrder[this.modeCount - (position - paddingCount) - 1]);
        } else {
            // Padding positions report the option with ordinal 0.
            option = TravelModeOptionTypeAdapter.fromOrdinal(0);
        }


        return option;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell view is inflated on every call.
        LinearLayout travelModeOptionView = (LinearLayout) this.layoutInflater.inflate(R.layout.plan_trip_transport_mode_icon, null);
        ImageView iconView = (ImageView) travelModeOptionView.findViewById(R.id.plan_trip_transport_mode_item);

        TravelModeOptionTypeAdapter travelModeOptionType;
        int paddingCount = getPaddingCount(this.modeCount);
        if (position >= paddingCount) {
            travelModeOptionType = TravelModeOptionTypeAdapter.fromCode(this.modeOrder[this.modeCount - (position - paddingCount) - 1]);
        } else {
            // Padding cell, hidden below.
            travelModeOptionType = TravelModeOptionTypeAdapter.fromOrdinal(0);
        }
        String labelText =  parent.getContext().getString(travelModeOptionType.getLabelRes());
        if (position >= paddingCount) {
            iconView.setImageResource(travelModeOptionType.getIconRes());
            iconView.setContentDescription(labelText);
        } else {
            // A padding cell keeps its space in the grid but shows nothing and gets no icon.
            travelModeOptionView.setVisibility(View.INVISIBLE);
        }


        //UPDATE IF SELECTED
        if (travelModeOptionType ==  selectedOptionType) {
            travelModeOptionView.setActivated(true);
            travelModeOptionView.setBackgroundResource(R.drawable.plan_trip_background_for_travel_mode_state);
            travelModeOptionView.setContentDescription(labelText + parent.getContext().getString(R.string.accessibility__tick_box_selected));

            // TINT TRANSPORT MODE
            Drawable headerDrawable = iconView.getDrawable();
            // Only the selected cell's icon is tinted; unselected cells keep the icon as loaded.
            drawablePainter.tintDrawableWithColorRes(
                    headerDrawable,
                    R.color.generated__travel_mode_adapter__transport_mode_item__tint_color,
                    PorterDuff.Mode.SRC_ATOP
            );
        } else {
            travelModeOptionView.setActivated(false);
            travelModeOptionView.setBackgroundResource(R.drawable.plan_trip_background_for_travel_mode_state);
            travelModeOptionView.setContentDescription(labelText + parent.getContext().getString(R.string.accessibility__tick_box_not_selected));
        }

        // CLICK LISTENER
        View.OnClickListener clickListener = this.clickListenerFactory.createTravelModeOptionListener(
                this.selectedCallback,
                this,
                travelModeOptionType
        );
        // Each cell gets a new listener that carries the option it displays.
        travelModeOptionView.setOnClickListener(clickListener);

        return travelModeOptionView;
    }
}
