/*
 * Shows a restaurant's opening hours either as seven per-day rows, Sunday first, with today
 * highlighted, or as the raw string when it does not split into exactly seven semicolon-separated
 * parts. setOperatingHours hides the whole section for null or empty input, chooses between the
 * asList and asText views, and hands off to showHours or showFallbackText.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvibex.consumer.R;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import com.ralvibex.consumer.databinding.WidgetWorkingHoursLayoutBinding;

public final class WorkingHoursSection extends LinearLayout {

    private WidgetWorkingHoursLayoutBinding binding;

    public WorkingHoursSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = WidgetWorkingHoursLayoutBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );
    }

    public void setOperatingHours(String operatingHours) {
        if (operatingHours == null || operatingHours.length() == 0) {
            setVisibility(View.GONE);
            return;
        }

        // keep trailing empty entries so days without hours still count
        List<String> hours = Arrays.asList(operatingHours.split(";", -1));
        // For example, "9-17;9-17;9-17;9-17;9-17;;" splits into seven entries, five with hours and
        // two empty, so the list view is used.
        boolean hasHoursForAllDays = hours.size() == 7;
        binding.asList.setVisibility(hasHoursForAllDays
                ? View.VISIBLE
                : View.GONE);
        binding.asText.setVisibility(hasHoursForAllDays
                ? View.GONE
                : View.VISIBLE);

        if (hasHoursForAllDays) {
            showHours(hours);
        } else {
            showFallbackText(operatingHours);
        }
    }

    private void showHours(List<String> hours) {
        // Joda numbers Monday 1 to Sunday 7. Mapping 7 to 0 lines the day up with the Sunday-first
        // view order, while Monday stays at index 1.
        int dayOfWeek = DateTime.now().dayOfWeek().get();
        if (dayOfWeek == 7) {
            dayOfWeek = 0;
        }

        List<TextView> hoursViews =
                Arrays.asList(
                        binding.textSun,
                        binding.textMon,
                        binding.textTue,
                        binding.textWed,
                        binding.textThu,
                        binding.textFri,
                        binding.textSat
                );

        for (int i = 0, n = hoursViews.size(); i < n; ++i) {
            TextView hourView = hoursViews.get(i);
            // Entries pair by position with the views, Sunday at index 0. A blank or
            // whitespace-only entry is shown as the closed string.
            String hour = hours.get(i).trim();
            if (hour.length() == 0) {
                hour = getContext().getString(R.string.closed);
            }
            hourView.setText(hour);
            // Only today's row is green; the rest use font_black.
            hourView.setTextColor(ContextCompat.getColor(getContext(),
                    i == dayOfWeek
                            ? R.color.green
                            : R.color.font_black
            ));
        }
    }

    private void showFallbackText(String operatingHours) {
        binding.asText.setText(operatingHours);
    }
}
