/*
 * Bootstraps the application process. onCreate loads the SQLCipher native libraries and builds the
 * Dagger component, which fills this object's @Inject fields. It then sets up crash reporting and
 * debug tooling, installs a process-wide handler for database failures, starts
 * notification-related services and enables widget components. The steps that read injected fields
 * only work after initComponent, so that order is required. A database failure caught by the
 * handler shows a message, deletes the database and relaunches through restartApp. The object also
 * serves as the ServiceConnection and hands service and broadcast-receiver injectors to Dagger's
 * Android support.
 */
package fr.ixsator.product.presentation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.google.android.gms.security.ProviderInstaller;
import com.google.common.primitives.Ints;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.data.database.UnrecoverableDbException;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.presentation.infrastructure.debug.CrashReporterWrapper;
import fr.ixsator.product.presentation.infrastructure.debug.DebugBridgeWrapper;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ApplicationModule;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.service.IncomingTripAlertService;
import fr.ixsator.product.presentation.infrastructure.service.ServiceManager;
import fr.ixsator.product.presentation.infrastructure.service.ServiceOrchestrator;
import fr.ixsator.product.presentation.view.activity.SplashScreenActivity;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

public class ProductApplication extends MultiDexApplication implements ServiceConnection, HasBroadcastReceiverInjector, HasServiceInjector {
    /**
     * Holds the graph built in initComponent; getComponent returns null if called before onCreate
     * reaches that step.
     */
    private ApplicationComponent component;

    @Inject CrashReporterWrapper crashReporterWrapper;
    @Inject DebugBridgeWrapper debugBridgeWrapper;
    /**
     * Returned by broadcastReceiverInjector and serviceInjector below, so Dagger's Android support
     * can inject receivers and services bound in the graph.
     */
    @Inject DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    @Inject DispatchingAndroidInjector<Service> serviceInjector;
    @Inject ServiceManager serviceManager;
    @Inject UserNotificationPreferences userNotificationPreferences;
    @Inject UserPreferences userPreferences;

    /**
     * Marks the given manifest component as enabled; DONT_KILL_APP keeps this process running
     * through the state change, which matters because this runs during onCreate.
     */
    private void enableComponent(final Class<?> componentClass) {
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(getApplicationContext(), componentClass);
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void setUpExceptionHandler() {
        // The previous default handler is captured before replacement so that every non-database
        // failure still goes through it.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Only the throwable itself or its first-level cause is checked; a database
                // exception nested deeper falls through to the previous handler.
                if (e instanceof UnrecoverableDbException || e instanceof SQLiteException
                        || e.getCause() instanceof UnrecoverableDbException
                        || e.getCause() instanceof SQLiteException) {
                    handleDatabaseError();
                } else {
                    defaultHandler.uncaughtException(t, e);
                }
            }
        });
    }

    private void handleDatabaseError() {

        // Shows a message, waits, then deletes the database and restarts the app.
        final String message = getString(R.string.db_upgrade_message);
        // The toast is posted to the main looper because the uncaught exception can arrive on any
        // thread, and a Toast needs a looper thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }


        });
        // The two-second sleep runs on the failing thread and gives the toast time to appear
        // before the process ends; an interrupt only cuts the wait short.
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Deleting the database by name means the next launch recreates it instead of hitting the
        // same failure; restartApp then schedules the relaunch and exits.
        deleteDatabase("alterneo_product");
        restartApp();
    }

    private void registerAppWidgets() {
        // Class names from the array resource are resolved inside the appwidgets package; a name
        // with no matching class is printed and skipped, and the remaining widgets are still
        // enabled.
        final String[] widgetsClasses = getResources().getStringArray(R.array.generated__widget_array);

        for (String widgetClassName : widgetsClasses) {
            try {
                final Class<?> widgetClass = Class.forName("fr.ixsator.product.presentation.view.appwidgets." + widgetClassName);

                enableComponent(widgetClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadDatabaseLibs() {
        // The native libraries must be loaded before any encrypted database is opened, which is
        // why onCreate calls this first.
        SQLiteDatabase.loadLibs(this);
    }

    private void initComponent() {
        // createModule is protected so a subclass can supply a different ApplicationModule to the
        // same builder.
        component = DaggerApplicationComponent.builder().
                applicationModule(createModule()).build();
        component.inject(this);
    }

    private void startServices() {
        // The orchestrator receives local broadcasts whose action is the string shown and shares
        // the preferences and service manager injected here.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                new ServiceOrchestrator(this, userNotificationPreferences, serviceManager),
                new IntentFilter("Registering service orchestrator")
        );

        // The alert service starts at launch only when both the global notification switch and the
        // incoming-trip alert are on.
        if (userNotificationPreferences.areNotificationsEnabled() && userNotificationPreferences.isIncomingTripAlertEnabled()) {
            Intent incomingTripAlertService = new Intent(getApplicationContext(), IncomingTripAlertService.class);
            serviceManager.startService(incomingTripAlertService);
        }
    }

    public void restartApp() {

        // CLEAR_TOP lets the splash activity clear any existing activities above it when the alarm
        // fires.
        Intent intent = new Intent(getApplicationContext(), SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // saturatedCast clamps the millisecond time to int range, so any value above
        // Integer.MAX_VALUE becomes Integer.MAX_VALUE; FLAG_CANCEL_CURRENT replaces an earlier
        // pending intent with the same request code.
        int requestCode = Ints.saturatedCast(System.currentTimeMillis());
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 250 ms after now in wall-clock time; System.exit then ends this process
        // so the splash activity starts in a fresh process with a new Application.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 250, pendingIntent);
        System.exit(0);
    }

    public ApplicationComponent getComponent() {
        return component;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    protected ApplicationModule createModule() {
        return new ApplicationModule(this);
    }


    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: native libraries come before anything touches the database, and
        // initComponent comes before any injected field is read.
        loadDatabaseLibs();
        initComponent();
        crashReporterWrapper.initialize(this);
        debugBridgeWrapper.initializeStetho(this);

        // Enable multidex
        MultiDex.install(this);
        // Installed after crash reporting is initialized, so it wraps whichever default handler is
        // in place at this point.
        setUpExceptionHandler();
        startServices();
        registerAppWidgets();

        // The resource flag can only turn the preference on; a false value leaves the stored
        // preference unchanged.
        if (getResources().getBoolean(R.bool.generated__display_menu_at_startup)) {
            userPreferences.setDisplayMenuAtStartup(true);
        }

        try {
            // Updates the security provider through Google Play services; any failure is printed
            // and startup continues.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Both connection callbacks are forwarded unchanged to the injected ServiceManager.
        serviceManager.onServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceManager.onServiceDisconnected(name);
    }
}
