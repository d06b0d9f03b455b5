/*
 * Declares text helpers that bold a leading word or part, join two strings with a comma, append a
 * comma, capitalize words and turn spaces into underscores.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

/**
 * Class to format text.
 */
public interface StringFormatter {
	SpannableString loadBoldFirstWord(int stringResId);
	SpannableStringBuilder joinWithBoldFirst(String first, String second);
	String appendComma(String string);
	String capitalizeWords(String words);
	String replaceSpacesWithUnderscores(String source);
	SpannableStringBuilder boldFirstPart(String source);
}
