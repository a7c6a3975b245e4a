/*
 * Carries the details of a reservation request: restaurant id, optional experience and preference
 * ids, party size, start time, duration, phone, notes and a captcha token. Gson annotations map
 * fields to snake_case JSON names where the Java names differ, and every field carries @Expose. As
 * a Parcelable it writes its fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. Each nullable Integer is preceded by a presence byte.
 */
package com.ralvibex.consumer.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class RequestReservation implements Parcelable
{
    @SerializedName("restaurant_id")
    @Expose
    private String restaurantId;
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
    @SerializedName("experience_id")
    @Expose
    private String experienceId;
    @SerializedName("preference_id")
    @Expose
    private String preferenceId;
    @SerializedName("captcha_token")
    @Expose
    private String captchaToken;

    public static final Creator<RequestReservation> CREATOR = new Creator<RequestReservation>() {
        @Override
        public RequestReservation createFromParcel(Parcel in) {
            return new RequestReservation(in);
        }

        @Override
        public RequestReservation[] newArray(int size) {
            return new RequestReservation[size];
        }
    };

    /**
     * Reads in exactly the order used by writeToParcel; a field added at different positions in
     * the two methods would make every later field misread.
     */
    protected RequestReservation(Parcel in) {
        restaurantId = in.readString();
        // A 0 byte means writeToParcel saw null; otherwise an int follows, so a null value and a
        // value of 0 stay distinct.
        if (in.readByte() == 0) {
            covers = null;
        } else {
            covers = in.readInt();
        }
        startTime = in.readString();
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        phone = in.readString();
        notes = in.readString();
        experienceId = in.readString();
        preferenceId = in.readString();
        captchaToken = in.readString();
    }

    /**
     * captchaToken is set only here or by the Parcel constructor, since no setter exists for it.
     */
    public RequestReservation(String restaurantId, Integer covers, String startTime, Integer duration, String phone, String notes, String experienceId, String preferenceId, String captchaToken) {
        this.restaurantId = restaurantId;
        this.covers = covers;
        this.startTime = startTime;
        this.duration = duration;
        this.phone = phone;
        this.notes = notes;
        this.experienceId = experienceId;
        this.preferenceId = preferenceId;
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

    public String getExperienceId()
    {
        return experienceId;
    }

    public String getNotes()
    {
        return notes;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getPreferenceId()
    {
        return preferenceId;
    }

    public String getRestaurantId()
    {
        return restaurantId;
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

    public void setExperienceId(String experienceId)
    {
        this.experienceId = experienceId;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPreferenceId(String preferenceId)
    {
        this.preferenceId = preferenceId;
    }

    public void setRestaurantId(String restaurantId)
    {
        this.restaurantId = restaurantId;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurantId);
        // writeInt cannot take a null Integer, so the flag byte tells the reader whether an int
        // follows. For example, covers 4 writes 1 then 4, while a null covers writes a lone 0.
        if (covers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(covers);
        }
        dest.writeString(startTime);
        // Same flag scheme as covers, matching the constructor's second readByte.
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        dest.writeString(phone);
        dest.writeString(notes);
        dest.writeString(experienceId);
        dest.writeString(preferenceId);
        // Written last because the constructor reads it last.
        dest.writeString(captchaToken);
    }
}
