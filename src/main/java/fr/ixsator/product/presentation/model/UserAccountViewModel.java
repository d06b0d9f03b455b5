package fr.ixsator.product.presentation.model;

/**
 * The view model of the user account screen. The screen shows the account from its own
 * fragments, so this holds nothing.
 */
public class UserAccountViewModel implements ViewModel {
}
