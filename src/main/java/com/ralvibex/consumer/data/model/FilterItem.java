/*
 * Items that expose an id and a name and can be ordered among one another.
 */
package com.ralvibex.consumer.data.model;

public interface FilterItem extends Comparable<FilterItem> {

    String id();

    String name();
}
