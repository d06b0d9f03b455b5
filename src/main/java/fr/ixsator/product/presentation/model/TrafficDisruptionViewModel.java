/*
 * Holds the display strings for one traffic disruption (id, title, description, start and end
 * times, distance from the user) plus an icon type, and parcels them. The Parcel constructor and
 * writeToParcel share one order, which differs from the public constructor's argument order
 * because the icon is written before distanceFromUser. The icon crosses the parcel as an int
 * through getCode and fromCode.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

public class TrafficDisruptionViewModel implements Parcelable, ViewModel {
    private final String id;
    private final String description;
    private final String title;
    private final String startTime;
    private final String endTime;
    private final String distanceFromUser;
    private final TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon;

    public TrafficDisruptionViewModel(String id, String description, String title, String startTime,
                                      String endTime, TrafficDisruptionSpecificTypeIcon trafficDisruptionSpecificTypeIcon,
                                      String distanceFromUser) {
        this.id = id;
        this.description = description;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.distanceFromUser = distanceFromUser;
        this.trafficDisruptionSpecificTypeIcon = trafficDisruptionSpecificTypeIcon;
    }

    protected TrafficDisruptionViewModel(Parcel in) {
        id = in.readString();
        description = in.readString();
        title = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // The icon int is read between endTime and distanceFromUser, exactly where writeToParcel
        // places it.
        trafficDisruptionSpecificTypeIcon = TrafficDisruptionSpecificTypeIcon.fromCode(in.readInt());
        distanceFromUser = in.readString();
    }

    @Override
    public void writeToParcel(Parcel in, int flags) {
        in.writeString(id);
        in.writeString(description);
        in.writeString(title);
        in.writeString(startTime);
        in.writeString(endTime);
        in.writeInt(trafficDisruptionSpecificTypeIcon.getCode());
        in.writeString(distanceFromUser);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TrafficDisruptionViewModel> CREATOR = new Parcelable.Creator<TrafficDisruptionViewModel>() {
        @Override
        public TrafficDisruptionViewModel createFromParcel(Parcel in) {
            return new TrafficDisruptionViewModel(in);
        }

        @Override
        public TrafficDisruptionViewModel[] newArray(int size) {
            return new TrafficDisruptionViewModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getDistanceFromUser() {
        return distanceFromUser;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public TrafficDisruptionSpecificTypeIcon getTrafficDisruptionSpecificTypeIcon() {
        return trafficDisruptionSpecificTypeIcon;
    }
}
