/*
 * A compound row that shows a status icon beside a text label and lets callers switch the icon
 * between two drawables and set the label; InfoSection builds its amenity rows from it, both from
 * its layout and in code.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ralvibex.consumer.R;

import com.ralvibex.consumer.databinding.WidgetBoolLayoutBinding;

public final class BoolView extends LinearLayout {

    private WidgetBoolLayoutBinding binding;

    public BoolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public BoolView(Context context) {
        super(context);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        binding = WidgetBoolLayoutBinding.inflate(
                LayoutInflater.from(context),
                this
        );
    }

    /**
     * True picks vector_drawable_tick and false picks vector_drawable_closee, each resolved
     * through ContextCompat against the view's own context.
     */
    public void setStatus(boolean status) {
        binding.status.setImageDrawable(ContextCompat.getDrawable(getContext(),
                status
                        ? R.drawable.vector_drawable_tick
                        : R.drawable.vector_drawable_closee
        ));
    }

    public void setText(String text) {
        binding.text.setText(text);
    }
}
