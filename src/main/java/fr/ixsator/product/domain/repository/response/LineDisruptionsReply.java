/*
 * Holds a line and its disruptions, grouped in a map under integer keys, together with a status
 * code. The status-only constructor fills in shared fallbacks, so callers get a default-built Line
 * and an empty map instead of null.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Disruption;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineDisruptionsReply {
    /**
     * Built once from Line.LineBuilder.DEFAULT when the class is initialised, and reused by every
     * status-only reply.
     */
    private static final Line emptyLine = Line.LineBuilder.DEFAULT.build();
    private static final Map<Integer, List<Disruption>> emptyDisruptions = new HashMap<>();
    private final StatusCodeType statusCode;
    private final Line line;
    private final Map<Integer, List<Disruption>> disruptions;

    public LineDisruptionsReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.line = emptyLine;
        this.disruptions = emptyDisruptions;
    }

    public LineDisruptionsReply(StatusCodeType statusCode, Line line, Map<Integer, List<Disruption>> disruptions) {
        this.statusCode = statusCode;
        this.line = line;
        this.disruptions = disruptions;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public Line getLine() {
        return line;
    }

    public Map<Integer, List<Disruption>> getDisruptions() {
        return disruptions;
    }
}
