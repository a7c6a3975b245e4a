/*
 * Assigns a FilterPresenter to a fragment's public presenter field.
 */
package app.filter;

public abstract class FilterPresenterInjector {
    public static void setPresenter(FilterFragment filterFragment, FilterPresenter filterPresenter) {
        filterFragment.presenter = filterPresenter;
    }
}
