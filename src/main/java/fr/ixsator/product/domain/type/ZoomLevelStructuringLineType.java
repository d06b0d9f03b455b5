/*
 * Splits map zoom values into two bands, each carrying a code, a tolerance and a point limit.
 */
package fr.ixsator.product.domain.type;

public enum ZoomLevelStructuringLineType {
    NEAR(0, 0, 11, 40, 30),
    FAR(2, 0.0008, 0, 11, 200),
    ;

    private final int code;
    private final double tolerance;
    private final float minZoom;
    private final float maxZoom;
    private final int pointLimit;
    ZoomLevelStructuringLineType(int code, double tolerance, float minZoom, float maxZoom, int pointLimit) {
        this.code = code;
        this.tolerance = tolerance;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pointLimit = pointLimit;
    }

    public static ZoomLevelStructuringLineType fromZoom(float zoom){
        for (ZoomLevelStructuringLineType zoomLevelStructuringLineType : values()){
            // Both bounds are exclusive. Zoom 5 gives FAR (0 to 11) and 20 gives NEAR (11 to 40).
            // Exactly 11, 40 or above, and 0 or below match neither band and fall back to NEAR.
            if (zoom > zoomLevelStructuringLineType.minZoom && zoom < zoomLevelStructuringLineType.maxZoom){
                return zoomLevelStructuringLineType;
            }
        }
        return NEAR;
    }

    public double getTolerance() {
        return tolerance;
    }

    public int getCode() {
        return code;
    }

    public int getPointLimit(){
        return pointLimit;
    }
}
