/*
 * A Toolbar exposing its back button, title and action button through a view binding created once
 * inflation finishes.
 */
package com.ralvibex.consumer.ui.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvibex.consumer.databinding.ToolbarActionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToolbar
extends Toolbar {
    /**
     * Null until onFinishInflate runs; each getter throws NullPointerException if called before
     * then.
     */
    private ToolbarActionBinding binding;

    public ActionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    /**
     * Like the other getters, checks both the binding and the child view for null, then returns
     * the view itself.
     */
    public final TextView getBtnAction() {
        ToolbarActionBinding actionToolbarBinding = this.binding;
        Intrinsics.checkNotNull(actionToolbarBinding);
        TextView textView = actionToolbarBinding.btnAction;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.btnAction");
        return textView;
    }

    public final ImageView getBtnBack() {
        ToolbarActionBinding actionToolbarBinding = this.binding;
        Intrinsics.checkNotNull(actionToolbarBinding);
        ImageView imageView = actionToolbarBinding.btnBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding!!.btnBack");
        return imageView;
    }

    public final TextView getTitleLabel() {
        ToolbarActionBinding actionToolbarBinding = this.binding;
        Intrinsics.checkNotNull(actionToolbarBinding);
        TextView textView = actionToolbarBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.title");
        return textView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds to children already inflated into this toolbar; a toolbar built only in code,
        // without inflation, never reaches this call and keeps a null binding.
        this.binding = ToolbarActionBinding.bind(this);
    }
}
