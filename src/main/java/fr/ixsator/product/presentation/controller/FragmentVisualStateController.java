package fr.ixsator.product.presentation.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import fr.ixsator.product.presentation.view.fragment.FragmentType;

/**
 * Controller to manage the creation and the navigation between the fragments.
 *
 * Note that when you use addToBackStack param set to False in FragmentTransaction methods, the pointedFragment is created each times the user display it after a pop.
 *  You have to use addToBackStack() to keep the fragment in the stack and call commit function one time.
 */
public class FragmentVisualStateController {

    /**
     * The same manager is used for every lookup and transaction, so tags and back stack names must
     * be unique within it.
     */
    private final FragmentManager fragmentManager;;

    public FragmentVisualStateController(FragmentManager fragmentManager){
        this.fragmentManager = fragmentManager;
    }

    /**
     * Helper method to add fragment in corresponding view
     *
     * @param containerViewId	R.id.? of the view who want add the fragment
     * @param fragmentType		Type of the fragment created
     * @param fragmentFounded   fragmentFounded store the fragment
     * @param fragmentTransaction	Created fragment transaction
     */
    private void addFragment(int containerViewId, FragmentType fragmentType, Fragment fragmentFounded, FragmentTransaction fragmentTransaction) {
        fragmentManager.popBackStack(fragmentType.name(), 0);
        // The back stack entry is named after fType.name(), which popFragmentIfTop relies on to
        // recognise the top entry.
        fragmentTransaction.replace(containerViewId, fragmentFounded, fragmentType.getTag()).addToBackStack(fragmentType.name());
    }

    /**
     * Helper method to add the fragment in the given view and in the back stack, under the type's name.
     */
    public void addFragment(int containerViewId, @NonNull Fragment pointedFragment, @NonNull FragmentType fragmentType) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        addFragment(containerViewId, fragmentType, pointedFragment, fragmentTransaction);
        fragmentTransaction.commit();
    }

    /**
     * Public method fro finding a fragment with the fragment type
     * @param fType
     * @return the found fragment or null if it's not
     */
    public Fragment findFragment(FragmentType fType) {
        // Returns null when no fragment with this type's tag is in the manager.
        return fragmentManager.findFragmentByTag(fType.getTag());
    }

    /**
     * Clean the back stack of any fragments added with the {@link FragmentType}.
     * To add a fragment in the back stack, call an FragmentTransaction.replace with addBackStack param false.
     */
    public void clearBackStack() {
        // The loop runs until the count reaches zero, so each call inside must lower the count or
        // the loop never ends.
        while(fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    /**
     * Helper method for display the right fragment.
     * @param pointedFragment	Fragment to be displayed
     * @param fType		        Type of the pointedFragment to be displayed
     */
    public void showFragment(int containerID, @NonNull Fragment pointedFragment, @NonNull FragmentType fType) {
        showFragmentWithAnimation(containerID, pointedFragment, fType, null, null);
    }

    /**
     * Helper method for display the right fragment.
     * @param pointedFragment	Fragment to be displayed
     * @param fType		        Type of the pointedFragment to be displayed
     * @param transitionIn      Transition for the fragment to come in
     * @param transitionOut     Transition for the fragment to go out
     */
    public void showFragmentWithAnimation(int containerID, @NonNull Fragment pointedFragment, @NonNull FragmentType fType,
                                          @Nullable Integer transitionIn, @Nullable Integer transitionOut) {
        Fragment fragmentFounded = fragmentManager.findFragmentByTag(fType.getTag());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (transitionIn != null && transitionOut != null) {
            // Animations are applied only when both transitions are given, and they are set before
            // any other operation is added to the transaction.
            fragmentTransaction.setCustomAnimations(transitionIn, transitionOut);
        }

        // An existing fragment with this tag is reused and pointedFragment is ignored. When that
        // fragment is already added, it goes to hideFragment and this method returns before its
        // final call on the transaction.
        if (fragmentFounded != null) {
            if (fragmentFounded.isAdded()) {
                hideFragment(fragmentFounded, fragmentTransaction);//hide
                return;
            }
            else {
                addFragment(containerID, fType, fragmentFounded, fragmentTransaction);
            }
        }
        else {
            addFragment(containerID, fType, pointedFragment, fragmentTransaction);
        }
        fragmentTransaction.commit();
    }

    /**
     * Helper method to hide the right fragment.
     *
     * @param pointedFragment	Fragment to be hidden
     * @param fragmentTransaction	Transaction used for the operation
     */
    public void hideFragment(Fragment pointedFragment, FragmentTransaction fragmentTransaction) {

        // A null fragment leaves the transaction untouched.
        if(pointedFragment != null) {
            if (!pointedFragment.isVisible()) {
                fragmentTransaction.show(pointedFragment);
                fragmentTransaction.commit();
            }
        }


    }

    /**
     * Helper method for replace the fragment.
     *
     * @param containerID the container in which to put the pointedFragment.
     * @param pointedFragment	Fragment to be replaced
     * @param fType	        Type of the pointedFragment to be replaced
     */
    public void replaceFragment(int containerID, @NonNull Fragment pointedFragment, @NonNull FragmentType fType) {
        replaceFragmentWithAnimation(containerID, pointedFragment, fType, null, null);
    }

    /**
     * Helper method for replace the fragment with animation.
     *
     * @param containerID the container in which to put the pointedFragment.
     * @param pointedFragment	Fragment to be replaced
     * @param fType		        Type of the pointedFragment to be replaced
     * @param transitionIn      Transition for the fragment to come in
     * @param transitionOut     Transition for the fragment to go out
     */
    public void replaceFragmentWithAnimation(int containerID, @NonNull Fragment pointedFragment, @NonNull FragmentType fType,
                                             @Nullable Integer transitionIn, @Nullable Integer transitionOut) {
        Fragment fragmentFounded = fragmentManager.findFragmentByTag(fType.getTag());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (transitionIn != null && transitionOut != null) {
            fragmentTransaction.setCustomAnimations(transitionIn, transitionOut);
        }

        // The same reuse rule as in showFragmentWithAnimation applies, but no back stack name is
        // given here, so popFragmentIfTop cannot match these entries.
        if(fragmentFounded != null) {
            if(fragmentFounded.isAdded()) {
                hideFragment(fragmentFounded, fragmentTransaction);
                return;
            }
            else {
                fragmentTransaction.replace(containerID, fragmentFounded, fType.getTag());
            }
        }
        else {
            fragmentTransaction.replace(containerID, pointedFragment, fType.getTag());
        }
        fragmentTransaction.commit();
    }

    /**
     * Helper method to remove the right fragment.
     *
     * @param fType	        Type of the pointedFragment to be removed
     */
    public void removeFragment(@NonNull FragmentType fType) {
        Fragment pointedFragment = fragmentManager.findFragmentByTag(fType.getTag());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Nothing happens when no fragment has this tag or when the fragment is not visible.
        if(pointedFragment != null) {
            if (pointedFragment.isVisible()) {
                fragmentTransaction.remove(pointedFragment);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * Helper method to commit the right fragment.
     *
     * @param containerViewId : R.id.? of the view who want add the fragment
     * @param pointedFragment	: no nullable (if only you want replace the current fragment)
     * @param fragmentType	: no nullable
     */
    public void commitFragment(int containerViewId, @NonNull Fragment pointedFragment, @NonNull FragmentType fragmentType) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The transaction is built without a lookup by tag, so a fragment already present under
        // the same tag is not reused here.
        fragmentTransaction.replace(containerViewId, pointedFragment, fragmentType.getTag());
        fragmentTransaction.commit();
    }

    /**
     * Helper method to hide the right fragment.
     *
     * @param fType	        Type of the pointedFragment to be hidden
     */
    public void hideFragmentByType(@NonNull FragmentType fType) {
        Fragment pointedFragment = fragmentManager.findFragmentByTag(fType.getTag());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Nothing happens when no fragment has this tag or when the fragment is not visible.
        if(pointedFragment != null) {
            if (pointedFragment.isVisible()) {
                fragmentTransaction.hide(pointedFragment);
                fragmentTransaction.commit();
            }
        }
    }

    /**
     * If the current top fragment in the back stack is given fragment, pop it
     * @param fType
     */
    public void popFragmentIfTop(@NonNull FragmentType fType){
        // Nothing to pop on an empty back stack
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return;
        }
        // The top entry is the last index. The empty-stack return above keeps that index from
        // being -1.
        FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        String curFragmentName = backStackEntry.getName();
        // The comparison uses fType.name(), the name given by addFragment, not the fragment tag.
        if(fType.name().equals(curFragmentName)){
            fragmentManager.popBackStackImmediate();
        }
    }


}
