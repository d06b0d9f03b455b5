// Stand-in for FlexibleAdapter's AbstractFlexibleItem (the served 5.1.0 build is Java 21 bytecode
// on AndroidX, unusable here): one row of a FlexibleAdapter. The item names its layout, which is
// also its view type, creates its own holder and binds itself to it.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> {

    public abstract int getLayoutRes();

    public abstract VH createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent);

    public abstract void bindViewHolder(FlexibleAdapter adapter, VH holder, int position, List payloads);
}
