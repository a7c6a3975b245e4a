/*
 * A list of an experience's upcoming dates that starts with up to seven rows and grows by seven
 * per tap on the show-more button, capped at the number of dates. bind supplies the experience and
 * the ExperienceFragment; each tap hands the new count to the list view and invalidates it so its
 * next draw resizes it. onBookNowClicked passes a chosen start time on to that fragment.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget.recurring_exp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.restaurant.experience.ExperienceFragment;

import com.ralvibex.consumer.databinding.WidgetRecurringExperiencesLayoutBinding;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDateTime;

public final class RecurringExperiencesSection
extends LinearLayout {
    private Restaurant.Experience experience;
    /**
     * Rows currently requested; bind does not lower it when there are fewer dates, it hides the
     * button instead.
     */
    private int numberOfExperiencesToShow = 7;
    private ExperienceFragment experienceFragment;
    private RecurringExperiencesAdapter adapter;
    private WidgetRecurringExperiencesLayoutBinding binding;

    private final void initBinding() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // Inflated with this view as parent in the constructor, so the binding exists before bind
        // is called.
        this.binding = WidgetRecurringExperiencesLayoutBinding.inflate(layoutInflater, this);
        this.binding.showMore.setOnClickListener(view -> initBinding$lambda$0(this, view));
    }

    private static final void initBinding$lambda$0(RecurringExperiencesSection this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showMoreExperiences();
    }

    /**
     * Needs bind to have set experience, or the null check throws. Example with 16 dates: 7
     * becomes 14, then 21 reaches 16, so the count is capped at 16 and the button hidden.
     */
    private final void showMoreExperiences() {
        int newCount;
        int shownCount = this.numberOfExperiencesToShow;
        int nextCount = shownCount + 7;
        Restaurant.Experience experience = this.experience;
        Intrinsics.checkNotNull(experience);
        if (nextCount >= experience.getUpcomingExperiences().size()) {
            this.numberOfExperiencesToShow = experience.getUpcomingExperiences().size();
            this.binding.showMore.setVisibility(View.GONE);
            newCount = this.numberOfExperiencesToShow;
        } else {
            newCount = shownCount + 7;
            this.numberOfExperiencesToShow = newCount;
        }
        this.binding.experiencesList.setNumberOfExperiencesToShow(newCount);
        // The redraw is needed because the list applies a new count only in onDraw.
        this.binding.experiencesList.invalidate();
    }

    /**
     * Stores the fragment used by onBookNowClicked and passes this section to the adapter. With seven or
     * fewer upcoming dates, all are shown and "show more" is hidden.
     */
    public final void bind(Restaurant.Experience experience, ExperienceFragment experienceFragment) {
        Intrinsics.checkNotNullParameter(experience, "experience");
        this.experience = experience;
        this.experienceFragment = experienceFragment;
        this.adapter = new RecurringExperiencesAdapter(experience.getUpcomingExperiences(), this);
        this.binding.experiencesList.setAdapter(this.adapter);
        // Exactly seven dates also hides the button, since 7 is not greater than 7.
        if (experience.getUpcomingExperiences().size() > this.numberOfExperiencesToShow) {
            this.binding.experiencesList.setNumberOfExperiencesToShow(this.numberOfExperiencesToShow);
        } else {
            this.binding.experiencesList.setNumberOfExperiencesToShow(experience.getUpcomingExperiences().size());
            this.binding.showMore.setVisibility(View.GONE);
        }
    }

    /**
     * Throws NullPointerException if bind was never called or was given a null fragment, or if
     * startTime is null; otherwise forwards the time unchanged.
     */
    public void onBookNowClicked(LocalDateTime startTime) {
        ExperienceFragment experienceFragment = this.experienceFragment;
        Intrinsics.checkNotNull(experienceFragment);
        Intrinsics.checkNotNull(startTime);
        experienceFragment.onBookNowClicked(startTime);
    }

    public final RecurringExperiencesAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(RecurringExperiencesAdapter recurringExperiencesAdapter) {
        this.adapter = recurringExperiencesAdapter;
    }

    /**
     * Declares a callback with the same signature as onBookNowClicked above; the section itself
     * does not implement it.
     */
    public interface RecurringExperiencesSectionInterface {
        void onBookNowClicked(LocalDateTime localDateTime);
    }

    public RecurringExperiencesSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initBinding();
    }

    public final Restaurant.Experience getExperience() {
        return this.experience;
    }

    public final ExperienceFragment getExperienceFragment() {
        return this.experienceFragment;
    }

    public final int getNumberOfExperiencesToShow() {
        return this.numberOfExperiencesToShow;
    }

    public final void setExperience(Restaurant.Experience experience) {
        this.experience = experience;
    }

    public final void setExperienceFragment(ExperienceFragment experienceFragment) {
        this.experienceFragment = experienceFragment;
    }

    public final void setNumberOfExperiencesToShow(int n) {
        this.numberOfExperiencesToShow = n;
    }
}
