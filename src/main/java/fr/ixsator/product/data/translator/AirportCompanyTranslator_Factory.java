/*
 * A Dagger factory: create hands out one shared factory instance, while get and provide build a
 * new AirportCompanyTranslator on every call.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class AirportCompanyTranslator_Factory implements Factory<AirportCompanyTranslator> {
	private static final AirportCompanyTranslator_Factory INSTANCE = new AirportCompanyTranslator_Factory();

	@Override
	public AirportCompanyTranslator get() {
		return provide();
	}

	public static AirportCompanyTranslator_Factory create() {
		return INSTANCE;
	}

	public static AirportCompanyTranslator provide() {
		return new AirportCompanyTranslator();
	}
}
