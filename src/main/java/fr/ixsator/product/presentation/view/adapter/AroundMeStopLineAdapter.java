/*
 * Backs a ViewPager with one page per line direction at a stop. Each page shows up to three next
 * passings: destinations, arrival times with units, and real-time icons. It also shows a round
 * position indicator sized to the number of pages. Times are colored by their past and real-time
 * state, using colors resolved once in the constructor, and every page shares the one click
 * listener passed in. The entry list is swapped through `setEntries`, which does not notify the
 * pager itself.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.model.entity.LineDirectionHourEntity;
import fr.ixsator.product.presentation.model.entity.NextPassingTimeEntity;
import fr.ixsator.product.presentation.view.custom.RoundIndicatorLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AroundMeStopLineAdapter extends PagerAdapter {

    private final DrawableProvider drawableProvider;
    private final View.OnClickListener clickListener;
    private final DrawablePainter drawablePainter;

    private List<LineDirectionHourEntity> entries;
    private final Context context;
    /**
     * Resolved once here, so `colorFor` only picks between ints while binding.
     */
    private final int realTimeColor;
    private final int theoreticalColor;
    private final int pastDateColor;

    public AroundMeStopLineAdapter(Context context, DrawablePainter drawablePainter, DrawableProvider drawableProvider, ColorProvider colorProvider, View.OnClickListener clickListener) {
        this.context = context;
        this.drawablePainter = drawablePainter;
        this.drawableProvider = drawableProvider;
        this.clickListener = clickListener;
        this.entries = new ArrayList<>();
        realTimeColor = colorProvider.getColor(R.color.generated__around_me_stop_line_adapter__real_time__tint_color);
        theoreticalColor = colorProvider.getColor(R.color.generated__around_me_stop_line_adapter__theoric_time__tint_color);
        pastDateColor = colorProvider.getColor(R.color.generated__around_me_stop_line_adapter__past_date__text_color);
    }

    // A past time always takes the past date color, whatever its real-time state
    private int colorFor(NextPassingTimeEntity nextPassingTimeEntity) {
        boolean isPastTime = nextPassingTimeEntity.isPastTime();
        boolean isRealTime = nextPassingTimeEntity.isRealTime();
        // Example: a real-time passing that is not yet past gets `realTimeColor`; the same passing
        // flagged as past gets `pastDateColor`.
        int defaultColor = isRealTime ? realTimeColor : theoreticalColor;
        return isPastTime ? pastDateColor : defaultColor;
    }

    /**
     * Fills up to three destination labels from the start of the passing list; with an empty list
     * the page's labels are left as inflated.
     */
    private void bindDirections(ViewGroup layout, LineDirectionHourEntity entity) {
        TextView firstStopDirection = (TextView) layout.findViewById(R.id.around_me_stop_direction_line_first_direction);
        TextView secondStopDirection = (TextView) layout.findViewById(R.id.around_me_stop_direction_line_second_direction);
        TextView thirdStopDirection = (TextView) layout.findViewById(R.id.around_me_stop_direction_line_third_direction);

        List<NextPassingTimeEntity> passingEntries = entity.getNextPassingTimeHoursList();
        if(!passingEntries.isEmpty()){
            NextPassingTimeEntity nextPassingTimeEntity = passingEntries.get(0);
            firstStopDirection.setText(nextPassingTimeEntity.getDestination());
            firstStopDirection.setContentDescription(context.getString(R.string.around_me__next_departure) + ", " + nextPassingTimeEntity.getDestination());
            int passingEntriesSize = passingEntries.size();
            // A second destination also reveals the second prefix label, which the layout is
            // expected to hide by default.
            if(passingEntriesSize > 1){
                TextView secondStopDirectionPrefix = (TextView) layout.findViewById(R.id.around_me_stop_direction_line_second_direction_prefix);
                secondStopDirectionPrefix.setVisibility(View.VISIBLE);
                secondStopDirection.setVisibility(View.VISIBLE);
                NextPassingTimeEntity secondPassingEntity = passingEntries.get(1);
                secondStopDirection.setText(secondPassingEntity.getDestination());
                secondStopDirection.setContentDescription(context.getString(R.string.around_me__next_departure) + ", " + secondPassingEntity.getDestination());
                // With exactly two entries, only the third destination is hidden; with three or
                // more, any entries past the third are ignored.
                if(passingEntriesSize > 2){
                    TextView thirdStopDirectionPrefix = (TextView) layout.findViewById(R.id.around_me_stop_direction_line_third_direction_prefix);
                    thirdStopDirectionPrefix.setVisibility(View.VISIBLE);
                    NextPassingTimeEntity thirdPassingEntity = passingEntries.get(2);
                    thirdStopDirection.setText(thirdPassingEntity.getDestination());
                    thirdStopDirection.setContentDescription(context.getString(R.string.around_me__next_departure) + ", " + thirdPassingEntity.getDestination());
                    thirdStopDirection.setVisibility(View.VISIBLE);
                } else {
                    thirdStopDirection.setVisibility(View.GONE);
                }
            } else {
                secondStopDirection.setVisibility(View.GONE);
                thirdStopDirection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds destinations first, then the indicator, then the times; all three read the same
     * entity.
     */
    private void bindLine(ViewGroup layout, LineDirectionHourEntity entity, int position) {
        bindDirections(layout, entity);
        int selectedColorRes, unselectedColorRes;
        RoundIndicatorLinearLayout roundIndicatorParent =
                (RoundIndicatorLinearLayout) layout.findViewById(R.id.around_me_stop_direction_position);

        int size = entries.size();
        // A single page gets its own selected color; any other count, zero included, uses the
        // normal one.
        if (size != 1) {
            selectedColorRes = R.color.generated__around_me_stop_line_adapter__position_indicator_selected_icon__tint_color;
        } else {
            selectedColorRes = R.color.generated__around_me_stop_line_adapter__position_indicator_one_sized_selected_icon__tint_color;
        }
        unselectedColorRes = R.color.generated__around_me_stop_line_adapter__position_indicator_unselected_icon__tint_color;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The indicator is given the total page count and this page's position, so it can mark
        // which dot is the current page.
        roundIndicatorParent.setup(inflater, drawableProvider, drawablePainter, size, position, selectedColorRes, unselectedColorRes);
        bindHours(layout, entity);
    }

    /**
     * The time and its unit get the same color from `colorFor`, and the real-time icon shows only
     * for real-time passings.
     */
    private void bindTime(TextView arrivalTimeTextView, TextView arrivalTimeUnit, ImageView stopPointRealtimeIcon, NextPassingTimeEntity nextPassingTimeEntity){
        arrivalTimeTextView.setText(nextPassingTimeEntity.getArrivalTime());
        arrivalTimeUnit.setText(nextPassingTimeEntity.getArrivalTimeUnit());
        arrivalTimeUnit.setContentDescription(nextPassingTimeEntity.getArrivalTimeUnitDescription());
        int color = colorFor(nextPassingTimeEntity);
        arrivalTimeTextView.setTextColor(color);
        arrivalTimeUnit.setTextColor(color);
        stopPointRealtimeIcon.setVisibility(nextPassingTimeEntity.isRealTime() ? View.VISIBLE : View.GONE);
    }

    /**
     * Mirrors `bindDirections`: the first passing is always bound when the list is not empty, and
     * the second and third are bound or hidden depending on the list size.
     */
    private void bindHours(ViewGroup layout, LineDirectionHourEntity entity) {
        List<NextPassingTimeEntity> nextPassingTimeHoursList = entity.getNextPassingTimeHoursList();
        if(!nextPassingTimeHoursList.isEmpty()){
            TextView firstStopArrivingHourTextView = (TextView) layout.findViewById(R.id.around_me_first_stop_hour_line_direction);
            TextView firstStopArrivingTimeUnit = (TextView) layout.findViewById(R.id.around_me_first_stop_hour_line_direction_suffix);
            ImageView firstStopPointRealtimeIcon = (ImageView) layout.findViewById(R.id.around_me_first_real_time);
            ImageView secondStopPointRealtimeIcon = (ImageView) layout.findViewById(R.id.around_me_second_real_time);
            ImageView thirdStopPointRealtimeIcon = (ImageView) layout.findViewById(R.id.around_me_third_real_time);
            NextPassingTimeEntity firstPassingTimeEntity = nextPassingTimeHoursList.get(0);
            bindTime(firstStopArrivingHourTextView, firstStopArrivingTimeUnit, firstStopPointRealtimeIcon, firstPassingTimeEntity);

            TextView secondStopArrivingHourTextView = (TextView) layout.findViewById(R.id.around_me_second_stop_hour_line_direction);
            TextView secondStopArrivingTimeUnit = (TextView) layout.findViewById(R.id.around_me_second_stop_hour_line_direction_suffix);

            TextView thirdStopArrivingHourTextView = (TextView) layout.findViewById(R.id.around_me_third_stop_hour_line_direction);
            TextView thirdStopArrivingTimeUnit = (TextView) layout.findViewById(R.id.around_me_third_stop_hour_line_direction_suffix);

            int nextPassingTimeHoursListSize = nextPassingTimeHoursList.size();
            // With only one passing, every second and third time view is hidden, including their
            // real-time icons.
            if(nextPassingTimeHoursListSize > 1){
                NextPassingTimeEntity secondPassingTimeEntity = nextPassingTimeHoursList.get(1);
                bindTime(secondStopArrivingHourTextView, secondStopArrivingTimeUnit, secondStopPointRealtimeIcon, secondPassingTimeEntity);
                if(nextPassingTimeHoursListSize > 2){
                    NextPassingTimeEntity thirdPassingTimeEntity = nextPassingTimeHoursList.get(2);
                    bindTime(thirdStopArrivingHourTextView, thirdStopArrivingTimeUnit, thirdStopPointRealtimeIcon, thirdPassingTimeEntity);
                } else {
                    thirdStopArrivingHourTextView.setVisibility(View.GONE);
                    thirdStopArrivingTimeUnit.setVisibility(View.GONE);
                    thirdStopPointRealtimeIcon.setVisibility(View.GONE);
                }
            } else {
                secondStopArrivingHourTextView.setVisibility(View.GONE);
                secondStopArrivingTimeUnit.setVisibility(View.GONE);
                secondStopPointRealtimeIcon.setVisibility(View.GONE);
                thirdStopArrivingHourTextView.setVisibility(View.GONE);
                thirdStopArrivingTimeUnit.setVisibility(View.GONE);
                thirdStopPointRealtimeIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because `instantiateItem` must add the view itself and
        // return it as the page key.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.stop_line_direction_around_me_item, container, false);
        bindLine(layout, entries.get(position), position);
        container.addView(layout);
        // The whole page uses the shared listener, so the click handler cannot tell which page was
        // tapped from this adapter.
        layout.setOnClickListener(clickListener);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by `instantiateItem`, since that view is the page object.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page objects are the views themselves, so identity comparison is enough.
        return view == object;
    }



    /**
     * Keeps the caller's list reference; the pager is not notified here, so the caller must
     * trigger a refresh.
     */
    public void setEntries(List<LineDirectionHourEntity> entries) {
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles; an empty string is returned for every position.
        return "";
    }
}
