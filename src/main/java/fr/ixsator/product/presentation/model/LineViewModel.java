/*
 * Holds the display data of one transport line: provider, id, number, name, accessibility flags,
 * color, transport mode and direction, plus an optional domain Line. It can pass through a Parcel,
 * but the domain Line is not written; after a round trip, and with the constructor that takes no
 * Line, getLine returns the shared NO_LINE placeholder. Transport mode travels as its integer code
 * and is mapped back on reading.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.type.TransportModeType;

public class LineViewModel implements Parcelable, ViewModel {

    /**
     * Names the absence of a line view model; its value is null.
     */
    public static final LineViewModel NO_OP = null;
    /**
     * Built once from the builder's DEFAULT and shared by every instance that has no real Line.
     */
    public static final Line NO_LINE = Line.LineBuilder.DEFAULT.build();

    private final int lineId;
    private final String lineNumber;
    private final String lineName;
    private final boolean bikeFriendly;
    private final boolean disabledFriendly;
    private final String lineColor;
    private final int providerId;
    private final String providerName;
    private final TransportModeType transportModeType;
    private final Line line;
    private final int direction;

    public static final Creator<LineViewModel> CREATOR = new Creator<LineViewModel>() {
        @Override
        public LineViewModel createFromParcel(Parcel in) {
            return new LineViewModel(in);
        }

        @Override
        public LineViewModel[] newArray(int size) {
            return new LineViewModel[size];
        }
    };

    /**
     * Form with no domain Line; getLine will return NO_LINE.
     */
    public LineViewModel(int providerId, String providerName, int lineId, String lineNumber, String lineName,
                         boolean bikeFriendly, boolean disabledFriendly, String lineColor,
                         TransportModeType transportModeType, int direction) {
        this.providerId = providerId;
        this.providerName = providerName;
        this.lineId = lineId;
        this.lineNumber = lineNumber;
        this.lineName = lineName;
        this.bikeFriendly = bikeFriendly;
        this.disabledFriendly = disabledFriendly;
        this.lineColor = lineColor;
        this.transportModeType = transportModeType;
        this.line = NO_LINE;
        this.direction = direction;
    }

    /**
     * Same fields as the form above plus the domain Line, which is kept in memory only and lost if
     * the object goes through a Parcel.
     */
    public LineViewModel(int providerId, String providerName, int lineId, String lineNumber, String lineName,
                         boolean bikeFriendly, boolean disabledFriendly, String lineColor,
                         TransportModeType transportModeType, Line line, int direction) {
        this.providerId = providerId;
        this.providerName = providerName;
        this.lineId = lineId;
        this.lineNumber = lineNumber;
        this.lineName = lineName;
        this.bikeFriendly = bikeFriendly;
        this.disabledFriendly = disabledFriendly;
        this.lineColor = lineColor;
        this.transportModeType = transportModeType;
        this.line = line;
        this.direction = direction;
    }

    /**
     * Reads each value in the order writeToParcel writes it; adding or moving a field needs the
     * same change on both sides.
     */
    protected LineViewModel(Parcel in) {
        lineId = in.readInt();
        lineNumber = in.readString();
        lineName = in.readString();
        bikeFriendly = in.readByte() != 0;
        disabledFriendly = in.readByte() != 0;
        lineColor = in.readString();
        providerId = in.readInt();
        providerName = in.readString();
        // The mode travels as its int value. fromCode must map back every value getCode
        // produces.
        transportModeType = TransportModeType.fromCode(in.readInt());
        // The domain Line is not in the Parcel, so the placeholder takes its place here.
        line = NO_LINE;
        direction = in.readInt();
    }

    public int getDirection() {
        return direction;
    }

    public Line getLine() {
        return line;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public TransportModeType getTransportModeType() {
        return transportModeType;
    }

    public boolean isBikeFriendly() {
        return bikeFriendly;
    }

    public boolean isDisabledFriendly() {
        return disabledFriendly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values and never the domain Line, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lineId);
        dest.writeString(lineNumber);
        dest.writeString(lineName);
        dest.writeByte((byte) (bikeFriendly ? 1 : 0));
        dest.writeByte((byte) (disabledFriendly ? 1 : 0));
        dest.writeString(lineColor);
        dest.writeInt(providerId);
        dest.writeString(providerName);
        // Calls getCode on the mode, so transportModeType must be non-null before writing, or this
        // throws NullPointerException.
        dest.writeInt(transportModeType.getCode());
        dest.writeInt(direction);
    }

}
