// Stand-in for FlexibleAdapter (the served 5.1.0 build is Java 21 bytecode on AndroidX, unusable
// here): a support RecyclerView adapter over AbstractFlexibleItems. Each item's layout is its view
// type; the item creates its holder and binds itself to it. Once headers are shown, the header of
// each section is placed above the first item of its section. Rows can fade in as they appear.
package eu.davidea.flexibleadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlexibleAdapter<T extends AbstractFlexibleItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final long ANIMATION_DURATION = 300L;

    private final List<T> items = new ArrayList<>();
    private final List<AbstractFlexibleItem> shownItems = new ArrayList<>();
    /** One item per view type, to create holders for that type. */
    private final SparseArray<AbstractFlexibleItem> itemsByViewType = new SparseArray<>();
    private boolean headersShown;

    private boolean animationOnScrolling;
    private boolean animationOnReverseScrolling;
    private boolean onlyEntryAnimation;
    private boolean scrolled;
    private int lastAnimatedPosition = -1;

    /**
     * @param listeners an object implementing the adapter's listener types; the app's activity
     *                  implements none of them, so nothing is kept
     */
    public FlexibleAdapter(List<T> items, Object listeners) {
        if (items != null) {
            this.items.addAll(items);
        }
        buildShownItems();
    }

    /** Replaces the items; headers stay shown if they were. */
    public void updateDataSet(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        buildShownItems();
        notifyDataSetChanged();
    }

    /** Shows each section's header above the first item of its section. */
    public void showAllHeaders() {
        headersShown = true;
        buildShownItems();
        notifyDataSetChanged();
    }

    /** Fades rows in as they appear while scrolling forward. */
    public FlexibleAdapter<T> setAnimationOnScrolling(boolean enabled) {
        if (enabled) {
            onlyEntryAnimation = false;
        }
        animationOnScrolling = enabled;
        return this;
    }

    /** Also fades rows in while scrolling backward, when animation on scrolling is on. */
    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animationOnReverseScrolling = enabled;
        return this;
    }

    /** Fades in only the rows shown before the list is first scrolled. */
    public FlexibleAdapter<T> setOnlyEntryAnimation(boolean enabled) {
        if (enabled) {
            animationOnScrolling = true;
        }
        onlyEntryAnimation = enabled;
        return this;
    }

    public AbstractFlexibleItem getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        AbstractFlexibleItem item = shownItems.get(position);
        int viewType = item.getLayoutRes();
        itemsByViewType.put(viewType, item);
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return itemsByViewType.get(viewType).createViewHolder(this, LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        shownItems.get(position).bindViewHolder(this, holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dx != 0 || dy != 0) {
                    scrolled = true;
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        boolean animate = animationOnScrolling && !(onlyEntryAnimation && scrolled)
                && (animationOnReverseScrolling || position > lastAnimatedPosition);
        if (animate) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        }
        lastAnimatedPosition = position;
    }

    private void buildShownItems() {
        shownItems.clear();
        AbstractHeaderItem currentHeader = null;
        for (T item : items) {
            if (headersShown && item instanceof AbstractSectionableItem) {
                AbstractHeaderItem header = ((AbstractSectionableItem) item).getHeader();
                if (header != null && !header.equals(currentHeader)) {
                    shownItems.add(header);
                }
                currentHeader = header;
            } else {
                currentHeader = null;
            }
            shownItems.add(item);
        }
    }
}
