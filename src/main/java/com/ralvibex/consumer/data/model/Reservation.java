/*
 * Holds one reservation mapped from JSON. Most fields carry @Flatten paths into the attributes and
 * relationships objects, id uses Gson's @SerializedName, and restaurant, isImported and isUpcoming
 * have no mapping and are set through the setter-style methods. startTime() and endTime() work out
 * times from status, startTime, waitListQueuedAt and duration.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.LocalDateTime;

import app.json.Flatten;

public class Reservation {
    @Flatten("attributes::covers")
    Integer covers;
    @Flatten("attributes::duration")
    Integer duration;
    @Flatten("attributes::key")
    String key;
    @Flatten("attributes::notes")
    String notes;
    @Flatten("attributes::phone")
    String phone;
    @Flatten("attributes::payment_link")
    String paymentLink;
    @Flatten("attributes::start_time")
    LocalDateTime startTime;
    @Flatten("attributes::status")
    String status;
    @Flatten("attributes::wait_list_queued_at")
    LocalDateTime waitListQueuedAt;
    Restaurant restaurant;
    boolean isImported;
    boolean isUpcoming;
    @SerializedName("id")
    String id;
    @Flatten("relationships::restaurant::data::id")
    String restaurantId;

    public String restaurantId() {
        return restaurantId;
    }

    public Integer covers() {
        return covers;
    }

    public void covers(Integer covers) {
        this.covers = covers;
    }

    public boolean isImported() {
        return isImported;
    }

    public void isImported(boolean imported) {
        isImported = imported;
    }

    public boolean isUpcoming() {
        return isUpcoming;
    }

    public void isUpcoming(boolean upcoming) {
        isUpcoming = upcoming;
    }

    public Restaurant restaurant() {
        return restaurant;
    }

    public void restaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * For a wait_list status this returns the queue time, or startTime when the queue time is
     * null; any other status returns startTime. status must not be null, because equals is called
     * on it.
     */
    public LocalDateTime startTime() {
        if (this.status.equals(ReservationStatusType.WAIT_LIST.VALUE)) {
            return waitListQueuedAt == null ? startTime : waitListQueuedAt;
        }
        return startTime;
    }

    public void startTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public String status() {
        return status;
    }

    public void status(String status) {
        this.status = status;
    }

    public Integer duration() {
        return duration;
    }

    public String id() {
        return id;
    }

    /**
     * Adds duration as seconds to the raw startTime field, not to the wait-list aware startTime().
     * A duration of 5400 gives an end 90 minutes later. A null duration fails when it is unboxed.
     */
    public LocalDateTime endTime() {
        return startTime.plusSeconds(this.duration);
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public String key() {
        return key;
    }

    public String phone() {
        return phone;
    }

    public String notes() {
        return notes;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public LocalDateTime getWaitListQueuedAt() {
        return waitListQueuedAt;
    }

    public void setWaitListQueuedAt(LocalDateTime waitListQueuedAt) {
        this.waitListQueuedAt = waitListQueuedAt;
    }
}
