/*
 * Turns a traffic disruption label into one of these kinds by scanning every constant and
 * comparing labels with exact, case-sensitive equality. A label with no match, including null,
 * gives UNKNOWN.
 */
package fr.ixsator.product.domain.type;

public enum TrafficDisruptionSpecificType {
    UNKNOWN("UNKNOWN"),
    ACCIDENT("accident"),
    QUEUEINGTRAFFIC("queueingTraffic"),
    STATIONARYTRAFFIC("stationaryTraffic"),
    STOPANDGO("stopAndGo"),
    SPILLAGEONTHEROAD("spillageOnTheRoad"),
    VEHICLEONFIRE("vehicleOnFire"),
    BROKENDOWNVEHICLE("brokenDownVehicle"),
    OTHER("other"),
    FLOODING("flooding"),
    SUBSIDENCE("subsidence"),
    SERIOUSFIRE("seriousFire"),
    BURSTWATERMAIN("burstWaterMain"),
    GASLEAK("gasLeak"),
    DAMAGEDTUNNEL("damagedTunnel"),
    MARCH("march"),
    STRIKE("strike"),
    MAJOREVENT("majorEvent"),
    SPORTSMEETING("sportsMeeting"),
    DATA("data"),
    ROADWORKS("roadWorks"),
    ROADCLOSED("roadClosed"),
    NARROWLANES("narrowLanes"),
    TRAFFICLIGHTSETS("trafficLightSets");

    /**
     * Labels are camel case, so fromLabel("Accident") finds nothing and returns UNKNOWN, while
     * "accident" returns ACCIDENT. UNKNOWN's own label is upper case.
     */
    final String label;

    TrafficDisruptionSpecificType(String label){
        this.label = label;
    }

    public static TrafficDisruptionSpecificType fromLabel(String label){
        for (TrafficDisruptionSpecificType trafficDisruptionSpecificType : values()){
            if (trafficDisruptionSpecificType.label.equals(label)){
                return trafficDisruptionSpecificType;
            }
        }
        return UNKNOWN;
    }
}
