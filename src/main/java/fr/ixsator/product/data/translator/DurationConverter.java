/*
 * Converts the time part of an ISO 8601 duration to seconds. The text after "T" is scanned for H,
 * then M, then S, and each number is multiplied by 3600, 60 or 1; anything before "T" is ignored.
 * For example, "PT1H30M" gives 3600 + 1800 = 5400.
 */
package fr.ixsator.product.data.translator;

import javax.inject.Inject;

public class DurationConverter {

	private final static Object[][] unitsMultiplier = {{"H", 3600}, {"M", 60}, {"S", 1}};

	@Inject
	public DurationConverter() {
	}

	private static String timePart(final String isoDuration) {
		return isoDuration.substring(isoDuration.indexOf("T") + 1);
	}

	public int toSeconds(final String isoDuration) {
		int durationInSeconds = 0;

		String timePartUnit = timePart(isoDuration);
		for (int i = 0; i < unitsMultiplier.length; i++) {
			int index = timePartUnit.indexOf((String) unitsMultiplier[i][0]);
			if (index != -1) {
				String timeWithoutUnit = timePartUnit.substring(0, index);
				final float time = Float.parseFloat(timeWithoutUnit);
				durationInSeconds += time * (Integer) unitsMultiplier[i][1];
				timePartUnit = timePartUnit.substring(timeWithoutUnit.length() + 1);
			}
		}

		return durationInSeconds;
	}
}
