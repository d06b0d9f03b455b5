package fr.ixsator.product.domain.repository;

import java.util.List;

/**
 * This repository is devoted to saving some kind of choice history.
 */
public interface SearchHistoryRepository<T> {
    /**
     * Return the saved history.
     * @return saved history
     */
    public List<T> getHistory();

    /**
     * To add an entry in the history.
     * @param entry entry to add
     */
    public void addEntry(T entry);

    /**
     * To get an entry according to its position in the history.
     * @param position entry position
     * @return entry
     */
    public T getEntry(int position);

}
