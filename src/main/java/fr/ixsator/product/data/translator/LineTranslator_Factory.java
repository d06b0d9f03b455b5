/*
 * Builds LineTranslator instances for dependency injection from five providers. get delegates to
 * createLineTranslator, which calls the static newInstance with the stored providers. newInstance
 * fetches one value from each provider and passes them to the constructor in its parameter order,
 * so every get produces a new translator with freshly fetched collaborators. The static create
 * only wraps the providers in a factory and fetches nothing.
 */
package fr.ixsator.product.data.translator;

import dagger.internal.Factory;

import fr.ixsator.product.data.database.accessor.LineDataWriter;
import fr.ixsator.product.data.parser.WKTParser;
import fr.ixsator.product.domain.infrastructure.distance.DistanceCalculator;

import javax.inject.Provider;

public final class LineTranslator_Factory implements Factory<LineTranslator> {
    /**
     * Each field holds a provider, not a value, so the factory keeps no collaborator between
     * calls.
     */
    private final Provider<LineDataWriter> lineDataWriterProvider;
    private final Provider<AccessibilityTranslator> accessibilityTranslatorProvider;
    private final Provider<WKTParser> wktParserProvider;
    private final Provider<DistanceCalculator> distanceCalculatorProvider;
    private final Provider<ColorTranslator> colorTranslatorProvider;

    public LineTranslator_Factory(Provider<LineDataWriter> lineDataWriterProvider, Provider<AccessibilityTranslator> accessibilityTranslatorProvider, Provider<WKTParser> wktParserProvider, Provider<DistanceCalculator> distanceCalculatorProvider, Provider<ColorTranslator> colorTranslatorProvider) {
        this.lineDataWriterProvider = lineDataWriterProvider;
        this.accessibilityTranslatorProvider = accessibilityTranslatorProvider;
        this.wktParserProvider = wktParserProvider;
        this.distanceCalculatorProvider = distanceCalculatorProvider;
        this.colorTranslatorProvider = colorTranslatorProvider;
    }

    /**
     * Values are fetched here on each call, in argument order, rather than when the factory is
     * built.
     */
    public static LineTranslator newInstance(Provider<LineDataWriter> lineDataWriterProvider, Provider<AccessibilityTranslator> accessibilityTranslatorProvider, Provider<WKTParser> wktParserProvider, Provider<DistanceCalculator> distanceCalculatorProvider, Provider<ColorTranslator> colorTranslatorProvider) {
        return new LineTranslator(lineDataWriterProvider.get(), accessibilityTranslatorProvider.get(), wktParserProvider.get(), distanceCalculatorProvider.get(), colorTranslatorProvider.get());
    }

    public static LineTranslator_Factory create(Provider<LineDataWriter> lineDataWriterProvider, Provider<AccessibilityTranslator> accessibilityTranslatorProvider, Provider<WKTParser> wktParserProvider, Provider<DistanceCalculator> distanceCalculatorProvider, Provider<ColorTranslator> colorTranslatorProvider) {
        return new LineTranslator_Factory(lineDataWriterProvider, accessibilityTranslatorProvider, wktParserProvider, distanceCalculatorProvider, colorTranslatorProvider);
    }

    public LineTranslator createLineTranslator() {
        return newInstance(lineDataWriterProvider, accessibilityTranslatorProvider, wktParserProvider, distanceCalculatorProvider, colorTranslatorProvider);
    }

    @Override
    public LineTranslator get() {
        return createLineTranslator();
    }
}
