/*
 * Pages a ViewPager through the sections of a followed trip, with an empty placeholder page before
 * the first section and another after the last. A page position maps to a section index by
 * subtracting one. Section fragments are built once and cached in a sparse array keyed by section
 * index. The three public update methods walk the section list, find the matching sections and
 * push the change into any cached fragment; a section whose fragment was never built is skipped.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;

import fr.ixsator.product.presentation.model.LineViewModel;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.TripFollowViewModel;
import fr.ixsator.product.presentation.model.VehicleViewModel;
import fr.ixsator.product.presentation.view.fragment.EmptyTripFollowFragment;
import fr.ixsator.product.presentation.view.fragment.TripFollowFragment;

import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class TripFollowPagerAdapter extends FragmentStatePagerAdapter {

    private final List<SectionViewModel> sectionViewModels;
    private final Set<String> disabledJourneyNotifications;
    /**
     * Section fragments by section index, filled lazily in getItem and read by the update methods;
     * placeholder pages are never stored here.
     */
    private final SparseArray<Fragment> fragments;

    public TripFollowPagerAdapter(FragmentManager fm, TripFollowViewModel model) {
        super(fm);
        sectionViewModels = model.getSectionViewModelList();
        disabledJourneyNotifications = model.getDisabledJourneyNotifications();
        fragments = new SparseArray<>();
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so pages
     * are requested again through getItem, which hands back the cached section fragment.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        // The first and last pages are empty placeholders around the sections
        if (position == 0 || position == sectionIndex(getCount())) {
            // sectionIndex(getCount()) is getCount() - 1, the last page; with 3 sections there are
            // 5 pages, pages 0 and 4 are placeholders, and a new placeholder is created on every
            // call.
            fragment = EmptyTripFollowFragment.newInstance();
        } else {
            // Pages 1..n map to sections 0..n-1; for example, page 2 is section 1.
            int sectionIndex = sectionIndex(position);
            fragment = fragments.get(sectionIndex);

            if (fragment == null) {
                SectionViewModel sectionViewModel = sectionViewModels.get(sectionIndex);
                // A section's alarm starts enabled unless its journey id is in the disabled set
                // read from the model at construction.
                boolean notificationIsEnabled = !disabledJourneyNotifications.contains(sectionViewModel.getJourneyId());

                // getCount() - 2 is the number of sections, passed along with this section's own
                // index.
                fragment = TripFollowFragment.newInstance(
                        getCount() - 2, sectionIndex, sectionViewModel,
                        notificationIsEnabled
                );
                fragments.put(sectionIndex,fragment);
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Two extra pages hold the leading and trailing placeholders, so zero sections still give
        // two pages.
        return sectionViewModels.size() + 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are section indexes, so the first placeholder is titled -1 and the last one n.
        return String.valueOf(sectionIndex(position));
    }

    private int sectionIndex(int position) {
        return position - 1;
    }

    /**
     * Each section whose journey id equals the vehicle's gets its own line's provider name as
     * status text, but only if its fragment exists and both the line and the name are non-null.
     */
    public void updateProviderName(VehicleViewModel vehicleViewModel) {
        ListIterator<SectionViewModel> listIterator = sectionViewModels.listIterator();
        while (listIterator.hasNext()) {
            SectionViewModel section = listIterator.next();

            if(vehicleViewModel.getJourneyId().equals(section.getJourneyId())) {
                // After next(), nextIndex() is the current list index plus one, which is the page
                // position; sectionIndex turns it back into the list index used as the fragment
                // key. For the first section nextIndex() is 1 and the key is 0.
                int position = sectionIndex(listIterator.nextIndex());
                TripFollowFragment fragment = (TripFollowFragment) fragments.get(position);

                LineViewModel line = section.getLineViewModel();

                if(fragment != null && line != null && line.getProviderName() != null) {
                    fragment.setSectionStatus(line.getProviderName());
                }
            }
        }
    }

    /**
     * Sets the alarm switch on the cached fragment of each section carrying this journey id; the
     * disabled set read at construction is not touched.
     */
    public void setJourneyNotificationEnabled(String journeyId, boolean notificationEnabled) {
        ListIterator<SectionViewModel> listIterator = sectionViewModels.listIterator();
        while (listIterator.hasNext()) {
            SectionViewModel section = listIterator.next();

            if(journeyId.equals(section.getJourneyId())) {
                int position = sectionIndex(listIterator.nextIndex());
                TripFollowFragment fragment = (TripFollowFragment) fragments.get(position);

                if (fragment != null) {
                    fragment.setAlarmChecked(notificationEnabled);
                }
            }
        }
    }

    /**
     * Enables or disables the alarm control on every cached fragment of a public-transport
     * section; other sections are left alone.
     */
    public void setPublicTransportEnabled(boolean enabled) {
        ListIterator<SectionViewModel> listIterator = sectionViewModels.listIterator();
        while (listIterator.hasNext()) {
            SectionViewModel sectionViewModel = listIterator.next();
            // Same position-to-key conversion as in updateProviderName, done before the type
            // check.
            int position = sectionIndex(listIterator.nextIndex());

            if(sectionViewModel.isPublicTransport()) {
                TripFollowFragment fragment = (TripFollowFragment) fragments.get(position);

                if (fragment != null) {
                    fragment.setAlarmEnabled(enabled);
                }
            }
        }

    }
}
