/*
 * Lists line search results in a RecyclerView as a flat sequence of section headers and line rows.
 * Every call reads them from the LineSearchViewModel's list, and no copy is kept. getItemViewType
 * returns each entry's LineSearchItemType id, and createItemViewHolder turns that id back into a
 * type to inflate either a line row or a header. bindItemViewHolder passes the entry at the
 * position to the holder's bindSearchItem. Line rows highlight the search query in the name and
 * provider, color a line-number badge or show a mode icon, build a spoken description with the
 * row's place in its section, and report clicks to the callback.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.BindView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.tool.TextHighlighter;
import fr.ixsator.product.presentation.model.LineSearchItemViewModel;
import fr.ixsator.product.presentation.model.LineSearchViewModel;
import fr.ixsator.product.presentation.model.SearchItemViewModel;
import fr.ixsator.product.presentation.model.type.LineSearchItemType;
import fr.ixsator.product.presentation.view.adapter.holder.ItemViewHolder;
import fr.ixsator.product.presentation.view.callback.SearchLinesItemClickCallback;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.util.List;

public class SearchLinesListAdapter extends RecyclerView.Adapter {

    private final LineSearchViewModel searchViewModel;
    private final SearchLinesItemClickCallback itemClickCallback;
    private final TransportModeDrawableBuilder drawableBuilder;
    private final OperatorProvider operatorProvider;
    /**
     * One span instance, built in the constructor from the adapter's span color, is reused for
     * every highlighted row.
     */
    private final ForegroundColorSpan highlightSpan;
    private final TextHighlighter textHighlighter;
    private final ViewColorController viewColorController;

    public SearchLinesListAdapter(LineSearchViewModel searchViewModel, SearchLinesItemClickCallback itemClickCallback, OperatorProvider operatorProvider, ColorProvider colorProvider, TransportModeDrawableBuilder drawableBuilder, TextHighlighter textHighlighter, ViewColorController viewColorController) {
        this.searchViewModel = searchViewModel;
        this.itemClickCallback = itemClickCallback;
        this.operatorProvider = operatorProvider;
        this.drawableBuilder = drawableBuilder;
        this.textHighlighter = textHighlighter;
        int spanColor = colorProvider.getColor(R.color.generated__search_lines_list_adapter__span__background_color);
        this.highlightSpan = new ForegroundColorSpan(spanColor);
        this.viewColorController = viewColorController;
    }
    /**
     * A line result row. It takes its layout flags from boolean resources and its description
     * template from a string resource, and keeps the bound item for click handling.
     */
    final class LineSearchItemViewHolder extends ItemViewHolder implements View.OnClickListener {

        @BindBool(R.bool.can_use_line_color_from_web_service) boolean canUseLineColorFromWebService;
        @BindBool(R.bool.generated__display_transport_mode_in_macaroon) boolean displayTransportModeIcon;
        @BindBool(R.bool.generated__display_line_color_in_line_number_background) boolean displayLineColorInLineNumberBackground;
        @BindBool(R.bool.generated__set_macaroon_background_to_line_color) boolean setMacaronBackgroundToLineColor;

        @BindView(R.id.search_line_fragment__line_name) TextView lineName;
        @BindView(R.id.search_line_fragment__line_provider) TextView lineProvider;
        @BindView(R.id.line__macaroon_container) LinearLayout lineNumberContainer;
        @BindView(R.id.line__macaroon_transport_icon) ImageView transportModeIconMacaron;
        @BindView(R.id.search_line_transport_mode_icon) ImageView transportModeIcon;
        @BindView(R.id.line__macaroon_text) TextView lineNumberMacaron;
        @BindView(R.id.search_line_fragment__container) View container;
        @BindString(R.string.select_line_in_list) String contentDescription;

        /**
         * Null until the first bindSearchItem, so a click before then is ignored.
         */
        private LineSearchItemViewModel item;
        private final Context context;

        public LineSearchItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // The whole row is the click target, and this holder handles its own clicks in
            // onClick.
            itemView.setOnClickListener(this);
        }

        /**
         * Matches case-insensitively by lowercasing both strings. With no match it sets the plain
         * text; otherwise TextHighlighter receives the original text for display and the
         * lowercased pair for locating the match. Example: text "Centre Gare" and query "gare"
         * match because "centre gare" contains "gare".
         */
        private void highlightText(TextView textView, String text, String highlightText){
            String lowerText = text.toLowerCase();
            String lowerHighlightText = highlightText.toLowerCase();
            if(!lowerText.contains(lowerHighlightText)){
                textView.setText(text);
                return;
            }
            textHighlighter.highlight(
                    textView,
                    text,
                    lowerText,
                    lowerHighlightText,
                    highlightSpan
            );
        }
        /**
         * Fills the row description template with, in order, transport mode, line name, provider,
         * section name, position and count. Position is 1-based within the item's section list, so
         * the third of five lines gives 3 and 5. An item missing from that list gets -1 from
         * indexOf and so position 0.
         */
        private void updateContentDescription(LineSearchItemViewModel lineSearchItemViewModel, String lineName, String providerName, String transportMode) {
            List<LineSearchItemViewModel> itemViewModels = searchViewModel.getLineMapByType().get(lineSearchItemViewModel.getSection());
            // When the section has no list in the map, or the item has no section, the container
            // description is left as it was, which on a recycled row is the previous item's.
            if (itemViewModels == null || lineSearchItemViewModel.getSection() == null) return;
            String typeName = itemView.getContext().getResources().getString(lineSearchItemViewModel.getSection().getSectionNameResourceId());
            int position = itemViewModels.indexOf(lineSearchItemViewModel) + 1;
            int count = itemViewModels.size();
            container.setContentDescription(String.format(contentDescription, transportMode, lineName, providerName, typeName, position, count));
        }
        @Override
        public void bindSearchItem(SearchItemViewModel searchItemViewModel) {
            // Only LineSearchItemViewModel entries can be shown here; anything else is rejected as
            // an illegal argument.
            if (!(searchItemViewModel instanceof LineSearchItemViewModel))
                throw new IllegalArgumentException("Illegal model argument: " + searchItemViewModel);

            LineSearchItemViewModel item = (LineSearchItemViewModel) searchItemViewModel;
            this.item = item;

            Line line = item.getLine();
            String lineNameText = line.getLongName();
            String lineNumberText = line.getShortName();
            String color = line.getColor();
            String mode = line.getTransportMode().getName();


            highlightText(lineName, lineNameText, searchViewModel.getSearchQuery());

            String providerNameText = operatorProvider.getProviderName(context, line.getOrder(), line.getNetwork());
            // The provider name is shown uppercased; highlighting still finds the query because
            // highlightText compares lowercased forms.
            highlightText(lineProvider, providerNameText.toUpperCase(), searchViewModel.getSearchQuery());

            // The mode's color resource gives the default badge color. When web-service colors are
            // allowed, the line's own color string replaces it, and Color.parseColor must accept
            // that string (such as "#RRGGBB") or it throws.
            int resLineNumberMacaronId = drawableBuilder.getColorResId(mode);

            int resColorMacaron = context.getResources().getColor(resLineNumberMacaronId);
            if (canUseLineColorFromWebService){
                resColorMacaron = Color.parseColor(color);
            }
            // SRC_ATOP paints the chosen color only over the badge background's opaque shape.
            lineNumberContainer.getBackground().setColorFilter(resColorMacaron, PorterDuff.Mode.SRC_ATOP);
            // A non-empty short name shows the numbered badge and hides the large mode icon. An
            // empty one does the reverse and shows a 36dp mode icon instead.
            if (!lineNumberText.isEmpty()) {
                lineNumberContainer.setVisibility(View.VISIBLE);
                transportModeIcon.setVisibility(View.GONE);
                if (displayTransportModeIcon) {
                    transportModeIconMacaron.setVisibility(View.VISIBLE);
                    transportModeIconMacaron.setImageResource(drawableBuilder.getIconResId(mode, "_24dp"));
                    transportModeIconMacaron.setContentDescription(mode);
                }
                if(displayLineColorInLineNumberBackground){
                    lineNumberMacaron.setBackgroundColor(resColorMacaron);
                }
                lineNumberMacaron.setText(lineNumberText);
                String strLineColor = color;
                if(!canUseLineColorFromWebService)
                    strLineColor = context.getString(resLineNumberMacaronId);
                // Badge text color follows the line's hex color string, or the mode's resource
                // when web-service colors are off.
                viewColorController.setTextColorFromHex(strLineColor, lineNumberMacaron);

                // mode now carries the line label and the short name, so both the badge
                // description and the row description below name the line number, not just the
                // mode.
                mode += context.getString(R.string.line_search__line) + line.getShortName();
                lineNumberMacaron.setContentDescription(mode);
            } else {
                lineNumberContainer.setVisibility(View.GONE);
                transportModeIcon.setVisibility(View.VISIBLE);
                transportModeIcon.setImageResource(drawableBuilder.getIconResId(mode, "_36dp"));
                transportModeIcon.setContentDescription(mode);
            }
            // Runs in both branches; only the badge branch passes the extended mode text.
            updateContentDescription(item, lineNameText, providerNameText, mode);
        }

        @Override
        public void onClick(View v) {
            if (item != null){
                itemClickCallback.onLineClicked(item.getLine());
            }
        }
    }

    /**
     * A section header row that shows the section name of its entry's type.
     */
    final class LineSectionHeaderViewHolder extends ItemViewHolder {

        @BindView(R.id.search_fragment__section_header_title) TextView sectionHeaderName;

        public LineSectionHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindSearchItem(SearchItemViewModel searchItemViewModel) {
            if (!(searchItemViewModel instanceof LineSearchItemViewModel))
                throw new IllegalArgumentException("Illegal model argument: " + searchItemViewModel);

            LineSearchItemViewModel item = (LineSearchItemViewModel) searchItemViewModel;
            // setText with an int treats it as a string resource id.
            this.sectionHeaderName.setText(item.getLineSearchItemType().getSectionNameResourceId());
        }
    }

    /**
     * Every view type id that does not map to LINE gets a header row.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder remoteSearchViewModel;

        if (LineSearchItemType.fromId(viewType).equals(LineSearchItemType.LINE)) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_fragment__line_item, parent, false);
            // The line holder keeps the parent's context for resource reads and provider name
            // lookup.
            remoteSearchViewModel = new LineSearchItemViewHolder(itemView,parent.getContext());
        } else{
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_fragment__section_header, parent, false);
            remoteSearchViewModel = new LineSectionHeaderViewHolder(itemView);
        }
        return remoteSearchViewModel;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Positions index straight into the view model's list, so that list must not change
        // without notifying the adapter.
        LineSearchItemViewModel searchItemViewModel = searchViewModel.getLineSearchItemViewModelList().get(position);
        holder.bindSearchItem(searchItemViewModel);
    }

    @Override
    public int getItemCount() {
        return searchViewModel.getLineSearchItemViewModelList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The id returned here is the viewType that createItemViewHolder receives, which ties each
        // position to the right holder class.
        return searchViewModel.getLineSearchItemViewModelList().get(position).getLineSearchItemType().getId();
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder returns only ItemViewHolder subclasses.
        bindItemViewHolder((ItemViewHolder)holder, position);
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
