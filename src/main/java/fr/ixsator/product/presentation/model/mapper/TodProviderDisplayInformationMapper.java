/*
 * Turns text lines of semicolon-separated fields into TodProviderDisplayInformation entries,
 * resolving two of the fields as drawable resource names in the app's own package.
 */
package fr.ixsator.product.presentation.model.mapper;

import android.content.Context;

import com.google.common.collect.Lists;

import fr.ixsator.product.presentation.model.type.TodProviderDisplayInformation;

import java.util.List;

import javax.inject.Inject;

public class TodProviderDisplayInformationMapper {

    private static final String SEPARATOR = ";";

    private static final String DRAWABLE_RESOURCE = "drawable";

    @Inject
    public TodProviderDisplayInformationMapper() {
        super();
        // NOP
    }

    /**
     * Each line must split into at least four fields: the tod value, the map marker drawable name,
     * the trip point marker drawable name and the substitute label. Extra fields are ignored, and
     * a shorter line throws ArrayIndexOutOfBoundsException. String.split drops trailing empty
     * fields, so a line ending in an empty fourth field also counts as too short. getIdentifier
     * returns 0 for an unknown drawable name, and that 0 is stored unchanged. Output order matches
     * input order.
     */
    public List<TodProviderDisplayInformation> translate(final Context context, final List<String> binaryFile) {
        final List<TodProviderDisplayInformation> todProviderDisplayInformationList = Lists.newArrayList();
        for (final String todProviderDisplayInformation : binaryFile) {
            final String[] todProviderDisplayInformationTable = todProviderDisplayInformation.split(SEPARATOR);
            final String tod = todProviderDisplayInformationTable[0];
            final int mapMarkerResId = context.getResources().getIdentifier(todProviderDisplayInformationTable[1], DRAWABLE_RESOURCE, context.getPackageName());
            final int tripPointMarkerResId = context.getResources().getIdentifier(todProviderDisplayInformationTable[2], DRAWABLE_RESOURCE, context.getPackageName());
            final String substituteLib = todProviderDisplayInformationTable[3];
            todProviderDisplayInformationList.add(new TodProviderDisplayInformation(tod, mapMarkerResId, tripPointMarkerResId, substituteLib));
        }
        return todProviderDisplayInformationList;
    }
}
