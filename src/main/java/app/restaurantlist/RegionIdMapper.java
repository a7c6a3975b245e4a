package app.restaurantlist;

import com.ralvibex.consumer.data.model.Region;

/**
 * Maps a region to its id, or to null when there is no region.
 */
final class RegionIdMapper extends ec.l_2 implements dc.l_2 {

  public static final RegionIdMapper INSTANCE = new RegionIdMapper();

  RegionIdMapper() {
    super(1);
  }

  /**
   * A null region maps to null, which the adapter treats as no new region id.
   */
  public final String map(Region region) {
    if (region != null) {
      return region.id();
    }
    return null;
  }

  @Override
  public Object invoke(Object o) {
    return map((Region) o);
  }
}
