// Stand-in for AndroidImageSlider (com.daimajia.slider:library:1.1.5): can't run here as served - its AAR is built on the old android.support library (plus nineoldandroids and Picasso), which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.daimajia.slider.library.Indicators;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.daimajia.slider.library.Tricks.ViewPagerEx;

/** A row of dots, one per slide, the current one highlighted. */
public class PagerIndicator extends LinearLayout {

    /**
     * These colours are fixed. The library's indicator takes its selected and unselected colours
     * and its dot shapes from XML attributes, which this stub ignores.
     */
    private static final int SELECTED = Color.WHITE;
    private static final int UNSELECTED = 0x80FFFFFF;

    private ViewPagerEx pager;
    private PagerAdapter adapter;

    private final ViewPagerEx.OnPageChangeListener pageListener = new ViewPagerEx.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            highlight(position);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Follows the slides of pager (null to stop following). */
    public void setViewPager(ViewPagerEx pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
            if (adapter != null) {
                adapter.unregisterDataSetObserver(dataObserver);
            }
        }
        this.pager = pager;
        this.adapter = pager != null ? pager.getAdapter() : null;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            if (adapter != null) {
                adapter.registerDataSetObserver(dataObserver);
            }
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int count = adapter != null ? adapter.getCount() : 0;
        // Dots are always 8dp circles, rounded to whole pixels, with half that as a margin. The
        // library reads dot sizes from attributes.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        int margin = size / 2;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(params);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            addView(dot);
        }
        highlight(pager != null ? pager.getCurrentItem() : 0);
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == position ? SELECTED : UNSELECTED);
        }
    }
}
