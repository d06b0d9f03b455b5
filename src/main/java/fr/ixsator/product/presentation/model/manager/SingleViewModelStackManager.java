/*
 * Keeps a back stack of view models. When push is given a model whose type is already on the
 * stack, it moves that type to the top instead of stacking a second copy. pop unwinds past models
 * that report they should not persist.
 */
package fr.ixsator.product.presentation.model.manager;

import java.util.Stack;

public class SingleViewModelStackManager<T extends StackableViewModel<T>> implements ViewModelStackManager<T> {

    private static final int NO_MODEL_FOUND = -1;

    private int minimumBackStackSize = 0;
    private Stack<T> viewModelStack;

    public SingleViewModelStackManager() {
        this.viewModelStack = new Stack<>();
    }

    /**
     * Scans from the bottom of the stack (index 0) and returns the first index whose element has
     * the same type as model, or NO_MODEL_FOUND.
     */
    private int containsTheSameModelType(Stack<T> stack, T model) {
        for (int i = 0; i < stack.size(); i++) {
            if (model.compareType(stack.get(i))) {
                return i;
            }
        }
        return NO_MODEL_FOUND;
    }

    @Override
    public void push(T model) {
        int modelIndex = containsTheSameModelType(viewModelStack, model);
        if (modelIndex != NO_MODEL_FOUND) {
            viewModelStack.removeElementAt(modelIndex);
        }
        viewModelStack.push(model);
    }

    /**
     * Discards the top model, then keeps discarding while the new top reports it should not
     * persist; the returned model stays on the stack. Example, bottom to top [A persists, B does
     * not, C]: pop removes C and B and returns A.
     */
    @Override
    public T pop() {
        viewModelStack.pop();
        T model = viewModelStack.peek();
        while (!model.shouldPersistInBackStack()) {
            viewModelStack.pop();
            model = viewModelStack.peek();
        }
        return model;
    }

    @Override
    public T peek() {
        return viewModelStack.peek();
    }

    @Override
    public void clearAll() {
        viewModelStack.clear();
    }

    @Override
    public void setMinimumBackStackSize(int minimumBackStackSize) {
        this.minimumBackStackSize = minimumBackStackSize;
    }

    /**
     * Exact equality, so a stack larger than the minimum reports false.
     */
    @Override
    public boolean isMinimumSizeReached() {
        return viewModelStack.size() == minimumBackStackSize;
    }

}
