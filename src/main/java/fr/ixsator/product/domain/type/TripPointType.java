/*
 * Trip point kinds, each tied to a PointType. fromPointType matches on that type's rank.
 */
package fr.ixsator.product.domain.type;

public enum TripPointType {
    POI(PointType.POI),
    LOGICAL_STOP(PointType.STOP_PLACE),
    PHYSICAL_STOP(PointType.BOARDING_POSITION),
    ADDRESS(PointType.ADDRESS),
    DEFAULT(PointType.POI);

    final PointType pointType;

    TripPointType(PointType pointType) {
        this.pointType = pointType;
    }

    /**
     * DEFAULT and POI share PointType.POI, so POI, declared first, always wins. A null type skips
     * every match and also returns POI.
     */
    public static TripPointType fromPointType(PointType pointType){
        for (TripPointType tripPointType : values()){
            if (pointType != null && pointType.getRank() == tripPointType.pointType.getRank()){
                return tripPointType;
            }
        }
        return POI;
    }

    public PointType getPointType() {
        return pointType;
    }

}
