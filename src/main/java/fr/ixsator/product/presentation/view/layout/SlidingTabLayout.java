package fr.ixsator.product.presentation.view.layout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixsator.android_v2.alterneo.R;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(ViewPager, boolean)} providing it the ViewPager this layout is being used for.
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The
 * alternative is via the {@link fr.ixsator.product.presentation.view.layout.SlidingTabLayout.TabColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 * <p>
 * The views used as tabs can be customized by calling
 * {@link #setCustomTabView(int, int)}, providing the layout ID of your custom layout.
 */
public class SlidingTabLayout extends HorizontalScrollView {


    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

    }

    private static final int TITLE_OFFSET_DIPS = 24;

    private int tabStripOffset;
    private int tabLayoutResId;
    private int tabTitleResId;

    private boolean distributeEvenly;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;


    private final SlidingTabStrip tabStrip;
    private TextView selectedTitleView;

    private SparseArray<String> tabContentDescriptions = new SparseArray<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // 24dp in pixels, e.g. 48 px at density 2.0; this margin is left before the selected tab
        // when scrolling to it.
        tabStripOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        tabStrip = new SlidingTabStrip(context);
        // The strip is the single child of this scroll view; tab views are added to the strip,
        // never to this view.
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set the custom layout to be inflated for the tab views.
     *
     * @param layoutResId Layout id to be used for each tab.
     * @param textViewId  id of the {@link TextView} in the inflated view
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabLayoutResId = layoutResId;
        tabTitleResId = textViewId;
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
    public void setViewPager(final ViewPager viewPager, final boolean hasAccessibilityFeatureEnabled) {
        // Remove any existing views
        tabStrip.removeAllViews();

        // Old tabs are removed before the null check, so passing null leaves an empty strip with
        // no pager attached.
        this.viewPager = viewPager;
        if (viewPager == null) return;

        // Replaces any listener already on the pager; other listeners must be registered through
        // setOnPageChangeListener so this one can forward to them.
        viewPager.setOnPageChangeListener(new InternalViewPagerListener());
        // Tab descriptions registered with setContentDescription(int, String) are read only here,
        // so they must be set before this call.
        populateTabStrip(hasAccessibilityFeatureEnabled);
    }

    /**
     * Create a default view to be used for tabs. This is called if a custom tab view is not set via
     * {@link #setCustomTabView(int, int)}.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedValue outValue = new TypedValue();
        // Selectable attribute retrieval
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);

        // 16dp on every side, e.g. 32 px at density 2.0.
        int paddingPx = (int) (getResources().getDisplayMetrics().density * 16);

        textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        return textView;
    }

    private void populateTabStrip(boolean hasAccessibilityFeatureEnabled) {
        final PagerAdapter adapter = viewPager.getAdapter();
        final View.OnClickListener tabClickListener = new TabClickListener();

        // The pager must already have an adapter when setViewPager is called.
        for (int i = 0; i < adapter.getCount(); i++) {
            // Reset on every pass, so after the loop this field refers to the last tab's title
            // only; setTitleTextColor depends on that.
            selectedTitleView = null;
            View tabView = null;

            // A layout id of 0 means no custom tab layout was set.
            if (tabLayoutResId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(tabLayoutResId, tabStrip, false);
                // If the custom layout lacks textViewId this is null, and the tab view itself is
                // used below when it is a TextView.
                selectedTitleView = (TextView) tabView.findViewById(tabTitleResId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (selectedTitleView == null && TextView.class.isInstance(tabView)) {

                selectedTitleView = (TextView) tabView;
            }

            if (distributeEvenly) {
                // The cast holds for both sources: custom tabs are inflated with the strip, a
                // LinearLayout, as parent, and default tabs set LinearLayout params themselves.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }

            if (selectedTitleView != null) {
                selectedTitleView.setTextColor(getResources().getColor(R.color.generated__sliding_tab_layout__tab_title__text_color));
                selectedTitleView.setText(adapter.getPageTitle(i));
                // Clearing the transformation drops any all-caps style, so titles appear as the
                // adapter gives them.
                selectedTitleView.setTransformationMethod(null);
            }

            if (tabView != null) {
                // Tabs respond to clicks only when accessibility is enabled; otherwise tapping a
                // tab does not change the page.
                if (hasAccessibilityFeatureEnabled) {
                    tabView.setOnClickListener(tabClickListener);
                }

                String desc = tabContentDescriptions.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }

                tabStrip.addView(tabView);
                // Sets the initial selected state from the pager; later changes come from
                // onPageSelected.
                if (i == viewPager.getCurrentItem()) {
                    tabView.setSelected(true);
                }
            }
        }
    }

    /**
     * Keyed by tab index and stored for the next populateTabStrip; tabs already built are not
     * updated.
     */
    public void setContentDescription(int tabIndex, String desc) {
        tabContentDescriptions.put(tabIndex, desc);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Brings the current tab into view once this layout is attached.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * The target is the tab's left edge plus the offset, minus the margin: tab 2 with left 300 and
     * offset 0 at density 2.0 scrolls to 252.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Only the first tab at rest scrolls to its exact left edge, with no margin.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= tabStripOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color as an array will lead to the color being used for all
     * tabs.
     *
     * @param colors array of colors for each tab
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Only the last tab's title changes color, as selectedTitleView holds that one.
     */
    public void setTitleTextColor(int resourceId) {
        if (selectedTitleView != null) {
            selectedTitleView.setTextColor(getResources().getColor(resourceId));
        }
    }

    class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        private InternalViewPagerListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            // Positions without a tab are ignored, including pages added after setViewPager.
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.setSelectionState(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            int extraOffset;
            if (selectedTitle != null) {
                // Part of the current tab already passed: offset 0.25 on a 200 px tab gives 50 px.
                extraOffset = (int) (positionOffset * selectedTitle.getWidth());
            } else {
                extraOffset = 0;
            }
            scrollToTab(position, extraOffset);

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While a scroll runs, onPageScrolled keeps the indicator in step; when idle the
            // indicator and scroll position are set here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setSelectionState(position, 0f);
                scrollToTab(position, 0);
            }

            // The selected flag is updated in every scroll state so exactly one tab is marked
            // selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }

            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    class TabClickListener implements OnClickListener {
        private TabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Tabs are matched by identity; a view that is not a direct child of the strip is
            // ignored.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * Takes effect only for tabs built by a later setViewPager call.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }
}
