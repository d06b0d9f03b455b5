// Stand-in for the ASP.NET SignalR Java client's Platform (not served): keeps the platform
// component the app loads before building a connection.
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {

    private static AndroidPlatformComponent platformComponent;

    public static void loadPlatformComponent(AndroidPlatformComponent component) {
        platformComponent = component;
    }
}
