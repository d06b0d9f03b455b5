package fr.ixsator.product.presentation.model;

/**
 * The heading of a group of the credits list.
 */
public class CreditHeaderViewModel implements CreditViewModel {
    private final String headerTitle;

    public CreditHeaderViewModel(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }
}
