package app.geo;

/**
 * Helpers for Mercator math in degrees; the class is abstract and holds only static methods, so it
 * is never instantiated.
 */
public abstract class MercatorProjection {
  public static double toMercatorLatitude(double latitude) {
    // Adding 90 maps latitude into [0..180], so the tangent argument below is half of that in
    // radians, within (0, pi/2) for in-range input.
    latitude += 90.0;

    return Math.toDegrees(Math.log(Math.tan(Math.toRadians(latitude) / 2.0)));
  }

  /**
   * Shifts the longitude by 180 degrees, from [-180..180] to [0..360].
   */
  public static double shiftLongitude(double longitude) {
    return longitude + 180.0;
  }

  /**
   * Clamps latitude first because the Mercator Y value grows without bound near the poles.
   */
  public static double toWebMercatorY(double latitude) {
    // Clamp latitude to the valid Mercator range
    final double MAX_LATITUDE = 85.0511287798;
    if (latitude < -MAX_LATITUDE) {
      latitude = -MAX_LATITUDE;
    }
    if (latitude > MAX_LATITUDE) {
      latitude = MAX_LATITUDE;
    }

    // Adding 180 moves the result from about [-180..180] to [0..360], matching shiftLongitude.
    return toMercatorLatitude(latitude) + 180.0;
  }
}
