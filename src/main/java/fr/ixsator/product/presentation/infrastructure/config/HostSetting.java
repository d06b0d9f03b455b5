package fr.ixsator.product.presentation.infrastructure.config;

/**
 * The one setting naming the host of the web services: the system property {@code alterneo.host}
 * (e.g. {@code http://127.0.0.1:8080/}). Unset, every address stays the one the code writes.
 */
public final class HostSetting {

    public static final String PROPERTY = "alterneo.host";

    private HostSetting() {
    }

    /** The url with its scheme://host:port replaced by the setting, its path kept. */
    public static String url(String url) {
        String host = System.getProperty(PROPERTY);
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return host == null || !url.contains("://") ? url : host.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    /** A SignalR hub URL: the setting's {@code signalr} path when set, else the code's own value. */
    public static String hub(String url) {
        String host = System.getProperty(PROPERTY);
        return host == null ? url : host.replaceAll("/+$", "") + "/signalr";
    }
}
