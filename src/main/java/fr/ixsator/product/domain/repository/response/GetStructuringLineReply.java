/*
 * Holds the outcome of a structuring-line lookup: a status code and lists of lines keyed by zoom
 * level. The status-only constructor puts in an empty map, so getStructuringLines does not return
 * null on that path.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.ZoomLevelStructuringLineType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetStructuringLineReply {
    /**
     * Every status-only reply shares this single instance as its lines map.
     */
    private static final Map emptyLines = new HashMap<>();
    private final StatusCodeType statusCode;
    private final Map<ZoomLevelStructuringLineType, List<Line>> structuringLines;

    public GetStructuringLineReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.structuringLines = emptyLines;
    }

    public GetStructuringLineReply(Map<ZoomLevelStructuringLineType, List<Line>> structuringLines, StatusCodeType statusCode) {
        this.structuringLines = structuringLines;
        this.statusCode = statusCode;
    }

    public Map<ZoomLevelStructuringLineType, List<Line>> getStructuringLines() {
        return structuringLines;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }
}
