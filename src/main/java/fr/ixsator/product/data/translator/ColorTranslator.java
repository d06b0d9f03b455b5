/*
 * Normalises a raw colour to a "#"-prefixed string: null, empty or the text "null" give "#000000",
 * and "FF0000" becomes "#FF0000".
 */
package fr.ixsator.product.data.translator;

import javax.inject.Inject;

public class ColorTranslator {

	@Inject
	public ColorTranslator() {
	}

	public String toHexColor(final String rawColor) {
		String hexColor = "#000000";
		if (rawColor != null && !rawColor.equals("null") && !rawColor.isEmpty()) {
			if (rawColor.contains("#")) {
				hexColor = rawColor;
			} else {
				hexColor = String.format("#%s", rawColor);
			}
		}
		return hexColor;
	}
}
