/*
 * RecyclerPaginate calls getSpanCount each time a grid asks for the loading row's span size, so
 * the count can follow a grid whose span count changes.
 */
package com.ralvibex.consumer.utils.paginate.recycler;

/**
 * Gives the number of spans the loading row takes in a GridLayoutManager. GridSpanTracker is the
 * default, which makes the row as wide as the grid.
 */
public interface SpanProvider {

    int getSpanCount();
}
