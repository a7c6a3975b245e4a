/*
 * View contract that SearchPresenter drives: a keyword check, list display with a clear-previous
 * flag, single-restaurant display, plus AlertView's members.
 */
package com.ralvibex.consumer.ui.main.search;

import com.ralvibex.consumer.data.model.Restaurant;

import java.util.List;

import app.view.AlertView;

public interface SearchResultsView extends AlertView {

    boolean isCurrentKeyword(String keyword);

    void showRestaurants(List<Restaurant> paramList, boolean clearPrevious);

    void showRestaurant(Restaurant restaurant);
}
