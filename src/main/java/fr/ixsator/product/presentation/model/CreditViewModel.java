package fr.ixsator.product.presentation.model;

/**
 * One row of the credits list: a group heading or a credited company.
 */
public interface CreditViewModel extends ViewModel {
}
