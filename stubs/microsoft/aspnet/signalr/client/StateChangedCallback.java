// Stand-in for the ASP.NET SignalR Java client's StateChangedCallback (not served): told of each
// change of a connection's state.
package microsoft.aspnet.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
