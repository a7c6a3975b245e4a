/*
 * Body for updating a reservation with party size, start time, duration, phone, notes and a
 * captcha token, the multiword names serialized by Gson as start_time and captcha_token. Unlike
 * RequestReservation, its nullable Integers are parceled with writeValue and readValue, which tag
 * each value with its type, so null survives without a separate flag byte. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.ralvibex.consumer.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class RequestReservationUpdate implements Parcelable
{
    @Expose
    private Integer covers;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @Expose
    private Integer duration;
    @Expose
    private String phone;
    @Expose
    private String notes;

    @SerializedName("captcha_token")
    @Expose
    private String captchaToken;

    public static final Creator<RequestReservationUpdate> CREATOR = new Creator<RequestReservationUpdate>() {
        @Override
        public RequestReservationUpdate createFromParcel(Parcel in) {
            return new RequestReservationUpdate(in);
        }

        @Override
        public RequestReservationUpdate[] newArray(int size) {
            return new RequestReservationUpdate[size];
        }
    };

    protected RequestReservationUpdate(Parcel in) {
        // The cast holds because writeValue stored either an Integer or null, and readValue
        // returns null when null was written.
        covers = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        phone = in.readString();
        notes = in.readString();
        captchaToken = in.readString();
    }

    public RequestReservationUpdate(Integer covers, String startTime, Integer duration, String phone, String notes, String captchaToken) {
        this.covers = covers;
        this.startTime = startTime;
        this.duration = duration;
        this.phone = phone;
        this.notes = notes;
        this.captchaToken = captchaToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getCovers()
    {
        return covers;
    }

    public Integer getDuration()
    {
        return duration;
    }

    public String getNotes()
    {
        return notes;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setCovers(Integer covers)
    {
        this.covers = covers;
    }

    public void setDuration(Integer duration)
    {
        this.duration = duration;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before the value, so a null covers is read back as null
        // rather than 0.
        dest.writeValue(covers);
        dest.writeString(startTime);
        dest.writeValue(duration);
        dest.writeString(phone);
        dest.writeString(notes);
        // Written last to match its read position; with no setter, the token stays as whichever
        // constructor set it.
        dest.writeString(captchaToken);
    }
}
