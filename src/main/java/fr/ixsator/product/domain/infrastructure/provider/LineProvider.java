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
 * Every hour and shape lookup takes lineId and lineDirection first (getStopLineHour takes lineId
 * and stopId), and the variants add filters. getNextStopHours takes a list of stop ids.
 * searchLines and getStructuringLines take no line id.
 */
public interface LineProvider {

    GetLineHoursReply getCurrentVehicleJourney(int lineId, int lineDirection);

    GetLineHoursReply getLineHoursByJourneyIndex(int lineId, int lineDirection, String date, int journeyIndex, String mode, int count);

    GetLineHoursReply getLineHoursByDay(int lineId, int lineDirection, String date, String mode, int count);

    GetLineHoursReply getLineHoursForVehicleJourney(int lineId, int lineDirection, String date, String vehicleJourneyId, String mode);

    GetLinesDetailsReply getLinesDetails(int lineId, String lineRef);

    GetLinesSearchReply searchLines(String query);

    GetLinesShapesReply getLineShapes(int lineId, int lineDirection, String date);

    GetNextStopHoursReply getNextStopHours(int lineId, int lineDirection, List<Integer> stopIds, int count);

    GetStopLineHourReply getStopLineHour(int lineId, int stopId, String date, String mode);

    GetStructuringLineReply getStructuringLines();
}
