/*
 * Builds one row of a trip-point search list and fills it from view models. The constructor
 * inflates the layout chosen by the item type, binds views and resources through the generated
 * binding, then builds the highlight span from the bound color. bindTripPoint is then called for
 * each item: it sets the icon, the highlighted name and locality, the distance and an
 * accessibility description giving the item's section and position, or hides the row content for
 * home and work favorites.
 */
package fr.ixsator.product.presentation.view.layout;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.tool.TextHighlighter;
import fr.ixsator.product.presentation.model.SearchTripPointsViewModel;
import fr.ixsator.product.presentation.model.TripPointSearchItemViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.type.TripPointSearchItemType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.SpecificFavoriteDrawableType;
import fr.ixsator.product.presentation.view.custom.IconSizeType;

import java.util.List;

public class SearchTripPointLayout extends LinearLayout {


    @BindView(R.id.fragment__select_trip_point_container)
    LinearLayout container;

    @BindView(R.id.fragment__select_trip_point_image)
    ImageView image;

    @BindView(R.id.activity__search_trip_point_name)
    TextView name;

    @BindView(R.id.activity__search_trip_point_locality)
    TextView locality;

    @BindView(R.id.around_me_distance)
    TextView distance;

    /**
     * Set by the binding during the constructor and read once, to build highlightSpan.
     */
    @BindColor(R.color.generated__search_trip_point_layout__span__tint_color)
    int spanColor;


    /**
     * Format string that receives, in order, the category, name, locality, section name, one-based
     * index and section size.
     */
    @BindString(R.string.select_stop_place_in_list)
    String contentDescription;

    /**
     * A single span instance is reused by every highlightMatches call on this row.
     */
    private ForegroundColorSpan highlightSpan;
    private final DrawablePainter drawablePainter;

    public SearchTripPointLayout(final Context context, final TripPointSearchItemType tripPointSearchItemType, final DrawablePainter drawablePainter) {
        super(context);
        this.drawablePainter = drawablePainter;
        // Inflation must come before ButterKnife.bind, because the binding looks the fields' views
        // up by id in this layout and fails when one is absent.
        LayoutInflater.from(context).inflate(tripPointSearchItemType.getLayout(), this);
        ButterKnife.bind(this);

        initLayoutParams();

        // Built after bind because spanColor stays zero until the binding sets it.
        highlightSpan = new ForegroundColorSpan(spanColor);
    }

    private String toLowerCaseForLocale(final String stringToConvert) {
        // Both the text and the searched terms go through this same configuration locale, so their
        // case folding matches before comparison.
        return stringToConvert.toLowerCase(getContext().getResources().getConfiguration().locale);
    }

    private void initLayoutParams() {
        // RecyclerView.LayoutParams with full width and content height, the parameter type a
        // RecyclerView item view carries.
        RecyclerView.LayoutParams params =
                new RecyclerView.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);

        setLayoutParams(params);
    }

    private void bindIcon(final ImageView imageView, final CategoryIcon categoryIcon, final SpecificFavoriteType specificFavoriteType) {
        // A NONE favorite type shows the category icon; any other type shows the BIG-size icon of
        // its favorite drawable.
        final int iconRes =
                specificFavoriteType == SpecificFavoriteType.NONE
                        ? categoryIcon.getIconRes()
                        : SpecificFavoriteDrawableType.fromFavoriteType(specificFavoriteType).getIconRes(IconSizeType.BIG);

        imageView.setImageResource(iconRes);
        // Tinting follows setImageResource because it acts on the drawable just set; SRC_ATOP
        // recolors only the icon's opaque pixels.
        drawablePainter.
                tintDrawableWithColorRes(
                        imageView.getDrawable(),
                        R.color.generated__search_trip_point_layout__drawable__tint_color,
                        PorterDuff.Mode.SRC_ATOP);

        // The description always comes from the category icon, even when a favorite icon is shown.
        imageView.setContentDescription(imageView.getContext().getString(categoryIcon.getDescriptionRes()));
    }

    /**
     * Matching ignores case: both strings are lowercased, and the original text is passed with its
     * lowercase form so the highlighter can find the terms yet display the original casing.
     */
    private void highlightMatches(final TextView view, final String nonNullString, final String searchedTerms) {

        final String lowerCaseString = toLowerCaseForLocale(nonNullString);
        final String lowerCaseTerms = toLowerCaseForLocale(searchedTerms);

        // When the terms do not occur the plain text is shown unstyled; an empty search term
        // always passes this check and reaches the highlighter.
        if (!lowerCaseString.contains(lowerCaseTerms)) {
            view.setText(nonNullString);
            return;
        }

        TextHighlighter textHighlighter = new TextHighlighter();
        textHighlighter.highlight(view, nonNullString, lowerCaseString, lowerCaseTerms, highlightSpan);
    }

    private void updateContentDescription(final SearchTripPointsViewModel searchTripPointsViewModel, final TripPointSearchItemViewModel tripPointSearchItemViewModel, final String categoryName, final String tripPointName, final String tripPointLocality) {
        // Fetches the list of items that share this item's type; the raw cast is unchecked.
        final List<TripPointSearchItemViewModel> tripPointSearchItemViewModels = (List) searchTripPointsViewModel.getTripPointsMapByType().get(tripPointSearchItemViewModel.getTripPointSearchItemType());
        // No description is set when the type has no list or the item has no section, so the
        // container keeps whatever description it had.
        if (tripPointSearchItemViewModels == null || tripPointSearchItemViewModel.getSection() == TripPointSearchItemType.NO_TYPE) {
            return;
        }

        final String sectionName = container.getContext().getResources().getString(tripPointSearchItemViewModel.getSection().getSectionNameResourceId());
        // One-based position: the third item of a five-item list gives 3 of 5; an item missing
        // from the list gives 0.
        final int tripPointIndex = tripPointSearchItemViewModels.indexOf(tripPointSearchItemViewModel) + 1;
        final int tripPointsSize = tripPointSearchItemViewModels.size();

        container.setContentDescription(String.format(contentDescription, categoryName, tripPointName, tripPointLocality, sectionName, tripPointIndex, tripPointsSize));
    }

    public void bindTripPoint(final TripPointViewModel tripPointViewModel, final SearchTripPointsViewModel searchTripPointsViewModel, final TripPointSearchItemViewModel tripPointSearchItemViewModel, final SpecificFavoriteType specificFavoriteType) {

        // Home and work favorites hide the whole container and bind nothing else.
        if (specificFavoriteType == SpecificFavoriteType.HOME || specificFavoriteType == SpecificFavoriteType.WORK) {
            container.setVisibility(GONE);
        } else {
            bindIcon(image, tripPointViewModel.getCategoryIcon(), specificFavoriteType);
            // Locality is shown uppercased; matching still works because highlightMatches compares
            // lowercase forms, while the content description below gets the original locality.
            highlightMatches(locality, tripPointViewModel.getLocalityName().toUpperCase(), searchTripPointsViewModel.getSearchedTerms());
            highlightMatches(name, tripPointViewModel.getName(), searchTripPointsViewModel.getSearchedTerms());
            distance.setText(tripPointViewModel.getFormattedDistance());
            // Visibility is reset because an earlier bindTripPoint call for a home or work item
            // may have hidden the container.
            container.setVisibility(VISIBLE);
            updateContentDescription(searchTripPointsViewModel, tripPointSearchItemViewModel, getContext().getString(tripPointViewModel.getCategoryIcon().getDescriptionRes()), tripPointViewModel.getName(), tripPointViewModel.getLocalityName());
        }
    }

    /**
     * Returns the inner container, the view that is hidden for home and work items and that
     * carries the content description.
     */
    public LinearLayout getContainer() {
        return container;
    }
}
