/*
 * Declares how a search hit is turned into a display label and a coordinate.
 */
package fr.ixsator.product.data.parser;

import fr.ixsator.product.data.http.response.algolia.AlgoliaPointResponse;
import fr.ixsator.product.domain.model.Coordinate;

public interface AlgoliaParser {

    Coordinate extractCoordinate(AlgoliaPointResponse pointResponse);

    String extractLabel(AlgoliaPointResponse pointResponse);

}
