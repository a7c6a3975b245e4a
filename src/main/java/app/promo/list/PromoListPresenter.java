/*
 * Loads the promo groups for the current region and passes those with at least one restaurant to
 * the attached list view. attachView binds the view and subscribes to region-change events on the
 * bus. On each such event it clears the list and reloads. loadPromoGroups runs the lookup off the
 * main thread and posts the result back to it. Both paths check that a view is still attached
 * before touching it.
 */
package app.promo.list;

import com.ralvibex.consumer.data.model.PromoGroup;
import com.ralvibex.consumer.data.model.Region;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.analytics.RxBus;
import app.region.FilterStore;
import app.region.RegionLoader;
import app.region.RegionRepository;

import app.view.AlertView;
import app.view.BasePresenter;

import collections.PromoFilters;
import events.RegionChangedEvent;
import me.Logger;
import reactive.Observable;
import reactive.Subscription;
import schedulers.Schedulers;

public final class PromoListPresenter extends BasePresenter {
	private final RxBus rxBus;
	private final RegionLoader promoGroupRepository;
	private final FilterStore filterRepository;
	private final RegionRepository metaRepository;

	public PromoListPresenter(RxBus rxBus, RegionLoader promoGroupRepository, FilterStore filterRepository, RegionRepository metaRep) {
		super();
		this.rxBus = rxBus;
		this.promoGroupRepository = promoGroupRepository;
		this.filterRepository = filterRepository;
		this.metaRepository = metaRep;
	}

	private static final void logLoadError(Throwable thr) {
		Logger.error(thr, "Error loading Collections");
	}

	/**
	 * Static accessor that the loadPromoGroups lambda uses to reach the region loader.
	 */
	public static final RegionLoader getPromoGroupRepository(PromoListPresenter presenter) {
		return presenter.promoGroupRepository;
	}

	// On a region change the list is cleared and then loaded again.
	public void attachView(PromoListView view) {
		super.bindView(view);
		Observable observable = this.rxBus.observe(RegionChangedEvent.class);
		// doOnNext clears the view before the subscriber reloads, so groups from the old region
		// are not shown while the new ones load.
		Subscription subscription = observable.doOnNext((event) -> {
			if (this.isViewAttached()) {
				AlertView currentView = this.getView();
				((PromoListView) currentView).showPromoGroups(PromoFilters.emptyList());
			}
		}).subscribe((event) -> {
			this.loadPromoGroups();
		});
		this.addSubscription(subscription);
	}

	public final void loadPromoGroups() {
		Observable observable = this.metaRepository.findCurrentRegion();
		observable.flatMap((region) -> {
			return getPromoGroupRepository(this).loadRegionsAndStore((Region) region);
		}).subscribeOn(Schedulers.io()).flatMap((groups) -> {
			return Observable.fromIterable((Iterable) groups);
		}).filter((promoGroup) -> {
			// Groups with no restaurants are dropped. For example, counts of 3, 0 and 5 give a
			// list of two groups, kept in their original order by toList.
			return ((PromoGroup) promoGroup).restaurantsCount() > 0;
		}).toList().subscribe((promoGroups) -> {
			// The list arrives on an io thread, so it is posted to the main looper for the view
			// update. The attached check runs there, at delivery time, not when loading started.
			new Handler(Looper.getMainLooper()).post(() -> {
				if (!this.isViewAttached()) {
					return;
				}
				AlertView currentView = this.getView();
				((PromoListView) currentView).showPromoGroups((List) promoGroups);
			});
		}, (error) -> logLoadError((Throwable) error));
	}
}
