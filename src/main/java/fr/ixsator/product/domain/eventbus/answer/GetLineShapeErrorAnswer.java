package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Failure counterpart of GetLineShapeAnswer. It keeps the same lineId, so the failure can be
 * matched to its line.
 */
public final class GetLineShapeErrorAnswer {

    private final StatusCodeType statusCode;
    private final int lineId;

    public GetLineShapeErrorAnswer(StatusCodeType statusCode, int lineId) {
        this.statusCode = statusCode;
        this.lineId = lineId;
    }

    public int getLineId() {
        return lineId;
    }
}
