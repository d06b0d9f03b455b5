/*
 * Implements the formatter with Android spans. The bold methods wrap the text in a spannable and
 * lay a bold StyleSpan from index 0 to the end of its first word or part, while the plain helpers
 * return new Strings. Only loadBoldFirstWord uses the stored Context, to read a string resource.
 */
package fr.ixsator.product.presentation.infrastructure.tool;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class StringFormatterImpl implements StringFormatter {
	private final Context context;

	public StringFormatterImpl(Context context) {
		this.context = context;
	}

	@Override
	public SpannableString loadBoldFirstWord(int stringResId) {
		String origin = context.getResources().getString(stringResId);
		SpannableString spannable = new SpannableString(origin);
		// The first word ends at the first space; with no space, split returns the whole string,
		// so all of it is bolded.
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, origin.split(" ", 2)[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	@Override
	public SpannableStringBuilder joinWithBoldFirst(String first, String second) {
		SpannableStringBuilder spannable;
		if (first.length() == 0 && second.length() == 0) {
			spannable = new SpannableStringBuilder("");
		}
		else {
			spannable = new SpannableStringBuilder(
			  first + ", " + second
			);
			// EXCLUSIVE_INCLUSIVE lets text later inserted right at the end of the first part take
			// the bold too. Example: "Home" and "Work" give "Home, Work" with characters 0 to 4
			// bold.
			spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, first.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return spannable;
	}

	@Override
	public String appendComma(String text) {
		// A null text gives "null," since %s prints null that way.
		return String.format("%s,", text);
	}

	/**
	 * Renvoie une chaîne de caractère avec la première lettre de chaque mot en majuscule.
	 */
	@Override
	public String capitalizeWords(String words) {
		// split drops trailing empty parts but keeps leading and inner ones. So a leading space or
		// a double space hits the early return and the input comes back unchanged, and "" also
		// comes back as is.
		String[] post = words.split(" ");
		StringBuffer stringBuffer = new StringBuffer();
		for (int index=0 ; index<post.length ; index++){
			String word = post[index];
			if (word == null || word.length() < 1) return words;
			// Every word is followed by a space, so "ab cd" gives "Ab Cd " with a trailing space.
			stringBuffer.append(
			  word.substring(0, 1).toUpperCase()
			  + word.substring(1)
			).append(" ");
		}

		return stringBuffer.toString();
	}

	@Override
	public String replaceSpacesWithUnderscores(String source) {
		String result = "";
		// Removes only the last space: "a b " gives "a_b".
		if (source.endsWith(" ")) {
			result = source.substring(0, source.length() - 1);
		}
		// An empty result falls back to source: "a b" gives "a_b", and " " gives "_".
		result = result.equals("") ? source.replace(" ", "_") : result.replace(" ", "_");
		return result;
	}

	@Override
	public SpannableStringBuilder boldFirstPart(String source) {
		// split drops trailing empty parts, so a source made only of ", " separators, such as ",
		// ", yields no parts and takes the empty return.
		String [] content = source.split(", ");
		if (content.length == 0) {
			return new SpannableStringBuilder("");
		}

		SpannableStringBuilder spannable = new SpannableStringBuilder(source);
		// Only the text before the first ", " is bolded: "Home, Work" bolds characters 0 to 4, and
		// without any separator the whole source is bold.
		spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, content[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannable;
	}
}
