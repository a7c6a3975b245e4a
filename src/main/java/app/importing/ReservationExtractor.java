/*
 * Singleton function that pulls the Reservation out of an import response. The presenter's map
 * step calls it through invoke, which casts the argument, and the parameter check rejects a null
 * response.
 */
package app.importing;

import com.ralvibex.consumer.data.model.ImportReservationResponse;
import com.ralvibex.consumer.data.model.Reservation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReservationExtractor extends Lambda implements Function1 {

    public static final ReservationExtractor INSTANCE = new ReservationExtractor();

    ReservationExtractor() {
        // Arity one matches the single response argument taken by invoke.
        super(1);
    }

    public final Reservation toReservation(ImportReservationResponse obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        Reservation r = obj.reservation();
        return r;
    }

    @Override
    public Object invoke(Object p1) {
        return this.toReservation((ImportReservationResponse) p1);
    }
}
