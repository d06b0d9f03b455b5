/*
 * An autofit text view whose maximum line count follows its word count. One word allows one line;
 * two or more allow two.
 */
package fr.ixsator.product.presentation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

public class AutofitTextViewForMacaron extends AutofitTextView {

    public AutofitTextViewForMacaron(Context context) {
        super(context);
    }

    public AutofitTextViewForMacaron(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutofitTextViewForMacaron(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(final CharSequence text, TextView.BufferType type) {
        // Example: "Hello big world" gives 3 words, so 2 lines. Blank text splits into one empty
        // word, so 1 line.
        final String[] words = String.valueOf(text).trim().split("\\s+");
        setMaxLines(Math.min(2, words.length));

        super.setText(text, type);
    }
}
