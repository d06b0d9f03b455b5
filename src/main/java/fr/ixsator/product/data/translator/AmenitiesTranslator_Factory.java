/*
 * A Dagger factory: create hands out one shared factory instance, while get and provide build a
 * new AmenitiesTranslator on every call.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class AmenitiesTranslator_Factory implements Factory<AmenitiesTranslator> {
	private static final AmenitiesTranslator_Factory INSTANCE = new AmenitiesTranslator_Factory();

	@Override
	public AmenitiesTranslator get() {
		return provide();
	}

	public static AmenitiesTranslator_Factory create() {
		return INSTANCE;
	}

	public static AmenitiesTranslator provide() {
		return new AmenitiesTranslator();
	}
}
