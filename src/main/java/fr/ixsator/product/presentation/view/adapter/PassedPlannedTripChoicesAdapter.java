/*
 * Feeds a list widget the localized labels of a list of PassedPlannedTripChoiceType values.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import fr.ixsator.product.presentation.view.adapter.type.PassedPlannedTripChoiceType;

import java.util.List;

public class PassedPlannedTripChoicesAdapter extends ArrayAdapter {

    private final List<PassedPlannedTripChoiceType> choices;

    /**
     * super gets no items, so counts and items come from choices through the overrides below. The
     * list is kept, not copied, and since it is unchecked, any element that is not a
     * PassedPlannedTripChoiceType fails when read.
     */
    public PassedPlannedTripChoicesAdapter(@NonNull Context context, int layoutResource, List choices) {
        super(context, layoutResource);
        this.choices = choices;
    }

    @Override
    public int getCount() {
        return choices.size();
    }

    @NonNull
    @Override
    public Object getItem(int position) {
        return getChoiceText(position);
    }

    public String getChoiceText(int position) {
        // Each call resolves the label's string resource again from the adapter's context.
        return getContext().getString(choices.get(position).getLabelRes());
    }

}
