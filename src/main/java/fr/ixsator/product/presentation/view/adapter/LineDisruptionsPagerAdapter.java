/*
 * Shows one page per line direction, each listing the disruptions recorded for that direction.
 * getItem looks up the direction at the page position and uses its getDirection value as the key
 * into the map given at construction. Both the map and the list are kept by reference, not copied.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fr.ixsator.product.presentation.model.DisruptionItemViewModel;
import fr.ixsator.product.presentation.model.LineDirectionViewModel;
import fr.ixsator.product.presentation.view.fragment.LineDirectionDisruptionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineDisruptionsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<LineDirectionViewModel> directions;
    private final Map<Integer, List<DisruptionItemViewModel>> disruptionsByDirection;

    public LineDisruptionsPagerAdapter(FragmentManager fm,
            Map<Integer, List<DisruptionItemViewModel>> disruptions,
            List<LineDirectionViewModel> directions) {
        super(fm);
        disruptionsByDirection = disruptions;
        this.directions = directions;
    }

    @Override
    public Fragment getItem(int position) {
        final LineDirectionViewModel directionViewModel = directions.get(position);
        // The cast requires the map's lists to be ArrayList instances. A direction with no entry
        // yields null, which is passed to the fragment as is.
        final List<DisruptionItemViewModel> disruptionList = disruptionsByDirection.get(directionViewModel.getDirection());
        return LineDirectionDisruptionFragment.newInstance(directionViewModel, (ArrayList<DisruptionItemViewModel>) disruptionList);
    }

    @Override
    public int getCount() {
        // The page count follows the directions list, not the map, so a map key with no matching
        // direction never gets a page.
        return directions.size();
    }

}
