/*
 * Declares a single hook for supplying dependencies to a FilterActivity.
 */
package app.filter;

import com.ralvibex.consumer.ui.main.filter.FilterActivity;

public interface FilterActivityInjector {
    void injectFilterActivity(FilterActivity filterActivity);
}
