/*
 * Gson fills the rule from JSON keys; with no constructor, a missing amount or cover_threshold
 * stays 0 and a missing rule_type stays null.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The deposit of a seating preference: a "lump" sum or an amount "per_cover", from coverThreshold covers on.
 */
public class Payment {

    @SerializedName("rule_type")
    String ruleType;

    @SerializedName("amount")
    int amount;

    @SerializedName("cover_threshold")
    int coverThreshold;

    public String getRuleType() {
        return ruleType;
    }

    public int getAmount() {
        return amount;
    }

    public int getCoverThreshold() {
        return coverThreshold;
    }
}
