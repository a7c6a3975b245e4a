/*
 * A ListView whose height is set to a whole number of rows: the count comes from
 * setNumberOfExperiencesToShow and takes effect on the next draw.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget.experiences;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

import kotlin.jvm.internal.Intrinsics;
public final class ExperiencesListView
extends ListView {
    /**
     * Count applied at the last resize; it starts at 0, so a requested count of 0 never resizes
     * the list.
     */
    private int previousCount;
    private ViewGroup.LayoutParams lastLayoutParams;
    private int numberOfExperiencesToShow;

    public ExperiencesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (numberOfExperiencesToShow != previousCount) {
            // Resize the list so that exactly the requested number of rows fits
            int rowHeight = getChildAt(0).getHeight() + this.getDividerHeight();
            this.previousCount = this.numberOfExperiencesToShow;
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            this.lastLayoutParams = layoutParams;
            if (layoutParams != null) {
                // Height is the count times the row height measured above; for 100 px rows, 2 px
                // dividers and a count of 3 this gives 306 px.
                layoutParams.height = this.numberOfExperiencesToShow * rowHeight;
            }
            this.setLayoutParams(this.lastLayoutParams);
        }
        super.onDraw(canvas);
    }

    public final void setNumberOfExperiencesToShow(int numberOfExperiencesToShow) {
        this.numberOfExperiencesToShow = numberOfExperiencesToShow;
    }
}
