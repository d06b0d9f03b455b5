/*
 * Turns location batches delivered as intents into CurrentPositionAnswer events on the event bus.
 * IntentService hands each intent to onHandleIntent on its worker thread, one at a time. onCreate
 * runs first and injects the event bus and logger through a ServiceComponent built from the
 * application component, so both are set before any intent is handled.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.CurrentPositionAnswer;
import fr.ixsator.product.domain.infrastructure.LoggerWrapper;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;

import javax.inject.Inject;

public class LocationUpdatesService extends IntentService {

    private ServiceComponent serviceComponent;

    @Inject
    EventBus eventBus;
    @Inject LoggerWrapper loggerWrapper;

    public LocationUpdatesService(){
        // IntentService uses this string to name its worker thread.
        super("Fused Location");
    }

    private void injectDependencies() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build();

        serviceComponent.inject(this);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication)getApplication()).getComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Intents that carry no LocationResult are ignored, and nothing is logged for them.
        if (LocationResult.hasResult(intent)) {
            LocationResult locationResult = LocationResult.extractResult(intent);
            // getLastLocation gives the most recent fix in the batch, or null when the batch holds
            // none.
            Location location = locationResult.getLastLocation();
            if (location != null) {
                // Values are passed as Location reports them: latitude, longitude and bearing in
                // degrees, speed in metres per second and accuracy in metres.
                CurrentPositionAnswer currentPositionAnswer = new CurrentPositionAnswer(
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getBearing(),
                    location.getSpeed(),
                    location.getAccuracy()
                );
                eventBus.post(currentPositionAnswer);

            } else {
                loggerWrapper.log("location is null");
            }
        }
    }
}
