/*
 * One void operation requesting fares for an items string and int line.
 */
package fr.ixsator.product.domain.usecase;

public interface FaresProvider {
    void requestFares(String items, int line);
}
