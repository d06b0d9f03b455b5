/*
 * Reports a chosen section with its list position and an integer section type.
 */
package fr.ixsator.product.presentation.view.callback;

import fr.ixsator.product.presentation.model.SectionViewModel;

public interface SelectSectionCarouselCallback {

    void onSectionSelected(int position, SectionViewModel section, int sectionType);

}
