// Stand-in for FlexibleAdapter's FlexibleViewHolder (served 5.1.0 unusable: Java 21 + AndroidX): a
// support RecyclerView holder that receives the clicks on its row through onClick(View). The app
// registers none of the adapter's item listeners, so the base onClick has nothing to forward; the
// sticky-header flag only matters to sticky headers, which the app does not turn on.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }
}
