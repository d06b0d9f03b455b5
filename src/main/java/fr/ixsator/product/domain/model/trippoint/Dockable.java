package fr.ixsator.product.domain.model.trippoint;

public interface Dockable
{
	/**
	 * Placeholder with id 0, zero free slots and a null status label.
	 */
	Dockable EMPTY = new Dockable()
	{
		@Override
		public int getId() { return 0; }
		
		@Override
		public int getFreeSlots() {
			return 0;
		}
		
		@Override
		public String getStatusLabel() {
			return null;
		}
	};
	
	int getId();
	
	int getFreeSlots();
	
	String getStatusLabel();
}
