/*
 * Holds one network disruption as fixed values: its id, texts, cause, affected lines, validity
 * dates and a major flag. The constructor sets each field once, and each getter returns one
 * unchanged.
 */
package fr.ixsator.product.domain.model;

import fr.ixsator.product.domain.type.DisruptionType;

import java.util.Date;
import java.util.List;

/**
 * A disruption on the network with the lines it affects. A major disruption is shown even on
 * lines that are not favorites.
 */
public class Disruption {

    private final int id;
    private final String title;
    private final String description;
    private final DisruptionType cause;
    private final List<Line> lines;
    private final Date startDate;
    private final Date endDate;
    private final boolean major;

    public Disruption(int id, String title, String description, DisruptionType cause, List<Line> lines, Date startDate, Date endDate, boolean major) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.cause = cause;
        // The list reference is kept as given, and getLines hands back that same list, so whoever
        // changes it changes this disruption's lines.
        this.lines = lines;
        // The dates are not copied either, and both may be whatever the caller passed, null
        // included.
        this.startDate = startDate;
        this.endDate = endDate;
        this.major = major;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public DisruptionType getCause() {
        return cause;
    }

    public List<Line> getLines() {
        return lines;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isMajor() {
        return major;
    }
}
