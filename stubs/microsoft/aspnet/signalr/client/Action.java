// Stand-in for the ASP.NET SignalR Java client's Action (not served): the callback a
// SignalRFuture runs with its result once it is done.
package microsoft.aspnet.signalr.client;

public interface Action<E> {
    void run(E obj) throws Exception;
}
