package fr.ixsator.product.data.http.retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import retrofit2.Call;

/**
 * Shared by the request makers and the screens. Calls are held weakly, so finished calls that
 * nobody cancels do not pile up.
 */
public class CancellableRequestControllerImpl implements CancellableRequestController {

    /**
     * Message of the IOException OkHttp throws from a cancelled call, and of the one a cancelled
     * call's socket gives while it is read.
     */
    private static final String CANCELED_MESSAGE = "Canceled";
    private static final String SOCKET_CLOSED_MESSAGE = "Socket closed";

    private final Set<Call<?>> calls = Collections.newSetFromMap(new WeakHashMap<Call<?>, Boolean>());

    @Override
    public synchronized void addCall(Call<?> call) {
        calls.add(call);
    }

    @Override
    public void cancelAll() {
        List<Call<?>> toCancel;
        synchronized (this) {
            toCancel = new ArrayList<>(calls);
            calls.clear();
        }
        for (Call<?> call : toCancel) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }

    @Override
    public boolean isCancellation(IOException exception) {
        String message = exception.getMessage();
        return CANCELED_MESSAGE.equals(message) || SOCKET_CLOSED_MESSAGE.equals(message);
    }
}
