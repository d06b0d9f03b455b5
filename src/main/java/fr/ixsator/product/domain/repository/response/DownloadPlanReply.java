package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

import java.io.InputStream;

/**
 * Reply of a plan file download
 */
public class DownloadPlanReply {

    private final StatusCodeType status;
    private final InputStream stream;
    private final long length;

    /**
     * Constructor to build a successful response
     * @param pStatus the status
     * @param pStream the stream
     * @param pLength the length
     */
    public DownloadPlanReply(final StatusCodeType pStatus,
                             final InputStream pStream,
                             final long pLength) {
        status = pStatus;
        stream = pStream;
        length = pLength;
    }

    /**
     * Constructor with only a status
     * @param pStatus the status
     */
    public DownloadPlanReply(final StatusCodeType pStatus) {
        status = pStatus;
        // A status-only reply has no stream. getStream returns null there, so check the status
        // before reading.
        stream = null;
        // Zero length matches the absent stream.
        length = 0;
    }

    public InputStream getStream() {
        return stream;
    }
}
