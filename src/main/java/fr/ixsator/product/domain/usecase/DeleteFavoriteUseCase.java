/*
 * Removes a favorite, identified by item id, favorite type and detail, on the server for a
 * signed-in user and from local storage otherwise. For a signed-in user, execute resolves the
 * server id from the server repository and asks the favorite provider to remove it. On success it
 * fetches the user's favorites from the provider for the answer. Account rejections sign the user
 * out and fall through to local removal. Every run ends with a favorite update answer.
 */
package fr.ixsator.product.domain.usecase;

import fr.ixsator.product.domain.eventbus.AnswerFactory;
import fr.ixsator.product.domain.eventbus.EventBus;
import fr.ixsator.product.domain.infrastructure.provider.FavoriteProvider;
import fr.ixsator.product.domain.model.User;
import fr.ixsator.product.domain.repository.FavoritesLocalRepository;
import fr.ixsator.product.domain.repository.FavoritesServerRepository;
import fr.ixsator.product.domain.repository.UserRepository;
import fr.ixsator.product.domain.repository.response.FavoriteReply;
import fr.ixsator.product.domain.repository.response.SpecificFavoriteReply;
import fr.ixsator.product.domain.repository.response.type.StatusCodeType;
import fr.ixsator.product.domain.type.ErrorContextType;
import fr.ixsator.product.domain.type.FavoriteType;

public class DeleteFavoriteUseCase implements UseCase {

    private final EventBus eventBus;
    private final AnswerFactory answerFactory;
    private final UserRepository userRepository;
    private final FavoriteProvider favoriteProvider;
    private final FavoritesServerRepository favoritesServerRepository;
    private final FavoritesLocalRepository favoritesLocalRepository;
    private final String itemId;
    private final FavoriteType favoriteType;
    private final String detail;


    public DeleteFavoriteUseCase(EventBus eventBus, AnswerFactory answerFactory,
            UserRepository userRepository, FavoriteProvider provider, FavoritesServerRepository favoritesServerRepository,
            FavoritesLocalRepository favoritesLocalRepository, String itemId, FavoriteType favoriteType) 
    {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoriteProvider = provider;
        this.favoritesServerRepository = favoritesServerRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.itemId = itemId;
        this.favoriteType = favoriteType;
        // The detail-less form uses an empty detail for every repository lookup and removal.
        this.detail = "";
    }

    public DeleteFavoriteUseCase(EventBus eventBus, AnswerFactory answerFactory,
            UserRepository userRepository, FavoriteProvider provider, FavoritesServerRepository favoritesServerRepository,
            FavoritesLocalRepository favoritesLocalRepository, String itemId, FavoriteType favoriteType, String detail)
    {
        this.eventBus = eventBus;
        this.answerFactory = answerFactory;
        this.userRepository = userRepository;
        this.favoriteProvider = provider;
        this.favoritesServerRepository = favoritesServerRepository;
        this.favoritesLocalRepository = favoritesLocalRepository;
        this.itemId = itemId;
        this.favoriteType = favoriteType;
        this.detail = detail;
    }
    
    @Override
    public void execute() {
        User user = userRepository.getUser();

        if (user != UserRepository.DEFAULT_USER) {
            // -1 means the server repository holds no id for this item. In that case nothing is
            // removed and no delete answer is posted, only the final update answer, because the
            // user stays signed in.
            int id = favoritesServerRepository.getFavoriteServerId(itemId, favoriteType, detail);
            if (id != -1) {
                FavoriteReply favoriteReply = favoriteProvider.removeFavorite(user.getUserId(), favoriteType, id);

                if (favoriteReply.getStatus().isSuccess()) {                    
                    favoritesServerRepository.removeFavorite(itemId, favoriteType, detail);

                    // A second provider call fetches the user's favorites so the delete answer can
                    // carry them.
                    SpecificFavoriteReply specificReply = favoriteProvider.getSpecificFavorite(user.getUserId());
                    eventBus.post(answerFactory.createDeleteFavoriteAnswer(specificReply.getFavorites()));
                } else if (favoriteReply.getStatus() ==  StatusCodeType.ERROR_BAD_MAIL_OR_PASSWORD ||
                           favoriteReply.getStatus() ==  StatusCodeType.NOT_FOUND)
                {
                    // The entry is dropped from the server repository and the user is cleared.
                    // Resetting user to DEFAULT_USER then sends control into the local removal
                    // below, which also posts a plain delete answer after the get-user error.
                    favoritesServerRepository.removeFavorite(itemId, favoriteType, detail);
                    userRepository.clearUser();
                    user = UserRepository.DEFAULT_USER;
                    boolean fromFavorite = ErrorContextType.FROM_DELETE_FAVORITE.isFavoriteRelated();
                    eventBus.post(answerFactory.createGetUserErrorAnswer(favoriteReply.getStatus(),
                                                                         fromFavorite,
                                                                         false));
                } else {
                    // Other failures leave both repositories unchanged.
                    eventBus.post(answerFactory.createDeleteFavoriteErrorAnswer());
                }
            }
        }

        if (user == UserRepository.DEFAULT_USER) {
            favoritesLocalRepository.removeFavorite(itemId, favoriteType, detail);
            eventBus.post(answerFactory.createDeleteFavoriteAnswer());
        }
        
        // Posted on every path, whether the removal succeeded, failed or was skipped.
        eventBus.post(answerFactory.createFavoriteUpdateAnswer());
    }
}
