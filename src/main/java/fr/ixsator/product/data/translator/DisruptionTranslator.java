/*
 * Turns disruption responses into domain Disruption, Line and TrafficDisruption objects, either as
 * flat lists or grouped by line direction. Each disruption goes through toDisruption, which builds
 * its lines with toLines, normalising their colours with ColorTranslator, and its dates with
 * parseDate. A boolean resource read once in the constructor selects the v2 handling: it switches
 * date parsing to ISO 8601 and gives each line the disruption's transporter name as its operator
 * name. groupByDirection derives direction keys from the lines, while toDisruptionsByDirection
 * takes them from the response.
 */
package fr.ixsator.product.data.translator;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.data.R;
import fr.ixsator.product.data.http.response.DisruptedLineResponse;
import fr.ixsator.product.data.http.response.DisruptionDataResponse;
import fr.ixsator.product.data.http.response.DisruptionResponse;
import fr.ixsator.product.data.http.response.LineDirectionDisruptionResponse;
import fr.ixsator.product.data.http.response.LineDisruptionsResponse;
import fr.ixsator.product.data.http.response.TrafficDisruptionResponse;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.model.LineDirection;
import fr.ixsator.product.domain.model.TrafficDisruption;
import fr.ixsator.product.domain.type.DisruptionType;
import fr.ixsator.product.domain.type.TrafficDisruptionSpecificType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class DisruptionTranslator {

    private final ColorTranslator colorTranslator;
    private final DateTimeManager dateTimeManager;
    /**
     * Set once in the constructor; it decides the parser used in parseDate and the operator name
     * chosen in toLines.
     */
    private boolean useApiDisruptV2;

    @Inject
    public DisruptionTranslator(final DateTimeManager dateTimeManager, final ColorTranslator colorTranslator, final Context context) {
        this.dateTimeManager = dateTimeManager;
        this.colorTranslator = colorTranslator;
        this.useApiDisruptV2 = context.getResources().getBoolean(R.bool.generated__use_api_disrupt_v2);
    }

    public List<Disruption> disruptionsFromResponse(final DisruptionResponse response) {
        return disruptionsFromList(response.data);
    }

    /**
     * Keys each disruption by the order of the first direction of its first line whose id, as
     * text, equals lineId; disruptions that don't list that line are dropped. toLines sets exactly
     * one direction on each line, and that is the direction read here. The TreeMap returns
     * direction orders in ascending order. The labelled break stops a disruption from being added
     * twice when it lists the same line more than once.
     */
    public Map<Integer, List<Disruption>> groupByDirection(final LineDisruptionsResponse lineDisruptionsResponse, final String lineId) {
        final Map<Integer, List<Disruption>> result = new TreeMap<>();
        final List<Disruption> disruptions = disruptionsFromList(lineDisruptionsResponse.disruptions);
        for (final Disruption disruption : disruptions) {
            inner_loop:
            for (final Line line : disruption.getLines()) {
                if (String.valueOf(line.getId()).equals(lineId)) {
                    addDisruption(result, line.getDirections().get(0).getOrder(), disruption);
                    break inner_loop;
                }
            }
        }
        return result;
    }

    /**
     * Converts in response order. The list must not be null, since isEmpty is called on it; an
     * empty list gives an empty result.
     */
    public List<Disruption> disruptionsFromList(final List<DisruptionDataResponse> response) {
        final List<Disruption> result = Lists.newArrayList();
        if (!response.isEmpty()) {
            for (final DisruptionDataResponse disruption : response) {
                result.add(toDisruption(disruption));
            }
        }
        return result;
    }

    /**
     * Start and end times always use parseIso8601, whatever the v2 flag says. A null list throws.
     */
    public List<TrafficDisruption> toTrafficDisruptions(final List<TrafficDisruptionResponse> response) {
        List<TrafficDisruption> trafficDisruptions = new ArrayList<>();
        for (final TrafficDisruptionResponse responseData : response) {
            final String id = responseData.id;
            final String name = responseData.name;
            final double latitude = responseData.latitude;
            final double longitude = responseData.longitude;
            final String description = responseData.description;
            final Date startDate = dateTimeManager.parseIso8601(responseData.startTime);
            final Date endDate = dateTimeManager.parseIso8601(responseData.endTime);
            // The specific type is looked up from the label sent in the response.
            final TrafficDisruptionSpecificType specificTypeCode = TrafficDisruptionSpecificType.fromLabel(responseData.specificType);

            final TrafficDisruption trafficDisruption = new TrafficDisruption(id, name, description, latitude, longitude, startDate, endDate, specificTypeCode);
            trafficDisruptions.add(trafficDisruption);
        }
        return trafficDisruptions;
    }

    /**
     * Keys come from each entry's directionId rather than from the lines, and the HashMap gives no
     * key order. If two entries share a directionId, the later list replaces the earlier one. A
     * null disruption list inside an entry becomes an empty list through toDisruptions.
     */
    public Map<Integer, List<Disruption>> toDisruptionsByDirection(final List<LineDirectionDisruptionResponse> disruptionsByDirectionResponse) {
        final Map<Integer, List<Disruption>> result = new HashMap<>();
        List<Disruption> disruptions;
        for (final LineDirectionDisruptionResponse response : disruptionsByDirectionResponse) {
            disruptions = toDisruptions(response.disruptions);
            result.put(response.directionId, disruptions);
        }
        return result;
    }

    private List<Disruption> toDisruptions(final List<DisruptionDataResponse> disruptionsWithLinesResponse) {
        final List<Disruption> disruptions = Lists.newArrayList();
        if (disruptionsWithLinesResponse != null) {
            for (final DisruptionDataResponse disruptionWithLinesResponse : disruptionsWithLinesResponse) {

                final Disruption disruption = toDisruption(disruptionWithLinesResponse);
                disruptions.add(disruption);
            }
        }
        return disruptions;
    }

    /**
     * Creates the list for a direction on first use, so each key maps to one list that grows as
     * disruptions are added.
     */
    private void addDisruption(final Map<Integer, List<Disruption>> disruptionsMap, final int directionId, final Disruption disruption) {
        List<Disruption> disruptions = disruptionsMap.get(directionId);
        if (disruptions == null) {
            disruptions = new ArrayList<>();
            disruptionsMap.put(directionId, disruptions);
        }

        disruptions.add(disruption);
    }

    private Disruption toDisruption(DisruptionDataResponse disruptionResponse) {
        final List<Line> lines = toLines(disruptionResponse.disruptedLines, disruptionResponse.transporterName);
        final DisruptionType disruptionType = DisruptionType.fromCode(disruptionResponse.disruptionType);
        // A missing description becomes an empty string. Each carriage-return plus line-feed pair
        // becomes <br/>, so "a\r\nb" turns into "a<br/>b", while a lone line feed is left
        // unchanged.
        final String description = (disruptionResponse.description == null) ? "" : disruptionResponse.description.replaceAll("\\r\\n", "<br/>");
        return new Disruption(disruptionResponse.id, disruptionResponse.name, description, disruptionType, lines, parseDate(disruptionResponse.startDate), parseDate(disruptionResponse.endDate), disruptionResponse.isLeading);
    }

    /**
     * Only NullPointerException is caught, so any other parser failure reaches the caller. With
     * the v2 flag off, parsing goes through parseJsonDateOrNow instead of parseIso8601.
     */
    private Date parseDate(final String date) {
        Date result = null;
        try {
            result = useApiDisruptV2 ? dateTimeManager.parseIso8601(date) : dateTimeManager.parseJsonDateOrNow(date);
        } catch (final NullPointerException e) {
            // A missing date is left as null
        }
        return result;
    }

    /**
     * Builds one Line per disrupted line, in order; null or empty input gives an empty list. The
     * transport mode is always UNKNOWN, and each line gets a single LineDirection built from the
     * response's direction. With the v2 flag on, every line takes the disruption-level transporter
     * name as its operator name instead of its own operatorName.
     */
    private List<Line> toLines(final List<DisruptedLineResponse> disruptedLinesResponses, final String transporterName) {
        final List<Line> lines = Lists.newArrayList();
        if (disruptedLinesResponses != null && !disruptedLinesResponses.isEmpty()) {
            for (DisruptedLineResponse disruptedLineResponse : disruptedLinesResponses) {
                final String colorHex = colorTranslator.toHexColor(disruptedLineResponse.lineColor);
                final Line.LineBuilder lineBuilder = new Line.LineBuilder(
                        disruptedLineResponse.id, disruptedLineResponse.number, disruptedLineResponse.name, colorHex,
                        disruptedLineResponse.operatorId, (useApiDisruptV2) ? transporterName : disruptedLineResponse.operatorName, "",
                        TransportModeType.UNKNOWN, "");

                final LineDirection direction = new LineDirection(disruptedLineResponse.direction, "");
                lineBuilder.setDirections(Lists.newArrayList(direction));
                lines.add(lineBuilder.build());
            }
        }
        return lines;
    }
}
