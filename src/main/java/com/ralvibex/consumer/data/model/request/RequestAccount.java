/*
 * Exposes eight public string fields that Gson writes under snake_case keys such as first_name and
 * region_id; callers fill them directly, and RequestAccount$$Parcelable carries all eight through
 * a Parcel in declaration order.
 */
package com.ralvibex.consumer.data.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of sign-up and of PUT me: only the fields that are set are sent.
 */
public class RequestAccount {

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("password")
    public String password;

    @SerializedName("password_confirmation")
    public String passwordConfirmation;

    @SerializedName("region_id")
    public String regionId;

    @SerializedName("captcha_token")
    public String captchaToken;
}
