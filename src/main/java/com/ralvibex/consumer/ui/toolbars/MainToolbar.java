/*
 * A Toolbar giving access to its search field, restaurant name and action button through a view
 * binding created once inflation finishes; hideAllItems hides the search field and the name
 * together.
 */
package com.ralvibex.consumer.ui.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvibex.consumer.ui.main.search.ClearableEditText;

import com.ralvibex.consumer.databinding.ToolbarMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainToolbar
extends Toolbar {
    /**
     * Null until onFinishInflate; every method here, including hideAllItems, throws
     * NullPointerException if called earlier.
     */
    private ToolbarMainBinding binding;

    /**
     * Leaves btnAction as it is; GONE also removes the two views from layout, not just from sight.
     */
    public final void hideAllItems() {
        ToolbarMainBinding mainToolbarBinding = this.binding;
        Intrinsics.checkNotNull(mainToolbarBinding);
        mainToolbarBinding.searchContainer.searchEditText.setVisibility(View.GONE);
        mainToolbarBinding.restaurantName.setVisibility(View.GONE);
    }

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    public final TextView getBtnAction() {
        ToolbarMainBinding mainToolbarBinding = this.binding;
        Intrinsics.checkNotNull(mainToolbarBinding);
        TextView textView = mainToolbarBinding.btnAction;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.btnAction");
        return textView;
    }

    public final TextView getRestaurantNameView() {
        ToolbarMainBinding mainToolbarBinding = this.binding;
        Intrinsics.checkNotNull(mainToolbarBinding);
        TextView textView = mainToolbarBinding.restaurantName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.restaurantName");
        return textView;
    }

    /**
     * Returns the search field itself, typed as a plain View, so callers get no text-editing
     * methods without a cast.
     */
    public final View getSearchButton() {
        ToolbarMainBinding mainToolbarBinding = this.binding;
        Intrinsics.checkNotNull(mainToolbarBinding);
        ClearableEditText clearableEditText = mainToolbarBinding.searchContainer.searchEditText;
        Intrinsics.checkNotNullExpressionValue(clearableEditText, "binding!!.searchContainer.searchEditText");
        return clearableEditText;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds to children inflated from XML; a toolbar created only in code never gets here and
        // keeps a null binding.
        this.binding = ToolbarMainBinding.bind(this);
    }
}
