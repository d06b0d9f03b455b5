/*
 * Holds a line's accessibility attributes and a status code. When built from a status alone, the
 * attributes point to one static empty list shared by every such instance, so getAttributes does
 * not yield null on that path.
 */
package fr.ixsator.product.domain.repository.response;

import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.AccessibilityType;

import java.util.ArrayList;
import java.util.List;

public class LineAttributesReply {
    private static final List<AccessibilityType> emptyAttributes = new ArrayList<>();
    private final StatusCodeType statusCode;
    private final List<AccessibilityType> attributes;

    public LineAttributesReply(StatusCodeType statusCode) {
        this.statusCode = statusCode;
        this.attributes = emptyAttributes;
    }

    public LineAttributesReply(List<AccessibilityType> attributes, StatusCodeType statusCode) {
        this.attributes = attributes;
        this.statusCode = statusCode;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public List<AccessibilityType> getAttributes() {
        return attributes;
    }
}
