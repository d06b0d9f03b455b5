/*
 * Keeps a capped history of searched lines in the database. Each saved line is translated and
 * stored, and the oldest entry is dropped once the count passes historyLimit. addEntry and
 * getEntry serve the generic SearchHistoryRepository methods by casting to Line and returning a
 * Line.
 */
package fr.ixsator.product.data.repository;

import fr.ixsator.product.data.database.accessor.LineDataReader;
import fr.ixsator.product.data.database.accessor.LineDataWriter;
import fr.ixsator.product.data.database.model.LineDataBaseObject;
import fr.ixsator.product.data.translator.LineTranslator;
import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

import java.util.List;

public class LineSearchHistoryRepository implements SearchHistoryRepository {

    private final LineDataWriter lineHistoryWriter;
    private final LineDataReader lineHistoryReader;
    private final LineTranslator lineTranslator;
    private final int historyLimit;

    public LineSearchHistoryRepository(LineDataWriter lineHistoryWriter,LineDataReader lineHistoryReader, LineTranslator lineTranslator, int historyLimit){
        this.lineHistoryWriter = lineHistoryWriter;
        this.lineHistoryReader = lineHistoryReader;
        this.lineTranslator = lineTranslator;
        this.historyLimit = historyLimit;
    }

    public Line getLine(int id) {
        LineDataBaseObject lineDataBaseObject = this.lineHistoryReader.getLine(id);
        // The reader's result goes straight to the translator, so an unknown id yields whatever
        // the translator makes of it.
        return this.lineTranslator.fromDataBaseObject(lineDataBaseObject);
    }

    @Override
    public List<Line> getHistory() {
        final List<LineDataBaseObject> linesDataBaseObject = this.lineHistoryReader.getLinesSearchHistory();
        return this.lineTranslator.fromDataBaseObjects(linesDataBaseObject);
    }

    public void saveLine(Line line) {
        final LineDataBaseObject lineDataBaseObject = this.lineTranslator.toDataBaseObject(line);
        this.lineHistoryWriter.storeLineInSearchHistory(lineDataBaseObject);
        // The history is read again after the store, so the count includes the new line. With
        // historyLimit 10 and 10 entries, the 11th save gives 11 > 10 and one entry is deleted.
        // Only one entry is deleted per save.
        final List<LineDataBaseObject> linesSearchHistory = this.lineHistoryReader.getLinesSearchHistory();
        if (linesSearchHistory != null && linesSearchHistory.size() > historyLimit) {
            this.lineHistoryWriter.deleteFirstLocation();
        }
    }

    @Override
    public void addEntry(Object item) {
        // item must be a Line, otherwise the cast throws ClassCastException.
        saveLine((Line) item);
    }

    @Override
    public Object getEntry(int id) {
        return getLine(id);
    }

}
