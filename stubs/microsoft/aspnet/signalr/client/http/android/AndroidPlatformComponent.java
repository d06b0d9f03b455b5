// Stand-in for the ASP.NET SignalR Java client's AndroidPlatformComponent (not served): marks the
// platform as Android; connections of this stand-in need nothing more from it.
package microsoft.aspnet.signalr.client.http.android;

public class AndroidPlatformComponent {
}
