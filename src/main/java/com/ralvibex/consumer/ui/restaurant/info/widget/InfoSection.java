/*
 * Renders a restaurant's amenity flags as a stack of BoolView rows, each with a tick-or-cross
 * status and a label. showRestaurant reads the alcohol, good-for, valet, smoking, outdoor-seating
 * and label fields, passing each through EatUtils.instance.valueOrDefault with false or an empty
 * list as the fallback. Rows for the fixed amenities come from the inflated layout, while labels
 * add rows in code.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Restaurant;

import java.util.List;

import com.ralvibex.consumer.utils.EatUtils;
import com.ralvibex.consumer.databinding.WidgetInfoLayoutBinding;

import kotlin.collections.CollectionsKt;

public final class InfoSection extends LinearLayout {

    private WidgetInfoLayoutBinding binding;

    public InfoSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = WidgetInfoLayoutBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );
    }

    public void showRestaurant(Restaurant restaurant) {
        binding.alcohol.setStatus((Boolean) EatUtils.instance.valueOrDefault(
                restaurant.alcohol(),
                false
        ));
        binding.alcohol.setText("Serves Alcohol");

        List<String> goodForList = (List<String>) EatUtils.instance.valueOrDefault(
                restaurant.goodFor(),
                CollectionsKt.emptyList());
        // The good-for row hides when the list is empty; otherwise its entries are comma-joined
        // and ticked, so [Families, Groups] gives "Good for Families, Groups".
        if (goodForList.isEmpty()) {
            binding.goodFor.setVisibility(View.GONE);
        } else {
            binding.goodFor.setVisibility(View.VISIBLE);
            String goodFor = String.format("Good for %s", TextUtils.join(", ", goodForList));
            binding.goodFor.setStatus(true);
            binding.goodFor.setText(goodFor);
        }


        binding.parking.setStatus((Boolean) EatUtils.instance.valueOrDefault(
                restaurant.valet(),
                false
        ));
        binding.parking.setText(getContext().getString(R.string.valet_parking));

        binding.smoking.setStatus((Boolean) EatUtils.instance.valueOrDefault(
                restaurant.smoking(),
                false
        ));
        binding.smoking.setText(getContext().getString(R.string.smoking_allowed));

        binding.outdoor.setStatus((Boolean) EatUtils.instance.valueOrDefault(
                restaurant.outdoorSeating(),
                false
        ));
        binding.outdoor.setText(getContext().getString(R.string.outdoor_seating));

        // The card row gets a tick regardless of the restaurant data.
        binding.creditCard.setStatus(true);
        binding.creditCard.setText(getContext().getString(R.string.accept_cards));

        List<String> labelsList = (List<String>) EatUtils.instance.valueOrDefault(
                restaurant.labels(),
                CollectionsKt.emptyList());
        // Each label becomes a new ticked BoolView appended to sectionsContent; nothing removes
        // earlier ones, so each call adds another set of rows.
        if (!labelsList.isEmpty()) {
            for (String label : labelsList) {
                BoolView labelView = new BoolView(getContext());
                labelView.setText(label);
                labelView.setStatus(true);
                binding.sectionsContent.addView(labelView);
            }
        }
    }
}
