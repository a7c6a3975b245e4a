/*
 * Envelope for an account payload that sits under the JSON "data" key.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

public class AccountResponse {

    @SerializedName("data")
    Account account;

    public Account account() {
        return account;
    }
}
