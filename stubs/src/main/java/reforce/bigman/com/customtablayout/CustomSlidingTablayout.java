/*
 * Adds one equal-width text tab per adapter page, so the pager needs its adapter before
 * setViewPager. A tap on a tab selects its page, and each selected page recolors the tabs and
 * scrolls to the chosen one.
 */
package reforce.bigman.com.customtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for CustomSlidingTablayout (not served by any registry): a scrollable row with one text
 * tab per page title of a ViewPager; the current page's tab is highlighted and a tap on a tab opens
 * its page.
 */
public class CustomSlidingTablayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#FB734D");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the pager's adapter (set it first) and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
        updateTabs(pager.getCurrentItem());
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (selected < tabsContainer.getChildCount()) {
            smoothScrollTo(tabsContainer.getChildAt(selected).getLeft(), 0);
        }
    }
}
