// Stand-in for the ASP.NET SignalR Java client's Logger (not served): where a connection writes
// its log lines.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
