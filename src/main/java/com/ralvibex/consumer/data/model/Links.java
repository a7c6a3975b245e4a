/*
 * Plain holder Gson fills from the "self" and "next" keys; the getters return them unchanged and
 * nothing here checks either value.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Paging links of a restaurant list: next is the absolute URL of the following page, or "ALL_DONE"
 * on the last one.
 */
public class Links {

    @SerializedName("self")
    String self;

    @SerializedName("next")
    String next;

    public String getSelf() {
        return self;
    }

    public String getNext() {
        return next;
    }
}
