/*
 * Turns a place into the user's saved home or work address, and handles logging out. setSearchType
 * records which of the two addresses is being set and opens the trip point search;
 * runLocationUseCase asks for the address at a location's coordinates. The answer comes back on
 * the event bus, so the presenter must be registered through registerEventBus. A found address is
 * then saved as a favorite typed from searchType, while a failed lookup shows its status code.
 * logOut runs the logout use case, and its answer refreshes the widgets before closing to home.
 */
package fr.ixsator.product.presentation.presenter;

import com.google.common.eventbus.Subscribe;

import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.eventbus.answer.LogOutAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressNotReceivedErrorAnswer;
import fr.ixsator.product.domain.eventbus.answer.OnAddressReceivedAnswer;
import fr.ixsator.product.domain.infrastructure.UseCaseFactory;
import fr.ixsator.product.domain.infrastructure.UseCaseRunner;
import fr.ixsator.product.domain.model.UserLocation;
import fr.ixsator.product.domain.model.trippoint.TripPoint;
import fr.ixsator.product.domain.type.SpecificFavoriteType;
import fr.ixsator.product.domain.usecase.UseCase;
import fr.ixsator.product.presentation.model.TripPointSearchContext;
import fr.ixsator.product.presentation.view.UserAccountView;
import fr.ixsator.product.presentation.view.controller.SearchTypeAdapter;

/**
 * presents the login bottom fragment of this application
 */
public class UserAccountPresenter {

	private UserAccountView view;
	private final EventBus eventBus;
	private final UseCaseRunner useCaseRunner;
	private final UseCaseFactory useCaseFactory;
	/**
	 * Stays null until setSearchType is called; null and every value other than WORK_ADDRESS are
	 * treated as the home address.
	 */
	private SearchTypeAdapter searchType;

	public UserAccountPresenter(EventBus eventBus,
	                            UseCaseRunner useCaseRunner,
	                            UseCaseFactory useCaseFactory) {
		this.eventBus = eventBus;
		this.useCaseRunner = useCaseRunner;
		this.useCaseFactory = useCaseFactory;
	}

	/**
	 * Reads searchType when the address answer arrives, not when the lookup was started, so a type
	 * change in between decides which favorite is saved.
	 */
	private void runSaveTripPointUseCase(TripPoint myPlace){
		UseCase saveTripPointUserCase = useCaseFactory.selectPersonalTripPoint(myPlace, toSpecificFavoriteType(searchType));
		useCaseRunner.execute(saveTripPointUserCase);
	}

	/**
	 * For example WORK_ADDRESS gives WORK, while HOME_ADDRESS or null gives HOME.
	 */
	private SpecificFavoriteType toSpecificFavoriteType(SearchTypeAdapter searchType) {
		if (searchType == SearchTypeAdapter.WORK_ADDRESS){
			return SpecificFavoriteType.WORK;
		}
		return SpecificFavoriteType.HOME;
	}

	public void registerEventBus() {
		eventBus.register(this);
	}


	public void runLocationUseCase(UserLocation location) {
		UseCase getAddressurUserCase = useCaseFactory.getAddressFromLatLng(location.getLatitude(), location.getLongitude());
		useCaseRunner.execute(getAddressurUserCase);
	}

	public void setView(UserAccountView userLoginView) {
		this.view = userLoginView;
	}

	/**
	 * The view must already be set, since it is used right away to set the hint and open the
	 * search.
	 */
	public void setSearchType(SearchTypeAdapter type) {
		this.searchType = type;
		this.view.setSearchHint(type);
		this.view.showTripPointSearch();
	}

	public void unregisterEventBus() {
		eventBus.unregister(this);
	}

	public void onViewDestroyed() {
	}

	public void logOut() {
		UseCase logoutUseCase = useCaseFactory.logout();
		useCaseRunner.execute(logoutUseCase);
	}

	/**
	 * Uses the same rule as toSpecificFavoriteType: only WORK_ADDRESS gives the work context id,
	 * and anything else gives the home one.
	 */
	public int getSearchContextId() {
		return searchType == SearchTypeAdapter.WORK_ADDRESS ?
				TripPointSearchContext.WORK_SEARCH_CONTEXT.getId() :
				TripPointSearchContext.HOME_SEARCH_CONTEXT.getId();
	}

	@Subscribe
	void onGetAddressAnswerReceived(OnAddressReceivedAnswer onAddressReceivedAnswer) {
		runSaveTripPointUseCase(onAddressReceivedAnswer.getTripPoint());
	}

	@Subscribe
	void onGetAddressErrorAnswerReceived(OnAddressNotReceivedErrorAnswer onAddressNotReceivedErrorAnswer) {
		view.showStatus(onAddressNotReceivedErrorAnswer.getStatusCode());
	}

	@Subscribe
	public void onLogOutAnswerReceived(LogOutAnswer answer) {
		// Widgets are synchronized before the screen closes and home opens.
		view.synchronizeWidgets();
		view.closeAndOpenHome();
	}
}
