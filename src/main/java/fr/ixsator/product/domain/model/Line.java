/*
 * Immutable transit line, created only through LineBuilder. The builder takes the mandatory fields
 * in its constructor and offers setters for accessibility, favorite and directions, which
 * otherwise get defaults. Equality and hashing use only the numeric id, so two lines with the same
 * id match in collections whatever their other fields hold.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.AccessibilityType;
import fr.ixsator.product.domain.model.trippoint.Favorite;
import fr.ixsator.product.domain.model.trippoint.FavoriteImpl;
import fr.ixsator.product.domain.type.FavoriteType;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.type.TransportModeType;

import java.util.ArrayList;
import java.util.List;

public class Line implements Favorizable {

    /**
     * Null constant used as the color of the DEFAULT builder.
     */
    public final static String NO_VALUE = null;

    /**
     * One shared empty list, used as the directions of every line built without setDirections.
     */
    private static final ArrayList<LineDirection> EMPTY_DIRECTIONS = new ArrayList<LineDirection>();
    private final int id;
    private final String shortName;
    private final String longName;
    private final List<LineDirection> directions;
    private final String color;
    private final Favorite favorite;
    private final int order;
    private final String number;
    private final String network;
    private final TransportModeType transportMode;
    private final AccessibilityType accessibility;
    private final String description;

    /**
     * The argument order differs from LineBuilder's constructor: directions and favorite sit
     * between longName and order, and color comes after directions. build maps each value
     * explicitly.
     */
    private Line(int id, String shortName, String longName, List<LineDirection> directions, String color, Favorite favorite, int order, String number, String network, TransportModeType transportMode, AccessibilityType accessibility, String description) {
        this.id = id;
        this.shortName = shortName;
        this.favorite = favorite;
        this.order = order;
        this.number = number;
        this.network = network;
        this.color = color;
        this.longName = longName;
        this.directions = directions;
        this.transportMode = transportMode;
        this.accessibility = accessibility;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    public String getColor() {
        return color;
    }

    public List<LineDirection> getDirections() {
        return directions;
    }

    /**
     * Compares ids only. Two lines with the same id but different names or directions are equal,
     * and list operations such as retainAll treat them as the same element.
     */
    @Override
    public boolean equals(Object other) {

        if (this == other)
            return true;
        if (!(other instanceof Line))
            return false;

        final int otherLineId = ((Line) other).getId();
        if (otherLineId != id)
            return false;

        return true;
    }

    public int getOrder() {
        return order;
    }

    public String getNumber() {
        return number;
    }

    public String getNetwork() {
        return network;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps hashing consistent with the id-only equals.
        return id;
    }

    public TransportModeType getTransportMode() {
        return transportMode;
    }

    public AccessibilityType getAccessibility() {
        return accessibility;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public String getDescription() {
        return description;
    }

    public static class LineBuilder {

        /**
         * A single shared, mutable builder. Its setters change it in place, so setting a favorite
         * or directions on DEFAULT affects every later build from DEFAULT. Its values are id -1,
         * shortName "-1", null color, order -1, empty strings elsewhere and transport mode
         * UNKNOWN.
         */
        public final static LineBuilder DEFAULT = new LineBuilder(-1, "-1", "", NO_VALUE, -1, "", "", TransportModeType.UNKNOWN, "");
        private final int id;
        private final String shortName;
        private final String longName;
        private final String color;
        private final int order;
        private final String number;
        private final String network;
        private final TransportModeType transportMode;
        /**
         * Created once per builder, so every line built from the same builder shares this Favorite
         * instance unless setFavorite replaces it.
         */
        private Favorite favorite = new FavoriteImpl(-1, FavoriteType.LINE, SpecificFavoriteType.NONE);
        private List<LineDirection> directions = EMPTY_DIRECTIONS;
        private AccessibilityType accessibility = AccessibilityType.UNKNOWN;
        private final String description;

        public LineBuilder(int id, String shortName, String longName, String color, int order, String number, String network, TransportModeType transportMode, String description) {

            this.id = id;
            this.shortName = shortName;
            this.longName = longName;
            this.color = color;
            this.order = order;
            this.number = number;
            this.network = network;
            this.transportMode = transportMode;
            this.description = description;
        }

        public LineBuilder setAccessibility(AccessibilityType accessibility) {
            this.accessibility = accessibility;
            return this;
        }

        public LineBuilder setFavorite(Favorite favorite) {
            this.favorite = favorite;
            return this;
        }

        public LineBuilder setDirections(List<LineDirection> directions) {
            this.directions = directions;
            return this;
        }

        /**
         * Each call builds a new Line from the builder's current values. The directions list and
         * the favorite are passed by reference, not copied.
         */
        public Line build() {
            return new Line(id, shortName, longName, directions, color, favorite, order, number, network, transportMode, accessibility, description);
        }
    }
}
