package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.DisruptionReply;
import fr.ixsator.product.domain.repository.response.LineAttributesReply;
import fr.ixsator.product.domain.repository.response.LineDisruptionsReply;
import fr.ixsator.product.domain.repository.response.TrafficDisruptionReply;

/**
 * The line-specific calls take a line id as a string. getDisruptionsForStop takes an int
 * stop id instead. All three take a date string.
 */
public interface DisruptionProvider {

    DisruptionReply getDisruptions();

    DisruptionReply getDisruptionsForStop(int stopId, String date);

    LineDisruptionsReply getLineDisruptions(String lineId, String date);

    LineAttributesReply getLineAttributes(String lineId, String date);

    TrafficDisruptionReply getTrafficDisruptions();
}
