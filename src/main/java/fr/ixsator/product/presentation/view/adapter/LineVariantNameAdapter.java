/*
 * Lists line variants as tappable rows, each showing the variant name on a background tinted with
 * the variant's colour, plus a selector that is visible while the variant is selected. Tapping a
 * row flips the selected flag in the model list the adapter shares with its caller, updates the
 * selector at once and reports the variant through the callback. The adapter never notifies
 * itself, so rows reflect later changes to the models only when they are rebound.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.LineVariantViewModel;
import fr.ixsator.product.presentation.view.callback.ScheduleItemListCallback;

import java.util.List;

public class LineVariantNameAdapter extends RecyclerView.Adapter<LineVariantNameAdapter.ViewHolder> {

    private final ScheduleItemListCallback callback;
    /**
     * Held by reference, and getVariants returns this same list, so selection changes made by
     * clicks are visible to the caller.
     */
    private final List<LineVariantViewModel> variants;
    /**
     * Used only to read the accessibility hint string during binding.
     */
    private final Context context;
    private final ColorProvider colorProvider;

    public LineVariantNameAdapter(Context context, ScheduleItemListCallback callback,
            List<LineVariantViewModel> variants, ColorProvider colorProvider) {
        this.context = context;
        this.callback = callback;
        this.variants = variants;
        this.colorProvider = colorProvider;
    }

    final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.schedules_fragment_variant_name) TextView lineVariantName;
        @BindView(R.id.schedules_fragment_variant_checked_list_item) LinearLayout selectorIconContainer;
        @BindView(R.id.schedules_fragment_variant_name_container) LinearLayout lineVariantNameContainer;

        /**
         * Set on each bind and read by onClick, so a row must be bound before it can be clicked.
         */
        private LineVariantViewModel variant;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not just the name text.
            itemView.setOnClickListener(this);
        }

        private void showSelector() {
            selectorIconContainer.setVisibility(View.VISIBLE);
        }

        private void hideSelector() {
            selectorIconContainer.setVisibility(View.GONE);
        }

        public void bindVariant(LineVariantViewModel variant) {
            this.variant = variant;
            final String lineVariantNameText = this.variant.getLineVariantName();
            lineVariantName.setText(lineVariantNameText);
            // The accessibility text is the name followed directly by the hint string, with no
            // separator added here.
            lineVariantName.setContentDescription(lineVariantNameText + context.getString(R.string.schedule_fragment_accessibility_click_variant_event_description));
            // MULTIPLY mixes the variant colour into the container's existing background drawable
            // instead of replacing it.
            lineVariantNameContainer.getBackground().setColorFilter(colorProvider.getColor(variant.getColorRes()), PorterDuff.Mode.MULTIPLY);

            // Both branches are needed because holders are recycled: a row last bound to a
            // selected variant must hide its selector when it shows an unselected one.
            if (this.variant.isSelected()) {
                showSelector();
            }
            else
            {
                hideSelector();
            }
        }

        @Override
        public void onClick(View v) {
            // The flag is flipped before the callback in both branches, so the variant passed to
            // onLineVariantSelected already carries its new state. For example, tapping a selected
            // row hides the selector, sets selected to false, then reports the variant.
            if (!variant.isSelected()) {
                showSelector();
                variant.setSelected(true);
                callback.onLineVariantSelected(variant);
            }
            else {
                hideSelector();
                variant.setSelected(false);
                callback.onLineVariantSelected(variant);
            }
        }
    }

    @Override
    public LineVariantNameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.schedule_line_variant_item, parent, false);
        return new LineVariantNameAdapter.ViewHolder(view);
    }

    public List<LineVariantViewModel> getVariants() {
        return variants;
    }

    @Override
    public void onBindViewHolder(final LineVariantNameAdapter.ViewHolder holder, int position) {
        holder.bindVariant(variants.get(position));
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }
}
