/*
 * Keeps a capped search history of trip points in the database, translating between TripPoint and
 * TripPointDataBaseObject. Saving stores the new point, then drops the oldest entry when the count
 * passes historyLimit. addEntry and getEntry give the same operations through the generic
 * SearchHistoryRepository methods.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.TripPointDataReader;
import fr.ixsator.product.data.database.accessor.TripPointDataWriter;
import fr.ixsator.product.data.database.model.TripPointDataBaseObject;
import fr.ixsator.product.data.translator.TripPointTranslator;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

import java.util.List;

/**
 * Repository for the history of trip points (the search history for the trip points)
 *
 */
public class TripPointSearchHistoryRepository implements SearchHistoryRepository {

    private final TripPointDataWriter tripPointHistoryWriter;
    private final TripPointDataReader tripPointHistoryReader;
    private final TripPointTranslator tripPointTranslator;
    private final int historyLimit;

    public TripPointSearchHistoryRepository(TripPointDataWriter tripPointHistoryWriter, TripPointDataReader tripPointHistoryReader, TripPointTranslator tripPointTranslator, int historyLimit){
        this.tripPointHistoryWriter = tripPointHistoryWriter;
        this.tripPointHistoryReader = tripPointHistoryReader;
        this.tripPointTranslator = tripPointTranslator;
        this.historyLimit = historyLimit;
    }

    public TripPoint getTripPoint(int id) {
        TripPointDataBaseObject tripPointDataBaseObject = this.tripPointHistoryReader.getTripPoint(id);
        // The reader's result goes straight to the translator, so an unknown id yields whatever
        // the translator makes of a missing record.
        return this.tripPointTranslator.fromDataBaseObject(tripPointDataBaseObject);
    }

    @Override
    public List<TripPoint> getHistory() {
        final List<TripPointDataBaseObject> tripPointsDataBaseObject = this.tripPointHistoryReader.getTripPoints();
        return this.tripPointTranslator.fromDataBaseObjects(tripPointsDataBaseObject);
    }

    public void saveTripPoint(TripPoint tripPoint) {
        final TripPointDataBaseObject tripPointDataBaseObject = this.tripPointTranslator.toDataBaseObject(tripPoint);
        this.tripPointHistoryWriter.storeTripPointInSearchHistory(tripPointDataBaseObject);
        // The count is taken after the store, so it includes the new point: with historyLimit 5,
        // the sixth save sees 6 > 5 and deletes one entry. A history already above the limit
        // shrinks by at most one per save.
        final List<TripPointDataBaseObject> tripPoints = this.tripPointHistoryReader.getTripPoints();
        if (tripPoints != null && tripPoints.size() > historyLimit) {
            this.tripPointHistoryWriter.deleteFirstLocation();
        }
    }

    @Override
    public void addEntry(Object item) {
        // Anything other than a TripPoint makes this cast throw ClassCastException.
        saveTripPoint((TripPoint) item);
    }

    @Override
    public Object getEntry(int id) {
        return getTripPoint(id);
    }
}
