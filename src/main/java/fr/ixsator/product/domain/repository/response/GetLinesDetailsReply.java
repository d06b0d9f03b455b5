package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.util.ArrayList;
import java.util.List;

public class GetLinesDetailsReply {
    /**
     * Shared empty list for status-only replies. It must not be modified.
     */
    private static final List<Line> EMPTY_LINES = new ArrayList<>();
    private final StatusCodeType status;
    private final List<Line> lines;
    /**
     * False for status-only replies. Only the full constructor can set it true.
     */
    private final boolean complete;

    /**
     * Constructor with only a status
     *
     * @param pStatus the status
     */
    public GetLinesDetailsReply(final StatusCodeType pStatus) {
        status = pStatus;
        lines = EMPTY_LINES;
        complete = false;
    }

    /**
     * Constructor to build a successful response
     *
     * @param pLines     the lines
     * @param pStatus    the status
     * @param pCompleted whether the reply is complete
     */
    public GetLinesDetailsReply(final List<Line> pLines, final boolean pCompleted, final StatusCodeType pStatus) {
        // The list is stored as given, with no copy.
        lines = pLines;
        status = pStatus;
        complete = pCompleted;
    }

    public List<Line> getLines() {
        return lines;
    }

    public StatusCodeType getStatus() {
        return status;
    }

    public boolean isComplete() {
        return complete;
    }
}
