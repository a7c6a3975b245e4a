package com.ralvibex.consumer.ui.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.databinding.ActionToolbarBinding;

import ec.Intrinsics;

/**
 * Toolbar whose child views are reached through a view binding.
 */
public final class ActionToolbar
extends Toolbar {
    private ActionToolbarBinding binding;

    public ActionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be non-null here.
        Intrinsics.c(context);
    }

    /**
     * Valid only after onFinishInflate. Before that the binding is null and the null check fails.
     */
    public final TextView getBtnAction() {
        ActionToolbarBinding actionToolbarBinding = this.binding;
        Intrinsics.c(actionToolbarBinding);
        TextView textView = actionToolbarBinding.btnAction;
        Intrinsics.e(textView, "binding!!.btnAction");
        return textView;
    }

    public final ImageView getBtnBack() {
        ActionToolbarBinding actionToolbarBinding = this.binding;
        Intrinsics.c(actionToolbarBinding);
        ImageView imageView = actionToolbarBinding.btnBack;
        Intrinsics.e(imageView, "binding!!.btnBack");
        return imageView;
    }

    public final TextView getTitleLabel() {
        ActionToolbarBinding actionToolbarBinding = this.binding;
        Intrinsics.c(actionToolbarBinding);
        TextView textView = actionToolbarBinding.title;
        Intrinsics.e(textView, "binding!!.title");
        return textView;
    }

    /**
     * Binding happens here, not in the constructor, because the child views exist only once
     * inflation has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.binding = ActionToolbarBinding.bind(this);
    }
}
