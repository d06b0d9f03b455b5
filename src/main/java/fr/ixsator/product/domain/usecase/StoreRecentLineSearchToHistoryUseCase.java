/*
 * Adds one line to the line search history when executed; it posts no answer, so listeners on the
 * event bus hear nothing of it.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.model.Line;
import fr.ixsator.product.domain.repository.SearchHistoryRepository;

public class StoreRecentLineSearchToHistoryUseCase implements ConcurrentUseCase {
    private final Line line;

    private final SearchHistoryRepository<Line> searchHistoryRepository;

    public StoreRecentLineSearchToHistoryUseCase(
        Line line,
        SearchHistoryRepository<Line> searchHistoryRepository
    ) {
        this.line = line;
        this.searchHistoryRepository = searchHistoryRepository;
    }

    @Override
    public void execute() {
        searchHistoryRepository.addEntry(line);
    }
}
