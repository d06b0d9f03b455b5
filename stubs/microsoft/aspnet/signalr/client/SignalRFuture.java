// Stand-in for the ASP.NET SignalR Java client's SignalRFuture (not served): the pending result of
// a connection start or of a hub method call. Actions and error callbacks added after the future
// has finished run at once.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

public class SignalRFuture<V> {

    private final List<Action<V>> doneActions = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean finished;
    private V result;
    private Throwable error;

    public SignalRFuture<V> done(Action<V> action) {
        boolean runNow;
        synchronized (this) {
            doneActions.add(action);
            runNow = finished && error == null;
        }
        if (runNow) {
            runAction(action);
        }
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback errorCallback) {
        Throwable failure;
        synchronized (this) {
            errorCallbacks.add(errorCallback);
            failure = finished ? error : null;
        }
        if (failure != null) {
            errorCallback.onError(failure);
        }
        return this;
    }

    /** Sets the result and runs the done actions; a failing action fails the future. */
    public void setResult(V value) {
        List<Action<V>> actions;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = value;
            actions = new ArrayList<>(doneActions);
        }
        for (Action<V> action : actions) {
            runAction(action);
        }
    }

    /** Fails the future and tells its error callbacks, unless it has already finished. */
    public void triggerError(Throwable failure) {
        List<ErrorCallback> callbacks;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            error = failure;
            callbacks = new ArrayList<>(errorCallbacks);
        }
        for (ErrorCallback callback : callbacks) {
            callback.onError(failure);
        }
    }

    private void runAction(Action<V> action) {
        try {
            action.run(result);
        } catch (Exception e) {
            List<ErrorCallback> callbacks;
            synchronized (this) {
                callbacks = new ArrayList<>(errorCallbacks);
            }
            for (ErrorCallback callback : callbacks) {
                callback.onError(e);
            }
        }
    }
}
