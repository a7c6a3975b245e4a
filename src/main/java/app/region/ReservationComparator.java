/*
 * Two-argument function comparing reservations by startTime, ascending when the flag is true and
 * descending otherwise. ReservationStore uses it to sort upcoming reservations soonest first and
 * past ones most recent first.
 */
package app.region;

import com.ralvibex.consumer.data.model.Reservation;

import dc.Function2;

import ec.Intrinsics;
import ec.Lambda;

final class ReservationComparator extends Lambda implements Function2 {
    final boolean ascending;

    ReservationComparator(boolean ascending) {
        super(2);
        this.ascending = ascending;
    }

    public final Integer compareStartTimes(Reservation lhs, Reservation rhs) {
        Intrinsics.f(lhs, "lhs");
        Intrinsics.f(rhs, "rhs");
        return this.ascending ? lhs.startTime()
                .compareTo(rhs.startTime()) : rhs.startTime()
                .compareTo(lhs.startTime());
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return compareStartTimes((Reservation) obj, (Reservation) obj2);
    }
}
