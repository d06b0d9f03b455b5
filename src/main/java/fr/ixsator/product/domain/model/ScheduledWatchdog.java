/*
 * Holds a scheduled watchdog's id, date, tags and enabled flag; EMPTY comes from the private
 * no-argument constructor, which leaves id, date and tags null and enabled false, so its getters
 * return null.
 */
package fr.ixsator.product.domain.model;

import java.util.Date;
import java.util.UUID;

public class ScheduledWatchdog {

	public static final ScheduledWatchdog EMPTY = new ScheduledWatchdog();
	
	private final UUID id;
	private final Date date;
	private final String[] tags;
	private final boolean enabled;

	private ScheduledWatchdog(){
		this.id = null;
		this.date=null;
		this.tags=null;
		this.enabled=false;
	}
	
	public ScheduledWatchdog(UUID id, Date date, String[] tags,boolean enabled) {
		this.id = id;
		this.date=date;
		this.tags=tags;
		this.enabled=enabled;
	}

	public UUID getId() {
		return id;
	}

	public Date getDate()
	{
		return this.date;
	}

	public String[] getTags()
	{
		return this.tags;
	}
	
}
