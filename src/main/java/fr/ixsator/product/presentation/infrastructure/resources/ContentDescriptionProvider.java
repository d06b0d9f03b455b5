/*
 * Builds accessibility text for trip screens by filling localized string resources through the
 * held Context. Small pieces such as durations, times, fares, accessibility flags and passing-stop
 * counts each have their own method. getDepartureDescription, getArrivalDescription and
 * getPublicTransportSectionDescription combine pieces into larger sentences. Optional parts become
 * empty strings instead of being dropped, so each template gets a fixed number of arguments.
 */
package fr.ixsator.product.presentation.infrastructure.resources;

import android.content.Context;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.model.FaresDetails;
import fr.ixsator.product.presentation.view.controller.AccessibilityDrawableType;

import javax.inject.Inject;

public class ContentDescriptionProvider {

    final Context context;

    @Inject
    public ContentDescriptionProvider(Context context) {
        this.context = context;
    }

    public final String getTransportSectionDescription(String type, String lineName, String destination, int durationInSeconds) {

        // A null line name or destination is replaced by an empty string, so the template never
        // shows "null". The destination gets the localized "toward" word in front, and the
        // duration text comes from formatDuration.
        return context.getResources().getString(
                R.string.section_detail_model_mapper_transport_type,
                type,
                lineName == null ? "" : lineName,
                destination != null ? context.getResources().getString(R.string.toward) + " " + destination : "",
                formatDuration(durationInSeconds));
    }

    public final String getAccessibilityDescription(boolean isPRM, boolean isBikeonBoard) {

        // Each flag supplies the label of its AccessibilityDrawableType, or an empty string. With
        // both flags false, the template is filled with two blanks.
        return context.getResources().getString(
                R.string.public_transport_section_accessible_and_bke_on_board,
                isPRM ? context.getResources().getString(AccessibilityDrawableType.DISABLED.getLabelRes()) : "",
                isBikeonBoard ? context.getResources().getString(AccessibilityDrawableType.BIKE.getLabelRes()) : "");
    }

    /**
     * Truncates the seconds to whole minutes, then splits them into hours and leftover minutes.
     * For example, 3725 s gives 62 min, which is 1 h and 2 min, so the hour text is followed by
     * the minute text. An input of 59 s gives 0 min and the "< 1" minute text. An input of 3600 s
     * gives only the hour text, ending in a space. Any input of -60 s or less gives negative
     * minutes, which return an empty string.
     */
    private final String formatDuration(int durationInSeconds) {
        String result = "";
        int minutes = durationInSeconds / 60;
        if (minutes == 0) {
            result = appendMinute("< 1");
        } else {
            int hours = minutes / 60;
            if (hours > 0) {
                result = appendHour(Integer.toString(hours));
                minutes -= hours * 60;
            }

            if (minutes > 0) {
                result += appendMinute(Integer.toString(minutes));
            }
        }
        return result;
    }

    private final String appendHour(String textToAppend) {
        // The trailing space separates the hour text from any minute text appended after it.
        return textToAppend + " " + context.getResources().getString(R.string.transport_section_time_hour) + " ";
    }

    private String appendMinute(String minutesText) {
        return minutesText + " " + context.getResources().getString(R.string.transport_section_time_minute);
    }

    public final String getTapToOpenDescription() {
        return context.getResources().getString(R.string.public_transport_section_nb_stops_tap_to_open);
    }

    public String getPassingStopsDescription(int passingStopCount) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        return context.getResources().getQuantityString(R.plurals.trip_details_activity__public_section_passing_stops, passingStopCount, passingStopCount);
    }

    /**
     * Returns empty when details or its price is null. A null withPresto counts as false, which
     * picks the plain fares template.
     */
    public String getFaresDescription(FaresDetails details) {
        String price;

        if (details == null || details.getPrice() == null) {
            price = "";
        } else if (details.getWithPresto() != null && details.getWithPresto()) {
            price = context.getResources().getString(R.string.fares_context_description_trip_fares_with_presto, details.getPrice());
        } else {
            price = context.getResources().getString(R.string.fares_context_description_trip_fares, details.getPrice());
        }

        return price;
    }

    /**
     * Uses the same template choice as getFaresDescription, but for a total and a separate flag.
     * The null check on withPresto prevents a NullPointerException when the Boolean is unboxed.
     */
    public final String getTotalFaresDescription(Float total, Boolean withPresto) {
        String price;
        if (total == null) {
            price = "";
        } else if (withPresto != null && withPresto) {
            price = context.getResources().getString(R.string.fares_context_description_total_trip_fares_with_presto, total);
        } else {
            price = context.getResources().getString(R.string.fares_context_description_total_trip_fares, total);
        }
        return price;
    }

    public final String getDepartureDescription(String time, String timeSuffix, boolean realTime, String pointName) {
        return context.getResources().getString(
                R.string.section_public_view_single_time_hour_departure,
                getSingleTimeHourDescription(time, timeSuffix, realTime),
                pointName);
    }

    public final String getArrivalDescription(String time, String timeSuffix, boolean realTime, String pointName) {
        return context.getResources().getString(
                R.string.section_public_view_single_time_hour_arrival,
                getSingleTimeHourDescription(time, timeSuffix, realTime),
                pointName);
    }

    public final String getSingleTimeHourDescription(String time, String timeSuffix, boolean realTime) {
        // When realTime is false the real-time marker is an empty string, so the template still
        // receives all three arguments.
        String realTimeText = realTime ? context.getResources().getString(R.string.my_trip__is_real_time) : "";
        return context.getResources().getString(R.string.single_time_hour_format, time, timeSuffix, realTimeText);
    }

    public final String joinWithComma(String s1, String s2) {
        // For example, ("A", "B") gives "A, B." and ("A", "") gives "A.". s2 must not be null,
        // because calling equals on it would throw NullPointerException.
        return s1 + (!s2.equals("") ? (", " + s2 + ".") : ".");
    }

    /**
     * capacity and fare must not be null, since isEmpty is called on both. When both are empty,
     * the result is empty even if greenPLabel has text. Otherwise the name part comes first, then
     * the fare part and the capacity part (each only if non-empty), then a period.
     */
    public String getGreenPDescription(String greenPLabel, String capacity, String fare) {
        if (capacity.isEmpty() && fare.isEmpty()) {
            //Default description not needed
            return "";
        }

        return context.getResources().getString(R.string.greenPContentDescriptionName, greenPLabel)
                + (!fare.isEmpty() ? context.getResources().getString(R.string.greenPContentDescriptionFare, fare) : "")
                + (!capacity.isEmpty() ? context.getResources().getString(R.string.greenPContentDescriptionCapacity, capacity) : "")
                + ".";
    }

    public final String getPublicTransportSectionDescription(String departureDescription, String arrivalDescription, String faresDescription, String transportDescription, String passingStopsDescription, String accessibilityDescription, String scheduleInfoDescription) {
        // The arguments are not passed in parameter order. The transport description comes before
        // the fares description: departure, arrival, transport, fares, passing stops,
        // accessibility, schedule info.
        return context.getResources().getString(R.string.public_transport_section_main_container,
                departureDescription, arrivalDescription, transportDescription, faresDescription, passingStopsDescription, accessibilityDescription, scheduleInfoDescription
        );
    }

    public final String getPlanTripItemDescription(String departureHour, boolean realTime, String arrivalHour, String duration, String departureHourSuffix, String arrivalHourSuffix) {
        // The comma is part of the real-time marker, so a trip that is not real-time adds no stray
        // comma.
        String realTimeText = realTime ? ("," + context.getResources().getString(R.string.my_trip__is_real_time)) : "";
        // The suffixes are joined straight onto the departure and arrival hours, with no separator.
        return context.getResources().getString(R.string.plan_trip_result_item_hour_container, departureHour + departureHourSuffix, realTimeText, arrivalHour + arrivalHourSuffix, duration);
    }

    /**
     * Each of the seven flags becomes its message or an empty string. All seven go, in parameter
     * order, into one template.
     */
    public final String getPublicTransportItemInfoDescription(boolean isLastSchedule, boolean isPrelimFrequenceSchedule, boolean isStayInVehicle, boolean isDisplayPrice, boolean isTransferCredit, boolean isDiscountOnce, boolean isDisplayAlternativePCE) {
        String isLastScheduleText = isLastSchedule
                ? context.getResources().getString(R.string.trip_details_activity__public_section_message_last_schedule)
                : "";
        String isPrelimFrequenceScheduleText = isPrelimFrequenceSchedule
                ? context.getResources().getString(R.string.trip_details_activity__public_section_message_preliminary_schedule)
                : "";
        String isStayInVehicleText = isStayInVehicle
                ? context.getResources().getString(R.string.trip_details_activity__public_section_message_stay_in_vehicle)
                : "";
        String isDisplayPriceText = isDisplayPrice
                ? context.getResources().getString(R.string.trip_details_activity__fares_included)
                : "";
        String isTransferCreditText = isTransferCredit
                ? context.getResources().getString(R.string.trip_details_activity__fares_discount_applied)
                : "";
        String isDiscountOnceText = isDiscountOnce
                ? context.getResources().getString(R.string.trip_details_activity__fares_discount_applied_on_tap_off)
                : "";
        String isDisplayAlternativePCETexte = isDisplayAlternativePCE
                ? context.getResources().getString(R.string.trip_details_activity__fares_transfer_credit)
                : "";

        return context.getResources().getString(R.string.public_transport_section_item_info,
                isLastScheduleText,
                isPrelimFrequenceScheduleText,
                isStayInVehicleText,
                isDisplayPriceText,
                isTransferCreditText,
                isDiscountOnceText,
                isDisplayAlternativePCETexte
        );
    }

    /**
     * Starts from the header text and appends one fragment per usable departure. departures must
     * not be null. A null realTimes means no departure is marked as real time.
     */
    public final String getNextDeparturesDescription(String[] departures, boolean[] realTimes) {
        StringBuilder content = new StringBuilder(context.getResources().getString(R.string.next_departure_fragment));
        String realTimeText = context.getResources().getString(R.string.my_trip__is_real_time);

        // A realTimes array of a different length would make realTimes[i] out of range, so the
        // whole description is dropped instead.
        if (realTimes != null && realTimes.length != departures.length)
            return "";

        for (int i = 0; i < departures.length; i++) {
            // Null or empty entries are skipped. For example, departures {"10:05", "", "10:20"}
            // with realTimes {true, false, false} gives the header, then "10:05" with the marker,
            // then "10:20" without it. If every entry is skipped, only the header remains.
            if (departures[i] == null || departures[i].equals(""))
                continue;
            content.append(context.getResources().getString(R.string.next_departure_fragment_part, departures[i], realTimes == null || !realTimes[i] ? "" : realTimeText));
        }


        return content.toString();
    }
}
