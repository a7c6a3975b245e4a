/*
 * Places a SearchPresenter into a SearchFragment's presenter field.
 */
package com.ralvibex.consumer.ui.main.search;

public abstract class FragmentInjectors {
    public static void injectPresenter(SearchFragment fragment, SearchPresenter presenter) {
        fragment.presenter = presenter;
    }
}
