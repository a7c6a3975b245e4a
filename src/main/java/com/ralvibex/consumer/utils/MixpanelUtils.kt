/*
 * Sends analytics to Mixpanel. Most on... methods build a JSONObject of properties and track one
 * named event, while the other methods manage the user's identity, the super properties attached
 * to every later event, and the people profile. Identity begins in initMixpanel with a random id
 * kept in shared preferences and switches to the account id in updatePeople; onUserLogout flushes,
 * returns to the stored id and blanks the profile's contact fields. State shared through this
 * object (Adjust attribution, login location, booking start location) sets an order:
 * setLoginLocation before onUserLogin, and timeBookingStart before onBookingStart. JSON errors are
 * only logged, so the event is still tracked with whatever properties were added before the
 * failure.
 */
package com.ralvibex.consumer.utils

import android.content.Context
import android.text.TextUtils
import com.adjust.sdk.AdjustAttribution
import com.ralvibex.consumer.data.model.Account
import com.ralvibex.consumer.data.model.Region
import com.mixpanel.android.mpmetrics.MixpanelAPI
import java.util.UUID
import org.joda.time.LocalDateTime
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object MixpanelUtils {

    private const val PROJECT_TOKEN = "YOUR_MIXPANEL_PROJECT_TOKEN"

    private var singUpLocation: LocationValue? = null
    /**
     * Set only through setLoginLocation and read by onUserLogin with !!, so it must hold a value
     * before a login is tracked; it stays set across later logins.
     */
    private var loginLocation: LocationValue? = null

    /**
     * The last attribution passed to registerSuperProperties, null until the first call; it is
     * kept so that updatePeople can copy it onto a newly identified profile.
     */
    internal var adjustAttribution: AdjustAttribution? = null

    /**
     * MixpanelAPI.getInstance returns the shared instance for this token, so calling it in every
     * method reuses one client. Several later methods call getInstance directly with the same
     * token and get that same instance.
     */
    fun getMixpanelInstance(context: Context?): MixpanelAPI {
        return MixpanelAPI.getInstance(context, PROJECT_TOKEN)
    }

    /**
     * Sets the First Time Open super property. The first_run flag defaults to true on a fresh
     * install and is set to false on the first call, so only that call records true and every
     * later call records false. Because apply updates the in-memory preferences at once, a second
     * call in the same process already reads false.
     */
    fun updateFirstRunProps(context: Context) {
        getMixpanelInstance(context).updateSuperProperties { properties ->
            try {
                val sharedPreferences = context.getSharedPreferences("com.ralvibex.consumer", Context.MODE_PRIVATE)
                val firstTimeUsage = sharedPreferences.getBoolean("first_run", true)

                //Tags event to first time user
                if (firstTimeUsage) {
                    sharedPreferences.edit().putBoolean("first_run", false).apply()
                }

                properties.put(SuperPropName.FIRST_TIME.key, firstTimeUsage)
            } catch (exception: JSONException) {
                Timber.e(exception, "Failed to register Mixpanel Super Properties (JSON invalid)")
            }

            // updateSuperProperties stores whatever object the lambda returns, so properties must
            // be returned even when a put failed.
            properties
        }
    }

    /**
     * Keeps one anonymous identity: a random UUID is written to distinct_id when the key is
     * missing or holds an empty string, and that id is then used for both events and the people
     * profile. The id is kept across calls, so onUserLogout returns to the same anonymous id and
     * does not create a new one.
     */
    fun initMixpanel(context: Context) {
        val mixpanel = MixpanelAPI.getInstance(context, PROJECT_TOKEN)
        val sharedPreferences = context.getSharedPreferences("com.ralvibex.consumer", Context.MODE_PRIVATE)

        if (!sharedPreferences.contains("distinct_id") || TextUtils.isEmpty(sharedPreferences.getString("distinct_id", null))) {
            sharedPreferences.edit().putString("distinct_id", UUID.randomUUID().toString()).apply()
        }

        val initPushHandeling = sharedPreferences.getBoolean("init_push_handling", false)

        // The key was written just above if it was absent, and apply updates the in-memory map
        // before returning, so this read sees the stored id and not the default.
        val distinctId = sharedPreferences.getString("distinct_id", UUID.randomUUID().toString())

        // Both calls are needed: identify sets the id used for events, and people.identify sets
        // the id used for profile updates queued afterwards.
        mixpanel.identify(distinctId)
        mixpanel.people.identify(distinctId)

        // The flag is set to true on the first call and stays true after that.
        if (!initPushHandeling) {
            sharedPreferences.edit().putBoolean("init_push_handling", true).apply()
        }
    }

    /**
     * The field is assigned before the update runs because the lambda reads the field, not the
     * parameter. A null attribution makes the !! below throw a NullPointerException, which the
     * JSONException handler does not catch, so callers must pass a value.
     */
    fun registerSuperProperties(context: Context?, attribution: AdjustAttribution?) {
        adjustAttribution = attribution

        getMixpanelInstance(context).updateSuperProperties { properties ->
            try {
                val currentAttribution = adjustAttribution!!
                properties.put(SuperPropName.NETWORK.key, currentAttribution.network)
                properties.put(SuperPropName.CAMPAIGN.key, currentAttribution.campaign)
                properties.put(SuperPropName.AD_GROUP.key, currentAttribution.adgroup)
                properties.put(SuperPropName.CREATIVE.key, currentAttribution.creative)
            } catch (exception: JSONException) {
                Timber.e(exception, "Failed to register Mixpanel Super Properties (JSON invalid)")
            }

            properties
        }

        // Copies the same four values onto the people profile, so they are stored on the user and
        // not only attached to events.
        updateAdjustAttributionForPeople(context)
    }

    /**
     * Does nothing until an attribution has been registered. The map is an anonymous HashMap
     * subclass whose init block does the puts when it is constructed, and setMap then sends all
     * four keys in one profile update.
     */
    private fun updateAdjustAttributionForPeople(context: Context?) {
        if (adjustAttribution != null) {
            getMixpanelInstance(context).people.setMap(object : HashMap<String, Any?>() {
                init {
                    val currentAttribution = adjustAttribution!!
                    put(SuperPropName.NETWORK.key, currentAttribution.network)
                    put(SuperPropName.CAMPAIGN.key, currentAttribution.campaign)
                    put(SuperPropName.AD_GROUP.key, currentAttribution.adgroup)
                    put(SuperPropName.CREATIVE.key, currentAttribution.creative)
                }
            })
        }
    }

    fun onOpenApp(context: Context?) {
        getMixpanelInstance(context).track(EventName.APP_OPEN.key)
    }

    /**
     * locationValue.value is sent under Location, and the value is also kept in singUpLocation.
     */
    fun onSignUpStart(context: Context?, locationValue: LocationValue) {
        singUpLocation = locationValue

        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.LOCATION.key, locationValue.value)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel SignUpStart Event (JSON invalid)")
        }

        mixpanel.track(EventName.SIGN_UP_START.key, properties)
    }

    /**
     * Tracks completion with the same Location property, then calls updatePeople to switch the
     * identity to the account id. A null account is only logged there, and the anonymous identity
     * stays in place.
     */
    fun onSignUpComplete(context: Context?, locationValue: LocationValue, account: Account?) {
        singUpLocation = locationValue

        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.LOCATION.key, locationValue.value)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel SignUpComplete Event (JSON invalid)")
        }

        mixpanel.track(EventName.SIGN_UP_COMPLETE.key, properties)

        updatePeople(context, account)
    }

    /**
     * The first-run super property is refreshed before tracking, so the Log in event itself
     * carries First Time Open. If loginLocation is null, the !! throws a NullPointerException that
     * gets past the JSONException handler and leaves this method before anything is tracked.
     */
    fun onUserLogin(context: Context) {
        updateFirstRunProps(context)

        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.LOCATION.key, loginLocation!!.value)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel SindUserLogin Event (JSON invalid)")
        }

        mixpanel.track(EventName.LOG_IN.key, properties)
    }

    fun onSingUpLater(context: Context?) {
        getMixpanelInstance(context).track(EventName.SIGN_UP_LATER.key)
    }

    /**
     * Nothing is tracked when no region is given; otherwise the region's name() is sent under
     * Region.
     */
    fun onViewListPage(context: Context?, location: Region?) {
        if (location == null) {
            return
        }

        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.REGION.key, location.name())
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel ViewListPage Event (JSON invalid)")
        }

        mixpanel.track(EventName.VIEW_LIST_PAGE.key, properties)
    }

    fun onMapViewPage(context: Context?) {
        getMixpanelInstance(context).track(EventName.MAP_VIEW.key)
    }

    /**
     * JSONObject.put with a null value removes the mapping, so a null zoomed value leaves Zoom
     * out, and the event is still tracked.
     */
    fun onMapViewZoom(context: Context?, zoomed: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.ZOOM.key, zoomed)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel Zoom Event (JSON invalid)")
        }

        mixpanel.track(EventName.MAP_ZOOM.key, properties)
    }

    /**
     * Deal is sent as a JSON boolean. Any null string argument is missing from the event rather
     * than sent as null.
     */
    fun onRestaurantProfile(context: Context?, restaurantName: String?, restaurantCategory: String?, foodType: String?, deal: Boolean) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
            properties.put(PropertyKey.DEAL.key, deal)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)")
        }

        mixpanel.track(EventName.RESTAURANT_PROFILE_VIEW.key, properties)
    }

    /**
     * Start location comes from the shared StartLocationValue state, not from an argument. It
     * holds whatever timeBookingStart last set, or profile page if nothing was set. Calling
     * timeBookingStart first also lets Mixpanel add the elapsed time to this event.
     */
    fun onBookingStart(context: Context?, restaurantName: String?, restaurantCategory: String?, foodType: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
            properties.put(PropertyKey.START_LOCATION.key, StartLocationValue.getCurrentStartLocation().value)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel StartReservation Event (JSON invalid)")
        }

        mixpanel.track(EventName.BOOKING_START.key, properties)
    }

    /**
     * Sends the same three restaurant properties as the profile view, tracked as Booking (search).
     */
    fun onCheckAvailability(context: Context?, restaurantName: String?, restaurantCategory: String?, foodType: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel CheckAvailability Event (JSON invalid)")
        }

        mixpanel.track(EventName.BOOKING_SEARCH.key, properties)
    }

    /**
     * Covers is sent as a number, while Revenue is the string form of
     * AdjustUtils.countRevenue(covers).
     */
    fun onReservationConfirmedTime(context: Context?, covers: Int, restaurantName: String?, restaurantCategory: String?, foodType: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.COVERS.key, covers)
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
            properties.put(PropertyKey.REVENUE.key, AdjustUtils.countRevenue(covers).toString())
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel ReservationPlacedConfirmed Event (JSON invalid)")
        }

        mixpanel.track(EventName.BOOKING_CONFIRMED_TIME.key, properties)
    }

    /**
     * Party size and time are sent as text; Joda's LocalDateTime.toString gives an ISO-8601 date
     * and time.
     */
    fun onBookingFinalise(context: Context?, restaurantName: String?, restaurantCategory: String?
                          , foodType: String?, partySize: Int, selectedTime: LocalDateTime) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
            properties.put(PropertyKey.PARTY_SIZE.key, partySize.toString())
            properties.put(PropertyKey.SELECTED_TIME.key, selectedTime.toString())
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel BookingFinalise Event (JSON invalid)")
        }

        mixpanel.track(EventName.BOOKING_FINALISE.key, properties)
    }

    /**
     * Tracks the event with Distance added, raises the profile's Booking Count by one, and records
     * a charge equal to the covers revenue with no extra charge properties.
     */
    fun onReservationConfirmed(context: Context?, covers: Int, restaurantName: String?, restaurantCategory: String?, foodType: String?, distance: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.COVERS.key, covers)
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
            properties.put(PropertyKey.REVENUE.key, AdjustUtils.countRevenue(covers).toString())
            properties.put(PropertyKey.DISTANCE.key, distance)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel ReservationPlacedConfirmed Event (JSON invalid)")
        }

        mixpanel.track(EventName.BOOKING_CONFIRMED.key, properties)
        mixpanel.people.increment(PropertyKey.BOOKING.key, 1.0)
        mixpanel.people.trackCharge(AdjustUtils.countRevenue(covers), null)
    }

    /**
     * Mirrors onReservationConfirmed on the profile: Booking Count drops by one and a negative
     * charge of countRevenue(covers) is recorded. A confirm followed by a cancel with the same
     * covers therefore brings both the count and the charge total back to where they started.
     */
    fun onBookingCanceled(context: Context?, covers: Int, restaurantName: String?, restaurantCategory: String?, foodType: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.COVERS.key, covers)
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
            properties.put(PropertyKey.REVENUE.key, AdjustUtils.countRevenue(covers).toString())
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel BookingCanceled Event (JSON invalid)")
        }

        mixpanel.track(EventName.BOOKING_CANCELED.key, properties)

        mixpanel.people.increment(PropertyKey.BOOKING.key, -1.0)
        mixpanel.people.trackCharge(-AdjustUtils.countRevenue(covers), null)
    }

    /**
     * Used for the pop-up call event; isExperience is sent under Experience as a boolean.
     */
    fun onCallNonSignedRestaurant(context: Context?, restaurantName: String?, isExperience: Boolean) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.IS_EXPERIENCE.key, isExperience)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel CallNonSignedRestaurant Event (JSON invalid)")
        }

        mixpanel.track(EventName.CALL_POP_UP.key, properties)
    }

    /**
     * Sends the same restaurant name property as the pop-up event, but tracks it as Call
     * Restaurant.
     */
    fun onCallRestaurant(context: Context?, restaurantName: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel CallNonSignedRestaurant Event (JSON invalid)")
        }

        mixpanel.track(EventName.CALL_RESTAURANT.key, properties)
    }

    /**
     * The import type is stored under the Location key, the same key that the sign-up and login
     * events use.
     */
    fun onImportReservation(context: Context?, type: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.LOCATION.key, type)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel onImportReservation Event (JSON invalid)")
        }

        mixpanel.track(EventName.IMPORT_RESERVATION.key, properties)
    }

    fun onFilterOpen(context: Context?) {
        getMixpanelInstance(context).track(EventName.FILTER_OPEN.key)
    }

    fun onFilterApplied(context: Context?) {
        getMixpanelInstance(context).track(EventName.FILTER_APPLIED.key)
    }

    fun onUpdatePassword(context: Context?) {
        getMixpanelInstance(context).track(EventName.UPDATE_PASSWORD.key)
    }

    fun onSearchOpen(context: Context?) {
        getMixpanelInstance(context).track(EventName.SEARCH_OPEN.key)
    }

    fun onSearchTermEntered(context: Context?) {
        getMixpanelInstance(context).track(EventName.SEARCH_TERM_ENTERED.key)
    }

    fun onCollectionsOpened(context: Context?) {
        getMixpanelInstance(context).track(EventName.COLLECTIONS_OPEN.key)
    }

    fun onExperienceOpen(context: Context?, restaurantName: String?, experienceName: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.EXPERIENCE_NAME.key, experienceName)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel ReservationPlacedConfirmed Event (JSON invalid)")
        }

        mixpanel.track(EventName.EXPERIENCE_OPEN.key, properties)
    }

    fun onCollectionSelected(context: Context?, collectionName: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.COLLECTION_NAME.key, collectionName)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)")
        }

        mixpanel.track(EventName.COLLECTION_SELECTED.key, properties)
    }

    fun onOpenTripAdvisor(context: Context?, restaurantName: String?, restaurantCategory: String?, foodType: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)")
        }

        mixpanel.track(EventName.OPEN_TRIP_ADVISOR.key, properties)
    }

    fun onOpenMenu(context: Context?, restaurantName: String?, restaurantCategory: String?, foodType: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.RESTAURANT_CATEGORY.key, restaurantCategory)
            properties.put(PropertyKey.FOOD_TYPE.key, foodType)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)")
        }

        mixpanel.track(EventName.OPEN_MENU.key, properties)
    }

    fun onOpenFlyer(context: Context?, restaurantName: String?, experienceName: String?) {
        val mixpanel = getMixpanelInstance(context)
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.RESTAURANT_NAME.key, restaurantName)
            properties.put(PropertyKey.EXPERIENCE_NAME.key, experienceName)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)")
        }

        mixpanel.track(EventName.OPEN_FLYER.key, properties)
    }

    /**
     * Accepts null; with null, the next onUserLogin throws at its !! read.
     */
    fun setLoginLocation(loginLocation: LocationValue?) {
        this.loginLocation = loginLocation
    }

    /**
     * Starts a Mixpanel timer for the event name; the next track call with that name has the
     * elapsed duration added.
     */
    fun timeEvent(context: Context?, event: MixpanelUtils.EventName) {
        getMixpanelInstance(context).timeEvent(event.key)
    }

    /**
     * Registers SortingType as a persistent super property, sent with every later event. A null
     * prop adds no key to the object, so registering it sets nothing.
     */
    fun registerSuperProperty(context: Context?, prop: String?) {
        val properties = JSONObject()

        try {
            properties.put(PropertyKey.SORTING_TYPE.key, prop)
        } catch (exception: JSONException) {
            Timber.e(exception, "Failed to register super property")
        }

        getMixpanelInstance(context).registerSuperProperties(properties)
    }

    /**
     * onBookingStart reads the start location stored here. The location stays set for later
     * bookings until it is replaced.
     */
    fun timeBookingStart(context: Context?, startLocationValue: StartLocationValue) {
        timeEvent(context, MixpanelUtils.EventName.BOOKING_START)
        StartLocationValue.setCurrentStartLocation(startLocationValue)
    }

    /**
     * The order matters. Queued events are flushed under the logged-in id first, initMixpanel then
     * identifies with the stored anonymous id, and realisePeople clears name, email and phone on
     * the profile identified at that point.
     */
    fun onUserLogout(context: Context) {
        commitEvents(context)
        initMixpanel(context)
        realisePeople(context)
    }

    fun commitEvents(context: Context?) {
        val mixpanel = MixpanelAPI.getInstance(context, PROJECT_TOKEN)

        mixpanel.flush()
    }

    /**
     * Updates the selected region on the current people profile only; no event is tracked.
     */
    fun onSelectedRegionChange(context: Context?, region: Region) {
        val mixpanel = MixpanelAPI.getInstance(context, PROJECT_TOKEN)
        val people = mixpanel.people

        people.set(PropertyKey.SELECTED_REGION.key, region.name())
    }

    /**
     * Overwrites the four contact fields; with a null account, each one is set to null.
     */
    fun onEditAccount(context: Context?, account: Account?) {
        val mixpanel = MixpanelAPI.getInstance(context, PROJECT_TOKEN)
        val people = mixpanel.people

        people.set(PropertyKey.FIRST_NAME.key, account?.firstName())
        people.set(PropertyKey.LAST_NAME.key, account?.lastName())
        people.set(PropertyKey.EMAIL.key, account?.email())
        people.set(PropertyKey.PHONE.key, account?.phone())
    }

    /**
     * Acts only when the account id differs from the profile's current distinct id, so repeated
     * calls for the same account send nothing. Queued data is flushed before identify so that it
     * is sent before the id changes. A null account throws at !! and is caught below, then logged
     * as Account is null. The account's region id is written under selected region, and the stored
     * attribution is sent to the new profile.
     */
    fun updatePeople(context: Context?, account: Account?) {
        try {
            val mixpanel = MixpanelAPI.getInstance(context, PROJECT_TOKEN)
            val people = mixpanel.people

            if (account!!.id() != people.distinctId) {
                mixpanel.flush()
                mixpanel.identify(account.id())
                people.identify(account.id())

                people.set(PropertyKey.FIRST_NAME.key, account.firstName())
                people.set(PropertyKey.LAST_NAME.key, account.lastName())
                people.set(PropertyKey.EMAIL.key, account.email())
                people.set(PropertyKey.PHONE.key, account.phone())
                people.set(PropertyKey.SELECTED_REGION.key, account.regionId())

                updateAdjustAttributionForPeople(context)
            }
        } catch (nep: NullPointerException) {
            Timber.e(nep, account?.toString() ?: "Account is null")
        }
    }

    /**
     * Sets first name, last name, email and phone to null on whichever profile is identified when
     * it runs; onUserLogout calls it after re-identifying.
     */
    private fun realisePeople(context: Context?) {
        val mixpanel = MixpanelAPI.getInstance(context, PROJECT_TOKEN)
        val people = mixpanel.people

        people.set(PropertyKey.FIRST_NAME.key, null)
        people.set(PropertyKey.LAST_NAME.key, null)
        people.set(PropertyKey.EMAIL.key, null)
        people.set(PropertyKey.PHONE.key, null)
    }

    /**
     * Each key is the literal event name sent to Mixpanel, so renaming a key changes the name
     * recorded for every later event of that kind.
     */
    enum class EventName(var key: String) {
        APP_OPEN("App Open"),
        SIGN_UP_START("Sign-up (start)"),
        SIGN_UP_COMPLETE("Sign-up (complete)"),
        LOG_IN("Log in"),
        SIGN_UP_LATER("Sign-up later"),
        VIEW_LIST_PAGE("View list page"),
        MAP_VIEW("Map View"),
        RESTAURANT_PROFILE_VIEW("Restaurant Profile View"),
        BOOKING_START("Booking (start)"),
        BOOKING_SEARCH("Booking (search)"),
        BOOKING_CONFIRMED_TIME("Booking (confirm time)"),
        BOOKING_FINALISE("Booking (Finalise)"),
        BOOKING_CONFIRMED("Booking (confirmed)"),
        BOOKING_CANCELED("Booking (cancelled)"),
        CALL_POP_UP("Call (pop-up)"),
        CALL_RESTAURANT("Call Restaurant"),
        FILTER_OPEN("Filter Open"),
        FILTER_APPLIED("Filter Applied"),
        SEARCH_OPEN("Search Open"),
        SEARCH_TERM_ENTERED("Search Term Entered"),
        COLLECTIONS_OPEN("Collections Open"),
        COLLECTION_SELECTED("Collection Selected"),
        OPEN_TRIP_ADVISOR("Open Trip Advisor"),
        OPEN_MENU("Open Menu"),
        OPEN_FLYER("Open Experience Flyer"),
        UPDATE_PASSWORD("Update password"),
        EXPERIENCE_OPEN("Experience Open"),
        IMPORT_RESERVATION("Imported Reservation"),
        MAP_ZOOM("Map Zoom"),
        PAYMENT_WEBVIEW_OPENED("reservation.payment_webview.opened"),
        PAYMENT_WEBVIEW_SUCCESS("reservation.payment_webview.payment_success"),
        PREFERENCE_SELECTED("reservation.availability.preference_selected"),
        PREFERENCE_NAME("preference_name")
    }

    /**
     * Keys that start with $ are Mixpanel's reserved people properties. The backslash stops Kotlin
     * from reading $ as a string template.
     */
    private enum class PropertyKey(var key: String) {
        LOCATION("Location"),
        REGION("Region"),
        COVERS("Covers"),
        RESTAURANT_NAME("Restaurant Name"),
        EXPERIENCE_NAME("Experience Name"),
        RESTAURANT_CATEGORY("Restaurant Category"),
        FOOD_TYPE("Food Type"),
        DEAL("Deal"),
        COLLECTION_NAME("Collection name"),
        REVENUE("Revenue"),
        START_LOCATION("Start location"),
        SELECTED_TIME("Time"),
        PARTY_SIZE("Party size"),
        FIRST_NAME("\$first_name"),
        LAST_NAME("\$last_name"),
        EMAIL("\$email"),
        PHONE("\$phone"),
        SELECTED_REGION("selected region"),
        BOOKING("Booking Count"),
        IS_EXPERIENCE("Experience"),
        SORTING_TYPE("SortingType"),
        DISTANCE("Distance"),
        ZOOM("Zoom")
    }

    enum class SortingValue(var value: String) {
        POPULARITY("Popularity"),
        NEARBY("NearBy")
    }

    /**
     * These values are sent as Location by the sign-up and login events.
     */
    enum class LocationValue(var value: String) {
        ONBOARDING("Onboarding"),
        PROFILE("Profile"),
        BOOKING("Booking"),
        RESERVATION_DETAILS("Reservation details")
    }

    /**
     * The companion holds one global start location shared by all callers, starting at
     * PROFILE_PAGE.
     */
    enum class StartLocationValue(var value: String) {
        LIST_PAGE("list page"),
        PROFILE_PAGE("profile page"),
        EXPERIENCE_PAGE("experience page"),
        RESERVATION_DETAILS_PAGE("reservations details page");

        companion object {
            private var currentStartLocation = PROFILE_PAGE

            fun getCurrentStartLocation() = currentStartLocation

            fun setCurrentStartLocation(startLocationValue: StartLocationValue) {
                currentStartLocation = startLocationValue
            }
        }
    }

    private enum class RegionValue(var value: String) {
        BAHRAIN("Bahrain"),
        DUBAI("Dubai")
    }

    /**
     * The Adjust keys are used both as super properties and as people properties, so the same
     * names appear in both places. FIRST_TIME is used only as a super property.
     */
    internal enum class SuperPropName(val key: String) {
        NETWORK("[Adjust]Network"),
        CAMPAIGN("[Adjust]Campaign"),
        AD_GROUP("[Adjust]Ad Group"),
        CREATIVE("[Adjust]Creative"),
        FIRST_TIME("First Time Open")
    }
}
