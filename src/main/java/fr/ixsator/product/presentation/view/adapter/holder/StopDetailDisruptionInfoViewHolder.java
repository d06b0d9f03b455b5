/*
 * Fills one disruption row of a stop-detail list: bindItem casts the generic item model to a
 * disruption model and pushes its title, dates, icon, affected lines, providers and click target
 * into views bound by the base constructor. The card background and the separator take a major or
 * a minor colour variant. Affected lines either appear as a horizontal strip fed through a
 * lines-number adapter or, past a resource-defined limit, collapse into a pluralized count. The
 * adapter and layout manager are set once in the constructor and reused on every bind, so each
 * bind replaces the adapter's lines instead of building a new list.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TemporalStatusType;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.StopDetailInfoItemViewModel;
import fr.ixsator.product.presentation.model.type.DisruptionIconType;
import fr.ixsator.product.presentation.view.adapter.AdapterFactory;
import fr.ixsator.product.presentation.view.adapter.LinesNumberAdapter;

import java.util.List;

public class StopDetailDisruptionInfoViewHolder extends StopDetailInfoViewHolder {
    private final ClickListenerFactory clickListenerFactory;

    /**
     * Threshold read from an integer resource; having more affected lines than this switches the
     * row from the line strip to the count text.
     */
    @BindInt(R.integer.generated__services_updates__max_line_number_displayed_in_disruption_list)
    int maxLinesNumberToDisplay;

    @BindView(R.id.service_update_disrupted_line_list)
    RecyclerView affectedRoutes;
    @BindView(R.id.service_update_affected_routes_number)
    TextView affectedRouteNumber;
    @BindView(R.id.service_update_disrupted_line_list_container)
    LinearLayout affectedRoutesContainer;

    private final LinesNumberAdapter adapter;
    private final Context context;
    private final ColorProvider colorProvider;

    /**
     * Integer resource used as a flag: any nonzero value hides the providers text.
     */
    @BindInt(R.integer.generated__use_transit_option_activated)
    int useTransitActivated;

    @BindView(R.id.service_update_name_disruption)
    TextView disruptionName;

    @BindView(R.id.service_update_icon_disruption)
    ImageView disruptionIcon;

    @BindView(R.id.service_update_from_date_text)
    TextView startValidityDate;
    @BindView(R.id.service_update_to_date_text)
    TextView endValidityDate;

    @BindView(R.id.service_update_from_date_container)
    LinearLayout startValidityDateContainer;
    @BindView(R.id.service_update_to_date_container)
    LinearLayout endValidityDateContainer;

    @BindView(R.id.service_update_icon_disruption_view)
    View separator;

    @BindView(R.id.service_update_providers)
    TextView providers;

    @BindView(R.id.disruption_item_container)
    RelativeLayout disruptionItemContainer;

    /**
     * super(itemView) runs the ButterKnife binding first, so affectedRoutes and the other bound
     * fields are already set when this body uses them.
     */
    public StopDetailDisruptionInfoViewHolder(final View itemView, final AdapterFactory adapterFactory, final ClickListenerFactory clickListenerFactory, final ColorProvider colorProvider) {
        super(itemView);
        this.context = itemView.getContext();
        this.adapter = adapterFactory.createLinesNumberAdapter(this.context);
        this.clickListenerFactory = clickListenerFactory;
        this.colorProvider = colorProvider;
        // Horizontal and not reversed, so line badges scroll side by side in a single row.
        this.affectedRoutes.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.affectedRoutes.setAdapter(adapter);
    }


    @Override
    public void bindItem(StopDetailInfoItemViewModel model) {

        // Throws ClassCastException if the adapter hands this holder any other item model type.
        DisruptionItemViewModel disruption = (DisruptionItemViewModel) model;
        boolean isMajorDisruption = disruption.isMajorDisruption();
        boolean useTransitOption = this.useTransitActivated != 0;

        // SRC_ATOP tints the existing background drawable while keeping its shape and
        // transparency.
        this.disruptionItemContainer.getBackground().setColorFilter(colorProvider.getColor(isMajorDisruption ? R.color.generated__service_update_adapter__major_disruption_item_container__background_color : R.color.generated__service_update_adapter__minor_disruption_item_container__background_color), PorterDuff.Mode.SRC_ATOP);
        this.separator.getBackground().setColorFilter(colorProvider.getColor(isMajorDisruption ? R.color.generated__service_update_adapter__major_disruption__separator_color : R.color.generated__service_update_adapter__minor_disruption__separator_color), PorterDuff.Mode.SRC_ATOP);

        TemporalStatusType temporalStatusType = disruption.getTemporalStatusType();

        disruptionName.setText(disruption.getTitle());

        // For a PAST status only the start-date container is hidden, and the end-date container
        // keeps its current visibility; both date texts are still set below.
        if (temporalStatusType != TemporalStatusType.PAST) {

            this.startValidityDateContainer.setVisibility(View.VISIBLE);
            this.endValidityDateContainer.setVisibility(View.VISIBLE);
        }else {

            this.startValidityDateContainer.setVisibility(View.GONE);
        }

        startValidityDate.setText(disruption.getDisruptionStartDate());

        endValidityDate.setText(disruption.getDisruptionEndDate());

        disruptionIcon.setImageResource(DisruptionIconType.fromType(disruption.getDisruptionType()).getResourceId());

        List<LineViewModel> affectedLines = disruption.getAffectedLines();

        final int linesNumber = affectedLines.size();

        // Example: with a limit of 3, five lines hide the strip and show the count, while three
        // lines show the strip and hide the count.
        this.affectedRoutesContainer.setVisibility(linesNumber > maxLinesNumberToDisplay ? View.GONE : View.VISIBLE);
        this.affectedRouteNumber.setVisibility(linesNumber > maxLinesNumberToDisplay ? View.VISIBLE : View.GONE);

        // linesNumber is passed twice: once to pick the plural form and once as the format
        // argument.
        this.affectedRouteNumber.setText(context.getResources().getQuantityString(R.plurals.service_update_affected_lines, linesNumber, linesNumber));

        // Lines are handed to the adapter even when the strip is hidden.
        this.adapter.setLines(affectedLines);

        if (useTransitOption) {


            this.providers.setVisibility(View.INVISIBLE);
        }else {

            this.providers.setText(disruption.getProvidersNameList());
        }


        // Recreated on every bind so the listener carries the disruption shown now, not the one
        // from a recycled row.
        View.OnClickListener clickListener = this.clickListenerFactory.createDisruptionDetailsListener(this.itemView.getContext(), disruption);

        this.itemView.setOnClickListener(clickListener);
    }
}
