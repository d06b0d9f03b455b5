/*
 * Stores StructuringLine lists that callers can save, read back and clear.
 */
package fr.ixsator.product.domain.repository;

import fr.ixsator.product.domain.model.StructuringLine;

import java.util.List;

public interface StructuringLinesRepository {
    public void clearStructuringLines();

    public void saveStructuringLines(List<StructuringLine> structuringLines);

    public List<StructuringLine> getStructuringLines();
}
