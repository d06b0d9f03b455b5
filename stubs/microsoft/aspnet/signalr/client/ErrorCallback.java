// Stand-in for the ASP.NET SignalR Java client's ErrorCallback (not served): told of a failed
// future or of a connection error.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
