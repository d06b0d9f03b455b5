/*
 * Displays a list of StepViewModel steps in a RecyclerView. Each row is inflated from the personal
 * section step layout and filled by PersonalSectionStepViewHolder. The adapter keeps the list it
 * was given rather than a copy, so changes made to that list appear only after the caller notifies
 * the adapter.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.model.StepViewModel;
import fr.ixsator.product.presentation.view.adapter.holder.PersonalSectionStepViewHolder;

import java.util.List;

public class PersonalSectionStepInfoAdapter extends RecyclerView.Adapter<PersonalSectionStepViewHolder> {

    private final List<StepViewModel> steps;
    private final Context context;

    public PersonalSectionStepInfoAdapter(List<StepViewModel> steps, Context context) {
        this.steps = steps;
        this.context = context;
    }

    @NonNull
    @Override
    public PersonalSectionStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_details_personal_section_step, parent, false);
        // The holder gets the context passed to this adapter's constructor, not the parent's
        // context.
        return new PersonalSectionStepViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalSectionStepViewHolder
                                         holder, int position) {
        // bindStep receives the step at this position, which must be within the size of steps.
        holder.bindStep(steps.get(position));
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

}
