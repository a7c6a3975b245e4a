/*
 * A restaurant's experiences list that starts with up to three rows and grows by three per tap on
 * the show-more button. bind supplies the restaurant and adapter and sets the first count; each
 * tap raises the count, capped at the list size, hands it to the ExperiencesListView and
 * invalidates it so its next draw resizes the list. The button is hidden once every experience
 * fits.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget.experiences;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvibex.consumer.data.model.Restaurant;

import com.ralvibex.consumer.databinding.WidgetExperiencesLayoutBinding;

import kotlin.jvm.internal.Intrinsics;
public final class ExperiencesSection
extends LinearLayout {
    private WidgetExperiencesLayoutBinding binding;
    private Restaurant restaurant;
    /**
     * Rows currently requested; bind does not lower it when fewer experiences exist, it hides the
     * button instead.
     */
    private int numberOfExperiencesToShow = 3;
    private ExperiencesAdapter adapter;

    private final void initBinding() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // Inflates the layout with this view as parent in the constructor, so the binding is ready
        // before bind or any getter is called.
        this.binding = WidgetExperiencesLayoutBinding.inflate(layoutInflater, this);
        this.binding.showMore.setOnClickListener(view -> initBinding$lambda$0(this, view));
    }

    private static final void initBinding$lambda$0(ExperiencesSection this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showMoreExperiences();
    }

    /**
     * Needs bind to have set restaurant, or the null check throws. Example with 10 experiences: 3
     * becomes 6, then 9, then 12 reaches 10, so the count is capped at 10 and the button hidden.
     */
    private final void showMoreExperiences() {
        int newCount;
        int shownCount = this.numberOfExperiencesToShow;
        int nextCount = shownCount + 3;
        Restaurant restaurant = this.restaurant;
        Intrinsics.checkNotNull(restaurant);
        if (nextCount >= restaurant.experiences().size()) {
            this.numberOfExperiencesToShow = restaurant.experiences().size();
            this.binding.showMore.setVisibility(View.GONE);
            newCount = this.numberOfExperiencesToShow;
        } else {
            newCount = shownCount + 3;
            this.numberOfExperiencesToShow = newCount;
        }
        this.binding.experiencesList.setNumberOfExperiencesToShow(newCount);
        // Forces a redraw, because the list applies a new count only in onDraw.
        this.binding.experiencesList.invalidate();
    }

    public final void bind(Restaurant restaurant) {
        Intrinsics.checkNotNullParameter(restaurant, "restaurant");
        this.restaurant = restaurant;
        this.adapter = new ExperiencesAdapter(restaurant.experiences());
        this.binding.experiencesList.setAdapter(this.adapter);
        // Exactly three experiences also hides the button, since 3 is not greater than 3.
        if (restaurant.experiences().size() > this.numberOfExperiencesToShow) {
            this.binding.experiencesList.setNumberOfExperiencesToShow(this.numberOfExperiencesToShow);
        } else {
            this.binding.experiencesList.setNumberOfExperiencesToShow(restaurant.experiences().size());
            this.binding.showMore.setVisibility(View.GONE);
        }
    }

    public final ExperiencesAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ExperiencesAdapter experiencesAdapter) {
        this.adapter = experiencesAdapter;
    }

    public ExperiencesSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initBinding();
    }

    public final ExperiencesListView getExperiencesList() {
        ExperiencesListView experiencesListView = this.binding.experiencesList;
        Intrinsics.checkNotNullExpressionValue(experiencesListView, "binding!!.experiencesList");
        return experiencesListView;
    }

    public final int getNumberOfExperiencesToShow() {
        return this.numberOfExperiencesToShow;
    }

    public final Restaurant getRestaurant() {
        return this.restaurant;
    }

    public final void setNumberOfExperiencesToShow(int n) {
        this.numberOfExperiencesToShow = n;
    }

    public final void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }
}
