/*
 * Holds a prepared snapshot of the trip time selector's display state and carries it across Parcel
 * boundaries. The strings, enum states and dates are passed in ready-made through the public
 * constructor, and the getters only hand them back. writeToParcel and the Parcel constructor must
 * read and write the same twelve values in the same order. tripDate is the one field that can
 * change after construction.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.controller.PlanTripDateMessageType;
import fr.ixsator.product.presentation.view.controller.TripTimeSelectorViewUiState;

import java.util.Date;

public class TripTimeSelectorViewModel implements Parcelable, ViewModel {
    /**
     * new Date() runs once, when the class is initialized. DEFAULT's date is therefore that
     * moment, not the time it is read. The seven empty strings fill tripHour through
     * textualDateContentDescription in constructor order, and the current time is set to 0.
     */
    public static final TripTimeSelectorViewModel DEFAULT = new TripTimeSelectorViewModel(true, PlanTripDateMessageType.LEAVE, "", "", "", "", "", "", "", TripTimeSelectorViewUiState.DEFAULT, 0L, new Date());

    private final boolean isNowMode;
    private final PlanTripDateMessageType planTripDateMessageType;
    private final String tripHour;
    private final String completeDateOfTrip;
    private final String completeDateOfJourney;
    private final String completeDateOfSchedule;
    private final String textualDate;
    private final TripTimeSelectorViewUiState tripTimeSelectorViewUiState;
    private final long currentDateInMilliSeconds;
    private final Date date;
    private final String textualDateContentDescription;
    /**
     * This field is not final because setTripDate can replace the formatted date after
     * construction. Every other field is fixed once the object is built.
     */
    private String tripDate;

    public static final Creator<TripTimeSelectorViewModel> CREATOR = new Creator<TripTimeSelectorViewModel>() {
        @Override
        public TripTimeSelectorViewModel createFromParcel(Parcel in) {
            return new TripTimeSelectorViewModel(in);
        }

        @Override
        public TripTimeSelectorViewModel[] newArray(int size) {
            return new TripTimeSelectorViewModel[size];
        }
    };

    /**
     * The fields are read in exactly the order writeToParcel writes them, which is not the
     * constructor's parameter order. textualDateContentDescription comes after
     * currentDateInMilliSeconds and just before the date. Moving either side alone would shift
     * every later value. The boolean arrives as a byte, and any value other than 0 means true.
     */
    protected TripTimeSelectorViewModel(Parcel in) {
        this.isNowMode = in.readByte() != 0;
        // The enum travels as its own code, not its ordinal. fromCode maps the int written by
        // getCode back to the enum value.
        this.planTripDateMessageType = PlanTripDateMessageType.fromCode(in.readInt());
        this.tripHour = in.readString();
        this.tripDate = in.readString();
        this.completeDateOfTrip = in.readString();
        this.completeDateOfJourney = in.readString();
        this.completeDateOfSchedule = in.readString();
        this.textualDate = in.readString();
        this.tripTimeSelectorViewUiState = TripTimeSelectorViewUiState.fromCode(in.readInt());
        this.currentDateInMilliSeconds = in.readLong();
        this.textualDateContentDescription = in.readString();
        // The date is rebuilt from the epoch milliseconds written by date.getTime(). The restored
        // Date is a new object holding the same instant.
        this.date = new Date(in.readLong());
    }

    public TripTimeSelectorViewModel(boolean isNowMode,
                                     PlanTripDateMessageType planTripDateMessageType,
                                     final String tripHour,
                                     String tripDate,
                                     String completeDateOfTrip,
                                     String completeDateOfJourney,
                                     String completeDateOfSchedule,
                                     String textualDate,
                                     String textualDateContentDescription,
                                     TripTimeSelectorViewUiState tripTimeSelectorViewUiState,
                                     long currentDateInMilliSeconds,
                                     Date date) {
        this.isNowMode = isNowMode;
        this.planTripDateMessageType = planTripDateMessageType;
        this.tripHour = tripHour;
        this.tripDate = tripDate;
        this.completeDateOfTrip = completeDateOfTrip;
        this.completeDateOfJourney = completeDateOfJourney;
        this.completeDateOfSchedule = completeDateOfSchedule;
        this.textualDate = textualDate;
        this.textualDateContentDescription = textualDateContentDescription;
        this.tripTimeSelectorViewUiState = tripTimeSelectorViewUiState;
        this.currentDateInMilliSeconds = currentDateInMilliSeconds;
        this.date = date;
    }

    public String getCompleteDateOfJourney() {
        return completeDateOfJourney;
    }

    public String getCompleteDateOfSchedule() {
        return completeDateOfSchedule;
    }

    public String getCompleteDateOfTrip() {
        return completeDateOfTrip;
    }

    public long getCurrentDateInMilliSeconds() {
        return currentDateInMilliSeconds;
    }

    public Date getDate() {
        return date;
    }

    public PlanTripDateMessageType getPlanTripDateMessageType() {
        return planTripDateMessageType;
    }

    public String getTextualDate() {
        return textualDate;
    }

    public String getTextualDateContentDescription() {
        return textualDateContentDescription;
    }

    public String getTripDate() {
        return tripDate;
    }

    public String getTripHour() {
        return tripHour;
    }

    public TripTimeSelectorViewUiState getTripTimeSelectorViewUiState() {
        return tripTimeSelectorViewUiState;
    }

    public boolean isNowMode() {
        return isNowMode;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isNowMode ? 1 : 0));
        dest.writeInt(planTripDateMessageType.getCode());
        dest.writeString(tripHour);
        dest.writeString(tripDate);
        dest.writeString(completeDateOfTrip);
        dest.writeString(completeDateOfJourney);
        dest.writeString(completeDateOfSchedule);
        dest.writeString(textualDate);
        dest.writeInt(tripTimeSelectorViewUiState.getCode());
        dest.writeLong(currentDateInMilliSeconds);
        dest.writeString(textualDateContentDescription);
        dest.writeLong(date.getTime());
    }
}
