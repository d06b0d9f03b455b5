package fr.ixsator.product.presentation.view.custom;

import android.graphics.Point;
import android.view.View;

import javax.inject.Inject;

public class ViewCoordinateProvider {

    @Inject
    public ViewCoordinateProvider(){

    }

    /**
     *
     * @param v
     * @return the location of the view in its window as {x, y}
     */
    private int[] getWindowLocation(View v) {
        int[] coordinates = new int[2];
        v.getLocationInWindow(coordinates);
        return coordinates;
    }

    /**
     * Returns the view's window location shifted by offsetX * maxX and offsetY * maxY.
     */
    public Point getOffsetPoint(View v, int offsetX, int offsetY, int maxX, int maxY){
        int[] coord = getWindowLocation(v);
        // The offsets multiply maxX and maxY rather than adding pixels. For example, a view at
        // (100, 50) with offsetX 1, offsetY 0 and maxX 30 gives (130, 50).
        return new Point(coord[0] + offsetX * maxX,coord[1] + offsetY * maxY);
    }
}
