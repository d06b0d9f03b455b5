package fr.ixsator.product.presentation.view.adapter.type;

import android.content.Context;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;

/**
 * The look of one option of a row of options shown as selectable ticks.
 */
final class TickOptions {

    private TickOptions() {
    }

    /**
     * Marks one option's view as selected or not: tick state in its spoken description, selected
     * and activated flags, bold text.
     */
    static void bind(TextView textView, Context context, boolean selected) {
        textView.setContentDescription(textView.getText() + (selected
                ? context.getString(R.string.accessibility__tick_box_selected)
                : context.getString(R.string.accessibility__tick_box_not_selected)));
        textView.setSelected(selected);
        textView.setActivated(selected);
        textView.setTypeface(null, selected ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
}
