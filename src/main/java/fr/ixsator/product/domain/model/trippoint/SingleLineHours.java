/*
 * Holds the passing-time data of one line at a stop: the line's identity and display values, its
 * network and operator, and one SingleLineDirectionHours entry per direction. The constructor sets
 * everything once and the getters return it unchanged.
 */
package fr.ixsator.product.domain.model.trippoint;

import fr.ixsator.product.domain.model.SingleLineDirectionHours;

import java.util.List;

/**
 * Next passing times of one line at a stop, per direction. The mode is the server's transport
 * mode value, read back with TransportModeType.fromValue.
 */
public class SingleLineHours {

    private final int lineId;
    private final String number;
    private final String color;
    private final String name;
    /**
     * Kept as the raw server string. TransportModeType.fromValue turns "3" into TRAIN through
     * fromCode. It turns "tram" into TRAM when number parsing fails and fromLabel matches without
     * regard to case. Null or unknown text gives UNKNOWN.
     */
    private final String mode;
    private final List<SingleLineDirectionHours> lineDirectionHours;
    private final int networkId;
    private final String operatorName;
    private final String networkName;

    public SingleLineHours(int lineId, String number, String color, String name, String mode,
                           List<SingleLineDirectionHours> lineDirectionHours, int networkId, String operatorName, String networkName) {
        this.lineId = lineId;
        this.number = number;
        this.color = color;
        this.name = name;
        this.mode = mode;
        // The list is stored and returned without a copy, so changes made through either reference
        // show in both.
        this.lineDirectionHours = lineDirectionHours;
        this.networkId = networkId;
        this.operatorName = operatorName;
        this.networkName = networkName;
    }

    public int getLineId() {
        return lineId;
    }

    public String getNumber() {
        return number;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getMode() {
        return mode;
    }

    public List<SingleLineDirectionHours> getLineDirectionHours() {
        return lineDirectionHours;
    }

    /**
     * The id of the line's operator.
     */
    public int getNetworkId() {
        return networkId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getNetworkName() {
        return networkName;
    }
}
