package fr.ixsator.product.domain.eventbus.answer;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;

/**
 * Failure counterpart of GetLineShapeAnswer. It keeps the same direction, so the failure can be
 * matched to its line.
 */
public final class GetLineShapeErrorAnswer {

    private final StatusCodeType statusCode;
    private final int direction;

    public GetLineShapeErrorAnswer(StatusCodeType statusCode, int direction) {
        this.statusCode = statusCode;
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }
}
