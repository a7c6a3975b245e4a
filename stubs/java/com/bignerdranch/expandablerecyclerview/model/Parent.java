// Stand-in for expandable-recycler-view (com.bignerdranch.android:expandablerecyclerview:3.0.0-RC1): can't run here as served - its AAR is built on the old android.support RecyclerView, which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

/** A row that can be expanded to show its children below it. */
public interface Parent<C> {

    List<C> getChildList();

    boolean isInitiallyExpanded();
}
