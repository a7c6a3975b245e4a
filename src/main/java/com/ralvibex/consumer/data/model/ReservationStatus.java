/*
 * Turns a Reservation into display values: a name, an expanded name, a description, a color
 * resource id and an icon name. getReservationStatus checks the status in a fixed order and takes
 * the first branch that matches; the getters then return what it set.
 */
package com.ralvibex.consumer.data.model;

import android.content.Context;

import com.ralvibex.consumer.R;

public class ReservationStatus {
    String name, info, icon;
    /**
     * Holds an R.color resource id, not a resolved color value.
     */
    int color;
    private String expandedName;

    /**
     * Requires a non-null status. Canceled, denied, and finished or no_show are checked first, so
     * those outcomes never read the restaurant.
     */
    public static ReservationStatus getReservationStatus(Reservation reservation, Context context) {
        ReservationStatus model = new ReservationStatus();

        if (reservation.status.equals(ReservationStatusType.CANCELED.VALUE)) {
            model.name = context.getString(R.string.canceled_status);
            model.setExpandedName(context.getString(R.string.canceled_status));
            model.info = context.getString(R.string.canceled_desc);
            model.color = R.color.canceled_status;
            model.icon = "vector_drawable_canceled";
        } else if (reservation.status.equals(ReservationStatusType.DENIED.VALUE)) {
            model.name = context.getString(R.string.denied_status);
            model.setExpandedName(context.getString(R.string.denied_status));
            model.info = context.getString(R.string.denied_desc);
            model.color = R.color.denied_status;
            model.icon = "vector_drawable_denied";
        } else if (reservation.status.equals(ReservationStatusType.FINISHED.VALUE) || reservation.status.equals(ReservationStatusType.NO_SHOW.VALUE)) {
            model.name = context.getString(R.string.finished_status);
            model.setExpandedName(context.getString(R.string.finished_status));
            model.info = context.getString(R.string.finished_desc);
            model.color = R.color.finished_status;
            model.icon = "vector_drawable_finished";
        } else if (reservation.restaurant.isDifficult() && reservation.status.equals(ReservationStatusType.NOT_CONFIRMED.VALUE)) {
            model.name = context.getString(R.string.pending_status);
            model.setExpandedName(context.getString(R.string.pending_status));
            model.info = context.getString(R.string.pending_desc);
            model.color = R.color.pending_status;
            model.icon = "vector_drawable_pending";
        } else if (reservation.status.equals(ReservationStatusType.WAIT_LIST.VALUE)) {
            model.name = context.getString(R.string.wait_list_status);
            // Wait list is the only branch whose expanded name differs from its short name, and it
            // reuses the pending description.
            model.setExpandedName(context.getString(R.string.wait_list_status_expanded));
            model.info = context.getString(R.string.pending_desc);
            model.color = R.color.wait_list_status;
            model.icon = "vector_drawable_wait_list";
        } else {
            model.name = context.getString(R.string.confirmed_status);
            model.setExpandedName(context.getString(R.string.confirmed_status));
            model.info = context.getString(R.string.confirmed_desc);
            model.color = R.color.confirmed_status;
            model.icon = "vector_drawable_confirmed";
        }

        return model;
    }

    public int getColor() {
        return color;
    }

    public String getExpandedName() {
        return expandedName;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public void setExpandedName(String expandedName) {
        this.expandedName = expandedName;
    }
}
