/*
 * Executor subtype that adds no methods; it only gives executors a distinct domain type.
 */
package fr.ixsator.product.domain.infrastructure;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
