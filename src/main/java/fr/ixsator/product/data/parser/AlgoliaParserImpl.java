/*
 * Turns a search hit into a label and a coordinate. extractLabel strips HTML tags from the
 * highlighted name-with-street-number and from the name, removes the name from the former and
 * keeps the rest. extractCoordinate uses that label to pick one of the hit's named locations. It
 * falls back to the key nearest by digits, then to the hit's geolocalization.
 */
package fr.ixsator.product.data.parser;

import fr.ixsator.product.data.http.response.Geolocalization;
import fr.ixsator.product.data.http.response.algolia.AlgoliaHighlightedResult;
import fr.ixsator.product.data.http.response.algolia.AlgoliaPointResponse;
import fr.ixsator.product.data.http.response.algolia.LocationResponse;
import fr.ixsator.product.data.infrastructure.html.HtmlTagRemover;
import fr.ixsator.product.domain.model.Coordinate;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class AlgoliaParserImpl implements AlgoliaParser {

    private final HtmlTagRemover htmlTagRemover;

    @Inject
    public AlgoliaParserImpl(HtmlTagRemover htmlTagRemover) {
        this.htmlTagRemover = htmlTagRemover;
    }

    // Picks the key whose digits are numerically nearest to the digits of the argument
    private LocationResponse findClosestLocation(String argument, Map<String, LocationResponse> addresses) {
        Set<String> cities = addresses.keySet();
        // The argument and every key must contain digits. With none, replaceAll leaves an empty
        // string and parseInt throws NumberFormatException; a value past int range also throws.
        // For label 12 and keys 10 and 15, the distances are 2 and 3, so key 10 is chosen.
        int arrayInt = Integer.parseInt(argument.replaceAll("[^0-9]", ""));
        int lowestDistance = Integer.MAX_VALUE;
        for (String city : cities) {
            int districtInt = Integer.parseInt(city.replaceAll("[^0-9]", ""));
            int distance = Math.abs(districtInt - arrayInt);
            // The strict comparison keeps the first key seen on a tie, in the map's iteration
            // order.
            if (distance < lowestDistance) {
                lowestDistance = distance;
                argument = city;
            }

        }
        return addresses.get(argument);
    }

    private String subtractText(String text, String subtractedText) {
        if (text != null && !text.isEmpty() && subtractedText != null && !subtractedText.isEmpty()) {
            // Both sides are stripped of tags and trimmed before replace, so highlight markup
            // doesn't block the match. For "12 Rue A" minus "Rue A", the result is 12.
            text = htmlTagRemover.removeTags(text).trim();
            subtractedText = htmlTagRemover.removeTags(subtractedText).trim();
            text = text.replace(subtractedText, "");
            if (text != null && !text.isEmpty()) {
                return text.trim();
            }
        }
        return null;
    }

    @Override
    public Coordinate extractCoordinate(AlgoliaPointResponse pointResponse) {
        Coordinate coord;
        String address = extractLabel(pointResponse);
        Map<String, LocationResponse> addresses = pointResponse.locations;
        // An empty label or missing or empty locations falls back to the hit's geolocalization.
        if (!"".equals(address) && addresses != null && !addresses.isEmpty()) {
            LocationResponse location;
            if (addresses.containsKey(address)) {
                location = addresses.get(address);
                coord = new Coordinate(location.latitude, location.longitude);
            } else {
                location = findClosestLocation(address, addresses);
                coord = new Coordinate(location.latitude, location.longitude);
            }
        } else {
            Geolocalization geoloc = pointResponse.geolocalization;
            // geolocalization must be set whenever the label is empty or locations is missing or
            // empty.
            coord = new Coordinate(geoloc.latitude, geoloc.longitude);
        }
        return coord;
    }

    @Override
    public String extractLabel(AlgoliaPointResponse pointResponse) {
        AlgoliaHighlightedResult highlightResult = pointResponse.highlightResult;
        if (highlightResult != null && highlightResult.nameWithStreetNumber != null
                && highlightResult.name != null) {
            String text = subtractText(highlightResult.nameWithStreetNumber.name, highlightResult.name.name);
            if (text != null) {
                return text;
            }
        }
        return "";
    }

}
