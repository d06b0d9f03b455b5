package fr.ixsator.product.domain.eventbus.answer;

/**
 * Failure marker with no fields. It carries no status code or cause.
 */
public class DeleteFavoriteErrorAnswer {
    //rien : juste une erreur
}
