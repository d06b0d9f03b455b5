/*
 * Builds the grouped, checkable filter lists for categories, transport modes, transit providers
 * and traffic disruption types from array resources. The constructor loads five typed arrays once;
 * each entry points to a string array whose first element names the string resource for the group
 * title and whose later elements describe the items. Each translate method walks one of these
 * arrays, resolves the group title, maps every item to a label and icon, and marks it checked when
 * its key is in the given selection. translateFakeCategory reads only the group titles.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.common.collect.Lists;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.type.CategoryType;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.model.entity.CategoryCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.DisruptionCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableGroupEntity;
import fr.ixsator.product.presentation.model.entity.ExpandableCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.TransitProviderCheckableItemEntity;
import fr.ixsator.product.presentation.model.entity.TransportModeCheckableItemEntity;
import fr.ixsator.product.presentation.view.controller.CategoryIcon;
import fr.ixsator.product.presentation.view.controller.TransportModeDrawableType;
import fr.ixsator.product.presentation.view.type.TrafficDisruptionSpecificTypeIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ExpandableCheckableItemProvider {
    /**
     * Separates the name, the id list and the optional drawable name inside one transit provider
     * entry.
     */
    private static final String PROVIDER_SEPARATOR = ";";
    /**
     * Separates the ids inside the id part of a transit provider entry.
     */
    private static final String PROVIDER_ID_SEPARATOR = ",";
    private final Context context;
    private final TypedArray allTransportModeResources;
    private final TypedArray allCategoryResources;
    private final TypedArray allFakeCategoryResources;
    private final TypedArray allTrafficDisruptionResources;
    private final TypedArray allTransitProvidersResources;
    /**
     * Default passed to getResourceId; an entry that is not a resource reference yields this
     * value, which getStringArray cannot resolve.
     */
    private static final int DEF_RESOURCE_ID_VALUE = -1;
    /**
     * Resource type names used by the getIdentifier lookups for group titles and provider icons.
     */
    private static final String STRING_RESOURCE = "string";
    private static final String DRAWABLE = "drawable";

    /**
     * The arrays are read once here, so every later list reflects the resources as loaded through
     * this Context.
     */
    @Inject
    public ExpandableCheckableItemProvider(Context context) {
        this.context = context;
        allCategoryResources = context.getResources().obtainTypedArray(R.array.generated__category_groups);
        allTransportModeResources = context.getResources().obtainTypedArray(R.array.generated__transport_mode_groups);
        allTransitProvidersResources = context.getResources().obtainTypedArray(R.array.generated__transit_provider_groups);
        allTrafficDisruptionResources = context.getResources().obtainTypedArray(R.array.generated__disruption_groups);
        allFakeCategoryResources = context.getResources().obtainTypedArray(R.array.generated__category_fake_groups);
    }

    /**
     * True when at least one of an item's ids is selected; an empty id list or empty selection
     * gives false. For ids 12 and 13 with selection {13}, the item is checked.
     */
    private boolean determineIsChecked(List<String> checkableIds, Set<String> checkedIds){
        for(String possibleId : checkableIds){
            if(checkedIds.contains(possibleId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Each item key is a numeric category code: it is parsed, mapped to a CategoryType and then to
     * a CategoryIcon that supplies label and icon; a non-numeric key throws NumberFormatException.
     */
    public List<ExpandableCheckableGroupEntity> translateCategory(Set<String> selectedValues) {
        List<ExpandableCheckableGroupEntity> finalList = new ArrayList<>();
        for(int i = 0; i < allCategoryResources.length(); i++) {
            int resourceId = allCategoryResources.getResourceId(i, DEF_RESOURCE_ID_VALUE);
            List<String> resourceList = Arrays.asList(context.getResources().getStringArray(resourceId));
            // An empty string array ends the loop, so no group after it is read.
            if(resourceList.isEmpty()) break;
            // getIdentifier returns 0 when no string of that name exists, and getString(0) then
            // throws Resources.NotFoundException, so each title name must match an existing
            // string.
            int groupNameResourceId = context.getResources().getIdentifier(resourceList.get(0), STRING_RESOURCE,
                    context.getPackageName());
            String groupName = context.getString(groupNameResourceId);
            List<ExpandableCheckableItemEntity> items = Lists.newArrayList();
            // Index 0 holds the group title, so items start at 1; a group with only a title gets
            // an empty item list.
            for(int j = 1; j < resourceList.size(); j++){
                String key = resourceList.get(j);
                boolean isChecked = selectedValues.contains(key);
                CategoryIcon icon = CategoryIcon.fromCategoryType(CategoryType.fromCode(Integer.parseInt(key)));
                String categoryName = context.getString(icon.getDescriptionRes());
                int iconRes = icon.getIconRes();
                items.add(new CategoryCheckableItemEntity(categoryName, iconRes, isChecked, key));
            }
            finalList.add(new ExpandableCheckableGroupEntity(groupName, items));
        }
        return finalList;
    }

    /**
     * Returns only the resolved group titles, in resource order, with no items and no selection
     * state.
     */
    public List<String> translateFakeCategory(){
        List<String> finalList = new ArrayList<>();
        for(int i = 0; i < allFakeCategoryResources.length(); i++) {
            int resourceId = allFakeCategoryResources.getResourceId(i, DEF_RESOURCE_ID_VALUE);
            List<String> resourceList = Arrays.asList(context.getResources().getStringArray(resourceId));
            if(resourceList.isEmpty())break;
            int groupNameResourceId = context.getResources().getIdentifier(resourceList.get(0), STRING_RESOURCE,
                    context.getPackageName());
            String groupName = context.getString(groupNameResourceId);
            finalList.add(groupName);
        }
        return finalList;
    }

    public List<ExpandableCheckableGroupEntity> translateTrafficDisruption(Set<String> selectedValues) {
        List<ExpandableCheckableGroupEntity> finalList = new ArrayList<>();
        for(int i = 0; i < allTrafficDisruptionResources.length(); i++) {
            int resourceId = allTrafficDisruptionResources.getResourceId(i, DEF_RESOURCE_ID_VALUE);
            List<String> resourceList = Arrays.asList(context.getResources().getStringArray(resourceId));
            if(resourceList.isEmpty())break;
            int groupNameResourceId = context.getResources().getIdentifier(resourceList.get(0), STRING_RESOURCE,
                    context.getPackageName());
            String groupName = context.getString(groupNameResourceId);
            List<ExpandableCheckableItemEntity> items = Lists.newArrayList();
            for(int j = 1; j < resourceList.size(); j++){
                String key = resourceList.get(j);
                // Keys are parsed as integer type codes; the label comes from the icon's title
                // resource and the icon from its map icon resource.
                TrafficDisruptionSpecificTypeIcon typeIcon = TrafficDisruptionSpecificTypeIcon.fromCode(Integer.valueOf(key));
                boolean isChecked = selectedValues.contains(key);
                String description = context.getString(typeIcon.getTitleResId());
                int iconRes = typeIcon.getMapIconResId();
                items.add(new DisruptionCheckableItemEntity(key, description, iconRes, isChecked));
            }
            finalList.add(new ExpandableCheckableGroupEntity(groupName, items));
        }
        return finalList;
    }

    /**
     * Each entry reads name;ids[;drawable], e.g. "Name;12,13;logo" gives the name "Name", ids [12,
     * 13] and the drawable named logo. The id part is required: an entry without ";" throws
     * ArrayIndexOutOfBoundsException.
     */
    public List<ExpandableCheckableGroupEntity> translateTransitProviders(Set<String> selectedValues) {
        List<ExpandableCheckableGroupEntity> finalList = new ArrayList<>();
        for(int i = 0; i < allTransitProvidersResources.length(); i++) {
            int resourceId = allTransitProvidersResources.getResourceId(i, DEF_RESOURCE_ID_VALUE);
            List<String> resourceList = Arrays.asList(context.getResources().getStringArray(resourceId));
            if(resourceList.isEmpty())break;
            int groupNameResourceId = context.getResources().getIdentifier(resourceList.get(0), STRING_RESOURCE,
                    context.getPackageName());
            String groupName = context.getString(groupNameResourceId);
            List<ExpandableCheckableItemEntity> items = Lists.newArrayList();
            for(int j = 1; j < resourceList.size(); j++){
                String[] splittedResource = resourceList.get(j).split(PROVIDER_SEPARATOR);
                String name = splittedResource[0];
                List<String> checkableIds = Arrays.asList(splittedResource[1].split(PROVIDER_ID_SEPARATOR));
                String drawableName = null;
                // The drawable name is optional; without it the icon resource stays 0, and a name
                // that getIdentifier cannot find also gives 0.
                if(splittedResource.length > 2){
                    drawableName = splittedResource[2];
                }
                boolean isChecked = determineIsChecked(checkableIds, selectedValues);
                int iconRes = drawableName == null ? 0 : context.getResources().getIdentifier(drawableName, DRAWABLE,
                        context.getPackageName());
                items.add(new TransitProviderCheckableItemEntity(name, iconRes, checkableIds, isChecked));
            }
            finalList.add(new ExpandableCheckableGroupEntity(groupName, items));
        }
        return finalList;
    }

    public List<ExpandableCheckableGroupEntity> translateTransportMode(Set<String> selectedValues) {
        List<ExpandableCheckableGroupEntity> finalList = new ArrayList<>();
        for(int i = 0; i < allTransportModeResources.length(); i++) {
            int resourceId = allTransportModeResources.getResourceId(i, DEF_RESOURCE_ID_VALUE);
            List<String> resourceList = Arrays.asList(context.getResources().getStringArray(resourceId));
            if(resourceList.isEmpty())break;
            int groupNameResourceId = context.getResources().getIdentifier(resourceList.get(0), STRING_RESOURCE,
                    context.getPackageName());
            String groupName = context.getString(groupNameResourceId);
            List<ExpandableCheckableItemEntity> items = Lists.newArrayList();
            for(int j = 1; j < resourceList.size(); j++){
                String key = resourceList.get(j);
                // Keys are transport mode codes, mapped to a TransportModeType and then to its
                // drawable type for label and icon.
                TransportModeDrawableType transportModeType = TransportModeDrawableType.fromTransportType(TransportModeType.fromCode(Integer.valueOf(key)));
                boolean isChecked = selectedValues.contains(key);
                String description = context.getString(transportModeType.getLabelResId());
                int iconRes = transportModeType.getIconRes();
                items.add(new TransportModeCheckableItemEntity(description, iconRes, key, isChecked));
            }
            finalList.add(new ExpandableCheckableGroupEntity(groupName, items));
        }
        return finalList;
    }
}
