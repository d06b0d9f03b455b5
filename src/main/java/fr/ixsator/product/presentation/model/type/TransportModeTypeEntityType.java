/*
 * Maps the walk, bicycle, car and carpool members of the domain TransportModeType to a verb string
 * resource for display.
 */
package fr.ixsator.product.presentation.model.type;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.TransportModeType;

public enum TransportModeTypeEntityType {

    WALK(0, TransportModeType.WALK, R.string.verb_walk),
    BICYCLE(1, TransportModeType.BICYCLE, R.string.verb_bicycle),
    CAR(2, TransportModeType.CAR, R.string.verb_car),
    CAR_POOL(3, TransportModeType.CAR_POOL, R.string.verb_car_pool);

    private final int id, verbResource;
    private final TransportModeType transportModeType;

    TransportModeTypeEntityType(int id, TransportModeType transportModeType, int verbResource) {
        this.id = id;
        this.transportModeType = transportModeType;
        this.verbResource = verbResource;
    }

    /**
     * Matches by identity, which is enough for enum constants; a null argument or a
     * TransportModeType with no entry here falls back to WALK, so the result is never null.
     */
    public static TransportModeTypeEntityType fromType(TransportModeType transportModeType) {

        for (TransportModeTypeEntityType transportModeTypeEntityType : values()) {
            if (transportModeTypeEntityType.transportModeType == transportModeType) {
                return transportModeTypeEntityType;
            }
        }

        return WALK;
    }

    public int getVerbResource() {
        return verbResource;
    }
}
