/*
 * Injection contract that fills the dependencies of a SearchFragment.
 */
package com.ralvibex.consumer.ui.main.search;

public interface SearchFragmentComponent {

    void inject(SearchFragment searchFragment);
}
