/*
 * Maps the stored fares object to and from FaresWithServerMessage, moving the server message and
 * fares as they are. It also turns an HTTP fare response plus a server message into a
 * FaresWithServerMessage, with one FaresDetails for each usable section.
 */
package fr.ixsator.product.data.translator;

import android.util.Log;

import fr.ixsator.product.data.database.model.FaresDataObject;
import fr.ixsator.product.data.http.response.FaresResponse;
import fr.ixsator.product.data.http.response.FaresSections;
import fr.ixsator.product.domain.model.Fares;
import fr.ixsator.product.domain.model.FaresDetails;
import fr.ixsator.product.domain.model.FaresWithServerMessage;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Translates fares from HTTP responses and database objects to domain objects, and domain objects to database objects
 */
public class FaresTranslator {

	/**
	 * Log tag used when a response cannot be translated.
	 */
	public final String tag = FaresTranslator.class.getSimpleName();

	@Inject
	public FaresTranslator() {
	}

	public FaresDataObject toDataObject(final FaresWithServerMessage faresWithServerMessage) {
		FaresDataObject dataObject = new FaresDataObject();

		dataObject.serverMessage = faresWithServerMessage.getServerMessage();
		dataObject.fares = faresWithServerMessage.getFares();

		return dataObject;
	}

	public FaresWithServerMessage fromDataObject(final FaresDataObject faresDataObject) {
		return new FaresWithServerMessage(faresDataObject.serverMessage, faresDataObject.fares);
	}

	/**
	 * Returns null after logging an error when the response or its id is null, so callers must
	 * check the result. Sections with no vehicleJourneyId are skipped, and a null section list
	 * gives an empty details list. The remaining sections keep their order.
	 */
	public FaresWithServerMessage fromResponse(final String serverMessage, final FaresResponse faresResponse) {
		FaresWithServerMessage faresWithServerMessage = null;
		if (faresResponse != null && faresResponse.id != null) {
			ArrayList<FaresDetails> faresDetailsList = new ArrayList<>();
			if (faresResponse.sections != null) {
				for (FaresSections faresSection : faresResponse.sections) {
					if (faresSection.vehicleJourneyId != null) {
						FaresDetails faresDetails = new FaresDetails(
								faresSection.vehicleJourneyId,
								faresSection.price,
								faresSection.isPresto,
								faresSection.onTapOffDisclaimer,
								faresSection.farePolicyMayVaryDisclaimer,
								faresSection.isDiscounted,
								faresSection.prestoFareUnavailableDisclaimer,
								faresSection.isIncluded,
								faresSection.transfertCredit);

						faresDetailsList.add(faresDetails);
					}
				}
			}

			Fares fares = new Fares(faresResponse.id, faresResponse.price, faresResponse.isPresto, faresDetailsList);

			faresWithServerMessage = new FaresWithServerMessage(serverMessage, fares);
		} else {
			Log.e(tag, "Error translation Fares: id is null");
		}

		return faresWithServerMessage;
	}
}
