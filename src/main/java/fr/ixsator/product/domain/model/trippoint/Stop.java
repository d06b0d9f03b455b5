/*
 * Identifies a stop by id and name. EMPTY uses id -1 and an empty name.
 */
package fr.ixsator.product.domain.model.trippoint;

public interface Stop
{
	Stop EMPTY = new Stop()
	{
		@Override
		public int getId()
		{
			return -1;
		}
		
		@Override
		public String getName()
		{
			return "";
		}
	};
	
	int getId();
	
	String getName();
}
