/*
 * Acts as the RemoteViewsFactory for a widget list of favorite stops. onCreate and
 * onDataSetChanged rebuild items the same way: they sort the favorite trip points by locale-aware
 * name, translate them through the mapper with the current location and the controller's trip
 * points, then append one trailing row. That row is an add-stop row when favorites exist and a
 * no-favorite row otherwise. getViewAt inflates the layout for each item's view type. Favorite
 * stops show name, distance and up to two soonest passing times, and every row sets fill-in
 * intents whose EXTRA__SELECTED_ITEM and sub-action or trip-point extras tell the click handler
 * what was tapped.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.infrastructure.preferences.CommonLocationPreference;
import fr.ixsator.product.domain.model.NextPassingTimeHours;
import fr.ixsator.product.domain.model.SingleLineDirectionHours;
import fr.ixsator.product.domain.model.trippoint.SingleLineHours;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DeviceIndependentConverter;
import fr.ixsator.product.presentation.infrastructure.tool.FavoriteExtenalUseCases;
import fr.ixsator.product.presentation.infrastructure.tool.MyStopsWidgetController;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.WidgetListItemFavoriteAddStopViewModel;
import fr.ixsator.product.presentation.model.WidgetListItemFavoriteStopViewModel;
import fr.ixsator.product.presentation.model.WidgetListItemNoFavorite;
import fr.ixsator.product.presentation.model.WidgetListItemViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointMapperForWidget;
import fr.ixsator.product.presentation.model.type.WidgetListItemViewType;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WidgetListAdapter implements RemoteViewsService.RemoteViewsFactory {


    private final FavoriteExtenalUseCases                     favoriteUseCases;
    private final TripPointMapperForWidget                    mapper;
    private final CommonLocationPreference                    locationPreference;
    private final MyStopsWidgetController                     stopsController;
    private final DateTimeManager                             dateTimeManager;
    private final UnitProvider                                unitProvider;
    private final ColorProvider                               colorProvider;
    private final TransportModeDrawableBuilder                drawableBuilder;

        /**
         * 32dp converted to pixels once; it is the side length of each square macaroon background
         * bitmap.
         */
        private final       int                      iconSize;
    /**
     * Null until onCreate runs; getCount treats null as an empty list.
     */
    private       List<WidgetListItemViewModel> items = null;
    /**
     * The controller's trip points from the last rebuild; onCreate also checks whether it is empty
     * to decide whether to request a real-time refresh.
     */
    private       List<TripPoint>               tripPoints;
    private final Context                       context;


    public WidgetListAdapter(Context context, FavoriteExtenalUseCases favoriteUseCases,
                             TripPointMapperForWidget mapper,
                             CommonLocationPreference locationPreference,
                             MyStopsWidgetController stopsController,
                             DateTimeManager dateTimeManager,
                             UnitProvider unitProvider, ColorProvider colorProvider,
                             TransportModeDrawableBuilder drawableBuilder,
                             DeviceIndependentConverter deviceIndependentConverter) {
        this.context = context;
        this.favoriteUseCases = favoriteUseCases;
        this.mapper = mapper;
        this.locationPreference = locationPreference;
        this.stopsController = stopsController;
        this.dateTimeManager = dateTimeManager;
        this.unitProvider = unitProvider;
        this.colorProvider = colorProvider;
        this.drawableBuilder = drawableBuilder;
        this.iconSize = deviceIndependentConverter.dpToPx(32);
        tripPoints = null;
    }

    /**
     * Gives the id of the item's view type; getViewAt maps it back to the enum through fromId.
     */
    private int getViewType(int position) {
        return items.get(position).geViewType().getId();
    }

    private ArrayList<Pair<NextPassingTimeHours, SingleLineHours>> collectPassingTimes(TripPoint tripPt) {
        ArrayList<Pair<NextPassingTimeHours, SingleLineHours>> times = new ArrayList<Pair<NextPassingTimeHours, SingleLineHours>>();
        List<SingleLineHours> lines = tripPt.getLinesHours().getLines();
        for (SingleLineHours singleLineHours : lines) {
            for (SingleLineDirectionHours slDirection : singleLineHours.getLineDirectionHours()) {
                if (!slDirection.getPassingTimes().isEmpty()) {
                    for (NextPassingTimeHours hour : slDirection.getPassingTimes()) {
                        times.add(new Pair<NextPassingTimeHours, SingleLineHours>(hour, singleLineHours));
                    }
                }
            }
        }
        // Collections.sort is stable, so equal times keep their collection order: line first, then
        // direction.
        Collections.sort(times, new RealTimeComparator());
        return times;
    }

    private void bindNoFavorite(RemoteViews remoteViews) {

        Intent replyIntent = new Intent();
        replyIntent.putExtra("EXTRA__SELECTED_ITEM", WidgetListItemViewType.ADD_FAVORITE.getId());
        // Sub-action 0 is the same value the add-more-stop target sends in bindAddMoreActions.
        replyIntent.putExtra("EXTRA__SUB_ACTION_ID", 0);
        remoteViews.setOnClickFillInIntent(R.id.favorite_widget__no_favorite_item_container, replyIntent);

    }

    private void bindFavoriteStop(RemoteViews rv, WidgetListItemFavoriteStopViewModel itemVM) {

        rv.setTextViewText(R.id.favorite_widget_item__stop_name_and_city, itemVM.getStopName() + ", " + itemVM.getStopCityName());
        rv.setTextViewText(R.id.favorite_widget_item__stop_distance, itemVM.getDistance());

        // A missing real-time trip point and one with no passing times are handled alike: both
        // slots are hidden.
        if (itemVM.getRealTime() != null) {
            ArrayList<Pair<NextPassingTimeHours, SingleLineHours>> times = collectPassingTimes(itemVM.getRealTime());
            if (times.isEmpty()) {
                hideRealTime(rv);
            } else {
                bindRealTime(times, rv);
            }

        } else {
            hideRealTime(rv);
        }

        // A tap carries the view type id and the stop's logical id.
        Intent replyIntent = new Intent();
        replyIntent.putExtra("EXTRA__SELECTED_ITEM", itemVM.geViewType().getId());
        replyIntent.putExtra("EXTRA__TRIP_POINT", itemVM.getLogicalId());
        rv.setOnClickFillInIntent(R.id.favorite_widget_item__container, replyIntent);
    }

    /**
     * Expects a non-empty list; bindFavoriteStop only calls it when times has at least one entry.
     * The first slot is filled from times[0], and the second is shown and filled only when a
     * second time exists.
     */
    private void bindRealTime(ArrayList<Pair<NextPassingTimeHours, SingleLineHours>> times, RemoteViews rv) {
        rv.setViewVisibility(R.id.widget__macaroon_transport_layout, (context.getResources().getBoolean(R.bool.generated__display_transport_mode_in_macaroon)) ? View.VISIBLE : View.GONE);
        rv.setViewVisibility(R.id.widget__macaroon_second_transport_layout, (context.getResources().getBoolean(R.bool.generated__display_transport_mode_in_macaroon)) ? View.VISIBLE : View.GONE);

        // When true, the macaroon color is parsed from the line's own color; otherwise it comes
        // from the transport mode's color resource.
        boolean useLineColor = context.getResources().getBoolean(R.bool.can_use_line_color_from_web_service);

        rv.setViewVisibility(R.id.favorite_widget_item_real_time_first, View.VISIBLE);
        String code = times.get(0).second.getMode();
        // The mode name builds a drawable name of the form generated__mode_<name>_24dp.
        // getIdentifier returns 0 when no such drawable exists.
        String mode = TransportModeType.fromValue(code).getName();


        rv.setImageViewResource(R.id.widget__macaroon_transport_icon,
                context.getResources().getIdentifier("generated__mode_" + mode + "_24dp", "drawable", context.getPackageName()));
        rv.setTextViewText(R.id.widget__macaroon_text, times.get(0).second.getNumber());
        rv.setTextViewText(R.id.favorite_widget_item_real_time_first_line_direction,
                "vers " + times.get(0).first.getLabel());
        // The builder's color is replaced by app__default_icon_background_color when the mode code
        // is null or empty.
        int color = drawableBuilder.getColorResId(code);
        if(code == null || code.isEmpty()){
            color = context.getResources().getIdentifier("app__default_icon_background_color","color",context.getPackageName());
        }

        // One fresh square bitmap filled with a single color is shared by the five macaroon
        // background image views below.
        Bitmap macaronBackground = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        int colorLineLogo;
        if (useLineColor) {
            colorLineLogo = colorProvider.parseColor(times.get(0).second.getColor());
        } else {
            colorLineLogo = context.getResources().getColor(color);
        }
        macaronBackground.eraseColor(colorLineLogo);
        // The same color is also painted behind the line number when this resource flag is set.
        if (context.getResources().getBoolean(R.bool.generated__display_line_color_in_line_number_background)) {
            rv.setInt(R.id.widget__macaroon_text, "setBackgroundColor", colorLineLogo);

        }


        rv.setImageViewBitmap(R.id.widget__macaroon_background_top, macaronBackground);
        rv.setImageViewBitmap(R.id.widget__macaroon_background_start, macaronBackground);
        rv.setImageViewBitmap(R.id.widget__macaroon_background_end, macaronBackground);
        rv.setImageViewBitmap(R.id.widget__macaroon_background_bottom, macaronBackground);
        rv.setImageViewBitmap(R.id.widget__macaroon_transport_background, macaronBackground);

        Date hourOfPassage = times.get(0).first.getTime();
        // The minutes until departure are measured from now by dateTimeManager, and the two
        // UnitProvider calls below both use that value.
        long minutesLeft = dateTimeManager.minutesUntil(hourOfPassage);
        // The arrival text is UnitProvider's value followed by its unit, computed from both the
        // Date and the minutes left until it.
        rv.setTextViewText(R.id.favorite_widget_item_real_time_first_line_arrival,
                unitProvider.formatDisplayTime(hourOfPassage, minutesLeft, true)
                        + unitProvider.formatTimeOrDate(hourOfPassage, minutesLeft));

        // The real-time indicator is only ever made visible here, never hidden.
        if (times.get(0).first.isRealTime()) {
            rv.setViewVisibility(R.id.favorite_widget_item_real_time_first_is_realtime,View.VISIBLE);
        }

        // Repeats the first slot's steps for times[1], reusing the same local variables, so each
        // value is recomputed before it is used.
        if (times.size() > 1) {
            rv.setViewVisibility(R.id.favorite_widget_item_real_time_second, View.VISIBLE);

            hourOfPassage = times.get(1).first.getTime();
            code = times.get(1).second.getMode();
            mode = TransportModeType.fromValue(code).getName();

            rv.setImageViewResource(R.id.widget__macaroon_second_transport_icon,
                    context.getResources().getIdentifier("generated__mode_" + mode + "_24dp", "drawable", context.getPackageName()));
            rv.setTextViewText(R.id.widget__macaroon_second_text, times.get(1).second.getNumber());
            rv.setTextViewText(R.id.favorite_widget_item_real_time_second_line_direction,
                    "vers " + times.get(1).first.getLabel());

            color = drawableBuilder.getColorResId(code);
            if(code == null || code.isEmpty()){
                color = context.getResources().getIdentifier("app__default_icon_background_color","color",context.getPackageName());
            }
            macaronBackground = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            if (useLineColor) {
                colorLineLogo = colorProvider.parseColor(times.get(1).second.getColor());
            } else {
                colorLineLogo = context.getResources().getColor(color);
            }
            macaronBackground.eraseColor(colorLineLogo);
            if (context.getResources().getBoolean(R.bool.generated__display_line_color_in_line_number_background)) {
                rv.setInt(R.id.widget__macaroon_second_text, "setBackgroundColor", colorLineLogo);

            }

            rv.setImageViewBitmap(R.id.widget__macaroon_second_background_top, macaronBackground);
            rv.setImageViewBitmap(R.id.widget__macaroon_second_background_start, macaronBackground);
            rv.setImageViewBitmap(R.id.widget__macaroon_second_background_end, macaronBackground);
            rv.setImageViewBitmap(R.id.widget__macaroon_second_background_bottom, macaronBackground);
            rv.setImageViewBitmap(R.id.widget__macaroon_second_transport_background, macaronBackground);

            minutesLeft = dateTimeManager.minutesUntil(hourOfPassage);
            rv.setTextViewText(R.id.favorite_widget_item_real_time_second_line_arrival,
                    unitProvider.formatDisplayTime(hourOfPassage, minutesLeft, true)
                            + unitProvider.formatTimeOrDate(hourOfPassage, minutesLeft));

            if (times.get(1).first.isRealTime()) {
                rv.setViewVisibility(R.id.favorite_widget_item_real_time_second_is_realtime,View.VISIBLE);
            }
        }
    }


    /**
     * Both targets send the ADD_FAVORITE type, and the sub-action id tells them apart: 1 for the
     * see-more text, 0 for the add-more-stop control.
     */
    private void bindAddMoreActions(RemoteViews rv) {

        Intent replyIntent = new Intent();
        replyIntent.putExtra("EXTRA__SELECTED_ITEM", WidgetListItemViewType.ADD_FAVORITE.getId());
        replyIntent.putExtra("EXTRA__SUB_ACTION_ID", 1);
        rv.setOnClickFillInIntent(R.id.favorite_widget__see_more_text, replyIntent);

        replyIntent = new Intent();
        replyIntent.putExtra("EXTRA__SELECTED_ITEM", WidgetListItemViewType.ADD_FAVORITE.getId());
        replyIntent.putExtra("EXTRA__SUB_ACTION_ID", 0);
        rv.setOnClickFillInIntent(R.id.favorite_widget__add_more_stop, replyIntent);

    }


    /**
     * Hides both departure slots, leaving the stop name and distance shown.
     */
    private void hideRealTime(RemoteViews rv) {
        rv.setViewVisibility(R.id.favorite_widget_item_real_time_first, View.GONE);
        rv.setViewVisibility(R.id.favorite_widget_item_real_time_second, View.GONE);
    }


    @Override
    public int getCount() {

        // Before onCreate this is 0. After a rebuild it is at least 1 because of the trailing row.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // The view type sets both the layout and the binder, and the cast to the favorite-stop
        // model happens only in the FAVORITE_STOP branch.
        WidgetListItemViewType viewType = WidgetListItemViewType.fromId(getViewType(position));
        RemoteViews rv = new RemoteViews(context.getPackageName(), viewType.getItemLayout());

        switch (viewType) {

            case FAVORITE_STOP:
                bindFavoriteStop(rv, (WidgetListItemFavoriteStopViewModel) items.get(position));
                break;
            case ADD_FAVORITE:
                bindAddMoreActions(rv);
                break;
            case NO_FAVORITE:
                bindNoFavorite(rv);
                break;
        }

        return rv;

    }


    @Override
    public int getViewTypeCount() {
        // One layout per view type constant, so this must match the enum's size.
        return WidgetListItemViewType.values().length;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The local tripPoints hides the field of the same name. On the first call the field is still
     * null from the constructor, so any non-empty favorites list starts a real-time refresh.
     */
    @Override
    public void onCreate() {

        List<TripPoint> tripPoints = favoriteUseCases.getFavoriteTripPoints();
        if (tripPoints != null && !tripPoints.isEmpty() && ( this.tripPoints == null || this.tripPoints.isEmpty())) {
            favoriteUseCases.refreshRealTimes();
        }
        // Sorts the list returned by getFavoriteTripPoints in place.
        Collections.sort(tripPoints, new TripPointWidgetComparator());
        // The field is replaced only after the refresh check above has read its old value.
        this.tripPoints = stopsController.getTripPoints();
        items = mapper.translate(tripPoints, locationPreference.getLocation(), this.tripPoints);
        // The trailing row is always appended. For example, 3 favorites give 4 items ending in the
        // add-stop row, and 0 favorites give 1 no-favorite row.
        if (!tripPoints.isEmpty()) {
            items.add(new WidgetListItemFavoriteAddStopViewModel());
        } else {
            items.add(new WidgetListItemNoFavorite());
        }

    }


    /**
     * Orders (time, line) pairs by passing time, earliest first.
     */
    static class RealTimeComparator implements Comparator<Pair<NextPassingTimeHours, SingleLineHours>> {

        public int compareByTime(Pair<NextPassingTimeHours, SingleLineHours> lhs, Pair<NextPassingTimeHours, SingleLineHours> rhs) {
            return lhs.first.getTime().compareTo(rhs.first.getTime());

        }


        @Override
        public int compare(Pair<NextPassingTimeHours, SingleLineHours> lhs, Pair<NextPassingTimeHours, SingleLineHours> rhs) {
            return compareByTime(lhs, rhs);
        }
    }


    static class TripPointWidgetComparator implements Comparator<TripPoint> {
        /**
         * Created for the default locale when the comparator is built, so names sort by that
         * locale's rules rather than by raw character codes.
         */
        Collator collator = Collator.getInstance(Locale.getDefault());

        public int compareByName(TripPoint lhs, TripPoint rhs) {
            return collator.compare(lhs.getGeoPoint().getName(), rhs.getGeoPoint().getName());
        }

        @Override
        public int compare(TripPoint lhs, TripPoint rhs) {
            return compareByName(lhs, rhs);
        }
    }


    @Override
    public void onDataSetChanged() {
        // Rebuilds items exactly as onCreate does but never requests a real-time refresh.
        List<TripPoint> tripPoints = favoriteUseCases.getFavoriteTripPoints();
        Collections.sort(tripPoints, new TripPointWidgetComparator());
        this.tripPoints = stopsController.getTripPoints();
        items = mapper.translate(tripPoints, locationPreference.getLocation(), this.tripPoints);
        if (!tripPoints.isEmpty()) {
            items.add(new WidgetListItemFavoriteAddStopViewModel());
        } else {
            items.add(new WidgetListItemNoFavorite());
        }
    }

    @Override
    public void onDestroy() {

    }
}
