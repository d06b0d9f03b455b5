/*
 * Supplies the rows of an app widget collection through Android's RemoteViewsFactory. onCreate and
 * onDataSetChanged rebuild the items from the recent trip points, then the favorites sorted by
 * sortTripPoints, then add one closing row: a no-favorite-and-recent placeholder when nothing was
 * found, otherwise a somewhere-else row. getViewAt reads the item's view type id, inflates that
 * type's layout into a RemoteViews and binds it. Each binding attaches a fill-in intent with the
 * selected item type id, plus the trip point view model for stop and recent rows. The host merges
 * that intent into the collection's click template.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.RecentExternalUseCase;
import fr.ixsator.product.presentation.model.WidgetListItemNoFavoriteAndRecent;
import fr.ixsator.product.presentation.model.WidgetListItemSomewhereElse;
import fr.ixsator.product.presentation.model.WidgetListItemViewModel;
import fr.ixsator.product.presentation.model.WidgetListItemWhereDoYouGoViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class WidgetWhereDoYouGoListAdapter implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private final TripPointMapperForWidget tripPointMapper;
    /**
     * Null until onCreate runs. getCount treats null as zero rows, but getViewAt and
     * getViewTypeIdAt read the list without a check.
     */
    private List<WidgetListItemViewModel> items = null;
    private final FavoriteExtenalUseCases favoriteUseCases;
    private final RecentExternalUseCase recentUseCase;
    private final DrawableProvider drawableProvider;

    public WidgetWhereDoYouGoListAdapter(Context context,
                                         FavoriteExtenalUseCases favoriteUseCases,
                                         TripPointMapperForWidget tripPointMapper,
                                         RecentExternalUseCase recentUseCase,
                                         DrawableProvider drawableProvider) {
        this.context = context;
        this.favoriteUseCases = favoriteUseCases;
        this.tripPointMapper = tripPointMapper;
        this.recentUseCase = recentUseCase;
        this.drawableProvider = drawableProvider;
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside the current items list.
     */
    private int getViewTypeIdAt(int pos) {
        return items.get(pos).geViewType().getId();
    }

    /**
     * Draws the original onto a new ARGB_8888 bitmap of the same size through a SRC_ATOP colour
     * filter. Every non-transparent pixel takes the resource colour and keeps its alpha, and
     * transparent pixels stay transparent. The original bitmap is only read.
     */
    private Bitmap tintBitmap(Bitmap original, int colorResId) {
        // set the tint color here
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(
                ResourcesCompat.getColor(context.getResources(), colorResId, null),
                PorterDuff.Mode.SRC_ATOP));
        Bitmap bitmapResult = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(original, 0, 0, paint);

        return bitmapResult;
    }

    /**
     * Orders trip points by geo point name with a Collator for the default locale, so case and
     * accents follow that locale's rules rather than raw char codes.
     */
    static class TripPointWidgetComparator implements Comparator {
        Collator collator = Collator.getInstance(Locale.getDefault());

        public int compareTripPoints(TripPoint o1, TripPoint o2) {
            return collator.compare(o1.getGeoPoint().getName(), o2.getGeoPoint().getName());
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Raw Comparator: anything other than a TripPoint fails here with ClassCastException.
            return compareTripPoints((TripPoint) o1, (TripPoint) o2);
        }
    }

    /**
     * The answer will be first the sorted Stop TripPoints
     */
    private List<TripPoint> sortTripPoints(List<TripPoint> favorites) {
        // Splits the favorites into POI and every other favorite type, sorts each group by name,
        // and returns the non-POI group followed by the POI group. Example: POI "Zoo", stop
        // "Gare", POI "Musée", stop "Abbaye" gives Abbaye, Gare, Musée, Zoo.
        List<TripPoint> stops = new ArrayList<>();
        List<TripPoint> poi = new ArrayList<>();

        for (TripPoint item : favorites) {
            if (item.getFavorite().getFavoriteType() == FavoriteType.POI) {
                poi.add(item);
            } else {
                stops.add(item);
            }
        }

        Collections.sort(stops, new TripPointWidgetComparator());
        Collections.sort(poi, new TripPointWidgetComparator());

        // The stops list itself becomes the result, so no third list is built.
        stops.addAll(poi);

        return stops;
    }

    /**
     * Fixed label and icon; the fill-in intent carries only the SOMEWHERE_ELSE id, with no trip
     * point.
     */
    private void bindSomewhereElseItem(RemoteViews rv) {
        rv.setTextViewText(R.id.where_do_you_go_widget_item__item_name, context.getString(R.string.where_do_you_go_widget__maybe_elsewhere));
        rv.setImageViewResource(R.id.where_do_you_go_widget_item__icon, R.drawable.generated__ic_trip_planner_24dp);
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("EXTRA__SELECTED_ITEM", WidgetListItemViewType.SOMEWHERE_ELSE.getId());
        rv.setOnClickFillInIntent(R.id.where_do_you_go_widget_item__container, fillInIntent);
    }

    private void bindStopItem(RemoteViews rv, WidgetListItemWhereDoYouGoViewModel viewModel) {
        rv.setTextViewText(R.id.where_do_you_go_widget_item__item_name, viewModel.getStopName());
        // The icon bitmap from drawableProvider is recoloured with tintBitmap on every bind.
        rv.setImageViewBitmap(R.id.where_do_you_go_widget_item__icon, tintBitmap(drawableProvider.getBitmap(viewModel.getWhereDoYouGoTypeIcon()), R.color.generated__list_item_picto_color));
        bindClickIntent(rv, viewModel, R.id.where_do_you_go_widget_item__container);
    }

    private void bindClickIntent(RemoteViews rv, WidgetListItemWhereDoYouGoViewModel viewModel, int viewId) {
        Intent fillInIntent = new Intent();
        // The receiver can tell a favorite stop from a recent row by this id, since both rows
        // share this binding.
        fillInIntent.putExtra("EXTRA__SELECTED_ITEM", viewModel.geViewType().getId());
        fillInIntent.putExtra("EXTRA__TRIP_POINT", viewModel.getTripPointViewModel());
        rv.setOnClickFillInIntent(viewId, fillInIntent);
    }

    private void bindNoFavoriteItem(RemoteViews rv) {
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("EXTRA__SELECTED_ITEM", WidgetListItemViewType.NO_FAVORITE_AND_RECENT.getId());
        // Targets this placeholder layout's own container id, not the item container used by the
        // other rows.
        rv.setOnClickFillInIntent(R.id.where_do_you_go_widget__no_favorites_or_recent_item_container, fillInIntent);
    }

    @Override
    public int getCount() {
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        int viewTypeId = getViewTypeIdAt(position);
        WidgetListItemViewType viewType = WidgetListItemViewType.fromId(viewTypeId);

        // The layout comes from the view type, so each type must name a layout that holds the ids
        // its bind method sets.
        RemoteViews rv = new RemoteViews(context.getPackageName(), viewType.getItemLayout());

        // FAVORITE_STOP and RECENT_ITEM share the same binding. A type with no case here returns
        // its inflated layout with no text, icon or click set.
        switch (viewType) {
            case FAVORITE_STOP:
                bindStopItem(rv, (WidgetListItemWhereDoYouGoViewModel) items.get(position));
                break;
            case RECENT_ITEM:
                bindStopItem(rv, (WidgetListItemWhereDoYouGoViewModel) items.get(position));
                break;
            case NO_FAVORITE_AND_RECENT:
                bindNoFavoriteItem(rv);
                break;
            case SOMEWHERE_ELSE:
                bindSomewhereElseItem(rv);
                break;
        }
        return rv;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant, matching the one layout per type chosen in getViewAt.
        return WidgetListItemViewType.values().length;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onCreate() {
        // Recents come first and favorites are appended to the same list, so translateRecents must
        // return a mutable list.
        items = tripPointMapper.translateRecents(recentUseCase.getRecentTripPoints());
        List<TripPoint> favorites = favoriteUseCases.getFavoriteTripPoints();
        items.addAll(tripPointMapper.translateItems(sortTripPoints(favorites)));

        // Exactly one extra row is always added, so getCount is at least 1 after a refresh.
        if (items.isEmpty()) {
            items.add(new WidgetListItemNoFavoriteAndRecent());
        } else {
            items.add(new WidgetListItemSomewhereElse());
        }
    }

    @Override
    public void onDataSetChanged() {
        // Same rebuild as onCreate. The host calls this after the widget's data is marked changed,
        // and the list is replaced rather than edited.
        items = tripPointMapper.translateRecents(recentUseCase.getRecentTripPoints());
        List<TripPoint> favorites = favoriteUseCases.getFavoriteTripPoints();
        items.addAll(tripPointMapper.translateItems(sortTripPoints(favorites)));

        if (items.isEmpty()) {
            items.add(new WidgetListItemNoFavoriteAndRecent());
        } else {
            items.add(new WidgetListItemSomewhereElse());
        }
    }

    @Override
    public void onDestroy() {
    }

}
