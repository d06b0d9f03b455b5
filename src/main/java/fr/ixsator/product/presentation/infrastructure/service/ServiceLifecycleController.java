/*
 * Answers whether SharePositionService is running by matching its class name against every service
 * that ActivityManager lists as running. It keeps no state.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.app.ActivityManager;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServiceLifecycleController {

    @Inject
    public ServiceLifecycleController() {
    }

    public boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit asks for the whole list, so no running service is
        // skipped.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (SharePositionService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
