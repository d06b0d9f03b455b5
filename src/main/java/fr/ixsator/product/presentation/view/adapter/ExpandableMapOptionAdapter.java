/*
 * Drives an expandable list of map filter options in which each group holds checkable items and
 * the checked items are tracked as a set of ids. The constructor seeds that set from the items
 * that are already checked. Tapping an item row toggles that single entry, and the group icon adds
 * or removes the ids of a whole group. After each change the same live set goes to one of four
 * callback methods, chosen by the kind of item involved, and group clicks can be routed to an
 * outside listener instead of the base adapter.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Sets;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.model.entity.CategoryCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.DisruptionCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.TransitProviderCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeCheckableItemEntity;
import fr.ixsator.product.presentation.model.type.CheckType;
import fr.ixsator.product.presentation.view.callback.ExpandableCheckableCallback;

import java.util.List;
import java.util.Set;

public class ExpandableMapOptionAdapter extends ExpandableRecyclerViewAdapter {

    /**
     * Kept besides the base class's copy so onGroupClick can tell whether an outside listener was
     * set.
     */
    private OnGroupClickListener groupClickListener;

    /**
     * Shared by every group and holder; all callbacks receive this same mutable set, not a copy.
     * Because it is a set, an id that occurs in several items is stored once.
     */
    private final Set<String> selectedIds = Sets.newHashSet();

    private final DrawablePainter painter;
    private final Context context;

    private final ExpandableCheckableCallback callback;
    /**
     * Groups whose title view should lose its compound drawables, matched by exact string equality
     * with the group title.
     */
    private final List<String> titlesWithoutDrawable;

    public ExpandableMapOptionAdapter(List<? extends ExpandableGroup> groups, Context context, DrawablePainter painter, ExpandableCheckableCallback callback, List<String> titlesWithoutDrawable) {
        super(groups);
        this.context = context;
        this.painter = painter;
        this.callback = callback;
        this.titlesWithoutDrawable = titlesWithoutDrawable;

        // Must run after super(groups), since it reads the groups through getGroups.
        collectCheckedItems();
    }

    /**
     * Collects the ids of every item that is initially checked, in all groups.
     */
    private void collectCheckedItems() {
        for (Object expandableGroup : getGroups()) {
            // Each group is taken to be an ExpandableCheckableGroupEntity; any other group type
            // throws ClassCastException here.
            ExpandableCheckableGroupEntity group = (ExpandableCheckableGroupEntity) expandableGroup;
            for (ExpandableCheckableItemEntity item : group.getItems()) {
                if (item.isChecked()) {
                    addSelectedEntity(item);
                }
            }
        }
    }

    /**
     * Maps an item to its id or ids: categories, transport modes and disruptions add one id each,
     * and every other item is cast to a transit provider item, which can add several. An item of
     * any other class throws ClassCastException in the last branch, and adding an id that is
     * already present leaves the set unchanged.
     */
    private void addSelectedEntity(ExpandableCheckableItemEntity item) {
        if (item instanceof CategoryCheckableItemEntity) {
            CategoryCheckableItemEntity categoryItem = (CategoryCheckableItemEntity) item;
            selectedIds.add(categoryItem.getCategoryTypeId());
        } else if (item instanceof TransportModeCheckableItemEntity) {
            TransportModeCheckableItemEntity transportModeItem = (TransportModeCheckableItemEntity) item;
            selectedIds.add(transportModeItem.getTransportModeId());
        } else if (item instanceof DisruptionCheckableItemEntity) {
            DisruptionCheckableItemEntity disruptionItem = (DisruptionCheckableItemEntity) item;
            selectedIds.add(disruptionItem.getId());
        } else {
            // a transport provider option can contains multiple transit provider
            TransitProviderCheckableItemEntity ttProviderItem = (TransitProviderCheckableItemEntity) item;
            selectedIds.addAll(ttProviderItem.getTransitProviderServerIds());
        }
    }

    /**
     * Mirror of addSelectedEntity; for transit providers removeAll drops every listed id, so if
     * two providers list the same id, unchecking one removes it for both.
     */
    private void removeSelectedEntity(ExpandableCheckableItemEntity item) {
        if (item instanceof CategoryCheckableItemEntity) {
            CategoryCheckableItemEntity categoryItem = (CategoryCheckableItemEntity) item;
            selectedIds.remove(categoryItem.getCategoryTypeId());
        } else if (item instanceof TransportModeCheckableItemEntity) {
            TransportModeCheckableItemEntity transportModeItem = (TransportModeCheckableItemEntity) item;
            selectedIds.remove(transportModeItem.getTransportModeId());
        } else if (item instanceof DisruptionCheckableItemEntity) {
            DisruptionCheckableItemEntity disruptionItem = (DisruptionCheckableItemEntity) item;
            selectedIds.remove(disruptionItem.getId());
        } else {
            // a transport provider option can contains multiple transit provider
            TransitProviderCheckableItemEntity ttProviderItem = (TransitProviderCheckableItemEntity) item;
            selectedIds.removeAll(ttProviderItem.getTransitProviderServerIds());
        }
    }

    /**
     * Updates the set for one toggled category and reports the whole set through onItemsChecked,
     * whether the item was checked or unchecked.
     */
    private void updateCategorySelection(boolean isChecked, ExpandableCheckableItemEntity item) {
        CategoryCheckableItemEntity categoryItem = (CategoryCheckableItemEntity) item;
        if (!isChecked) {
            selectedIds.remove(categoryItem.getCategoryTypeId());
        } else {
            selectedIds.add(categoryItem.getCategoryTypeId());
        }
        callback.onItemsChecked(selectedIds);
    }

    /**
     * Same step for a transport mode, reported through onItemsUnchecked in both directions.
     */
    private void updateTransportModeSelection(boolean isChecked, ExpandableCheckableItemEntity item) {
        TransportModeCheckableItemEntity transportModeItem = (TransportModeCheckableItemEntity) item;

        if (!isChecked) {
            selectedIds.remove(transportModeItem.getTransportModeId());
        } else {
            selectedIds.add(transportModeItem.getTransportModeId());
        }

        callback.onItemsUnchecked(selectedIds);
    }

    /**
     * Same step for a disruption, reported through onItemsCollapsed.
     */
    private void updateDisruptionSelection(boolean isChecked, ExpandableCheckableItemEntity item) {
        DisruptionCheckableItemEntity disruptionItem = (DisruptionCheckableItemEntity) item;
        if (!isChecked) {
            selectedIds.remove(disruptionItem.getId());
        } else {
            selectedIds.add(disruptionItem.getId());
        }
        callback.onItemsCollapsed(selectedIds);
    }

    /**
     * Adds or removes every server id of the provider, then reports through onItemsExpanded;
     * checking a provider with ids a and b adds both, and unchecking it removes both.
     */
    private void updateTransitProviderSelection(boolean isChecked, ExpandableCheckableItemEntity item) {
        TransitProviderCheckableItemEntity providerItem = (TransitProviderCheckableItemEntity) item;

        if (!isChecked) {
            selectedIds.removeAll(providerItem.getTransitProviderServerIds());
        } else {
            selectedIds.addAll(providerItem.getTransitProviderServerIds());
        }
        callback.onItemsExpanded(selectedIds);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createCheckableGroupViewHolder(parent, viewType);
    }

    /**
     * Stores the listener here as well, so onGroupClick can decide before the base class acts.
     */
    @Override
    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
        super.setOnGroupClickListener(listener);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Child holders are always ExpandableCheckableItemViewHolder, since
        // onCreateChildViewHolder builds only that type.
        final ExpandableCheckableItemViewHolder itemViewHolder = (ExpandableCheckableItemViewHolder) holder;
        bindItemViewHolder(itemViewHolder, flatPosition, group, childIndex);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        final ExpandableCheckableGroupViewHolder groupViewHolder = (ExpandableCheckableGroupViewHolder) holder;
        bindGroupViewHolder(groupViewHolder, flatPosition, group);
    }

    /**
     * The ids currently checked, for the group click listener.
     */
    public Set<String> getSelectedIds() {
        // Returns the live set, so changes made by the caller affect what later callbacks receive.
        return selectedIds;
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        // With a listener set, its result is returned and the base onGroupClick is not called at
        // all.
        if (groupClickListener != null) {
            return groupClickListener.onGroupClick(flatPos);
        }

        return super.onGroupClick(flatPos);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createCheckableItemViewHolder(parent, viewType);
    }

    /**
     * viewType is not used: every group gets the same layout and holder.
     */
    public ExpandableCheckableGroupViewHolder createCheckableGroupViewHolder(ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.map_option_filter_expandable_group, parent, false);
        return new ExpandableCheckableGroupViewHolder(view);
    }

    public ExpandableCheckableItemViewHolder createCheckableItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.map_option_filter_expandable_item, parent, false);
        return new ExpandableCheckableItemViewHolder(view);
    }

    public void bindItemViewHolder(ExpandableCheckableItemViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // childIndex indexes the group's own item list, not the flat adapter position.
        final ExpandableCheckableItemEntity item = (ExpandableCheckableItemEntity) group.getItems().get(childIndex);
        holder.bind(item);
    }

    public void bindGroupViewHolder(ExpandableCheckableGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bind(group);
    }

    public class ExpandableCheckableItemViewHolder extends ChildViewHolder implements View.OnClickListener {
        @BindView(R.id.map_option_filter_icon_item)
        ImageView itemIcon;

        @BindView(R.id.map_option_filter_checkbox_item)
        CheckBox checkBoxItem;

        private ExpandableCheckableItemEntity entity;

        public ExpandableCheckableItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row, not only the checkbox, toggles the item.
            itemView.setOnClickListener(this);
        }

        public void bind(ExpandableCheckableItemEntity entity) {
            this.entity = entity;

            itemIcon.setImageResource(entity.getItemIcon());
            // Transit provider and disruption icons are tinted transparent and other kinds get the
            // secondary text color; the tint runs on every bind because holders are recycled
            // across item kinds.
            if (entity instanceof TransitProviderCheckableItemEntity ||
                    entity instanceof DisruptionCheckableItemEntity) {
                painter.tintDrawableWithColorRes(itemIcon.getDrawable(), android.R.color.transparent,
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                painter.tintDrawableWithColorRes(itemIcon.getDrawable(), R.color.text__secondary_color,
                        PorterDuff.Mode.SRC_ATOP);
            }

            checkBoxItem.setText(entity.getItemDescription());
            final boolean isChecked = entity.isChecked();
            checkBoxItem.setChecked(isChecked);
        }

        @Override
        public void onClick(View v) {
            // The entity's flag is flipped first, then the checkbox and the id set follow; tapping
            // an unchecked category sets it checked, adds its id and calls onItemsChecked.
            final boolean isChecked = !entity.isChecked();
            entity.setChecked(isChecked);
            checkBoxItem.setChecked(isChecked);

            if (entity instanceof CategoryCheckableItemEntity) {
                updateCategorySelection(isChecked, entity);
            } else if (entity instanceof TransportModeCheckableItemEntity) {
                updateTransportModeSelection(isChecked, entity);
            } else if (entity instanceof DisruptionCheckableItemEntity) {
                updateDisruptionSelection(isChecked, entity);
            } else {
                updateTransitProviderSelection(isChecked, entity);
            }
        }
    }

    public final class ExpandableCheckableGroupViewHolder extends GroupViewHolder {
        @BindView(R.id.map_filter_option_checkable_icon)
        ImageView checkableIcon;

        @BindView(R.id.map_filter_option_checkable_group_title)
        TextView groupTitle;

        /**
         * Set by bind and read by the icon click handler, so a tap before the first bind finds it
         * null.
         */
        private ExpandableCheckableGroupEntity group;

        public ExpandableCheckableGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ExpandableGroup expandableGroup) {
            group = (ExpandableCheckableGroupEntity) expandableGroup;
            groupTitle.setText(group.getTitle());
            // The group's check type supplies the icon, so the icon shows whatever state the group
            // entity holds.
            checkableIcon.setImageResource(group.getCheckType().getIcon());

            // An exact title match clears all four compound drawables of the title, and the loop
            // stops at the first match.
            for (String title : titlesWithoutDrawable) {
                if (title.equals(group.getTitle())) {
                    groupTitle.setCompoundDrawables(null, null, null, null);
                    break;
                }
            }
        }

        @OnClick(R.id.map_filter_option_checkable_icon)
        public void onAllCheckedItemClicked() {
            // Any state other than ALL_CHECKED selects the whole group, and ALL_CHECKED clears it.
            // Only the id set changes here; the items' checked flags and the group's check type
            // stay as they are.
            if (group.getCheckType() != CheckType.ALL_CHECKED) {
                for (ExpandableCheckableItemEntity entity : group.getItems()) {
                    addSelectedEntity(entity);
                }
            } else {
                for (ExpandableCheckableItemEntity item : group.getItems()) {
                    removeSelectedEntity(item);
                }
            }

            notifyCallback();
        }

        private void notifyCallback() {
            // The group's first item decides which callback is used, so a group is expected to
            // hold one kind of item; an empty group makes get(0) throw.
            final ExpandableCheckableItemEntity firstItem = this.group.getItems().get(0);
            if (firstItem instanceof CategoryCheckableItemEntity) {
                callback.onItemsChecked(selectedIds);
            } else if (firstItem instanceof TransportModeCheckableItemEntity) {
                callback.onItemsUnchecked(selectedIds);
            } else if (firstItem instanceof DisruptionCheckableItemEntity) {
                callback.onItemsCollapsed(selectedIds);
            } else {
                callback.onItemsExpanded(selectedIds);
            }
        }
    }
}
