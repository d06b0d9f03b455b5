/*
 * Success result of a position sharing request: whether sharing is enabled and a date, both fixed
 * at construction and read back through the getters.
 */
package fr.ixsator.product.domain.eventbus.answer;

import java.util.Date;

public class GetPositionSharingSuccessAnswer {

    private final boolean enabled;
    private final Date date;

    public GetPositionSharingSuccessAnswer(boolean enabled, Date date) {
        this.enabled = enabled;
        this.date = date;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Date getDate() {
        return date;
    }
}
