/*
 * A titled block of text that hides itself when empty. When the text fills the layout's line
 * limit, it shows a read-more marker, and a tap anywhere on the section expands or collapses it.
 * The collapsed limit comes from contentText's max lines as inflated, and the title text and
 * colour come from XML attributes. setText decides after layout whether toggling is allowed, and
 * toggleExpanded then flips between that limit and no limit.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralvibex.consumer.R;

import com.ralvibex.consumer.databinding.WidgetNotesSectionLayoutBinding;

public final class NotesSection extends LinearLayout {

    private WidgetNotesSectionLayoutBinding binding;

    /**
     * Starts true, so a tap that lands before setText's posted check has run can still toggle.
     */
    private boolean collapsible = true;

    private int maxCollapsedLines;

    public NotesSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
        // Must follow inflateBinding, because readAttributes writes into binding.title.
        readAttributes(context, attrs);
    }

    private void inflateBinding() {
        binding = WidgetNotesSectionLayoutBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );
        setOrientation(VERTICAL);
        setVisibility(GONE);

        setOnClickListener(v -> toggleExpanded());

        maxCollapsedLines = binding.contentText.getMaxLines();
    }

    protected void readAttributes(Context context, AttributeSet attrs) {
        // Reads the title string and the title colour, the colour defaulting to
        // dark_black.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotesSection, 0, 0);
        setTitle(typedArray.getString(
                R.styleable.NotesSection_notesTitleText
        ));
        int titleColor = typedArray.getColor(
                R.styleable.NotesSection_notesTitleColor,
                getResources().getColor(R.color.dark_black)
        );
        binding.title.setTextColor(titleColor);
        typedArray.recycle();
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setText(String text) {
        boolean visible = !TextUtils.isEmpty(text);
        setVisibility(visible ? VISIBLE : GONE);

        binding.contentText.setText(text);
        // Posted so the line count is measured after the new text is laid out. collapsible is true
        // only when the count equals the collapsed limit, for example 3 lines under a 3-line
        // limit.
        binding.contentText.post(() -> {
            collapsible = maxCollapsedLines == binding.contentText.getLineCount();

            binding.readMore.setVisibility(collapsible ? VISIBLE : GONE);
            binding.paddingView.setVisibility(collapsible ? GONE : VISIBLE);
        });
    }

    public void toggleExpanded() {
        if (!collapsible) {
            return;
        }

        int collapsedMaxLines = maxCollapsedLines;
        int currentMaxLines = binding.contentText.getMaxLines();
        // If the current limit equals the collapsed one, the text is collapsed, so it grows to
        // Integer.MAX_VALUE lines and read-more hides. Otherwise the limit goes back to the
        // collapsed value.
        boolean expanded = collapsedMaxLines == currentMaxLines;

        binding.contentText.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
        binding.readMore.setVisibility(expanded ? GONE : VISIBLE);
        binding.paddingView.setVisibility(!expanded ? GONE : VISIBLE);
    }
}
