// Stand-in for the ASP.NET SignalR Java client's LogLevel (not served): the levels the app logs at.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical,
    Information
}
