/*
 * Lists stop-over duration choices as clickable rows. Each row shows a type label and is styled as
 * selected or not from its item's flag. Taps on an unselected row go to the duration callback. The
 * adapter itself changes no selection, so a new state appears only when rows are bound again with
 * updated items.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.StopOverDurationItemViewModel;
import fr.ixsator.product.presentation.view.callback.ItemDurationCallback;

import java.util.List;

public class StopOverDurationAdapter extends RecyclerView.Adapter<StopOverDurationAdapter.ViewHolder> {

    /**
     * Read on every count and bind, so a change to this list shows only after a notify call.
     */
    private final List<StopOverDurationItemViewModel> durationItems;
    private final ItemDurationCallback durationCallback;
    private final Context context;

    public StopOverDurationAdapter(Context context, List<StopOverDurationItemViewModel> durationItems, ItemDurationCallback durationCallback) {
        this.durationItems = durationItems;
        this.durationCallback = durationCallback;
        this.context = context;
    }

    @Override
    public StopOverDurationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stop_over_duration_item, parent, false);
        return new StopOverDurationAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StopOverDurationAdapter.ViewHolder holder, final int position) {
        holder.bind(durationItems.get(position));
    }

    @Override
    public int getItemCount() {
        return durationItems.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.stop_over_duration_item)
        public TextView durationItem;
        @BindView(R.id.stop_over_duration_item_container)
        public LinearLayout durationItemContainer;

        private StopOverDurationItemViewModel item;

        /**
         * Sets both selected and activated so either state can drive the container's look, and
         * moves focus to the container.
         */
        private void select() {
            durationItemContainer.setSelected(true);
            durationItemContainer.setActivated(true);
            durationItemContainer.requestFocus();
        }

        private void deselect() {
            durationItemContainer.setSelected(false);
            durationItemContainer.setActivated(false);
            durationItemContainer.clearFocus();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not only the text.
            itemView.setOnClickListener(this);
        }

        public void bind(StopOverDurationItemViewModel stopOverDurationItem) {
            item = stopOverDurationItem;
            // The label is reused as the argument of the accessibility format string.
            String duration = item.getStopOverDurationType().getLabel();
            durationItem.setText(duration);
            durationItem.setContentDescription(String.format(context.getString(R.string.accessibility_stopover_duration_item), duration));
            // Both branches run so a recycled holder never keeps the previous item's selection
            // styling.
            if (item.isSelected()) {
                select();
            } else {
                deselect();
            }
        }

        @Override
        public void onClick(View v) {
            // A tap on the already selected duration is ignored.
            if (!item.isSelected()) {
                durationCallback.onDurationSelected(item.getStopOverDurationType());
            }
        }
    }
}
