// Stand-in for the ASP.NET SignalR Java client's SubscriptionHandler (not served): runs for a hub
// event that carries no arguments.
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler {
    void run();
}
