/*
 * Describes a trip point (a stop, address or other place) for lists and maps: identifiers, names,
 * locality, coordinates, point and category types, icons, distance, road numbering, green parking
 * text and vehicle capacity. Instances come either from the protected constructor, which
 * TripPointViewModelBuilder calls, or from a Parcel through CREATOR; both paths fill the same
 * final fields. Equality and hashing depend only on id, the composed name and the street number,
 * so two views of one point with different distances or icons compare equal.
 */
package fr.ixsator.product.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.PointType;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;

public class TripPointViewModel implements Parcelable, ViewModel {
    /**
     * Goes between the street number and the raw name when the display name is composed.
     */
    private static final String STREET_NUMBER_SEPARATOR = " ";

    private final int id;
    private final int physicalId;
    private final String localityName;
    private final String name;
    /**
     * Text placed before the street number in the display name; stored separately so it survives
     * parcelling.
     */
    private final String myPositionPrefix;
    private final int roadLength;
    private final int roadStartNumber;
    private final int roadEndNumber;
    private final String streetNumber;
    /**
     * The name as it was given, without prefix or street number; name holds the composed version.
     */
    private final String rawName;
    private final double tripPointLongitude;
    private final double tripPointLatitude;
    private final PointType type;
    private final CategoryIcon categoryIcon;
    private final String formattedDistance;
    /**
     * Raw distance stored next to formattedDistance, which holds the display text.
     */
    private final int distanceInMeter;
    private final TransportModeDrawableType transportModeDrawableType;
    private final int vehiculeCapacity;
    private final int vehiculeFreePlace;
    private final int physicalStopId;
    private final CategoryType categoryType;
    private final String greenPFares;
    private final String greenPPlaces;

    protected TripPointViewModel(final int id,
                              final int physicalId,
                              final String rawName,
                              final String localityName,
                              final double tripPointLatitude,
                              final double tripPointLongitude,
                              final PointType type,
                              final CategoryIcon categoryIcon,
                              final String formattedDistance,
                              final int distanceInMeter,
                              final TransportModeDrawableType transportModeDrawableType,
                              final CategoryType categoryType,
                              final int bikeAvailability,
                              final int attachmentAvailability,
                              final String streetNumber,
                              final String myPositionPrefix,
                              final int roadLength,
                              final int roadStartNumber,
                              final int roadEndNumber,
                              final int physicalStopId,
                              final String greenPFares,
                              final String greenPPlaces,
                              final int  vehiculeCapacity,
                              final int vehiculeFreePlace) {
        this.id = id;
        this.physicalId = physicalId;
        this.rawName = rawName;
        this.myPositionPrefix = myPositionPrefix;
        this.roadLength = roadLength;
        this.roadStartNumber = roadStartNumber;
        this.roadEndNumber = roadEndNumber;
        // Example: prefix "", street number "5" and raw name "Main Street" give "5 Main Street";
        // with an empty street number the leading space is trimmed, giving "Main Street". The
        // builder defaults both the prefix and the street number to empty strings.
        this.name = (myPositionPrefix + streetNumber + STREET_NUMBER_SEPARATOR + rawName).trim();
        this.localityName = localityName;
        this.tripPointLongitude = tripPointLongitude;
        this.tripPointLatitude = tripPointLatitude;
        this.type = type;
        this.categoryIcon = categoryIcon;
        this.formattedDistance = formattedDistance;
        this.distanceInMeter = distanceInMeter;
        this.transportModeDrawableType = transportModeDrawableType;
        this.categoryType = categoryType;
        this.streetNumber = streetNumber;
        this.physicalStopId = physicalStopId;
        this.vehiculeCapacity = vehiculeCapacity;
        this.vehiculeFreePlace = vehiculeFreePlace;
        this.greenPFares = greenPFares;
        this.greenPPlaces = greenPPlaces;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. The composed name is read back as
     * it is rather than rebuilt, so the constructor's trim does not run again.
     */
    protected TripPointViewModel(Parcel in) {
        id = in.readInt();
        physicalId = in.readInt();
        name = in.readString();
        rawName = in.readString();
        localityName = in.readString();
        tripPointLatitude = in.readDouble();
        tripPointLongitude = in.readDouble();
        // These enums travel as Serializable, which records each constant by its name, so
        // reordering PointType or CategoryType does not change what comes back.
        type = (PointType) in.readSerializable();
        categoryType = (CategoryType) in.readSerializable();
        // readParcelable needs a class loader that can find the Parcelable type, so each call
        // passes the class loader of the type it reads.
        categoryIcon = in.readParcelable(CategoryIcon.class.getClassLoader());
        formattedDistance = in.readString();
        distanceInMeter = in.readInt();
        transportModeDrawableType = in.readParcelable(TransportModeDrawableType.class.getClassLoader());
        vehiculeCapacity = in.readInt();
        vehiculeFreePlace = in.readInt();
        streetNumber = in.readString();
        myPositionPrefix = in.readString();
        roadLength = in.readInt();
        roadStartNumber = in.readInt();
        roadEndNumber = in.readInt();
        physicalStopId = in.readInt();
        greenPFares = in.readString();
        greenPPlaces = in.readString();
    }

    public static final Creator<TripPointViewModel> CREATOR = new Creator<TripPointViewModel>() {
        @Override
        public TripPointViewModel createFromParcel(Parcel in) {
            return new TripPointViewModel(in);
        }

        @Override
        public TripPointViewModel[] newArray(int size) {
            return new TripPointViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TripPointViewModel)) {
            return false;
        }

        final TripPointViewModel that = (TripPointViewModel) o;
        if (id != that.id) {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        return ((streetNumber != null) ? streetNumber.equals(that.streetNumber) : that.streetNumber == null);
    }

    public CategoryIcon getCategoryIcon() {
        return categoryIcon;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public int getDistanceInMeter() {
        return distanceInMeter;
    }

    public String getFormattedDistance() {
        return formattedDistance;
    }

    public String getGreenPFares() {
        return greenPFares;
    }

    public String getGreenPPlaces() {
        return greenPPlaces;
    }

    public int getId() {
        return id;
    }

    public String getLocalityName() {
        return localityName;
    }

    /**
     * Returns the same value as getId, so a map marker is keyed by the trip point's own id.
     */
    public int getMarkerId() {
        return this.id;
    }

    public String getName() {
        return name;
    }

    public int getPhysicalId() {
        return physicalId;
    }

    public int getPhysicalStopId() {
        return physicalStopId;
    }

    /**
     * Builds a new Position from the stored latitude and longitude on every call.
     */
    public Position getPosition() {
        return new Position(tripPointLatitude, tripPointLongitude);
    }

    public String getRawName() {
        return rawName;
    }

    public int getRoadEndNumber() {
        return roadEndNumber;
    }

    public int getRoadLength() {
        return roadLength;
    }

    public int getRoadStartNumber() {
        return roadStartNumber;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /**
     * Returns the same composed name as getName.
     */
    public String getTitle() {
        return name;
    }

    public TransportModeDrawableType getTransportModeDrawableType() {
        return transportModeDrawableType;
    }

    public double getTripPointLatitude() {
        return tripPointLatitude;
    }

    public double getTripPointLongitude() {
        return tripPointLongitude;
    }

    public PointType getType() {
        return type;
    }

    public int getVehiculeCapacity() {
        return vehiculeCapacity;
    }

    public int getVehiculeFreePlace() {
        return vehiculeFreePlace;
    }

    /**
     * Mixes the same three fields that equals compares, so equal objects share a hash; a null name
     * or street number contributes 0.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + ((streetNumber != null) ? streetNumber.hashCode() : 0);
        return result;
    }


    /**
     * This order is the wire format that the Parcel constructor reads back, so a new field must go
     * at the same position in both. Nested Parcelables receive the incoming flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(physicalId);
        dest.writeString(name);
        dest.writeString(rawName);
        dest.writeString(localityName);
        dest.writeDouble(tripPointLatitude);
        dest.writeDouble(tripPointLongitude);
        dest.writeSerializable(type);
        dest.writeSerializable(categoryType);
        dest.writeParcelable(categoryIcon, flags);
        dest.writeString(formattedDistance);
        dest.writeInt(distanceInMeter);
        dest.writeParcelable(transportModeDrawableType, flags);
        dest.writeInt(vehiculeCapacity);
        dest.writeInt(vehiculeFreePlace);
        dest.writeString(streetNumber);
        dest.writeString(myPositionPrefix);
        dest.writeInt(roadLength);
        dest.writeInt(roadStartNumber);
        dest.writeInt(roadEndNumber);
        dest.writeInt(physicalStopId);
        dest.writeString(greenPFares);
        dest.writeString(greenPPlaces);
    }
}
