package fr.ixsator.product.domain.infrastructure.provider;

import fr.ixsator.product.domain.repository.response.GetLineHoursReply;
import fr.ixsator.product.domain.repository.response.GetLinesDetailsReply;
import fr.ixsator.product.domain.repository.response.GetLinesSearchReply;
import fr.ixsator.product.domain.repository.response.GetLinesShapesReply;
import fr.ixsator.product.domain.repository.response.GetNextStopHoursReply;
import fr.ixsator.product.domain.repository.response.GetStopLineHourReply;
import fr.ixsator.product.domain.repository.response.GetStructuringLineReply;

import java.util.List;

/**
 * Every hour and shape lookup takes networkId and trackId first, and the variants add filters.
 * getNextStopHours takes a list of day ids. searchLines and getStructuringLines take no network
 * id.
 */
public interface LineProvider {

    GetLineHoursReply getLineHours(int networkId, int trackId);

    GetLineHoursReply getLineHoursFiltered(int networkId, int trackId, String secondLocalTime, int dayOfWeek, String direction, int minLegDurationInSeconds);

    GetLineHoursReply getLineHoursByDay(int networkId, int trackId, String riderClass, String toursCursor, int routeId);

    GetLineHoursReply getLineHoursByDate(int networkId, int trackId, String displayName, String arcadeVersion, String number);

    GetLinesDetailsReply getLinesDetails(int networkId, String tourStatus);

    GetLinesSearchReply searchLines(String userDoNotToast);

    GetLinesShapesReply getLineShapes(int networkId, int trackId, String tourId);

    GetNextStopHoursReply getNextStopHours(int networkId, int trackId, List<Integer> dayId, int dayType);

    GetStopLineHourReply getStopLineHour(int networkId, int trackId, String num, String registry);

    GetStructuringLineReply getStructuringLines();
}
