/*
 * Singleton one-argument function that takes a RegionEventFactory and returns its Region;
 * SessionManager uses it to map region events from the bus.
 */
package booking;

import com.ralvibex.consumer.data.model.Region;

import ec.Intrinsics;
import ec.KotlinLambda;

import functions.Function1Callback;

import events.RegionEventFactory;

final class RegionMapper extends KotlinLambda implements Function1Callback {

  public static final RegionMapper INSTANCE = new RegionMapper();

  RegionMapper() {
    super(1);
  }

  public final Region toRegion(RegionEventFactory obj) {
    Intrinsics.f(obj, "obj");
    return obj.getRegion();
  }

  @Override
  public Object invoke(Object p1) {
    return this.toRegion((RegionEventFactory) p1);
  }
}
