/*
 * Pairs a UUID with an enabled flag. EMPTY is a shared placeholder with a null id and enabled set
 * to false.
 */
package fr.ixsator.product.domain.model;

import java.util.UUID;

public class Watchdog
{
	public static final Watchdog EMPTY = new Watchdog();

	private final UUID id;
	private final boolean enabled;

	private Watchdog()
	{
		this.id = null;
		this.enabled = false;		
	}

	public Watchdog(UUID id, boolean enabled)
	{
		this.id = id;
		this.enabled = enabled;
	}
	
	public UUID getId() {
		return id;
	}
}
