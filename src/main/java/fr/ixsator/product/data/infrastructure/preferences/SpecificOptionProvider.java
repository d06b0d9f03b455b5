/*
 * Contract that turns a group of travel modes into the specific options they enable.
 */
package fr.ixsator.product.data.infrastructure.preferences;

import fr.ixsator.product.domain.type.TravelModeType;

public interface SpecificOptionProvider {
    SpecificOptionType[] getSpecificOptions(TravelModeType[] travelModeTypes);
}
