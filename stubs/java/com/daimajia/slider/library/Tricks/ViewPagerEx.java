// Stand-in for AndroidImageSlider (com.daimajia.slider:library:1.1.5): can't run here as served - its AAR is built on the old android.support library (plus nineoldandroids and Picasso), which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.daimajia.slider.library.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager inside a SliderLayout: androidx's ViewPager with the slider's listener types. */
public class ViewPagerEx extends ViewPager {

    /**
     * Extends androidx's listener so that androidx's addOnPageChangeListener accepts it. The
     * library's ViewPagerEx is its own pager with a separate listener interface.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    /** Listener with empty bodies, to override only what is needed. */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
