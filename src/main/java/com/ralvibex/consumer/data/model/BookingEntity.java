/*
 * A mutable booking built up field by field through paired getters and setters. The date and the
 * time of its LocalDateTime can be replaced separately.
 */
package com.ralvibex.consumer.data.model;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public class BookingEntity {

    public static final String TAG = BookingEntity.class.getSimpleName();

    public static final int NOT_SELECTED = -1;

    String bookingId;

    /**
     * Starts at NOT_SELECTED (-1) until covers(int) sets a value.
     */
    int covers = NOT_SELECTED;

    LocalDateTime dateTime;

    String notes = "";

    String phone = "";

    String restaurantId = "";

    public String bookingId() {
        return bookingId;
    }

    public int covers() {
        return covers;
    }

    public LocalDateTime dateTime() {
        return dateTime;
    }

    public String notes() {
        return notes;
    }

    public String phone() {
        return phone;
    }

    public String restaurantId() {
        return restaurantId;
    }

    public void bookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void covers(int covers) {
        this.covers = covers;
    }

    public void dateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void notes(String notes) {
        this.notes = notes;
    }

    public void phone(String phone) {
        this.phone = phone;
    }

    public void restaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void updateDate(LocalDate date) {
        // Keeps the current time of day: a dateTime of 19:30 on the 3rd, updated with the 5th,
        // gives 19:30 on the 5th. dateTime must already be set, or this throws
        // NullPointerException.
        dateTime = date.toLocalDateTime(dateTime.toLocalTime());
    }

    public void updateTime(LocalTime time) {
        // Keeps the current date and swaps only the time. It also needs dateTime set first.
        dateTime = dateTime.toLocalDate().toLocalDateTime(time);
    }
}
