/*
 * Shows a list of service disruptions in a RecyclerView, mixing title header rows with detailed
 * disruption rows. setDisruptions replaces the list and redraws it. getItemViewType passes each
 * model's type id to onCreateViewHolder, which maps it back to a layout and picks a
 * HeaderViewHolder or an ItemViewHolder, and onBindViewHolder hands the model at that position to
 * the holder's bind. The inner holders are non-static, so they read the adapter's context,
 * factories, color provider and line limit. Each item row owns a nested horizontal list of
 * affected lines, fed by its own LinesNumberAdapter.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TemporalStatusType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.DisruptionHeaderViewModel;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.DisruptionViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.type.DisruptionIconType;
import fr.ixsator.product.presentation.model.type.DisruptionViewModelType;

import java.util.ArrayList;
import java.util.List;

public class ServiceUpdateAdapter extends RecyclerView.Adapter {

    // region Private fields

    private List<DisruptionViewModel> disruptions = new ArrayList<>();

    private final Context context;

    private final ColorProvider colorProvider;

    private final AdapterFactory adapterFactory;

    private final ClickListenerFactory clickListenerFactory;

    /**
     * Line-count threshold, read once from an integer resource. An item with more affected lines
     * than this shows a count instead of the line list.
     */
    private final int maxLinesDisplayed;

    // endregion


    // region Constructors

    public ServiceUpdateAdapter(Context context,
                                AdapterFactory adapterFactory,
                                ClickListenerFactory clickListenerFactory,
                                ColorProvider colorProvider) {
        this.context = context;
        this.adapterFactory = adapterFactory;
        this.clickListenerFactory = clickListenerFactory;
        this.colorProvider = colorProvider;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged. getItemId supplies
        // them and must return the same id for the same disruption.
        setHasStableIds(true);

        maxLinesDisplayed = context.getResources().getInteger(R.integer.generated__services_updates__max_line_number_displayed_in_disruption_list);
    }

    // endregion

    // region Setters

    public void setDisruptions(List<DisruptionViewModel> disruptions) {
        this.disruptions = disruptions;
        // The whole list is redrawn, because no per-item change is computed.
        notifyDataSetChanged();
    }

    // endregion


    // region RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return disruptions.size();
    }

    @Override
    public long getItemId(int position) {
        DisruptionViewModel disruption = disruptions.get(position);

        // A header has no numeric id, so its id is the hash of its title string widened to long,
        // and two headers with equal titles get the same id. Any other type is cast to
        // DisruptionItemViewModel, so every non-header entry must be one.
        if (disruption.getType() == DisruptionViewModelType.HEADER.getId()) {
            DisruptionHeaderViewModel header = (DisruptionHeaderViewModel)disruption;

            return header.getHeaderTitle().hashCode();
        } else {
            DisruptionItemViewModel item = (DisruptionItemViewModel)disruption;

            return item.getId();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type id doubles as the view type, so onCreateViewHolder receives it and
        // turns it back into a DisruptionViewModelType.
        return disruptions.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDisruptionViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only HeaderViewHolder or
        // ItemViewHolder, both subclasses of the adapter's own ViewHolder.
        bindDisruptionViewHolder((ViewHolder) holder, position);
    }

    // endregion

    // region Helpers

    public ViewHolder createDisruptionViewHolder(ViewGroup parent, int viewType) {
        // The type chooses the layout. Inflating with attachToRoot false lets RecyclerView attach
        // the row itself.
        DisruptionViewModelType disruptionViewModelType = DisruptionViewModelType.fromId(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(disruptionViewModelType.getViewResource(), parent, false);

        // Only HEADER gets a HeaderViewHolder. Every other type gets an ItemViewHolder, so its
        // layout must contain all the item view ids.
        return (disruptionViewModelType == DisruptionViewModelType.HEADER ?
            new HeaderViewHolder(view) :
            new ItemViewHolder(view));
    }

    public void bindDisruptionViewHolder(ViewHolder viewHolder, int position) {
        DisruptionViewModel disruption = disruptions.get(position);

        viewHolder.bind(disruption);
    }

    // endregion


    // region View Holders

    final class HeaderViewHolder extends ViewHolder {
        // region View Bindings

        @BindView(R.id.service_update_header_name) TextView headerName;

        // endregion


        // region Constructor

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // endregion

        @Override
        public void bind(DisruptionViewModel disruptionViewModel) {
            // The cast relies on the view type: this holder is created only for HEADER rows, whose
            // models getItemId also treats as header view models.
            DisruptionHeaderViewModel disruptionHeaderViewModel = (DisruptionHeaderViewModel)disruptionViewModel;
            headerName.setText(disruptionHeaderViewModel.getHeaderTitle());
        }
    }

    /**
     * Binds one disruption: background and separator tint by severity, the title, validity dates,
     * icon, affected lines or their count, providers, and a click listener built by the factory.
     */
    final class ItemViewHolder extends ViewHolder {
        // region View Bindings

        @BindView(R.id.service_update_name_disruption) TextView disruptionName;
        @BindView(R.id.service_update_icon_disruption) ImageView disruptionIcon;
        @BindView(R.id.service_update_from_date_container) LinearLayout startValidityDateContainer;
        @BindView(R.id.service_update_from_date_text) TextView startValidityDate;
        @BindView(R.id.service_update_to_date_container) LinearLayout endValidityDateContainer;
        @BindView(R.id.service_update_disrupted_line_list_container) LinearLayout affectedRoutesContainer;
        @BindView(R.id.service_update_to_date_text) TextView endValidityDate;
        @BindView(R.id.service_update_affected_routes_number) TextView affectedRouteNumber;
        @BindView(R.id.service_update_providers) TextView providers;
        @BindView(R.id.service_update_disrupted_line_list) RecyclerView affectedRoutes;
        @BindView(R.id.disruption_item_container) RelativeLayout disruptionItemContainer;
        @BindView(R.id.service_update_icon_disruption_view) View separator;

        // endregion


        // region Private fields

        private final LinesNumberAdapter linesAdapter;

        // endregion


        // region Constructor

        public ItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Each item holder creates its own lines adapter and horizontal layout manager once,
            // here. bind only swaps the lines, so recycled holders reuse them.
            linesAdapter = adapterFactory.createLinesNumberAdapter(context);
            affectedRoutes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            affectedRoutes.setAdapter(linesAdapter);
        }

        // endregion


        // region ViewHolder

        @Override
        public void bind(DisruptionViewModel disruptionViewModel) {
           final DisruptionItemViewModel disruptionItemViewModel = (DisruptionItemViewModel)disruptionViewModel;

           boolean isMajorDisruption  = disruptionItemViewModel.isMajorDisruption();
           // A nonzero integer resource switches the transit option on, which hides the providers
           // text further down.
           boolean useTransitOption = context.getResources().getInteger(R.integer.generated__use_transit_option_activated) != 0;


           // SRC_ATOP tints the existing background drawable with the major or minor color while
           // keeping its shape. The separator gets the same treatment below.
           disruptionItemContainer.getBackground().setColorFilter(colorProvider.getColor(isMajorDisruption ?
                                                                                                 R.color.generated__service_update_adapter__major_disruption_item_container__background_color :
                                                                                                 R.color.generated__service_update_adapter__minor_disruption_item_container__background_color),
                                                        PorterDuff.Mode.SRC_ATOP);

           separator.getBackground().setColorFilter(colorProvider.getColor(isMajorDisruption ?
                                                                                   R.color.generated__service_update_adapter__major_disruption__separator_color :
                                                                                   R.color.generated__service_update_adapter__minor_disruption__separator_color),
                                                        PorterDuff.Mode.SRC_ATOP);

           TemporalStatusType temporalStatusType = disruptionItemViewModel.getTemporalStatusType();

           disruptionName.setText(disruptionItemViewModel.getTitle());
            // Only a past disruption hides the start-date container. For other statuses both
            // containers are made visible, while for a past one the end-date container is left as
            // it was. Both date texts are set either way.
            if (temporalStatusType != TemporalStatusType.PAST) {
                startValidityDateContainer.setVisibility(View.VISIBLE);
                endValidityDateContainer.setVisibility(View.VISIBLE);
            } else {
                startValidityDateContainer.setVisibility(View.GONE);
            }
           startValidityDate.setText(disruptionItemViewModel.getDisruptionStartDate());
           endValidityDate.setText(disruptionItemViewModel.getDisruptionEndDate());

           // The disruption type is mapped to an icon enum, whose resource id is shown.
           disruptionIcon.setImageResource(DisruptionIconType.fromType(disruptionItemViewModel.getDisruptionType()).getResourceId());

           List<LineViewModel> lines = disruptionItemViewModel.getAffectedLines();
           int size = lines.size();

           // The two views are exclusive. With a limit of 3, five lines hide the list and show the
           // plural count text for 5, while two lines show the list and hide the count.
           affectedRoutesContainer.setVisibility(size > maxLinesDisplayed ? View.GONE : View.VISIBLE);
           affectedRouteNumber.setVisibility(size > maxLinesDisplayed ? View.VISIBLE : View.GONE);
           // size is passed twice: once to choose the plural form and once as the format argument.
           affectedRouteNumber.setText(context.getResources()
                                                 .getQuantityString(R.plurals.service_update_affected_lines,
                                                                    size,
                                                                    size));

           // The nested adapter always gets the lines, even when its container is hidden.
           linesAdapter.setLines(lines);

            if (!useTransitOption) {
                providers.setText(disruptionItemViewModel.getProvidersNameList());
            }
            else
            {
                // INVISIBLE rather than GONE keeps the providers view's space in the layout.
                providers.setVisibility(View.INVISIBLE);
            }



           // Handle click on item.
           View.OnClickListener disruptionDetailsListener = clickListenerFactory.createDisruptionDetailsListener(itemView.getContext(), disruptionItemViewModel);

           itemView.setOnClickListener(disruptionDetailsListener);
        }

        // endregion
    }

    /**
     * Common base for both holders. The adapter only calls bind, which does nothing unless a
     * subclass overrides it.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {
        // region Constructor

        public ViewHolder(View view) {
            super(view);
        }

        // endregion

        public void bind(DisruptionViewModel disruption) {
        }
    }

    // endregion
}
