/*
 * Text field with a search icon on the left and a clear icon on the right. The clear icon appears
 * only while the field has focus and holds text, and touching the icon's strip empties the field.
 * The view registers itself as its own touch listener, focus listener and text watcher. Listeners
 * that callers set are stored, and the view's handlers pass events on to them.
 */
package com.ralvibex.consumer.ui.main.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ralvibex.consumer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    private Drawable clearIcon;
    private View.OnFocusChangeListener focusListener;
    private Drawable searchIcon;
    private View.OnTouchListener touchListener;

    /**
     * initDrawables runs here, so the drawables set in XML are read right after inflation.
     */
    public ClearableEditText(Context context, AttributeSet defAttribute) {
        super(context, defAttribute);
        initDrawables();
    }

    /**
     * The compound drawable array is ordered left, top, right, bottom. An existing right drawable
     * is kept as the clear icon; otherwise a default is loaded.
     */
    private void initDrawables() {
        this.clearIcon = getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.vector_drawable_close);
        }

        // setCompoundDrawables uses each drawable's bounds as they are, so both icons get their
        // intrinsic size first or they would draw with empty bounds.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        searchIcon = getCompoundDrawables()[0];
        if (searchIcon == null) {
            searchIcon = ContextCompat.getDrawable(getContext(), R.drawable.vector_drawable_search_light_green);
        }

        searchIcon.setBounds(0, 0, searchIcon.getIntrinsicWidth(), searchIcon.getIntrinsicHeight());
        setCompoundDrawables(searchIcon, getCompoundDrawables()[1], getCompoundDrawables()[2], getCompoundDrawables()[3]);
        // The field starts without the clear icon until it gains focus with text in it.
        setClearIconVisible(false);
        // super setters are used because the overrides below only store external listeners;
        // calling them would save this view as its own delegate.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");

        if (getCompoundDrawables()[2] != null) {
            // Hit test against the right strip. Example: width 400, right padding 16, icon width
            // 24 gives iconRight 384, so touches with x above 360 count.
            float iconRight = (float) getWidth() - getPaddingRight();

            if (event.getX() > iconRight - clearIcon.getIntrinsicWidth()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                }
                // Every event in the strip is consumed, but the text is cleared only on ACTION_UP;
                // the cleared text then hides the icon through onTextChanged.
                return true;
            }
        }

        // Other touches go to the caller's listener if one exists, and return false otherwise so
        // the view's normal touch handling goes on.
        boolean handled = false;

        if (touchListener != null) {
            handled = touchListener.onTouch(view, event);
        }

        return handled;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(view, "v");

        // The icon shows only when the view has focus and the text is non-empty; losing focus
        // always hides it.
        setClearIconVisible(hasFocus ? true ^ String.valueOf(this.getText()).length() == 0 : false);

        if (focusListener != null) {
            this.focusListener.onFocusChange(view, hasFocus);
        }
    }

    protected final void setClearIconVisible(boolean visible) {
        // The drawables are only replaced when the wanted state differs from whether a right
        // drawable is present now.
        if (visible != (this.getCompoundDrawables()[2] != null)) {
            Drawable drawable = visible ? this.clearIcon : null;
            setCompoundDrawables(searchIcon, getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
        }
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "f");
        focusListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        Intrinsics.checkNotNullParameter(listener, "l");
        touchListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(c, "s");
        // Updates only while focused, so text set without focus does not show the icon.
        if (isFocused()) {
            setClearIconVisible(!(c.toString().length() == 0));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
