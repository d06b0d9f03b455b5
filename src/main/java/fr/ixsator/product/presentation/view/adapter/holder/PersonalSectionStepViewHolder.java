/*
 * Shows one walking or driving step of a trip-follow section: a turn icon, a direction text built
 * from the step's trip point name, and the distance. ButterKnife binds the views in the
 * constructor. Direction texts are read from the resources of the stored context.
 */
package fr.ixsator.product.presentation.view.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.view.adapter.RelativeDirectionAdapter;

public class PersonalSectionStepViewHolder extends TripFollowPersonalSectionViewHolder {

    @BindView(R.id.trip_follow_step_direction_name)
    TextView directionName;

    @BindView(R.id.trip_follow_step_direction)
    ImageView stepDirection;

    @BindView(R.id.trip_follow_step_distance)
    TextView stepDistance;

    @BindView(R.id.trip_follow_step_dotted_line)
    ImageView dottedLine;

    private final Context context2;

    public PersonalSectionStepViewHolder(View view, Context context) {
        super(view, context);
        ButterKnife.bind(this, view);
        // Forces software rendering for the dotted-line image view only.
        dottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.context2 = context;
    }

    public void bindStep(StepViewModel stepViewModel) {
        //set image
        RelativeDirectionAdapter turnDirection = stepViewModel.getRelativeDirection();
        stepDirection.setImageResource(turnDirection.getIconRes());

        //Step name
        StringBuilder content = new StringBuilder();
        String stepTripPointName = stepViewModel.getTripPoint().getName();
        if (stepTripPointName != null && !stepTripPointName.isEmpty()) {
            // A name equal to the literal string "null" uses the direction's plain text and omits
            // the name. Any other non-empty name uses the prefix text followed by the name. A null
            // or empty name leaves the text empty.
            int turnNameId = "null".equals(stepTripPointName) ? turnDirection.getTextRes() : turnDirection.getNamePrefixTextRes();
            String direction = context2.getResources().getString(turnNameId);
            content.append(direction);
            // The space is added only when the direction text is not empty, so an empty prefix
            // gives just the name.
            content.append(direction.isEmpty() ? "" : " ");
            content.append("null".equals(stepTripPointName) ? "" : stepTripPointName);
        }
        directionName.setText(content.toString());

        //Step Distance
        stepDistance.setText(stepViewModel.getDistance());
    }
}
