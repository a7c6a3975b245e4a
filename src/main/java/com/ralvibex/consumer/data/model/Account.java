/*
 * Holds one user account as parsed from JSON, mostly from nested attribute and relationship paths,
 * and exposes it through plain getters. Only the token and the marketing opt-in can be changed
 * after parsing.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

import app.json.Flatten;
public class Account {

    /**
     * Fields tagged with Flatten take a path whose segments are joined by "::", while plain
     * SerializedName fields are read from the top level.
     */
    @Flatten("attributes::email")
    String email;

    @Flatten("attributes::first_name")
    String firstName;

    @Flatten("attributes::marketing_accepted")
    Boolean marketingOptIn = false;

    @SerializedName("id")
    String id;

    @Flatten("attributes::last_name")
    String lastName;

    /**
     * Top-level region id, used only as the fallback regionId() returns when the nested
     * relationship id is absent.
     */
    @SerializedName("region_id")
    String oldRegionId;

    @Flatten("attributes::phone")
    String phone;

    @Flatten("relationships::region::data::id")
    String regionId;

    @Flatten("attributes::token")
    String token;

    public String token() {
        return token;
    }

    public void token(String token) {
        this.token = token;
    }

    public String email() {
        return email;
    }

    public String firstName() {
        return firstName;
    }

    public Boolean getMarketingOptIn() {
        return marketingOptIn;
    }

    public String id() {
        return id;
    }

    public String lastName() {
        return lastName;
    }

    public String phone() {
        return phone;
    }

    public String regionId() {
        // Prefers the nested relationship id. For example, regionId null and oldRegionId "7"
        // returns "7", and both null returns null.
        return regionId != null ? regionId : oldRegionId;
    }

    public void setMarketingOptIn(Boolean marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    @Override
    public String toString() {
        return "Account{" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", token='" + token + '\'' +
                ", regionId='" + regionId + '\'' +
                '}';
    }
}
