/*
 * Groups child item views under one id and forwards operations to them. setModel pairs the child
 * views with the bundle model's items in iteration order. Tags and removal go to every child, and
 * the position is the mean of the children's coordinates. hasView and getView match direct
 * children by exact class, and they look inside children only when BundleItemView itself is
 * requested.
 */
package fr.ixsator.mapwrapperlib.view.google;

import fr.ixsator.mapwrapperlib.model.MapItemModel;
import fr.ixsator.mapwrapperlib.model.MapItemModelType;
import fr.ixsator.mapwrapperlib.model.Position;
import fr.ixsator.mapwrapperlib.model.google.BundleItemModel;
import fr.ixsator.mapwrapperlib.view.MapItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BundleItemView implements MapItemView {

    private static final String TAG = BundleItemView.class.getSimpleName();

    private final String id;
    private MapItemModel model;
    private final Collection<MapItemView> children;

    /**
     * The id is taken from the initial model and setModel does not change it. The children
     * collection is stored as passed.
     */
    BundleItemView(MapItemModel model, Collection<MapItemView> children) {
        this.id = model.getId();
        this.model = model;
        this.children = children;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public MapItemModel getMapItem() {
        return this.model;
    }

    @Override
    public void setModel(MapItemModel model) {
        // Throws IllegalStateException unless the type is BUNDLE; this check is what makes the
        // cast below valid.
        if (!MapItemModelType.BUNDLE.equals(model.getType())) {
            throw new IllegalStateException(TAG + ": View and model handle different types");
        } else {
            BundleItemModel modelBundle = (BundleItemModel) model;
            this.model = model;

            Iterator<MapItemView> childIterator = children.iterator();
            Iterator<MapItemModel> modelIterator = modelBundle.getItems().iterator();
            // Children and items are paired by position. When the counts differ, the extra entries
            // on the longer side are skipped; for example, three children and two items update
            // only the first two children.
            while (childIterator.hasNext() && modelIterator.hasNext()) {
                MapItemView childView = childIterator.next();
                MapItemModel childModel = modelIterator.next();
                childView.setModel(childModel);
            }
        }
    }

    @Override
    public boolean hasView(Class<? extends MapItemView> type) {
        boolean hasView = false;
        for (MapItemView child : this.children) {
            // Class equality is exact, so a subclass does not match. The |= still evaluates the
            // remaining children after a match, but the result stays true.
            hasView |= type.equals(child.getClass())
                    || type.equals(BundleItemView.class) && child.hasView(type);
        }
        return hasView;
    }

    @Override
    public MapItemView getView(Class<? extends MapItemView> type) {
        MapItemView view = null;
        for (MapItemView child : this.children) {
            // Returns the first direct child of exactly this class. When BundleItemView is
            // requested and a child is not one, that child's own getView is searched and its first
            // non-null answer is returned.
            if (type.equals(child.getClass())) {
                view = child;
                break;
            } else if (type.equals(BundleItemView.class)) {
                view = child.getView(type);
                if (view != null) {
                    break;
                }
            } // else continue with the next child
        }
        return view;
    }

    @Override
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (MapItemView child : this.children) {
            // Concatenates the children's tags in iteration order and keeps duplicates.
            tags.addAll(child.getTags());
        }
        return tags;
    }

    @Override
    public void removeFromMap() {
        for (MapItemView child : this.children) {
            child.removeFromMap();
        }
    }

    @Override
    public Position getPosition() {
        double latitudeSum = 0;
        double longitudeSum = 0;
        // With no children the size is 0, so both divisions below produce NaN.
        int size = children.size();
        for (MapItemView child : this.children) {
            Position childPosition = child.getPosition();
            latitudeSum += childPosition.getLatitude();
            longitudeSum += childPosition.getLongitude();
        }
        // Arithmetic mean; for example, children at (10, 20) and (20, 40) give (15, 30).
        double latitude = latitudeSum / size;
        double longitude = longitudeSum / size;
        return new Position(latitude, longitude);
    }
}
