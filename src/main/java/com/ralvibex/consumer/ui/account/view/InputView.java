/*
 * A labeled text field built from an inflated layout. setupInput sets the title and input type,
 * getValue and setValue read and write the text, and disable turns off editing.
 */
package com.ralvibex.consumer.ui.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvibex.consumer.databinding.InputViewLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InputView extends LinearLayout {
    /**
     * Set by the constructor through initBinding, so it is present once the view is constructed.
     */
    public InputViewLayoutBinding binding;

    private final void initBinding(Context context) {
        // Inflates with this view as the parent, so the layout's views become children of this
        // LinearLayout.
        InputViewLayoutBinding inflate = InputViewLayoutBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this)");
        setBinding(inflate);
    }

    public final void disable() {
        // Only the text field is disabled; the title stays as it is.
        getBinding().text.setEnabled(false);
    }

    public final void setupInput(String title, int inputType) {
        getBinding().titleView.setText(title);
        // The same title is both the label above the field and the hint inside it.
        getBinding().text.setHint(title);
        // inputType is an android.text.InputType flag set, such as text or phone.
        getBinding().text.setInputType(inputType);
    }

    /**
     * Only this two-argument constructor exists, which is the one used when the view is inflated
     * from XML.
     */
    public InputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        initBinding(context);
    }

    public final InputViewLayoutBinding getBinding() {
        InputViewLayoutBinding inputViewLayoutBinding = this.binding;
        if (inputViewLayoutBinding != null) {
            return inputViewLayoutBinding;
        }
        // Throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(InputViewLayoutBinding inputViewLayoutBinding) {
        Intrinsics.checkNotNullParameter(inputViewLayoutBinding, "<set-?>");
        this.binding = inputViewLayoutBinding;
    }

    public final EditText getEditTextView() {
        EditText editText = getBinding().text;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.text");
        return editText;
    }

    public final String getValue() {
        // Returns the current text, which is an empty string when nothing has been typed.
        return getBinding().text.getText().toString();
    }

    public final void setValue(String value) {
        getBinding().text.setText(value);
    }
}
