/*
 * Shows the signed-in user's profile and specific favorites, and submits email and password
 * changes. refreshUser runs the get-user use case. Its answer stores the user, then either loads
 * the favorites, whose answer builds a new view model through the mapper, or only redraws the
 * saved visual state. Successful updates clear their fields and call refreshUser(true), so the
 * whole chain runs again. Every answer comes through the event bus, so setView and register must
 * happen before any request whose answer is awaited.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.GetSpecificFavoriteAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.GetUserErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.SpecificFavoriteUpdateAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdatePasswordAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserAnswer;
import fr.ixsator.product.domain.eventbus.answer.UpdateUserErrorAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.controller.PasswordPoliciesController;
import fr.ixsator.product.presentation.model.UserProfileFragmentViewModel;
import fr.ixsator.product.presentation.model.mapper.UserProfileMapper;
import fr.ixsator.product.presentation.model.message.AccountCreationEntityMessage;
import fr.ixsator.product.presentation.view.UserProfileFragmentView;
import fr.ixsator.product.presentation.view.controller.UserProfileVisualState;

/**
 * presents the bottom Fragement of this application managing the shown information for the connected account
 */
public class UserProfileFragmentPresenter {

	private final UseCaseFactory useCaseFactory;
	private final EventBus eventBus;
	private final UseCaseRunner useCaseRunner;
	private final UserProfileMapper mapper;
	/**
	 * Replaced as a whole by the mapper: each favorites answer builds a new one, and each visual
	 * state change builds a copy of the current one.
	 */
	private UserProfileFragmentViewModel viewModel;
	private UserProfileVisualState visualState;
	private UserProfileFragmentView view;
	private final PasswordPoliciesController passwordPolicies;
	/**
	 * Set only by onGetUserAnswer and read when the favorites answer builds the view model.
	 */
	private User user;
	/**
	 * Starts true and is then overwritten by each refreshUser call. It picks the branch in
	 * onGetUserAnswer: true reloads the favorites, false only redraws the visual state.
	 */
	private boolean loadOnStart;

	public UserProfileFragmentPresenter(UseCaseFactory useCaseFactory, EventBus eventBus, UseCaseRunner useCaseRunner, UserProfileMapper mapper, PasswordPoliciesController passwordPolicies) {
		this.useCaseFactory = useCaseFactory;
		this.eventBus = eventBus;
		this.useCaseRunner = useCaseRunner;
		this.mapper = mapper;
		this.passwordPolicies = passwordPolicies;
		visualState = UserProfileVisualState.DEFAULT;
		loadOnStart = true;
	}

	private void runUpdateEmail(String email) {
		UseCase updateUserUserCase = useCaseFactory.updateUserEmail(email);
		useCaseRunner.execute(updateUserUserCase);
	}

	private void runUpdatePassword(String oldPassword, String newPassword){
		UseCase updatePasswordUserCase = useCaseFactory.updatePassword(oldPassword, newPassword);
		useCaseRunner.execute(updatePasswordUserCase);
	}

	private void renderViewModel(){
		view.bindViewModel(viewModel);
	}

	/**
	 * The loading indicator stays up until the favorites answer binds a new view model.
	 */
	private void loadSpecificFavorites(){
		view.showProfileLoading();
		UseCase getFavoritesUseCase = useCaseFactory.getSpecificFavorites();
		useCaseRunner.execute(getFavoritesUseCase);
	}

	/**
	 * Answers, including those for requests made earlier, are only received between register and
	 * unregister.
	 */
	public void register() {
		eventBus.register(this);
		passwordPolicies.register();
		passwordPolicies.requestPolicies();
	}

	public void setViewModel(UserProfileFragmentViewModel userProfileViewModel) {
		this.viewModel = userProfileViewModel;
	}

	public void setView(UserProfileFragmentView userProfileView) {
		this.view = userProfileView;

	}

	public void setVisualState(UserProfileVisualState visualState) {
		this.visualState = visualState;
		// The new visual state is mapped onto the current view model and rendered at once, without
		// fetching anything.
		viewModel = mapper.updateVisualStateModel(viewModel, this.visualState);
		renderViewModel();
	}

	public void submitUserField(String email) {
		runUpdateEmail(email);
	}

	public void submitUserFields(String oldPassword, String newPassword) {
		runUpdatePassword(oldPassword, newPassword);
	}

	/**
	 * For example, refreshUser(false) shows no loading indicator, passes false to getUser, and its
	 * answer only redraws the existing view model's visual state.
	 */
	public void refreshUser(boolean isOnline) {
		loadOnStart = isOnline;
		if (isOnline) {
			view.showProfileLoading();
		}
		UseCase getUserUseCase = useCaseFactory.getUser(loadOnStart);
		useCaseRunner.execute(getUserUseCase);
	}

	public void unregister() {
		eventBus.unregister(this);
		passwordPolicies.unregister();
	}

	public void onViewDestroyed() {
	}

	public UserProfileFragmentViewModel getViewModel() {
		return viewModel;
	}

	public String getUserEmail() {
		return user.getPassword();
	}

	public UserProfileVisualState getVisualState() {
		return visualState;
	}

	@Subscribe
	void onEmailUpdated(UpdateUserAnswer loadUserAnswer) {
		view.clearEmailField();
		// Passing true makes the answer reload the favorites, so the updated email is shown in a
		// freshly built view model.
		refreshUser(true);
	}

	@Subscribe
	void onErrorUpdated(UpdateUserErrorAnswer updateUserErrorAnswer) {
		// A password policy error shows the policies only if they have already arrived after
		// register requested them. With an empty list nothing is shown and the visual state is
		// left as it is. Any other error returns the form to DEFAULT.
		if (updateUserErrorAnswer.getStatusCode() == StatusCodeType.ERROR_BAD_PASSWORD_POLICIES){
			if (!passwordPolicies.getPolicies().isEmpty()) {
				view.showPasswordPolicies(AccountCreationEntityMessage.ERROR_BAD_PASSWORD_POLICIES.getErrorMessageId(), passwordPolicies.getPolicies());
			}
		} else {
			setVisualState(UserProfileVisualState.DEFAULT);
		}
	}

	@Subscribe
	void onGetErrorUserAnswer(GetUserErrorAnswer getUserErrorAnswer) {
		view.showProfileStatus(getUserErrorAnswer.getStatusCode());
	}

	@Subscribe
	void onGetSpecificFavoriteAnswer(GetSpecificFavoriteAnswer getSpecificFavoriteAnswer) {
		// Each favorites answer resets the state to DEFAULT, closing any edit form left open.
		visualState = UserProfileVisualState.DEFAULT;
		// Uses the user stored by the preceding get-user answer.
		viewModel = mapper.translate(user,
				getSpecificFavoriteAnswer.getFavorite(),
				getSpecificFavoriteAnswer.getTripPoint(),
				visualState);
		renderViewModel();
		view.refreshWhereDoYouGoWidget();
	}

	@Subscribe
	void onGetUserAnswer(GetUserAnswer getUserAnswer) {
		user = getUserAnswer.getUser();
		if (loadOnStart) {
			loadSpecificFavorites();
		} else {
			// Rebuilds from the visual state saved in the current view model, so no new favorite
			// data is shown on this branch.
			setVisualState(viewModel.getUserProfileVisualState());
		}
	}

	@Subscribe
	void onPasswordUpdated(UpdatePasswordAnswer updatePasswordAnswer) {
		view.clearPasswordFields();
		refreshUser(true);
	}

	@Subscribe
	public void onPersonalSelectTripPointAnswer(SpecificFavoriteUpdateAnswer personalSelectTripPointAnswer) {
		// Saving a home or work address closes the search and reloads the favorites, which
		// rebuilds the profile.
		view.closeSearch();
		loadSpecificFavorites();
	}
}
