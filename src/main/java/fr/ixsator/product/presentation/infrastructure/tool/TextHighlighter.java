/*
 * Shows text in a TextView and colors one run of it with a caller-supplied span when that run fits
 * inside the text; otherwise it shows the text unstyled.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import javax.inject.Inject;

public class TextHighlighter {
	@Inject public TextHighlighter() {}

	public void highlight(TextView textView, String text, String searchPattern, String humanName, ForegroundColorSpan highlightColor) {
		final int textLength = text.length();
		// last index is excluded in setSpan
		final int highlightLength = humanName.length();
		// The start offset is found in searchPattern but applied to text, so the two must line up.
		// Example: searchPattern "to Home" and humanName "Home" give start 3 and a span over text
		// indices 3 to 7.
		final int highlightBeginning = searchPattern.indexOf(humanName);


		// Falls back to plain text when humanName is not in searchPattern or when the run would
		// end past the text.
		if (highlightBeginning < 0 || highlightLength + highlightBeginning < 0 || highlightLength + highlightBeginning > textLength) {
			textView.setText(text);
			return;
		}

		Spannable highlightedText = new SpannableString(text);
		highlightedText.setSpan(highlightColor, highlightBeginning, highlightBeginning + highlightLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(highlightedText);
	}
}
