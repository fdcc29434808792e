/*
 * Tab strip for a ViewPager, built from a HorizontalScrollView that holds one TabStrip row.
 * setViewPager fills the row with a TextView for each adapter page and registers a PageListener on
 * the pager. Swipe progress from the pager goes to TabStrip.onPageScrolled, which stores the
 * position and fraction and redraws the indicator, and to scrollToTab, which scrolls the strip to
 * follow. Taps on a tab go back to the pager through setCurrentItem. distributeEvenly is read only
 * while tabs are built, so it must be set before setViewPager; the colorizer is read on each draw.
 */
package com.fenrario.invit.utils.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page with the adapter's page title, an indicator line
 * under the selected tab that follows the swipe, and a tap on a tab selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** Gives the indicator colour of the tab at a position. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private static final int INDICATOR_HEIGHT_DP = 3;
    private static final int TAB_PADDING_DP = 16;
    private static final int TAB_TEXT_SIZE_SP = 14;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private PageListener pageListener;
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when its tabs are narrower than the view, which
        // equal-weight tabs need in order to fill the space.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        // The outer class can set TabStrip's private field directly; invalidate redraws the
        // indicator in the new colour.
        tabStrip.colorizer = tabColorizer;
        tabStrip.invalidate();
    }

    /** Whether the tabs share the width equally; call before setViewPager. */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Builds the tabs from viewPager's adapter and selects the page at position. */
    public void setViewPager(ViewPager viewPager, int position) {
        // Clears the old tabs and detaches the listener from any previous pager, so calling this
        // again does not leave two pagers driving one strip.
        tabStrip.removeAllViews();
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = null;
        this.viewPager = viewPager;
        // A null pager leaves an empty strip with no listener.
        if (viewPager == null) return;
        pageListener = new PageListener();
        viewPager.addOnPageChangeListener(pageListener);
        populateTabStrip();
        viewPager.setCurrentItem(position, false);
        // Places the indicator and the selected state at once, instead of waiting for a scroll
        // callback from the pager.
        tabStrip.onPageScrolled(position, 0f);
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the strip stays empty; setting an adapter later needs another call to
        // setViewPager.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = createTab(adapter.getPageTitle(i));
            if (distributeEvenly) {
                // A width of 0 with weight 1 splits the strip's width equally among the tabs.
                tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else {
                tabStrip.addView(tab);
            }
            final int page = i;
            // page is a per-iteration final copy, so each tab's lambda selects its own index.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
        }
    }

    private TextView createTab(CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_TEXT_SIZE_SP);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setAllCaps(true);
        int padding = dp(TAB_PADDING_DP);
        tab.setPadding(padding, padding, padding, padding);
        TypedValue background = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        // Uses the theme's selectable-item background so that tabs show touch feedback.
        tab.setBackgroundResource(background.resourceId);
        return tab;
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab == null) return;
        // The target moves with the swipe. For example, a tab at left 200 with width 100 and
        // offset 0.5 gives 250; at density 1 the shift below takes 48 off, giving 202.
        int target = tab.getLeft() + Math.round(offset * tab.getWidth());
        // Keeps three tab paddings of the previous tab in view. The shift is skipped only when the
        // strip rests exactly on the first tab.
        if (position > 0 || offset > 0) target -= dp(TAB_PADDING_DP) * 3;
        scrollTo(target, 0);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager can report positions with no tab, for example after the adapter grows
            // without another setViewPager, so such positions are ignored.
            if (position >= tabStrip.getChildCount()) return;
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Stored so that onPageSelected can tell whether a drag or settle is still reporting
            // scroll progress.
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While scrolling, onPageScrolled already moves the indicator; only a selection that
            // arrives while idle has to be placed here directly.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0f);
            }
        }
    }

    /** The row of tabs; draws the indicator under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private TabColorizer colorizer;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; clearing this flag is what lets the indicator
            // be drawn at all.
            setWillNotDraw(false);
        }

        void onPageScrolled(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            for (int i = 0; i < getChildCount(); i++) {
                // Marks only the current tab as selected, so state-based backgrounds or text
                // colours follow the page.
                getChildAt(i).setSelected(position == i);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View selected = getChildAt(selectedPosition);
            if (selected == null) return;
            int left = selected.getLeft();
            int right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                // Blends the edges between the current tab and the next one. For example, with
                // offset 0.25, left 0 and next left 200, the indicator's left edge is 50.
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            // Without a colorizer every tab gets the same built-in platform blue.
            int color = colorizer != null ? colorizer.getIndicatorColor(selectedPosition)
                    : getResources().getColor(android.R.color.holo_blue_dark);
            indicatorPaint.setColor(color);
            int height = getHeight();
            // A bar INDICATOR_HEIGHT_DP tall along the bottom edge of the strip.
            canvas.drawRect(left, height - dp(INDICATOR_HEIGHT_DP), right, height, indicatorPaint);
        }
    }
}
