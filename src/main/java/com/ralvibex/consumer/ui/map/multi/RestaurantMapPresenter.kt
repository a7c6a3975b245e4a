/*
 * Loads map entities on an IO thread and pushes them to the attached view, and turns a restaurant
 * selection into a MsgOpenRestaurantInfo on the RxBus. attachView listens for that message, so a
 * selection reaches showRestaurantInfo by going out on the bus and back. Each kind of load keeps
 * one subscription field, and a new request cancels the previous one so only the latest result is
 * delivered.
 */
package com.ralvibex.consumer.ui.map.multi

import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.msg.MsgOpenRestaurantInfo
import com.ralvibex.consumer.utils.RxBus
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class RestaurantMapPresenter @Inject constructor(
  private val filterRepo: FilterRepository,
  private val rxBus: RxBus,
  private val restaurantDataInteractor: RestaurantDataInteractor
) : RestaurantMapMVP.Presenter() {

  private var subscription: Subscription? = null
  private var restaurantSubscription: Subscription? = null

  override fun attachView(view: RestaurantMapMVP.View) {
    super.attachView(view)
    // The bus subscription ends on detach; messages without a restaurant are ignored and errors
    // are only logged.
    unsubscribeOnDetach(
        rxBus.observe(MsgOpenRestaurantInfo::class.java)
            .subscribe({ msg ->
              if (isViewAttached) {
                val restaurant = msg.restaurant()
                if (restaurant != null) {
                  view!!.showRestaurantInfo(restaurant)
                }
              }
            }) { throwable -> Timber.d(throwable, throwable.message) })
  }

  public override fun onShowRestaurants(useNearTo: Boolean) {
    if (isViewAttached) {
      view!!.showLoadingDialog()
    }
    // Cancelling the earlier load first stops a slow earlier request from overwriting markers from
    // a newer one.
    if (subscription != null) {
      subscription!!.unsubscribe()
    }

    subscription = restaurantDataInteractor.getViewEntities(useNearTo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .timeout(20, TimeUnit.SECONDS)
        .subscribe(
            { restaurants ->
              if (isViewAttached) {
                view!!.showMarkers(restaurants)
                view!!.showNumberOfFilters(filterRepo.filterParams().size())
              }
            }
        ) { e ->
          if (isViewAttached) {
            view!!.showError(e)
          }
          Timber.e(e, "Create marker entities error.") }
  }

  override fun selectState() {
    restaurantDataInteractor.selectState()
  }

  fun onRestaurantSelect(restaurantId: String?) {
    if (restaurantSubscription != null) {
      restaurantSubscription!!.unsubscribe()
    }

    restaurantSubscription = restaurantDataInteractor.getSelectedRestaurant(restaurantId)
        .filter { restaurant -> restaurant != null }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { restaurant -> rxBus.send(MsgOpenRestaurantInfo.create(restaurant)) },
            { e ->
              if (isViewAttached) {
                view!!.showError(e)
              }
              Timber.e(e, "Loading restaurant error.")
            })
    unsubscribeOnDetach(restaurantSubscription!!)
  }
}
