package fr.ixsator.product.domain.eventbus.alert.data;

/**
 * Data backing an alert.
 */
public interface AlertData {

    /**
     * Id of alert data.
     *
     * @return Id of alert data.
     */
    String getId();
}
