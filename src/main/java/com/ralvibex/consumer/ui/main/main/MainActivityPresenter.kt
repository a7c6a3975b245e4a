/*
 * Presenter for the main screen. It listens on the RxBus for navigation messages and forwards them
 * to the attached view, sets up Mixpanel according to login state, and pushes two remote-config
 * values to the view. The subscriptions are created in attachView after the base class has handled
 * the view, and each one is passed to unsubscribeOnDetach. Each navigation handler checks
 * isViewAttached before dereferencing view, so a message that arrives while no view is attached is
 * ignored.
 */
package com.ralvibex.consumer.ui.main.main

import android.app.Activity
import android.content.Context
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.msg.MsgOpenRestaurantInfo
import com.ralvibex.consumer.msg.MsgOpenRestaurantList
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.RxBus
import com.ralvibex.consumer.utils.mvp.BasePresenter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import javax.inject.Inject

class MainActivityPresenter @Inject constructor(
        @ApplicationContext private val context: Context,
        private val rxBus: RxBus,
        private val metaRepo: MetadataRepository,
        private val sessionManager: SessionManager
) : BasePresenter<MainActivityView>() {

    private fun subscribeNavigation() {
        run {
            // A message whose restaurant is null is ignored. Errors are only logged at debug
            // level.
            val subscribe = rxBus.observe(MsgOpenRestaurantInfo::class.java).subscribe({ msgOpenRestaurantInfo ->
                if (isViewAttached) {
                    msgOpenRestaurantInfo.restaurant()?.run {
                        view!!.showRestaurantInfo(this)
                    }
                }
            }, { throwable -> Timber.d(throwable, throwable.message) })
            unsubscribeOnDetach(subscribe)
        }
        run {
            val subscribe = rxBus.observe(MsgOpenRestaurantList::class.java).subscribe({
                if (isViewAttached) {
                    view!!.showTabsFragment()
                }
            }, { throwable -> Timber.d(throwable, throwable.message) })
            unsubscribeOnDetach(subscribe)
        }
        run {
            val subscribe = rxBus.observe(MsgOpenRestaurantList::class.java).subscribe({
                if (isViewAttached) {
                    view!!.showTabsFragment()
                }
            }, { throwable -> Timber.d(throwable, throwable.message) })
            unsubscribeOnDetach(subscribe)
        }
    }

    /**
     * For a logged-in user, the account is sent to Mixpanel people. Otherwise Mixpanel is only
     * initialised.
     */
    fun initMixpanel() {
        if (sessionManager.isLoggedIn()) {
            MixpanelUtils.updatePeople(context, sessionManager.account)
        } else {
            MixpanelUtils.initMixpanel(context)
        }
    }

    /**
     * Reads values FirebaseRemoteConfig already holds and starts no fetch, so the view gets
     * defaults or the last activated values. A view must be attached, or the !! throws.
     */
    fun fetchRemoteConfig(activity: Activity) {
        view!!.showBadge(FirebaseRemoteConfig.getInstance().getBoolean("maps_badge_enabled"))
            view!!.showInfoToUser(FirebaseRemoteConfig.getInstance().getString("info_to_users"))
    }

    /**
     * Subscribes again on every attach, after super.attachView has run.
     */
    override fun attachView(view: MainActivityView) {
        super.attachView(view)
        subscribeNavigation()
    }

}
