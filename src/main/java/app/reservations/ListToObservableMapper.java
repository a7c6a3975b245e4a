/*
 * Singleton function that turns a reservation list into an Observable emitting each element, so
 * the presenter's flatMap and toList can regather them.
 */
package app.reservations;

import com.ralvibex.consumer.data.model.Reservation;

import functions.Function1;

import internal.Lambda;

import java.util.List;

import rx.Observable;

final class ListToObservableMapper extends Lambda
        implements Function1 {
  public static final ListToObservableMapper INSTANCE = new ListToObservableMapper();

  ListToObservableMapper() {
    super(1);
  }

  public final Observable<Reservation> apply(List<Reservation> list) {
    // An empty list gives an Observable that completes at once with no items.
    return Observable.from(list);
  }

  @Override
  public Object invoke(Object obj) {
    return apply((List<Reservation>) obj);
  }
}
