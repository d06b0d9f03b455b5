/*
 * Resolves which specific options apply to a group of travel modes, using one string-array
 * resource per mode. getSpecificOptions merges the option names of every requested mode into one
 * set, removing duplicates, then converts each name to a SpecificOptionType through its code
 * lookup. A single NO_SPECIFIC_OPTION entry is returned when no name was gathered at all.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import android.content.Context;
import android.content.res.Resources;

import fr.ixsator.product.data.R;
import fr.ixsator.product.domain.type.TravelModeType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SpecificOptionProviderImpl implements SpecificOptionProvider {

    /**
     * Application resources, read on every call; no option list is cached.
     */
    private final Resources resources;

    @Inject
    public SpecificOptionProviderImpl(Context appContext) {
        resources = appContext.getResources();
    }

    /**
     * Any mode without its own case, including the default branch, keeps the transit array chosen
     * before the switch.
     */
    private List<String> getOptionNamesForMode(TravelModeType travelModeType) {
        int specificOptionResource = R.array.generated__specific_option_for_transit;
        switch (travelModeType) {
            case BIKE:
                specificOptionResource = R.array.generated__specific_option_for_bike;
                break;
            case CAR:
                specificOptionResource = R.array.generated__specific_option_for_car;
                break;
            case CARPOOLING:
                specificOptionResource = R.array.generated__specific_option_for_carpooling;
                break;
            case PUBLIC_TRANSPORT:
                specificOptionResource = R.array.generated__specific_option_for_transit;
                break;
            case SCHOOL:
                specificOptionResource = R.array.generated__specific_option_for_school;
                break;
            default:
        }

        return Arrays.asList(resources.getStringArray(specificOptionResource));
    }

    /**
     * Fills the array in the set's iteration order, so the order of the result is unspecified;
     * names with no matching code each become NO_SPECIFIC_OPTION, so that constant may appear more
     * than once.
     */
    private SpecificOptionType[] toOptionTypes(Set<String> optionsNames) {
        final SpecificOptionType[] selectedSpecificOptionsTypes = new SpecificOptionType[optionsNames.size()];
        final Iterator<String> specificOptionIt = optionsNames.iterator();
        // The loop length equals the set size, so next() is called exactly once per element and
        // never runs past the end.
        for (int i = 0; i < selectedSpecificOptionsTypes.length; i++) {
            final String specificOptionName = specificOptionIt.next();
            selectedSpecificOptionsTypes[i] = SpecificOptionType.fromCode(specificOptionName);
        }
        return selectedSpecificOptionsTypes;
    }


    @Override
    public SpecificOptionType[] getSpecificOptions(TravelModeType[] travelModeTypes) {
        // A set merges names listed by several modes; if both the bike and car arrays hold
        // "CARPOOLING", the result has one CARPOOLING_OPTION.
        Set<String> options = new HashSet<>();
        for (final TravelModeType travelModeType : travelModeTypes) {
            options.addAll(getOptionNamesForMode(travelModeType));
        }
        // Reached with an empty set when the mode array is empty or every selected resource array
        // is empty.
        return !options.isEmpty() ? toOptionTypes(options) : new SpecificOptionType[]{SpecificOptionType.NO_SPECIFIC_OPTION};
    }
}
