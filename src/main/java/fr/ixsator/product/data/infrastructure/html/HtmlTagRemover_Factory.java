/*
 * Supplies HtmlTagRemover instances through the Factory interface: create() always returns one
 * shared, stateless factory, and every get() or provide() call builds a fresh HtmlTagRemover
 * through newHtmlTagRemover.
 */
package fr.ixsator.product.data.infrastructure.html;

import dagger.internal.Factory;

public final class HtmlTagRemover_Factory implements Factory<HtmlTagRemover> {

    private static final HtmlTagRemover_Factory instance = new HtmlTagRemover_Factory();

    public static HtmlTagRemover newHtmlTagRemover() {
        return new HtmlTagRemover();
    }

    public static HtmlTagRemover_Factory create() {
        return instance;
    }

    public HtmlTagRemover provide() {
        return newHtmlTagRemover();
    }

    @Override
    public HtmlTagRemover get() {
        return provide();
    }
}
