/*
 * Keeps the navigation menu's view model in step with event-bus answers. start registers on the
 * bus, asks for the schedules of all stations and binds the initial anonymous model. After that,
 * the airport, user and log-out answers each build a new model and rebind it. The first airport
 * from an airports answer is kept in airportPoint, so every later rebuild carries it over. Whether
 * the login counts as anonymous is read from UserPreferences on each answer. setView must come
 * before start, and stop unregisters from the bus.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetAirportsAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.LogOutAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.infrastructure.preferences.UserPreferences;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.MenuViewModel;
import fr.ixsator.product.presentation.model.TripPointViewModel;
import fr.ixsator.product.presentation.model.mapper.TripPointModelMapper;
import fr.ixsator.product.presentation.view.MenuView;
import fr.ixsator.product.presentation.view.adapter.type.StationType;
import fr.ixsator.product.presentation.view.callback.NavigationHeaderCallback;
import fr.ixsator.product.presentation.view.type.LoginType;

public class MenuPresenter implements NavigationHeaderCallback {

    private TripPointViewModel airportPoint = null;
    private final EventBus eventBus;
    private final UseCaseRunner useCaseRunner;
    private final UseCaseFactory useCaseFactory;
    private final TripPointModelMapper tripPointMapper;
    private MenuViewModel menuViewModel;
    private MenuView view;
    private final UserPreferences userPreferences;

    public MenuPresenter(EventBus eventBus, UseCaseRunner useCaseRunner, UseCaseFactory useCaseFactory, TripPointModelMapper tripPointMapper, UserPreferences userPreferences) {
        this.eventBus = eventBus;
        this.useCaseRunner = useCaseRunner;
        this.useCaseFactory = useCaseFactory;
        this.tripPointMapper = tripPointMapper;
        this.userPreferences = userPreferences;

        // The start state matches the log-out state: the default user, the display flag on, no
        // airport yet, and the last two flags set as for an anonymous login (false, true).
        menuViewModel = new MenuViewModel(
                UserRepository.DEFAULT_USER,
                true,
                null,
                false,
                true);
    }

    private void loadAllStationsSchedules() {
        UseCase useCase = useCaseFactory.getAllStationsSchedules();
        useCaseRunner.execute(useCase);
    }

    public void start() {
        // Registering before the use case runs lets an answer posted during that run reach this
        // presenter's handlers.
        eventBus.register(this);
        loadAllStationsSchedules();
        view.bindViewModel(menuViewModel);
    }

    public void stop() {
        eventBus.unregister(this);
    }

    public void setView(MenuView view) {
        this.view = view;
    }

    @Override
    public void onNavigationHeaderClicked() {
        // This is a reference comparison, so only the DEFAULT_USER instance itself opens sign-in.
        // An equal but distinct user object opens the user account.
        if (menuViewModel.getUser() == UserRepository.DEFAULT_USER) {
            view.openSignIn();
        } else {
            view.openUserAccount();
        }
    }

    @Subscribe
    void onGetAirportAnswer(GetAirportsAnswer answer) {
        // A null or empty answer leaves both the current model and the stored airport untouched;
        // otherwise only the first airport in the list is used.
        if (answer == null || answer.getAirports().isEmpty()) return;

        airportPoint = tripPointMapper.transformForStationSchedule(
                answer.getAirports().get(0), StationType.AIRPORT);

        // Any login code other than the PASSWORD code counts as anonymous, including the UNKNOWN
        // code written on log-out, so the last two constructor arguments are always each other's
        // negation.
        boolean isAnonymous = userPreferences.getLoginType() != LoginType.PASSWORD.getLoginCode();
        menuViewModel = new MenuViewModel(
                menuViewModel.getUser(),
                menuViewModel.isDisplayUser(),
                airportPoint, !isAnonymous,
                isAnonymous);
        view.bindViewModel(menuViewModel);
    }

    @Subscribe
    void onGetUserAnswer(GetUserAnswer answer) {
        boolean isAnonymous = userPreferences.getLoginType() != LoginType.PASSWORD.getLoginCode();
        // Unlike the airport answer, a user answer takes the user from the answer and turns the
        // display flag off, while the airport stored earlier is kept.
        menuViewModel = new MenuViewModel(
                answer.getUser(),
                false,
                airportPoint,
                !isAnonymous,
                isAnonymous);
        view.bindViewModel(menuViewModel);
    }

    @Subscribe
    void onLogOutAnswer(LogOutAnswer answer) {
        // Writing UNKNOWN first means every later airport or user answer computes an anonymous
        // login until the preference is changed again.
        userPreferences.setLoginType(LoginType.UNKNOWN.getLoginCode());
        menuViewModel = new MenuViewModel(
                UserRepository.DEFAULT_USER,
                true,
                airportPoint,
                false,
                true);
        view.bindViewModel(menuViewModel);
    }
}
