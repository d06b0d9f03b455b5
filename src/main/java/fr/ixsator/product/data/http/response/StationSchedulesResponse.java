/*
 * Gson model of one scheduled passage at a station. It holds aimed, predicted and real times as
 * strings, plus delay, boarding point and status, origin, destination, operator, terminal, line
 * and a time-type code. The fields are private and have getters only, so Gson fills them by
 * reflection and callers can read them but not change them after parsing.
 */
package fr.ixsator.product.data.http.response;

import com.google.gson.annotations.SerializedName;

public class StationSchedulesResponse {
    @SerializedName(value = "AimedTime")
    private String aimedTime;
    @SerializedName(value = "BoardingPoint")
    private String boardingPoint;
    @SerializedName(value = "BoardingStatus")
    private String boardingStatus;
    /**
     * Stays 0 when the key is missing, so a zero delay cannot be told apart from an absent one.
     */
    @SerializedName(value = "Delay")
    private int delay;
    @SerializedName(value = "DestinationName")
    private String destinationName;
    @SerializedName(value = "Direction")
    private int direction;
    @SerializedName(value = "OperatorName")
    private String operatorName;
    @SerializedName(value = "PredictedTime")
    private String predictedTime;
    @SerializedName(value = "RealTime")
    private String realTime;
    @SerializedName(value = "OriginName")
    private String originName;
    @SerializedName(value = "Terminal")
    private String terminal;
    @SerializedName(value = "TimeType")
    private int timeType;
    /**
     * Read as a String here, whereas NextPassingTimeResponse reads its journey id as a long.
     */
    @SerializedName(value = "VehicleJourneyId")
    private String vehicleJourneyId;
    @SerializedName(value = "LineName")
    private String lineName;
    @SerializedName(value = "LineNumber")
    private String lineNumber;

    /**
     * The getters return values as received; no time string is parsed or converted in this class.
     */
    public String getAimedTime() {
        return aimedTime;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }

    public String getBoardingStatus() {
        return boardingStatus;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public int getDirection() {
        return direction;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPredictedTime() {
        return predictedTime;
    }

    public String getRealTime() {
        return realTime;
    }

    public String getOriginName() {
        return originName;
    }

    public String getTerminal() {
        return terminal;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getVehicleJourneyId() {
        return vehicleJourneyId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public int getDelay() {
        return delay;
    }
}
