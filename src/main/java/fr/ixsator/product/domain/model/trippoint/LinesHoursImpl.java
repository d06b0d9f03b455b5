/*
 * Wraps a list of per-line hours supplied by the caller and returns that same list, not a copy.
 */
package fr.ixsator.product.domain.model.trippoint;

import java.util.List;

public class LinesHoursImpl implements LinesHours
{
	private final List<SingleLineHours> lines;
	
	public LinesHoursImpl(List<SingleLineHours> lines)
	{
		this.lines = lines;
	}
	
	@Override
	public List<SingleLineHours> getLines()
	{
		return lines;
	}
}
