package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the data of the lines search request's reply.
 * This reply contains the list of matched lines.
 *
 */
public class GetLinesSearchReply {
    /**
     * Shared empty list returned by every status-only reply. It must stay empty.
     */
    private static final ArrayList<Line> EMPTY_LINES = new ArrayList<>();
    private final StatusCodeType status;
    private final List<Line> lines;

    /**
     * Constructor with only a status
     *
     * @param pStatus the status
     */
    public GetLinesSearchReply(final StatusCodeType pStatus) {
        status = pStatus;
        lines = EMPTY_LINES;
    }

    /**
     * Constructor to build a successful response
     *
     * @param pLines  the lines details
     * @param pStatus the status
     */
    public GetLinesSearchReply(final List<Line> pLines, final StatusCodeType pStatus) {
        // Stored as given. A null list passes through to getLines.
        lines = pLines;
        status = pStatus;
    }

    /**
     * Get the status
     *
     * @return the status
     */
    public StatusCodeType getStatus() {
        return status;
    }

    public List<Line> getLines() {
        return lines;
    }
}
