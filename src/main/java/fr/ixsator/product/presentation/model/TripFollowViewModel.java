/*
 * Holds an immutable snapshot of a followed trip: the section rows, the map model, the final
 * arrival time and place, the real-time state, the set of journey notifications turned off, the
 * lang, server index and cache key strings, and the departure and arrival dates. Every getter
 * returns the reference the constructor stored. No value is derived, validated or copied, so the
 * object only stays consistent as long as its builder does not change the list, set or dates
 * afterwards.
 */
package fr.ixsator.product.presentation.model;

import fr.ixsator.product.presentation.model.type.RealTimeType;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The trip being followed: its sections, map, arrival, real-time state and what sharing the position needs; fields in the order the trip details mapper passes them.
 */
public class TripFollowViewModel implements ViewModel {
    /** The trip details' ordinal in milliseconds, as the mapper passes it first. */
    private final String duration;
    private final String totalWaitingDuration;
    private final List<SectionViewModel> sectionViewModelList;
    private final String finalArrivalTime;
    /**
     * Stored as given; a null real-time type is not replaced by a default here.
     */
    private final RealTimeType realTimeType;
    private final TripDetailMapModel tripDetailMapModel;
    /**
     * Being a Set, each notification identifier can appear at most once. The reference is kept as
     * passed, so membership checks see any later change the creator makes to it.
     */
    private final Set<String> disabledJourneyNotifications;
    private final String arrivalName;
    private final String arrivalCityName;
    private final String lang;
    private final String serverIndex;
    private final String cacheKey;
    /**
     * java.util.Date is mutable, and both dates are stored and returned as the same objects.
     * Calling setTime on a returned Date therefore changes this model's value as well.
     */
    private final Date departureDate;
    private final Date arrivalDate;

    /**
     * Fourteen positional arguments, with five Strings in a row: arrivalName, arrivalCityName,
     * lang, serverIndex and cacheKey. Swapping any two of them compiles silently and shows the
     * wrong text or identifier, so callers must keep this order.
     */
    public TripFollowViewModel(String duration, String totalWaitingDuration, List<SectionViewModel> sectionViewModelList, String finalArrivalTime, RealTimeType realTimeType, TripDetailMapModel tripDetailMapModel, Set<String> disabledJourneyNotifications, String arrivalName, String arrivalCityName, String lang, String serverIndex, String cacheKey, Date departureDate, Date arrivalDate) {
        this.duration = duration;
        this.totalWaitingDuration = totalWaitingDuration;
        this.sectionViewModelList = sectionViewModelList;
        this.finalArrivalTime = finalArrivalTime;
        this.realTimeType = realTimeType;
        this.tripDetailMapModel = tripDetailMapModel;
        this.disabledJourneyNotifications = disabledJourneyNotifications;
        this.arrivalName = arrivalName;
        this.arrivalCityName = arrivalCityName;
        this.lang = lang;
        this.serverIndex = serverIndex;
        this.cacheKey = cacheKey;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
    }

    /** The trip's number in its plan result (the server index), which a position sharing link carries. */
    public String getServerIndex() {
        return serverIndex;
    }

    public List<SectionViewModel> getSectionViewModelList() {
        return sectionViewModelList;
    }

    public String getFinalArrivalTime() {
        return finalArrivalTime;
    }

    public RealTimeType getRealTimeType() {
        return realTimeType;
    }

    public TripDetailMapModel getTripDetailMapModel() {
        return tripDetailMapModel;
    }

    public Set<String> getDisabledJourneyNotifications() {
        return disabledJourneyNotifications;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public String getArrivalCityName() {
        return arrivalCityName;
    }

    public String getLang() {
        return lang;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }
}
