package fr.ixsator.product.presentation.infrastructure.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import fr.ixsator.product.presentation.ProductApplication;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    private static final String TAG = ServiceManager.class.getSimpleName();

    private final ProductApplication application;

    /**
     * Filled only by startService(Intent), keyed by component. Start and stop act only on components
     * bound before; unknown ones are ignored.
     */
    private Map<ComponentName, Intent> intents = new HashMap<>();

    public ServiceManager(ProductApplication application) {
        this.application = application;
    }

    public void onServiceDisconnected(ComponentName componentName) {
        Intent serviceIntent = intents.get(componentName);
        if (serviceIntent != null) {
            application.stopService(serviceIntent);
            // Removed after stopping, so a later connection of the same component does nothing
            // until it is started again.
            intents.remove(componentName);
        }
    }

    /**
     * The binder argument is unused. A refused start is logged and not rethrown.
     */
    public void onServiceConnected(ComponentName componentName, IBinder service) {
        Intent serviceIntent = intents.get(componentName);
        if (serviceIntent != null) {
            try {
                application.startService(serviceIntent);
            } catch (IllegalStateException e) {
                Log.e(TAG, "Unable to launch service " + componentName.toShortString(), e);
            }
        }
    }

    public void startService(Intent serviceIntent) {
        intents.put(serviceIntent.getComponent(), serviceIntent);
        // The application receives the connection callbacks itself. Binding the same component
        // again replaces its stored intent.
        application.bindService(serviceIntent, application, Context.BIND_AUTO_CREATE);
    }
}
