/*
 * Registered on a Guava EventBus, stores the payload of each DeadEvent, that is each posted event
 * no other subscriber took, in a copy-on-write list that callers read, query by exact class and
 * clear.
 */
package fr.ixsator.product.data.eventbus;

import com.google.common.collect.Lists;
import com.google.common.eventbus.DeadEvent;
import com.google.common.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the events that reached no subscriber so they can be posted again later.
 */
@Singleton
public class CacheManager {

    private final List<Object> events = Lists.newCopyOnWriteArrayList();

    @Inject
    public CacheManager() {
    }

    public List<Object> getEvents() {
        return events;
    }

    /**
     * Matches only the exact runtime class, so a subclass of clazz does not count; an empty list
     * gives false.
     */
    public boolean hasEventOfType(Class clazz) {
        boolean hasEvent = false;
        for(Object event : events){
            if(event.getClass() == clazz){
                hasEvent = true;
                break;
            }
        }
        return hasEvent;
    }

    public void clearEvents() {
        events.clear();
    }

    @Subscribe
    public void onDeadEvent(DeadEvent deadEvent) {
        events.add(deadEvent.getEvent());
    }
}
