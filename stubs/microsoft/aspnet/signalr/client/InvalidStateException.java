// Stand-in for the ASP.NET SignalR Java client's InvalidStateException (not served): thrown when
// an operation is not allowed in the connection's current state.
package microsoft.aspnet.signalr.client;

public class InvalidStateException extends RuntimeException {

    public InvalidStateException(ConnectionState state) {
        super("The operation is not allowed in the '" + state + "' state");
    }
}
