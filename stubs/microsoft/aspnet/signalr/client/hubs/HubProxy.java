// Stand-in for the ASP.NET SignalR Java client's HubProxy (not served): calls the methods of one
// hub over its HubConnection and hands that hub's events to the handlers subscribed with on(..),
// converting each JSON argument to the class given for it with Gson. Event names match whatever
// their case.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, List<Subscription>> subscriptions = new HashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invoke(hubName, method, args);
    }

    public void on(String eventName, final SubscriptionHandler handler) {
        subscribe(eventName, handler, new Class<?>[0], new Subscription() {
            @Override
            void run(Object[] args) {
                handler.run();
            }
        });
    }

    public <E1> void on(String eventName, final SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        subscribe(eventName, handler, new Class<?>[]{parameter1}, new Subscription() {
            @Override
            @SuppressWarnings("unchecked")
            void run(Object[] args) {
                handler.run((E1) args[0]);
            }
        });
    }

    public <E1, E2> void on(String eventName, final SubscriptionHandler2<E1, E2> handler, Class<E1> parameter1, Class<E2> parameter2) {
        subscribe(eventName, handler, new Class<?>[]{parameter1, parameter2}, new Subscription() {
            @Override
            @SuppressWarnings("unchecked")
            void run(Object[] args) {
                handler.run((E1) args[0], (E2) args[1]);
            }
        });
    }

    /** Drops every handler subscribed to the event. */
    public void removeSubscription(String eventName) {
        synchronized (subscriptions) {
            subscriptions.remove(eventName.toLowerCase(Locale.ROOT));
        }
    }

    /** A handler subscribed again to the same event is kept once. */
    private void subscribe(String eventName, Object handler, Class<?>[] types, Subscription subscription) {
        subscription.owner = handler;
        subscription.types = types;
        String key = eventName.toLowerCase(Locale.ROOT);
        synchronized (subscriptions) {
            List<Subscription> list = subscriptions.get(key);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(key, list);
            }
            for (Subscription existing : list) {
                if (existing.owner == handler) {
                    return;
                }
            }
            list.add(subscription);
        }
    }

    /** Runs the handlers of a hub event received by the connection. */
    void deliver(String eventName, JsonArray args) {
        List<Subscription> list;
        synchronized (subscriptions) {
            List<Subscription> found = subscriptions.get(eventName.toLowerCase(Locale.ROOT));
            list = found == null ? new ArrayList<Subscription>() : new ArrayList<>(found);
        }
        for (Subscription subscription : list) {
            try {
                Object[] values = new Object[subscription.types.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = i < args.size() ? connection.getGson().fromJson(args.get(i), subscription.types[i]) : null;
                }
                subscription.run(values);
            } catch (RuntimeException e) {
                connection.onError(e);
            }
        }
    }

    private abstract static class Subscription {
        Object owner;
        Class<?>[] types;

        abstract void run(Object[] args);
    }
}
