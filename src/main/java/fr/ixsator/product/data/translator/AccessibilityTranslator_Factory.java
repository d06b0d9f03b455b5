/*
 * A Dagger factory: create hands out one shared factory instance, while get and provide build a
 * new AccessibilityTranslator on every call.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

public final class AccessibilityTranslator_Factory
		implements
		Factory<AccessibilityTranslator> {
	private static final AccessibilityTranslator_Factory INSTANCE = new AccessibilityTranslator_Factory();

	@Override
	public AccessibilityTranslator get() {
		return provide();
	}

	public static AccessibilityTranslator_Factory create() {
		return INSTANCE;
	}

	public static AccessibilityTranslator provide() {
		return new AccessibilityTranslator();
	}
}
