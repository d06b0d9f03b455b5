/*
 * Reacts to Firebase instance-id token refreshes by passing the new push token to a background use
 * case. onCreate builds a service component and injects the use case factory, the runner and the
 * messaging-id controller, all of which onTokenRefresh needs. On a refresh, it reads the messaging
 * id and the token from the controller, logs both, builds the messaging-id use case from the token
 * and hands it to the runner.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

import fr.ixsator.mapwrapperlib.infrastructure.log.Logger;
import fr.ixsator.product.domain.BackgroundUseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.controller.MessagingIdController;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.ServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;

import javax.inject.Inject;

public class FirebaseInstanceIDListenerService extends FirebaseInstanceIdService {

    @Inject
    BackgroundUseCaseFactory backgroundUseCaseFactory;
    @Inject
    UseCaseRunner useCaseRunner;
    @Inject
    MessagingIdController messagingIdController;

    private ServiceComponent serviceComponent;

    private static final String TAG = FirebaseInstanceIDListenerService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        injectDependencies();
    }

    private void injectDependencies() {
        serviceComponent = DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build();
        serviceComponent.inject(this);
    }

    /**
     * Register automatically the messaging id when token is generated or refreshed
     */
    @Override
    public void onTokenRefresh() {
        // Only the token goes into the use case; the messaging id is read just for the log lines.
        String fireBaseId = messagingIdController.getMessagingId();
        String refreshedToken = messagingIdController.getPushToken();

        Logger.getInstance().debug(TAG, "FirebaseId: " + fireBaseId + " | Refreshed token: " + refreshedToken);
        // The same text is logged a second time under a fixed tag that does not depend on the
        // class name.
        Logger.getInstance().debug("DEBUG_NOTIFICATION", "FirebaseId: " + fireBaseId + " | Refreshed token: " + refreshedToken);
        UseCase useCase = backgroundUseCaseFactory.createMessagingIdUseCase(refreshedToken);
        useCaseRunner.execute(useCase);
    }

    /**
     * Relies on the application object being a ProductApplication; otherwise the cast throws
     * ClassCastException.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication) getApplication()).getComponent();
    }
}
