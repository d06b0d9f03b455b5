/*
 * Holds structuring lines in one in-memory list that saves append to and clear empties, with
 * nothing kept beyond this object's lifetime.
 */
package fr.ixsator.product.data.repository.line;

import fr.ixsator.product.domain.model.StructuringLine;
import fr.ixsator.product.domain.repository.StructuringLinesRepository;

import java.util.ArrayList;
import java.util.List;

public class InMemoryLineRepositoryStructuring implements StructuringLinesRepository {

	private final List<StructuringLine> lines;

	public InMemoryLineRepositoryStructuring() {
		lines = new ArrayList<>();
	}

	@Override
	public void clearStructuringLines() {
		lines.clear();
	}

	@Override
	public void saveStructuringLines(List<StructuringLine> lines) {
		// Appends without checking, so saving the same lines twice stores them twice.
		this.lines.addAll(lines);
	}

	@Override
	public List<StructuringLine> getStructuringLines() {
		// Returns the live list, not a copy, so later saves and clears show through it.
		return lines;
	}

}
