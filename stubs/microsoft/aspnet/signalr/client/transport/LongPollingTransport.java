// Stand-in for the ASP.NET SignalR Java client's LongPollingTransport (not served). This stand-in
// speaks the one WebSocket protocol of /work/notes/signalr-protocol.md whatever transport is
// chosen, so the transport only names itself in the connection's log.
package microsoft.aspnet.signalr.client.transport;

import microsoft.aspnet.signalr.client.Logger;

public class LongPollingTransport {

    private final Logger logger;

    public LongPollingTransport(Logger logger) {
        this.logger = logger;
    }
}
