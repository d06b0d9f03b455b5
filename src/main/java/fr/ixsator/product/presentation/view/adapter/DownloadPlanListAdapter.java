/*
 * Shows a list of plan sections in a RecyclerView, mixing header rows and downloadable item rows
 * from one list of view models. getItemViewType picks the header or item id from the model's
 * class. onCreateViewHolder turns that id back into a layout and a matching holder, and
 * onBindViewHolder hands the model to the holder's bind. Item holders show a download icon, a
 * progress bar or a check mark from the model's download state, and they forward taps with the row
 * position to the shared callback.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.DownloadStateType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.model.PlanSectionHeaderViewModel;
import fr.ixsator.product.presentation.model.PlanSectionItemViewModel;
import fr.ixsator.product.presentation.model.PlanSectionViewModel;
import fr.ixsator.product.presentation.model.type.PlanSectionViewType;
import fr.ixsator.product.presentation.view.callback.DownloadPlanItemClickCallback;

import java.util.List;

public class DownloadPlanListAdapter extends RecyclerView.Adapter<DownloadPlanListAdapter.PlanSectionViewHolder> {

    /**
     * Not final, because setSections swaps it; positions and the item count are all read from this
     * list, so it must match what the RecyclerView was last told.
     */
    private List<PlanSectionViewModel> sections;

    private final DownloadPlanItemClickCallback callback;
    /**
     * Used to tint the download and check icons after each image change.
     */
    private final DrawablePainter painter;

    public DownloadPlanListAdapter(List<PlanSectionViewModel> sections, DownloadPlanItemClickCallback callback, final DrawablePainter painter) {
        this.sections = sections;
        this.callback = callback;
        this.painter = painter;
    }

    @Override
    public PlanSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        PlanSectionViewType sectionViewType = PlanSectionViewType.fromId(viewType);
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(sectionViewType.getViewResource(), parent, false);
        // Any type other than HEADER gets an item holder, matching getItemViewType, which returns
        // ITEM for every model that is not a header.
        return sectionViewType == PlanSectionViewType.HEADER ? new PlanSectionHeaderViewHolder(view) : new PlanSectionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanSectionViewHolder holder, int position) {
        holder.bind(sections.get(position));
    }
    /**
     * Only swaps the reference; no change notification is sent from here.
     */
    public void setSections(List<PlanSectionViewModel> sections) {
        this.sections = sections;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position) instanceof PlanSectionHeaderViewModel ?
                PlanSectionViewType.HEADER.getId() : PlanSectionViewType.ITEM.getId();
    }

    final class PlanSectionHeaderViewHolder extends PlanSectionViewHolder {
        @BindView(R.id.plan_section_header_title)
        TextView sectionHeaderName;

        private PlanSectionHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(PlanSectionViewModel sectionViewModel) {
            // The view type comes from the model class, so a mismatch here means the list changed
            // without the views being refreshed.
            if(!(sectionViewModel instanceof PlanSectionHeaderViewModel)){
                throw new IllegalArgumentException("Illegal model argument: " + sectionViewModel);
            }
            final PlanSectionHeaderViewModel viewModel = (PlanSectionHeaderViewModel) sectionViewModel;
            sectionHeaderName.setText(viewModel.getPlanSection());
        }

    }

    final class PlanSectionItemViewHolder extends PlanSectionViewHolder {
        /**
         * Kept so the click handlers can pass this row's model to the callback.
         */
        private PlanSectionItemViewModel model;

        @BindView(R.id.plan_section__name)
        TextView planSectionName;
        @BindView(R.id.plan_section__dl_icon)
        ImageView planSectionDLIcon;
        @BindView(R.id.plan_section_progress)
        ProgressBar planSectionProgressBar;

        private PlanSectionItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(PlanSectionViewModel model) {
            if (!(model instanceof PlanSectionItemViewModel)) {
                throw new IllegalArgumentException("Illegal model argument: " + model);
            }
            this.model = (PlanSectionItemViewModel) model;
            planSectionName.setText(this.model.getPlanName());
            // An empty URL means there is nothing to fetch, so the model itself is marked
            // DOWNLOADED before drawing; a row with url "" shows the tinted check mark instead of
            // the download icon.
            if (this.model.getUrl().equals(""))
                this.model.setDownloadStateType(DownloadStateType.DOWNLOADED.getCode());

            updateDownloadState();
        }

        private void updateDownloadState() {
            // Each case sets both the icon and the progress bar, since a recycled holder may still
            // show the previous row's state.
            switch (DownloadStateType.fromCode(model.getDownloadStateType())) {
                case NOT_DOWNLOADED:
                    planSectionProgressBar.setVisibility(View.GONE);
                    planSectionDLIcon.setImageResource(R.drawable.ic_download_map);
                    painter.tintDrawableWithColorRes(planSectionDLIcon.getDrawable(), R.color.black, PorterDuff.Mode.SRC_ATOP);
                    planSectionDLIcon.setVisibility(View.VISIBLE);
                    break;
                case DOWNLOADING:
                    planSectionDLIcon.setVisibility(View.GONE);
                    planSectionProgressBar.setVisibility(View.VISIBLE);
                    break;
                case DOWNLOADED:
                    planSectionProgressBar.setVisibility(View.GONE);
                    planSectionDLIcon.setImageResource(R.drawable.ic_check_36dp);
                    painter.tintDrawableWithColorRes(planSectionDLIcon.getDrawable(), R.color.app__secondary_color, PorterDuff.Mode.SRC_ATOP);
                    planSectionDLIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @OnClick(R.id.plan_section__dl_icon)
        public void onIconClick() {
            // The last argument tells the callback which view was tapped: false for the icon, true
            // for the info area. getAdapterPosition can be RecyclerView.NO_POSITION while a layout
            // is pending.
            callback.onPlanItemDownloadClicked(model, getAdapterPosition(), false);
        }

        @OnClick(R.id.plan_section__info_layout)
        public void onPlanSectionInfoClick() {
            callback.onPlanItemDownloadClicked(model, getAdapterPosition(), true);
        }
    }

    public abstract class PlanSectionViewHolder extends RecyclerView.ViewHolder{
        public PlanSectionViewHolder(View itemView){
            super(itemView);
            // Binding in the shared constructor fills the subclass's @BindView fields before the
            // subclass constructor body runs.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(PlanSectionViewModel sectionViewModel);
    }
}
