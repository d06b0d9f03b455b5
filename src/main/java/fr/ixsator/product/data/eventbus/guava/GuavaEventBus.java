package fr.ixsator.product.data.eventbus.guava;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import fr.ixsator.product.data.eventbus.CacheManager;
import fr.ixsator.product.domain.eventbus.EventBus;

import javax.inject.Singleton;

@Singleton
public class GuavaEventBus implements EventBus {

    com.google.common.eventbus.EventBus eventBus = new com.google.common.eventbus.EventBus();
    private final Handler mainHandler;
    private final CacheManager cacheManager;

    /**
     * The cache manager is handed to the Guava bus here, before any other subscriber can be added.
     */
    public GuavaEventBus(final CacheManager cacheManager) {

        mainHandler = new Handler(Looper.getMainLooper());
        this.cacheManager = cacheManager;
        this.eventBus.register(cacheManager);
    }

    @Override
    public void release() {
        // Re-posting may be deferred through the main handler when called off the main thread. The
        // cache is cleared before any event is re-posted.
        final List<Object> pending = new ArrayList<Object>();
        for (final Object event : cacheManager.getEvents()) {
            pending.add(event);
        }
        cacheManager.clearEvents();
        for (final Object event : pending) {
            post(event);
        }
    }

    /*
     * Events are always delivered on the main thread: directly when already on it,
     * otherwise through the main looper's handler.
     */
    @Override
    public void post(final Object event) {
        // Looper.myLooper() is null on a thread without a looper, so such threads also take the
        // handler path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.eventBus.post(event);
        } else {
            // On this path post returns before any subscriber has run.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    GuavaEventBus.this.eventBus.post(event);
                }
            });
        }
    }

    /**
     * Answers from the cached undelivered events: true only when one of exactly this class is
     * waiting.
     */
    @Override
    public boolean isRegistered(Class event) {
        return cacheManager.hasEventOfType(event);
    }

    @Override
    public void register(Object object) {
        eventBus.register(object);
    }

    @Override
    public void unregister(Object object) {
        eventBus.unregister(object);
    }
}
