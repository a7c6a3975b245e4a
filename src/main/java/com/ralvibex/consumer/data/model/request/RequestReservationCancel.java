/*
 * Body for cancelling a reservation: a status that defaults to "canceled" is sent with a captcha
 * token, and both fields are exposed to Gson, the token under the name captcha_token. It parcels
 * the two strings in the same order in which it reads them.
 */
package com.ralvibex.consumer.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class RequestReservationCancel implements Parcelable
{
    /**
     * The default applies only to the public constructor; the Parcel constructor replaces it with
     * whatever was written, which setStatus may have changed.
     */
    @Expose
    private String status = "canceled";

    @SerializedName("captcha_token")
    @Expose
    String captchaToken;

    public static final Creator<RequestReservationCancel> CREATOR = new Creator<RequestReservationCancel>() {
        @Override
        public RequestReservationCancel createFromParcel(Parcel in) {
            return new RequestReservationCancel(in);
        }

        @Override
        public RequestReservationCancel[] newArray(int size) {
            return new RequestReservationCancel[size];
        }
    };

    protected RequestReservationCancel(Parcel in) {
        status = in.readString();
        captchaToken = in.readString();
    }

    public RequestReservationCancel(String captchaToken) {
        this.captchaToken = captchaToken;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(captchaToken);
    }
}
