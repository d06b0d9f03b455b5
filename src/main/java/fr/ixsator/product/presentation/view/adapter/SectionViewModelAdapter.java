/*
 * Lays out a trip's sections as a list, choosing a holder kind for each section and adding one
 * footer row after the last section when hasNoFooter is 0. getItemViewType maps each position to a
 * numeric code, and onCreateViewHolder turns that code back into a SectionViewHolderType that
 * supplies the layout and selects the holder class. The many collaborators taken by the
 * constructor are only stored and passed on to the holder constructors. The footer row is bound
 * with a null section, since it has no section of its own.
 */
package fr.ixsator.product.presentation.view.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixsator.android_v2.alterneo.R;
import fr.ixsator.product.domain.config.AppSettingsConfiguration;
import fr.ixsator.product.domain.type.TransportModeType;
import fr.ixsator.product.presentation.controller.SectionStopViewTripFollowBuilder;
import fr.ixsator.product.presentation.controller.ViewColorController;
import fr.ixsator.product.presentation.infrastructure.dialog.DialogBoxFactory;
import fr.ixsator.product.presentation.infrastructure.drawable.DrawablePainter;
import fr.ixsator.product.presentation.infrastructure.listener.factory.ClickListenerFactory;
import fr.ixsator.product.presentation.infrastructure.navigation.Navigator;
import fr.ixsator.product.presentation.infrastructure.preference.UserNotificationPreferences;
import fr.ixsator.product.presentation.infrastructure.resources.ColorProvider;
import fr.ixsator.product.presentation.infrastructure.resources.ContentDescriptionProvider;
import fr.ixsator.product.presentation.infrastructure.resources.DrawableProvider;
import fr.ixsator.product.presentation.infrastructure.screen.DensityIndependentPixelConverter;
import fr.ixsator.product.presentation.infrastructure.tool.StringFormatter;
import fr.ixsator.product.presentation.infrastructure.unit.UnitProvider;
import fr.ixsator.product.presentation.model.SectionViewModel;
import fr.ixsator.product.presentation.model.mapper.TodProviderDisplayInformationMapper;
import fr.ixsator.product.presentation.view.adapter.holder.SectionViewHolder;
import fr.ixsator.product.presentation.view.adapter.type.PublicSectionType;
import fr.ixsator.product.presentation.view.adapter.type.SectionViewHolderType;
import fr.ixsator.product.presentation.view.callback.ODScheduleButtonClickedCallback;
import fr.ixsator.product.presentation.view.callback.ParkAndRidesMessageClickedCallback;
import fr.ixsator.product.presentation.view.custom.CircularIconProvider;
import fr.ixsator.product.presentation.view.custom.OperatorProvider;
import fr.ixsator.product.presentation.view.custom.TransportModeDrawableBuilder;
import fr.ixsator.product.presentation.view.custom.animation.CustomAnimator;
import fr.ixsator.product.presentation.view.fragment.FooterViewModel;
import fr.ixsator.product.presentation.view.fragment.SectionPersonalView;
import fr.ixsator.product.presentation.view.fragment.SectionPublicView;
import fr.ixsator.product.presentation.view.fragment.SectionTodView;

import java.util.List;

public class SectionViewModelAdapter extends RecyclerView.Adapter<SectionViewHolder> {

    private final List<SectionViewModel> sections;
    private final Context context;
    private final TransportModeDrawableBuilder transportModeDrawableBuilder;
    private final SectionStopViewTripFollowBuilder tripFollowBuilder;
    private final OperatorProvider operatorProvider;
    private final DensityIndependentPixelConverter pixelConverter;
    private final AdapterFactory adapterFactory;
    private final PublicSectionType publicSectionType;
    private final UnitProvider unitProvider;
    private final CircularIconProvider circularIconProvider;
    private final StringFormatter stringFormatter;
    private final DialogBoxFactory dialogBoxFactory;
    private final ClickListenerFactory clickListenerFactory;
    private final UserNotificationPreferences notificationPreferences;
    private final AppSettingsConfiguration settings;
    private final DrawablePainter drawablePainter;
    private final CustomAnimator animator;
    private final DrawableProvider drawableProvider;
    private final ViewColorController viewColorController;
    private final ColorProvider colorProvider;
    private final FragmentManager fragmentManager;
    private final ODScheduleButtonClickedCallback odScheduleCallback;
    private final ParkAndRidesMessageClickedCallback parkAndRidesCallback;
    private final Navigator navigator;
    private final ContentDescriptionProvider contentDescriptionProvider;
    /**
     * Zero means a footer row is shown; any other value leaves it out. Example: 3 sections with
     * hasNoFooter 0 give 4 rows, where positions 0 to 2 are sections and position 3 is the footer.
     */
    private final int hasNoFooter;
    private final TodProviderDisplayInformationMapper todMapper;

    public SectionViewModelAdapter(final Context context,
                                   final ContentDescriptionProvider contentDescriptionProvider,
                                   final List<SectionViewModel> sections,
                                   final TransportModeDrawableBuilder transportModeDrawableBuilder,
                                   final SectionStopViewTripFollowBuilder tripFollowBuilder,
                                   final OperatorProvider operatorProvider,
                                   final DensityIndependentPixelConverter pixelConverter,
                                   final PublicSectionType publicSectionType,
                                   final AdapterFactory adapterFactory,
                                   final UnitProvider unitProvider,
                                   final StringFormatter stringFormatter,
                                   final CircularIconProvider circularIconProvider,
                                   final DialogBoxFactory dialogBoxFactory,
                                   final ClickListenerFactory clickListenerFactory,
                                   final UserNotificationPreferences notificationPreferences,
                                   final AppSettingsConfiguration settings,
                                   final ViewColorController viewColorController,
                                   final DrawablePainter drawablePainter,
                                   final CustomAnimator animator,
                                   final FragmentManager fragmentManager,
                                   final ODScheduleButtonClickedCallback odScheduleCallback,
                                   final ParkAndRidesMessageClickedCallback parkAndRidesCallback,
                                   final Navigator navigator,
                                   final int hasNoFooter,
                                   final DrawableProvider drawableProvider,
                                   final ColorProvider colorProvider,
                                   final TodProviderDisplayInformationMapper todMapper) {

        this.context = context;
        this.sections = sections;
        this.transportModeDrawableBuilder = transportModeDrawableBuilder;
        this.tripFollowBuilder = tripFollowBuilder;
        this.operatorProvider = operatorProvider;
        this.pixelConverter = pixelConverter;
        this.publicSectionType = publicSectionType;
        this.adapterFactory = adapterFactory;
        this.unitProvider = unitProvider;
        this.stringFormatter = stringFormatter;
        this.circularIconProvider = circularIconProvider;
        this.dialogBoxFactory = dialogBoxFactory;
        this.clickListenerFactory = clickListenerFactory;
        this.notificationPreferences = notificationPreferences;
        this.settings = settings;
        this.drawablePainter = drawablePainter;
        this.animator = animator;
        this.drawableProvider = drawableProvider;
        this.viewColorController = viewColorController;
        this.colorProvider = colorProvider;
        this.fragmentManager = fragmentManager;
        this.odScheduleCallback = odScheduleCallback;
        this.parkAndRidesCallback = parkAndRidesCallback;
        this.navigator = navigator;
        this.contentDescriptionProvider = contentDescriptionProvider;
        this.hasNoFooter = hasNoFooter;
        this.todMapper = todMapper;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is one of the codes returned by getItemViewType for some position.
        final SectionViewHolderType sectionViewHolderType = SectionViewHolderType.fromViewType(viewType);
        // The layout comes from the holder type, so each holder class is given the layout its type
        // names.
        final View view = LayoutInflater.from(parent.getContext()).inflate(sectionViewHolderType.getLayoutRes(), parent, false);
        SectionViewHolder viewHolder;
        // Types other than the personal, public and TOD ones fall through to the footer holder.
        // The public and TOD holders take the same collaborators, except that only the TOD holder
        // also receives todMapper.
        if (sectionViewHolderType.equals(SectionViewHolderType.PERSONAL_TRANSPORT_SECTION)) {
            viewHolder = new SectionPersonalView(view, context, transportModeDrawableBuilder, pixelConverter, unitProvider, stringFormatter, adapterFactory, drawableProvider, clickListenerFactory, parkAndRidesCallback);
        } else if (sectionViewHolderType.equals(SectionViewHolderType.PUBLIC_TRANSPORT_SECTION)) {
            viewHolder = new SectionPublicView(view, context, contentDescriptionProvider, transportModeDrawableBuilder, tripFollowBuilder, operatorProvider, adapterFactory, publicSectionType, unitProvider, stringFormatter, circularIconProvider, dialogBoxFactory, clickListenerFactory, notificationPreferences, settings, animator, viewColorController, colorProvider, drawablePainter, fragmentManager, odScheduleCallback, navigator);
        } else if (sectionViewHolderType.equals(SectionViewHolderType.TOD_TRANSPORT_SECTION)) {
            viewHolder = new SectionTodView(view, context, contentDescriptionProvider, transportModeDrawableBuilder, tripFollowBuilder, operatorProvider, adapterFactory, publicSectionType, unitProvider, stringFormatter, circularIconProvider, dialogBoxFactory, clickListenerFactory, notificationPreferences, settings, animator, viewColorController, colorProvider, drawablePainter, fragmentManager, odScheduleCallback, navigator, todMapper);
        } else {
            viewHolder = new FooterViewModel(view, context);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, final int position) {
        // Only the footer position, equal to sections.size(), reaches the else branch, so the
        // holder bound there has to accept a null section.
        if (position < sections.size()) {
            holder.bindSection(sections.get(position));
        } else {
            holder.bindSection(null);
        }
    }

    @Override
    public int getItemCount() {
        // With hasNoFooter nonzero the count equals sections.size(), so position sections.size()
        // is never requested and the footer code is never returned.
        return sections.size() + (hasNoFooter == 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Checked first because sections.get(sections.size()) would throw
        // IndexOutOfBoundsException for the footer slot.
        if (position == sections.size()) {
            return 300;
        } else {
            SectionViewModel section = sections.get(position);
            // The boolean resource is read on every call; when it is false, TAD sections fall
            // through to the public or personal choice below.
            if (context.getResources().getBoolean(R.bool.generated__use_tad_specific_option) && section.getTransportModeType() == TransportModeType.TAD) {
                return 400;
            } else {
                // A public-transport section gets 100, any other section gets 200.
                return section.isPublicTransport() ? 100 : 200;
            }
        }
    }

}
