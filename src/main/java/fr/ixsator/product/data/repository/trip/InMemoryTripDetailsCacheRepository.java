/*
 * Caches trip details in memory up to a fixed capacity and evicts the least recently used entry
 * first. A map holds details by id, while a queue orders ids from least to most recently read or
 * stored, and both change together on every hit and store.
 */
package fr.ixsator.product.data.repository.trip;

import fr.ixsator.product.domain.model.CachedTripDetails;
import fr.ixsator.product.domain.repository.TripDetailsCacheRepository;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryTripDetailsCacheRepository implements TripDetailsCacheRepository
{
	private final int capacity;
	private final Queue<UUID> recentIds;
	private final ConcurrentHashMap<UUID, CachedTripDetails> detailsById;

	public InMemoryTripDetailsCacheRepository(int capacity)
	{
		if(capacity <= 0)
			throw new IllegalArgumentException();
		
		this.capacity = capacity;
		this.recentIds = new LinkedList<UUID>();
		this.detailsById = new ConcurrentHashMap<UUID, CachedTripDetails>();
	}
	
	@Override
	public CachedTripDetails getCachedTripDetails(UUID tripDetailsId)
	{
		CachedTripDetails details = null;
		
		// A null id skips the lookup and returns null without touching the queue.
		if(tripDetailsId != null)
		{
			details = this.detailsById.get(tripDetailsId);
			
			if(details != null)
			{
				// The most recently used details move to the end of the eviction queue
				this.recentIds.remove(tripDetailsId);
				this.recentIds.offer(tripDetailsId);
			}
		}
		
		return details;
	}

	@Override
	public UUID cacheTripDetails(CachedTripDetails details)
	{
		// Once full, the queue head is dropped before storing, e.g. with capacity 2 holding A then
		// B, storing C evicts A. An id that is already cached is queued again and takes a second
		// slot.
		if(this.recentIds.size() == this.capacity)
		{
			UUID first = this.recentIds.poll();
			if(first != null)
			{
				this.detailsById.remove(first);
			}
		}
		UUID id = details.getId();
		this.recentIds.offer(id);
		this.detailsById.put(id, details);
		return id;
	}

}
