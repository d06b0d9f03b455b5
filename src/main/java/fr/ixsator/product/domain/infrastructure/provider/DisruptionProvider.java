package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.DisruptionReply;
import fr.ixsator.product.domain.repository.response.LineAttributesReply;
import fr.ixsator.product.domain.repository.response.LineDisruptionsReply;
import fr.ixsator.product.domain.repository.response.TrafficDisruptionReply;

/**
 * The line-specific calls take a line id as a string. getDisruptionsForLine also takes an int
 * network id, while the other two take a way string.
 */
public interface DisruptionProvider {

    DisruptionReply getDisruptions();

    DisruptionReply getDisruptionsForLine(int shortNetworkId, String lineId);

    LineDisruptionsReply getLineDisruptions(String lineId, String way);

    LineAttributesReply getLineAttributes(String lineId, String way);

    TrafficDisruptionReply getTrafficDisruptions();
}
