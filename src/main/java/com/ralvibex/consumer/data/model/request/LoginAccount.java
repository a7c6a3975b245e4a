/*
 * Gives Gson a JSON object with email, password and captcha_token keys, each fixed at construction
 * and never changed after.
 */
package com.ralvibex.consumer.data.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call.
 */
public class LoginAccount {

    @SerializedName("email")
    final String email;

    @SerializedName("password")
    final String password;

    @SerializedName("captcha_token")
    final String captchaToken;

    public LoginAccount(String email, String password, String captchaToken) {
        this.email = email;
        this.password = password;
        this.captchaToken = captchaToken;
    }
}
