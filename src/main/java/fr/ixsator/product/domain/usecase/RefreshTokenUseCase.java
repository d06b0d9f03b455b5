/*
 * Refreshes authentication for the stored user when the token is close to expiry. execute reads
 * the user and skips the default user. It then derives a threshold ten minutes before the token
 * expiry and calls the authentication controller once that threshold has passed. The controller's
 * boolean result is not used here.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.infrastructure.controller.AuthenticationController;
import fr.ixsator.product.domain.infrastructure.date.DateTimeManager;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.UserRepository;

import java.util.Calendar;
import java.util.Date;

public class RefreshTokenUseCase implements UseCase {
    private final UserRepository userRepository;

    private final DateTimeManager dateTimeManager;

    private final AuthenticationController authenticationController;

    public RefreshTokenUseCase(
        UserRepository userRepository,
        DateTimeManager dateTimeManager,
        AuthenticationController authenticationController
    ) {
        this.userRepository = userRepository;
        this.dateTimeManager = dateTimeManager;
        this.authenticationController = authenticationController;
    }

    // Ten minutes before the given date, or before now when no date is given.
    private Date computeExpirationThreshold(Date date) {
        Calendar calendar = dateTimeManager.getCalendar();
        calendar.setTime(date == null ? dateTimeManager.now() : date);
        calendar.add(Calendar.MINUTE, -10);
        return calendar.getTime();
    }

    @Override
    public void execute() {
        User user = userRepository.getUser();
        // Compared with equals, so any user equal to the default one ends the call before any date
        // work.
        if (UserRepository.DEFAULT_USER.equals(user)) {
            // Nothing to do
            return;
        }

        Date expirationThreshold = computeExpirationThreshold(user.getTokenExpiryDate());

        // Example: an expiry of 12:00 gives a threshold of 11:50, so at 11:55 the controller is
        // called and at 11:45 it is not.
        if (dateTimeManager.isBeforeNow(expirationThreshold)) {
            authenticationController.isAuthenticated();
        }
    }
}
