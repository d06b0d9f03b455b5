/*
 * Operations on a back stack of StackableViewModel instances, including a check against a
 * configurable minimum size.
 */
package fr.ixsator.product.presentation.model.manager;

public interface ViewModelStackManager<T extends StackableViewModel<T>> {

    void push(T model);

    T pop();

    T peek();

    void clearAll();

    void setMinimumBackStackSize(int minimumBackStackSize);

    boolean isMinimumSizeReached();

}
