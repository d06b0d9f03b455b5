/*
 * Contract for models held by a ViewModelStackManager: type comparison and back-stack persistence.
 */
package fr.ixsator.product.presentation.model.manager;

import fr.ixsator.product.presentation.model.ViewModel;

public interface StackableViewModel<T> extends ViewModel {

    boolean compareType(T model);

    boolean shouldPersistInBackStack();

}
