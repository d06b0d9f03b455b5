/*
 * Describes one scheduled passage at a station: the line, position, stop name, destination,
 * operator, direction, vehicle, sign, note, code, terminal and boarding status, a realtime flag
 * with a timestamp, a comment and a count. All values are fixed at construction and cannot change
 * afterwards, and the getters return them as stored.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.BoardingStatusType;

public class StationSchedulesDetail {

    private final String stopName;
    private final int position;
    private final String destination;
    private final String line;
    private final String operator;
    private final String direction;
    private final String vehicle;
    private final String note;
    private final String code;
    private final String terminal;
    private final BoardingStatusType boardingStatus;
    private final String sign;
    private final boolean realtime;
    private final long timestamp;
    private final String comment;
    private final int count;

    /**
     * The parameter order differs from the field order: line comes first, then position and stop
     * name, and sign comes before note. Eleven of the sixteen parameters are Strings, so swapping
     * two of them compiles without error and puts the value in the wrong field. Check each call
     * site against this exact order when adding or moving a parameter, because the compiler will
     * not catch the mistake.
     */
    public StationSchedulesDetail(String line, int position, String stopName, String destination, String operator,
                                  String direction, String vehicle,String sign,String note, String code, String terminal, BoardingStatusType boardingStatus,
                                  boolean realtime, long timestamp, String comment, int count) {
        this.stopName = stopName;
        this.position = position;
        this.destination = destination;
        this.line = line;
        this.operator = operator;
        this.direction = direction;
        this.vehicle = vehicle;
        this.note = note;
        this.code = code;
        this.terminal = terminal;
        this.boardingStatus = boardingStatus;
        this.sign = sign;
        this.realtime = realtime;
        this.timestamp = timestamp;
        this.comment = comment;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public String getDestination() {
        return destination;
    }

    public String getLine() {
        return line;
    }

    public String getDirection() {
        return direction;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getNote() {
        return note;
    }

    public String getCode() {
        return code;
    }

    public String getSign() {
        return sign;
    }

    public boolean getRealtime() {
        return realtime;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getComment() {
        return comment;
    }

    public int getCount() {
        return count;
    }
}
