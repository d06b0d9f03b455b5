/*
 * Lists two use cases, each holding a private numeric value of 0 or 1.
 */
package fr.ixsator.product.domain.type;

public enum MandatoryUseCaseForSplashScreenType {
	FAVORITE_USE_CASE (0),
	DELETE_WATCH_DOG_USE_CASE (1);

	private final int value;

	private MandatoryUseCaseForSplashScreenType(final int value){
		this.value = value;
	}
}
