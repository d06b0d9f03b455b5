// Stand-in for FlexibleAdapter's AbstractSectionableItem (served 5.1.0 unusable: Java 21 +
// AndroidX): an item that belongs to the section of a header item, or to none when the header is
// null.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractSectionableItem<VH extends RecyclerView.ViewHolder, H extends AbstractHeaderItem> extends AbstractFlexibleItem<VH> {

    protected H header;

    public AbstractSectionableItem(H header) {
        this.header = header;
    }

    public H getHeader() {
        return header;
    }
}
