/*
 * Keeps the reservation list held in the shared InMemoryStore and derives past and upcoming views
 * from it by comparing each end time with the current time. Building either view also updates
 * notifications through ReservationNotifier. Past entries, and upcoming entries whose status fails
 * the CANCELED or DENIED check, are cancelled; the rest are scheduled. Each view is deduplicated
 * by id and sorted with ReservationComparator. A separate key set is kept in the default shared
 * preferences under reservation_keys.
 */
package app.region;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.ReservationStatusType;

import dc.Function2;

import ec.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import o2.InMemoryStore;

import org.joda.time.LocalDateTime;

import app.analytics.ReservationNotifier;

import tb.CollectionsKt;

public final class ReservationStore {
    private final Context context;
    private final InMemoryStore memoryStore;

    public ReservationStore(InMemoryStore memoryStore, Context context) {
        Intrinsics.f(memoryStore, "memoryStore");
        Intrinsics.f(context, "context");
        this.memoryStore = memoryStore;
        this.context = context;
    }

    /**
     * Gathers ids in list order. The views call it on every pass to skip an id already taken, so
     * building a view of n entries costs about n squared id checks.
     */
    private final ArrayList<String> collectIds(List<Reservation> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Reservation reservation : list) {
            arrayList.add(reservation.id());
        }
        return arrayList;
    }

    /**
     * isLatest true sorts by start time ascending and false sorts descending. For starts of 18:00
     * and 20:00, the upcoming view lists 18:00 first and the past view lists 20:00 first.
     */
    private final void sortByStartTime(List<Reservation> list, boolean isLatest) {
        ReservationComparator comparator = new ReservationComparator(isLatest);
        Collections.sort(list, (reservation1, reservation2) -> {
            return compareWith(comparator, reservation1, reservation2);
        });
    }

    /**
     * Adapts the Function2 comparator, which returns a boxed Number, to the int that
     * Collections.sort expects.
     */
    private static final int compareWith(Function2 function$comparator, Object p0, Object p1) {
        Intrinsics.f(function$comparator, "$tmp0");
        return ((Number) function$comparator.invoke(p0, p1)).intValue();
    }

    public final void addReservation(Reservation reservation) {
        List<Reservation> reservations = this.memoryStore.reservations();
        Intrinsics.c(reservation);
        reservations.add(reservation);
    }

    /**
     * Notifications are cancelled while the list still holds the reservations; clearing the list
     * first would leave them scheduled. The stored key set is then replaced with an empty one.
     */
    public final void clearReservations() {
        Iterator<Reservation> it = this.memoryStore.reservations()
                .iterator();
        while (it.hasNext()) {
            ReservationNotifier.cancel(this.context, it.next());
        }
        this.memoryStore.reservations()
                .clear();
        clearReservationKeys();
    }

    /**
     * Reservations whose end time is before now enter this view. Each one not caught by the
     * CANCELED and DENIED checks has its status set to FINISHED on the stored object itself, so
     * the change also shows in the shared list.
     */
    public final List<Reservation> getPastReservations() {
        List<Reservation> reservations = this.memoryStore.reservations();
        List<Reservation> arrayList = new ArrayList<>();
        for (Reservation reservation : reservations) {
            if (reservation.endTime()
                    .isBefore(LocalDateTime.now())) {
                if (!Intrinsics.a(reservation.status(), ReservationStatusType.CANCELED.VALUE) && !Intrinsics.a(reservation.status(), ReservationStatusType.DENIED.VALUE)) {
                    reservation.status(ReservationStatusType.FINISHED.VALUE);
                }
                // A later entry with a duplicate id is dropped, and only the first occurrence has
                // its notification cancelled here.
                if (!collectIds(arrayList)
                        .contains(reservation.id())) {
                    arrayList.add(reservation);
                    ReservationNotifier.cancel(this.context, reservation);
                }
            }
        }
        sortByStartTime(arrayList, false);
        return arrayList;
    }

    /**
     * Linear scan that returns the first stored reservation whose id passes the check, or null
     * when none does.
     */
    public final Reservation findReservation(String id) {
        Intrinsics.f(id, "id");
        for (Reservation reservation : this.memoryStore.reservations()) {
            if (Intrinsics.a(id, reservation.id())) {
                return reservation;
            }
        }
        return null;
    }

    public final List<Reservation> getReservations() {
        return this.memoryStore.reservations();
    }

    /**
     * An entry ending exactly now or later counts as upcoming and is flagged isUpcoming on the
     * stored object. The status checks then decide whether its notification is scheduled or
     * cancelled.
     */
    public final List<Reservation> getUpcomingReservations() {
        List<Reservation> reservations = this.memoryStore.reservations();
        List<Reservation> arrayList = new ArrayList<>();
        for (Reservation reservation : reservations) {
            if (!reservation.endTime()
                    .isBefore(LocalDateTime.now()) && !collectIds(arrayList)
                    .contains(reservation.id())) {
                reservation.isUpcoming(true);
                arrayList.add(reservation);
                if (!Intrinsics.a(reservation.status(), ReservationStatusType.CANCELED.VALUE) && !Intrinsics.a(reservation.status(), ReservationStatusType.DENIED.VALUE)) {
                    ReservationNotifier.schedule(this.context, reservation);
                } else {
                    ReservationNotifier.cancel(this.context, reservation);
                }
            }
        }
        sortByStartTime(arrayList, true);
        return arrayList;
    }

    public final void clearReservationKeys() {
        PreferenceManager.getDefaultSharedPreferences(this.context)
                .edit()
                .putStringSet("reservation_keys", new HashSet<>())
                .apply();
    }

    /**
     * Reads the current key set, defaulting to an empty one, adds the key and writes the whole set
     * back; apply saves it asynchronously.
     */
    public final void addReservationKey(String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        Set<String> keys = preferences.getStringSet("reservation_keys", new HashSet<>());
        Intrinsics.c(keys);
        // The set returned by the preferences must not be modified in place
        keys = new HashSet<>(keys);
        if (!keys.contains(key)) {
            keys.add(key);
        }
        preferences
                .edit()
                .putStringSet("reservation_keys", keys)
                .apply();
    }

    public final void setReservations(List<Reservation> reservations) {
        Intrinsics.f(reservations, "reservations");
        this.memoryStore.setReservations(CollectionsKt.toMutableList((Collection) reservations));
    }

    /**
     * Copies start time, covers and status onto the first stored reservation whose id matches,
     * then stops. A reservation with no match changes nothing and is not added.
     */
    public final void updateReservation(Reservation reservation) {
        for (Reservation local : this.memoryStore.reservations()) {
            if (Intrinsics.a(reservation != null ? reservation.id() : null, local.id())) {
                local.startTime(reservation != null ? reservation.startTime() : null);
                local.covers(reservation != null ? reservation.covers() : null);
                local.status(reservation != null ? reservation.status() : null);
                return;
            }
        }
    }
}
