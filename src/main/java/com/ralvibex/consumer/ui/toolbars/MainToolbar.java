package com.ralvibex.consumer.ui.toolbars;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvibex.consumer.ui.main.search.ClearableEditText;

import app.databinding.MainToolbarBinding;

import ec.Intrinsics;

/**
 * Toolbar with a search field and a restaurant name label, reached through a view binding created
 * after inflation.
 */
public final class MainToolbar
extends Toolbar {
    private MainToolbarBinding binding;

    /**
     * Hides (GONE) both the search field and the restaurant name, so neither takes up space.
     * Calling it before inflation finishes fails the null check.
     */
    public final void hideSearchViews() {
        MainToolbarBinding mainToolbarBinding = this.binding;
        Intrinsics.c(mainToolbarBinding);
        mainToolbarBinding.searchContainer.searchEditText.setVisibility(8);
        MainToolbarBinding mainToolbarBinding2 = this.binding;
        Intrinsics.c(mainToolbarBinding2);
        mainToolbarBinding2.restaurantName.setVisibility(8);
    }

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.c(context);
    }

    public final TextView getBtnAction() {
        MainToolbarBinding mainToolbarBinding = this.binding;
        Intrinsics.c(mainToolbarBinding);
        TextView textView = mainToolbarBinding.btnAction;
        Intrinsics.e(textView, "binding!!.btnAction");
        return textView;
    }

    public final TextView getRestaurantNameView() {
        MainToolbarBinding mainToolbarBinding = this.binding;
        Intrinsics.c(mainToolbarBinding);
        TextView textView = mainToolbarBinding.restaurantName;
        Intrinsics.e(textView, "binding!!.restaurantName");
        return textView;
    }

    /**
     * Returns the search edit text itself as the button, typed as a plain View.
     */
    public final View getSearchButton() {
        MainToolbarBinding mainToolbarBinding = this.binding;
        Intrinsics.c(mainToolbarBinding);
        ClearableEditText clearableEditText = mainToolbarBinding.searchContainer.searchEditText;
        Intrinsics.e(clearableEditText, "binding!!.searchContainer.searchEditText");
        return clearableEditText;
    }

    /**
     * The binding is created only here. Every getter depends on inflation having finished first.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.binding = MainToolbarBinding.bind(this);
    }
}
