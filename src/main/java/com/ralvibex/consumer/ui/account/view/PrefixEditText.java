/*
 * Keeps the prefix out of the editable text by painting it in the left padding. onMeasure widens
 * the padding by the prefix's width once, and onDraw paints the prefix at the unwidened padding.
 * setPrefix restores the original padding so the next measure widens it for the new prefix.
 */
package com.ralvibex.consumer.ui.account.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field that shows a fixed prefix (the country dialing code) in front of what the user types.
 * The prefix is drawn, not part of the text, so getText() holds only the typed number.
 */
public class PrefixEditText extends AppCompatEditText {
    private String prefix = "";
    /**
     * -1 means the padding is not yet widened for the current prefix; otherwise it holds the
     * padding from before widening.
     */
    private int originalLeftPadding = -1;

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        if (originalLeftPadding >= 0) {
            setPadding(originalLeftPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            originalLeftPadding = -1;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text starts after the prefix: the left padding is widened by the prefix's width.
        if (originalLeftPadding < 0) {
            originalLeftPadding = getPaddingLeft();
            int prefixWidth = (int) Math.ceil(getPaint().measureText(prefix));
            setPadding(originalLeftPadding + prefixWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getLineBounds(0, null) returns the first line's baseline, so prefix and text share it.
        // Adding getScrollX keeps the prefix in place while the text scrolls.
        canvas.drawText(prefix, originalLeftPadding + getScrollX(), getLineBounds(0, null), getPaint());
    }
}
