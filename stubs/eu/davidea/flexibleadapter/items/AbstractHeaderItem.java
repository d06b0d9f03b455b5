// Stand-in for FlexibleAdapter's AbstractHeaderItem (served 5.1.0 unusable: Java 21 + AndroidX):
// an item the adapter shows above the sectionable items that name it as their header.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public abstract class AbstractHeaderItem<VH extends RecyclerView.ViewHolder> extends AbstractFlexibleItem<VH> {
}
