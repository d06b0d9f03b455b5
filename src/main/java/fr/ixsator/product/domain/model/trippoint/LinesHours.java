/*
 * Exposes a list of per-line hours. EMPTY returns a new empty ArrayList on every call.
 */
package fr.ixsator.product.domain.model.trippoint;

import java.util.ArrayList;
import java.util.List;

public interface LinesHours
{
	LinesHours EMPTY = new LinesHours()
	{
		@Override
		public List<SingleLineHours> getLines()
		{
			return new ArrayList<>();
		}
	};
	
	List<SingleLineHours> getLines();
}
