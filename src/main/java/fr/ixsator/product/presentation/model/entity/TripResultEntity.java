package fr.ixsator.product.presentation.model.entity;

import android.os.Parcelable;

import fr.ixsator.product.domain.model.ServerTripId;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * One row of the trip planner results (a trip, a carpooling offer or a header), kept in the
 * saved instance state as a parcel.
 */
public interface TripResultEntity extends Parcelable {
    UUID getId();

    ServerTripId getServerTripId();

    String getTripKey();

    Date getDepartureDate();

    Date getArrivalDate();

    String getDepartureHour();

    String getArrivalHour();

    String getDepartureHourSuffix();

    String getArrivalHourSuffix();

    String getDuration();

    String getCarpoolingProviderUrl();

    Set<String> getOperators();

    List<SectionResultEntity> getSectionResults();

    boolean isRealTime();
}
