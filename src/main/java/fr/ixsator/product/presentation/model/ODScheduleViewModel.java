/*
 * Holds a schedule between a departure and an arrival trip point: the chosen date, whether it is
 * today, the schedule rows and the list position to scroll to. As a Parcelable it writes and reads
 * its six fields in the same order, handing each row to ODScheduleTripEntity's own parcelling.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/***
 * ODScheduleViewModel Entity
 */
public class ODScheduleViewModel implements Parcelable, ViewModel {

    private final Date date;
    private final boolean isDateToday;
    private final TripPointViewModel departure;
    private final TripPointViewModel arrival;
    private final List<ODScheduleTripEntity> odScheduleTripEntities;
    private final int itemPositionToScroll;

    protected ODScheduleViewModel(Parcel in) {
        // The date travels as milliseconds since the epoch; writeToParcel calls date.getTime, so
        // date must be non-null to be parcelled.
        date = new Date(in.readLong());
        isDateToday = in.readByte() != 0;
        // The nested trip points are read with TripPointViewModel's class loader so that their own
        // Creator can be found.
        departure = in.readParcelable(TripPointViewModel.class.getClassLoader());
        arrival = in.readParcelable(TripPointViewModel.class.getClassLoader());
        // Rebuilds the rows through ODScheduleTripEntity.CREATOR into a new list, pairing
        // writeTypedList in writeToParcel; each row reads its own fields in its own order.
        odScheduleTripEntities = in.createTypedArrayList(ODScheduleTripEntity.CREATOR);
        // Read last because writeToParcel writes it last.
        itemPositionToScroll = in.readInt();
    }

    public ODScheduleViewModel(final Date date,
                               final boolean isDateToday,
                               final TripPointViewModel departure,
                               final TripPointViewModel arrival,
                               final List<ODScheduleTripEntity> odScheduleTripEntities,
                               int itemPositionToScroll) {
        this.date = date;
        this.isDateToday = isDateToday;
        this.departure = departure;
        this.arrival = arrival;
        this.odScheduleTripEntities = odScheduleTripEntities;
        this.itemPositionToScroll = itemPositionToScroll;
    }

    public static final Creator<ODScheduleViewModel> CREATOR = new Creator<ODScheduleViewModel>() {
        @Override
        public ODScheduleViewModel createFromParcel(Parcel in) {
            return new ODScheduleViewModel(in);
        }

        @Override
        public ODScheduleViewModel[] newArray(int size) {
            return new ODScheduleViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public TripPointViewModel getArrival() {
        return arrival;
    }

    public Date getDate() {
        return date;
    }

    public TripPointViewModel getDeparture() {
        return departure;
    }

    public int getItemPositionToScroll() {
        return itemPositionToScroll;
    }

    public List<ODScheduleTripEntity> getOdScheduleTripEntities() {
        return odScheduleTripEntities;
    }

    public boolean isDateToday() {
        return isDateToday;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(date.getTime());
        dest.writeByte((byte) (isDateToday ? 1 : 0));
        dest.writeParcelable(departure, flags);
        dest.writeParcelable(arrival, flags);
        dest.writeTypedList(odScheduleTripEntities);
        dest.writeInt(itemPositionToScroll);
    }
}
