/*
 * View contract for the filter screen, adding result-closing and filter display to AlertView.
 */
package app.filter;

import java.util.List;

import app.filter.model.FilterViewModel;
import app.view.AlertView;

public interface FilterView extends AlertView {
    void finishWithResult(boolean z);

    void showFilters(FilterViewModel filterViewModel, List paramObjects);
}
