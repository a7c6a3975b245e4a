/*
 * Gives Gson a JSON object with a single email key, fixed at construction.
 */
package com.ralvibex.consumer.data.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the password reset call.
 */
public class RestorePassword {

    @SerializedName("email")
    final String email;

    public RestorePassword(String email) {
        this.email = email;
    }
}
