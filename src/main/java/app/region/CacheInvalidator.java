/*
 * Function object used by RestaurantRepository.restaurants. When invoked, it calls setRegion on
 * the repository's memory store with the captured mode and region, but only if a reload was
 * requested and the mode is not NORMAL.
 */
package app.region;

import com.ralvibex.consumer.data.model.Region;

import a3.FilterModeController;

import dc.Function1;

import ec.Lambda;

import sb.Unit;

final class CacheInvalidator extends Lambda implements Function1 {
    final FilterModeController uiMode;
    final Region region;
    final boolean requested;
    final RestaurantRepository repository;

    CacheInvalidator(boolean requested, FilterModeController uiMode, RestaurantRepository repository, Region region) {
        super(1);
        this.requested = requested;
        this.uiMode = uiMode;
        this.repository = repository;
        this.region = region;
    }

    /**
     * The Boolean argument is ignored; only the values given to the constructor decide what
     * happens.
     */
    public final void invalidateCache(Boolean trigger) {
        if (this.requested && FilterModeController.NORMAL != this.uiMode) {
            RestaurantRepository.getMemoryStore(this.repository).setRegion(this.uiMode, this.region);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invalidateCache((Boolean) obj);
        return Unit.INSTANCE;
    }
}
