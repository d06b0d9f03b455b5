/*
 * Fills the header row of a trip-follow personal section from a TripPointDetailsViewModel. It sets
 * the name, city, time and suffix, plus a spoken start or end description chosen by isStart. It
 * also applies a vertical offset, an optional start or end icon, and a green P block showing fare
 * and capacity when either is present. ButterKnife fills the view fields in the constructor, so
 * bindTripPointDetails only works after construction; context comes from the superclass.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.TripPointDetailsViewModel;

public class PersonalSectionHeaderViewHolder extends TripFollowPersonalSectionViewHolder {

    @BindView(R.id.trip_follow_step_name)
    TextView stepName;

    @BindView(R.id.trip_follow_step_cityname)
    TextView stepCityName;

    @BindView(R.id.trip_follow_item_section__time)
    TextView stepStartOrEndTime;

    @BindView(R.id.trip_follow_item_section__time_sufix)
    TextView stepStartOrEndTimeSuffix;

    @BindView(R.id.trip_follow_step_stop)
    ImageView tripFollowStepPoint;

    @BindView(R.id.trip_follow_item_section__green_p_container)
    View greenPContainer;

    @BindView(R.id.trip_follow_item_section__transport_green_p__rate_container)
    View greenPRateContainer;

    @BindView(R.id.trip_follow_item_section__transport_green_p__capacity_container)
    View grennPCapacityContainer;


    @BindView(R.id.trip_follow_item_section__transport_green_p__fares)
    TextView greenPFare;

    @BindView(R.id.trip_follow_item_section__transport_green_p__capacity_places)
    TextView greenPCapacity;


    /**
     * Kept so bindTripPointDetails can shift the whole row.
     */
    private final View rootView;

    public PersonalSectionHeaderViewHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        this.rootView = view;
    }

    public void bindTripPointDetails(TripPointDetailsViewModel detailsViewModel, int marginTop, boolean isStart, boolean showIconroundPoint) {
        String name = detailsViewModel.getName();
        String cityName = detailsViewModel.getCityName();

        //setup name view
        StringBuffer tripStep = new StringBuffer();
        tripStep.append(name);
        // A comma follows the name only when both name and city are non-empty: name "Gare" and
        // city "Lyon" show "Gare," above "Lyon". A null name is appended by StringBuffer as the
        // text "null".
        if (name != null && !name.isEmpty() && cityName != null && !cityName.isEmpty()) {
            tripStep.append(",");
        }

        stepName.setText(tripStep.toString());

        //setup city name view
        stepCityName.setText(cityName);

        //set time value
        stepStartOrEndTime.setText(detailsViewModel.getTime());
        stepStartOrEndTimeSuffix.setText(detailsViewModel.getTimeSuffix());

        if (isStart) {
            // The time is joined straight onto the resource text with no separator, so any spacing
            // must come from the string resource.
            stepStartOrEndTime.setContentDescription(context.getString(R.string.my_trip__start_at) + detailsViewModel.getTime());
        } else {
            stepStartOrEndTime.setContentDescription(context.getString(R.string.my_trip__end_at) + detailsViewModel.getTime());
        }

        // Translation moves only the drawing, not the layout bounds, so neighbouring rows keep
        // their positions.
        rootView.setTranslationY(marginTop);

        //set image
        if (showIconroundPoint) {
            // When showIconroundPoint is false the image is not set, so it keeps whatever the
            // layout or an earlier bind put there.
            int imageResourceId = (isStart ? R.drawable.generated__ic_start_36dp : R.drawable.generated__ic_end_36dp);
            tripFollowStepPoint.setImageResource(imageResourceId);
        }

        //Green "P'
        if (detailsViewModel.getPublicFare() == null && detailsViewModel.getPublicCapacity() == null) {
            greenPContainer.setContentDescription("");
            greenPContainer.setVisibility(View.GONE);
        } else {
            greenPContainer.setVisibility(View.VISIBLE);
            if (detailsViewModel.getPublicFare() != null) {
                greenPRateContainer.setVisibility(View.VISIBLE);
                greenPFare.setText(detailsViewModel.getPublicFare().getValue());
            } else {
                greenPRateContainer.setVisibility(View.GONE);
            }

            if (detailsViewModel.getPublicCapacity() != null) {
                grennPCapacityContainer.setVisibility(View.VISIBLE);
                greenPCapacity.setText(detailsViewModel.getPublicCapacity().getValue());
            } else {
                grennPCapacityContainer.setVisibility(View.GONE);
            }

            // Builds the spoken description from the name part, then the fare and capacity parts.
            // Each of those two is left out when its value string is "", so fare "2" with capacity
            // "" gives name part plus fare part. Both value getters must return non-null here.
            String greenPContentDescription = context.getResources().getString(R.string.greenPContentDescriptionName, detailsViewModel.getName());
            String greenPFare = detailsViewModel.getGreenPFareValue().equals("") ? "" : context.getResources().getString(R.string.greenPContentDescriptionFare, detailsViewModel.getGreenPFareValue());
            String greenPCapacity = detailsViewModel.getGreenPCapacityValue().equals("") ? "" : context.getResources().getString(R.string.greenPContentDescriptionCapacity, detailsViewModel.getGreenPCapacityValue());
            greenPContainer.setContentDescription(greenPContentDescription + greenPFare + greenPCapacity);
        }
    }
}
