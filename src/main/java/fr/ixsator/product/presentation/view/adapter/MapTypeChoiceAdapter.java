/*
 * Feeds a list of map types to a spinner or list as localized label strings. The ArrayAdapter's
 * own storage is left empty; count and items are read from the list given to the constructor.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import fr.ixsator.product.presentation.view.adapter.type.MapType;

import java.util.List;

/**
 * Adapter used to display Map types
 *
 * */
public class MapTypeChoiceAdapter extends ArrayAdapter {
    private final List<MapType> mapTypes;

    /**
     * super gets no objects, so getCount and getItem are overridden to read mapTypes instead.
     */
    public MapTypeChoiceAdapter(Context context, int resource, List list) {
        super(context, resource);
        this.mapTypes = list;
    }

    @Override
    public int getCount() {
        return this.mapTypes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the label text for the map type at this position, not the MapType object itself.
        return getLabel(position);
    }

    public String getLabel(int position) {
        MapType mapType = mapTypes.get(position);
        return getContext().getString(mapType.getLabelRes());
    }
}
