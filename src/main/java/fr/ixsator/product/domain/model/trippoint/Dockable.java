package fr.ixsator.product.domain.model.trippoint;

public interface Dockable
{
	/**
	 * Placeholder with zero free places, zero free slots and a null status label.
	 */
	Dockable EMPTY = new Dockable()
	{
		@Override
		public int getFreePlaces() { return 0; }
		
		@Override
		public int getFreeSlots() {
			return 0;
		}
		
		@Override
		public String getStatusLabel() {
			return null;
		}
	};
	
	int getFreePlaces();
	
	int getFreeSlots();
	
	String getStatusLabel();
}
