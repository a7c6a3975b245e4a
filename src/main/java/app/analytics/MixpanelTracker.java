/*
 * Sends the app's analytics to Mixpanel. Each track method builds a JSONObject of labelled
 * properties and sends it under an Event label, while other methods write profile values, super
 * properties and the distinct id. The Mixpanel instance is looked up from the Context with the
 * same token on every call rather than held in a field. Static state links separate calls:
 * setAttribution's value feeds the super properties and AttributionProperties, setLoginLocation
 * feeds trackLogin, and the PageLocation current page set by startBooking feeds
 * trackStartReservation. Keys come from nested enum labels, and JSON failures are logged, not
 * thrown.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.Region;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import logging.Logger;

import java.util.Objects;
import java.util.UUID;

import org.joda.time.LocalDateTime;
import org.json.JSONException;
import org.json.JSONObject;

public final class MixpanelTracker {

    /**
     * The constructor is private, so this is the only instance; trackLogin, resetUserSession and
     * other methods route their calls through it.
     */
    public static final MixpanelTracker INSTANCE = new MixpanelTracker();
    /**
     * Set by setLoginLocation and read by trackLogin, so a location must be set before a login is
     * tracked.
     */
    private static LocationValue loginLocation;
    private static LocationValue signUpLocation;
    /**
     * Holds the last attribution passed to setAttribution and stays null until then;
     * registerAttribution does nothing while it is null.
     */
    private static AdjustAttribution attribution;

    private MixpanelTracker() {
    }

    /**
     * AttributionProperties calls this, since the field itself is private, and builds its map from
     * the value returned.
     */
    public static final AdjustAttribution getAttribution() {
        return MixpanelTracker.attribution;
    }

    /**
     * This enum is package-private so AttributionProperties can use the same labels; the four
     * Adjust keys are shared by the super properties and the profile map, and FIRST_TIME is used
     * only by the first-run super property.
     */
    enum AttributionKey {
        NETWORK("[Adjust]Network"),
        CAMPAIGN("[Adjust]Campaign"),
        AD_GROUP("[Adjust]Ad Group"),
        CREATIVE("[Adjust]Creative"),
        FIRST_TIME("First Time Open");

        public final String getLabel() {
            return label;
        }

        private final String label;

        private AttributionKey(String label) {
            this.label = label;
        }

    }

    /**
     * Callback for updateSuperProperties. It reads the first_run flag, which defaults to true when
     * absent, stores false once it has read true, and adds the flag under the First Time Open
     * label. For example, on a fresh install the first call adds true and stores false, so every
     * later call adds false. It returns the same object it was given, with the property added.
     */
    private static final JSONObject addFirstTimeProperty(Context context, JSONObject jsonObject) {
        try {
            // Mode 0 is Context.MODE_PRIVATE; the same preferences file also holds distinct_id and
            // init_push_handling, which initDistinctId uses.
            SharedPreferences preferences = context.getSharedPreferences("com.ralvibex.consumer", 0);
            boolean isFirstRun = preferences.getBoolean("first_run", true);

            if (isFirstRun) {
                preferences.edit().putBoolean("first_run", false).apply();
            }

            jsonObject.put(AttributionKey.FIRST_TIME.getLabel(), isFirstRun);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel Super Properties (JSON invalid)");
        }

        return jsonObject;
    }

    /**
     * Copies the four attribution fields into the super properties passed in by
     * updateSuperProperties and returns that same object. It reads the static field rather than
     * taking an argument, so setAttribution must assign the field before this runs.
     */
    private static final JSONObject addAttributionProperties(JSONObject jsonObject) {
        try {
            AdjustAttribution attribution = MixpanelTracker.attribution;
            jsonObject.put(AttributionKey.NETWORK.getLabel(), attribution.network);

            AdjustAttribution attribution2 = MixpanelTracker.attribution;
            jsonObject.put(AttributionKey.CAMPAIGN.getLabel(), attribution2.campaign);

            AdjustAttribution attribution3 = MixpanelTracker.attribution;
            jsonObject.put(AttributionKey.AD_GROUP.getLabel(), attribution3.adgroup);

            AdjustAttribution attribution4 = MixpanelTracker.attribution;
            jsonObject.put(AttributionKey.CREATIVE.getLabel(), attribution4.creative);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel Super Properties (JSON invalid)");
        }

        return jsonObject;
    }

    /**
     * Skipped while no attribution is known, because AttributionProperties reads every field of it
     * when built; otherwise a new map is passed to b on the People object.
     */
    private final void registerAttribution(Context context) {
        if (MixpanelTracker.attribution != null) {
            getMixpanel(context).A().b(new AttributionProperties());
        }
    }

    /**
     * Passes null for each of the four contact keys to the profile's e method; resetUserSession
     * calls this last, after the distinct id has been applied again.
     */
    private final void clearUserProfile(Context context) {
        MixpanelAPI.People profile = getMixpanel(context).A();
        profile.e(PropertyKey.FIRST_NAME.getLabel(), null);
        profile.e(PropertyKey.LAST_NAME.getLabel(), null);
        profile.e(PropertyKey.EMAIL.getLabel(), null);
        profile.e(PropertyKey.PHONE.getLabel(), null);
    }

    public final void trackOpenFlyer(Context context, String restaurantName, String experienceName) {
        MixpanelAPI mixpanel = getMixpanel(context);

        // As in every property-carrying track method here, a JSONException leaves the object
        // holding only the keys put before the failure, and the event is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), restaurantName);
            jsonObject.put(PropertyKey.EXPERIENCE_NAME.getLabel(), experienceName);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)");
        }

        mixpanel.track(Event.OPEN_FLYER.getLabel(), jsonObject);
    }

    /**
     * A null region sends nothing at all, not even an event without properties.
     */
    public final void trackViewListPage(Context context, Region region) {
        if (region == null) {
            return;
        }

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(PropertyKey.REGION.getLabel(), region.name());
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel ViewListPage Event (JSON invalid)");
        }

        mixpanel.track(Event.VIEW_LIST_PAGE.getLabel(), jsonObject);
    }

    public final void trackAppOpen(Context context) {
        getMixpanel(context).R(Event.APP_OPEN.getLabel());
    }

    public final void trackMapView(Context context) {
        getMixpanel(context).R(Event.MAP_VIEW.getLabel());
    }

    /**
     * The field is assigned first because addAttributionProperties and registerAttribution both
     * read it rather than the argument. The attribution then reaches the super properties and,
     * through registerAttribution, the People object.
     */
    public final void setAttribution(Context context, AdjustAttribution attribution) {
        MixpanelTracker.attribution = attribution;
        getMixpanel(context).updateSuperProperties(MixpanelTracker::addAttributionProperties);
        registerAttribution(context);
    }

    /**
     * After sending the event, this adds 1.0 to the Booking Count profile counter and records a
     * charge of the converted amount for the covers.
     */
    public final void trackBookingConfirmed(final Context context, int covers, String restaurantName, String category, String foodType, String distance) {
        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(PropertyKey.COVERS.getLabel(), covers);
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), restaurantName);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), category);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
            // Revenue is sent as the text form of the converted value, while trackCharge below is
            // given the value itself.
            jsonObject.put(PropertyKey.REVENUE.getLabel(), String.valueOf(AdjustTracker.instance.convertToUsd(covers)));
            jsonObject.put(PropertyKey.DISTANCE.getLabel(), distance);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel ReservationPlacedConfirmed Event (JSON invalid)");
        }

        mixpanel.track(Event.BOOKING_CONFIRMED.getLabel(), jsonObject);

        mixpanel.A().increment(PropertyKey.BOOKING.getLabel(), 1.0);
        mixpanel.A().trackCharge(AdjustTracker.instance.convertToUsd(covers), null);
    }

    public final void trackExperienceOpen(Context context, String restaurantName, String experienceName) {
        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), restaurantName);
            jsonObject.put(PropertyKey.EXPERIENCE_NAME.getLabel(), experienceName);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel ReservationPlacedConfirmed Event (JSON invalid)");
        }

        mixpanel.track(Event.EXPERIENCE_OPEN.getLabel(), jsonObject);
    }

    public final void trackImportReservation(Context context, String location) {
        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(PropertyKey.LOCATION.getLabel(), location);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel onImportReservation Event (JSON invalid)");
        }

        mixpanel.track(Event.IMPORT_RESERVATION.getLabel(), jsonObject);
    }

    /**
     * Party size goes in as a string, and the time as the Joda LocalDateTime toString text in
     * ISO-8601 form.
     */
    public final void trackBookingFinalise(Context context, String restaurantName, String category, String foodType, int partySize, LocalDateTime selectedTime) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), restaurantName);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), category);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
            jsonObject.put(PropertyKey.PARTY_SIZE.getLabel(), String.valueOf(partySize));
            jsonObject.put(PropertyKey.SELECTED_TIME.getLabel(), selectedTime.toString());
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel BookingFinalise Event (JSON invalid)");
        }

        mixpanel.track(Event.BOOKING_FINALISE.getLabel(), jsonObject);
    }

    public final void trackRestaurantProfileView(Context context, String restaurantName, String category, String foodType, boolean isDeal) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), restaurantName);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), category);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
            // The deal flag is stored as a JSON boolean, unlike party size and revenue, which are
            // sent as strings.
            jsonObject.put(PropertyKey.DEAL.getLabel(), isDeal);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)");
        }

        mixpanel.track(Event.RESTAURANT_PROFILE_VIEW.getLabel(), jsonObject);
    }

    /**
     * Generic path for events that carry no properties; startBooking uses it for BOOKING_START. It
     * calls Q, while the dedicated no-property methods call R.
     */
    public final void trackEvent(Context context, Event event) {
        getMixpanel(context).Q(event.getLabel());
    }

    public final void trackSignUpLater(Context context) {
        MixpanelAPI mixpanel = getMixpanel(context);
        mixpanel.R(Event.SIGN_UP_LATER.getLabel());
    }

    /**
     * Stores the sign-up location, sends its label as Location, then identifies the account;
     * locationValue must be non-null because its label is read.
     */
    public final void trackSignUpComplete(Context context, LocationValue locationValue, Account account) {
        signUpLocation = locationValue;

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.LOCATION.getLabel(), locationValue.getLabel());
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel SignUpComplete Event (JSON invalid)");
        }

        mixpanel.track(Event.SIGN_UP_COMPLETE.getLabel(), jsonObject);
        // Identification runs after the event is sent, so a null account, which identifyAccount
        // catches and logs, does not stop the Sign-up (complete) event.
        INSTANCE.identifyAccount(context, account);
    }

    public final void setLoginLocation(LocationValue locationValue) {
        loginLocation = locationValue;
    }

    /**
     * The first-run super property is registered before the event is sent, so on a first run the
     * Log in event goes out after the flag has already been stored as false.
     */
    public final void trackLogin(Context context) {
        INSTANCE.registerFirstTimeProperty(context);

        MixpanelAPI mixpanel = INSTANCE.getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            LocationValue value = loginLocation;
            // Depends on an earlier setLoginLocation call, because the location label is read from
            // the static field.
            jsonObject.put(PropertyKey.LOCATION.getLabel(), value.getLabel());
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel SindUserLogin Event (JSON invalid)");
        }

        mixpanel.track(Event.LOG_IN.getLabel(), jsonObject);
    }

    /**
     * A null account passes null for all four keys, the same values clearUserProfile passes;
     * otherwise the account's four contact fields are passed.
     */
    public final void updatePeopleProfile(Context context, Account account) {
        MixpanelAPI.People profile = getMixpanel(context).A();
        profile.e(PropertyKey.FIRST_NAME.getLabel(), account != null
                ? account.firstName()
                : null);

        profile.e(PropertyKey.LAST_NAME.getLabel(), account != null
                ? account.lastName()
                : null);

        profile.e(PropertyKey.EMAIL.getLabel(), account != null
                ? account.email()
                : null);

        profile.e(PropertyKey.PHONE.getLabel(), account != null
                ? account.phone()
                : null);

    }

    // Re-identifies and fills the profile only when it belongs to a different account.
    public final void identifyAccount(Context context, Account account) {
        try {

            // Looks the instance up directly with the same token string getMixpanel uses.
            MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");

            MixpanelAPI.People person = mixpanel.A();

            // Objects.equals treats two nulls as equal, so a null account id matched by a null
            // result from h skips the whole block and leaves the profile untouched.
            if (!Objects.equals(account.id(), person.h())) {

                // The sequence q, E, d matches resetMixpanel followed by the E and d calls in
                // initDistinctId, here with the account id in place of the stored UUID.
                mixpanel.q();
                mixpanel.E(account.id());
                person.d(account.id());
                person.e(PropertyKey.FIRST_NAME.getLabel(), account.firstName());
                person.e(PropertyKey.LAST_NAME.getLabel(), account.lastName());
                person.e(PropertyKey.EMAIL.getLabel(), account.email());
                person.e(PropertyKey.PHONE.getLabel(), account.phone());
                // The same selected region key is later written by setSelectedRegion, with a
                // region name instead of an id.
                person.e(PropertyKey.SELECTED_REGION.getLabel(), account.regionId());

                // Attribution is passed to the profile again after the switch, and is skipped if
                // setAttribution has not yet supplied one.
                registerAttribution(context);
            }

        } catch (NullPointerException e) {

            // A null account, or any null reached inside the block, ends up here and is logged
            // with the account text or a fixed message instead of reaching the caller.
            Logger.d(e, account != null ? account.toString() : "Account is null");
        }

    }

    /**
     * Order matters. q runs first, then initDistinctId applies the persisted id again, which is
     * the same id as before because it is only regenerated when missing or empty, and then the
     * four contact keys are set to null.
     */
    public final void resetUserSession(Context context) {
        INSTANCE.resetMixpanel(context);

        INSTANCE.initDistinctId(context);

        INSTANCE.clearUserProfile(context);
    }

    public final void resetMixpanel(Context context) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
        mixpanel.q();
    }

    /**
     * Every Mixpanel access goes through here except identifyAccount, resetMixpanel and
     * initDistinctId, which call getInstance themselves; nothing is cached between calls.
     */
    public final MixpanelAPI getMixpanel(Context context) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
        return mixpanel;
    }

    public final void trackSearchTermEntered(Context context) {
        INSTANCE.getMixpanel(context).R(Event.SEARCH_TERM_ENTERED.getLabel());
    }

    public final void trackFilterOpen(Context context) {
        INSTANCE.getMixpanel(context).R(Event.FILTER_OPEN.getLabel());
    }

    public final void trackFilterApplied(Context context) {
        INSTANCE.getMixpanel(context).R(Event.FILTER_APPLIED.getLabel());
    }

    /**
     * Sends BOOKING_START without properties, then records the starting page so that a later
     * trackStartReservation can report where the booking began.
     */
    public final void startBooking(Context context, PageLocation startLocationValue) {
        INSTANCE.trackEvent(context, Event.BOOKING_START);
        PageLocation.Companion.setCurrentPage(startLocationValue);
    }

    public final void trackCallRestaurant(final Context context, final String restaurantName) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), restaurantName);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel CallNonSignedRestaurant Event (JSON invalid)");
        }

        mixpanel.track(Event.CALL_RESTAURANT.getLabel(), jsonObject);
    }

    public final void trackOpenTripAdvisor(Context context, String name, String restaurantCategory, String foodType) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), name);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), restaurantCategory);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)");
        }

        mixpanel.track(Event.OPEN_TRIP_ADVISOR.getLabel(), jsonObject);
    }

    public final void trackOpenMenu(Context context, String name, String restaurantCategory, String foodType) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), name);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), restaurantCategory);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)");
        }

        mixpanel.track(Event.OPEN_MENU.getLabel(), jsonObject);
    }

    public final void trackSearchOpen(Context context) {

        getMixpanel(context).R(Event.SEARCH_OPEN.getLabel());
    }

    public final void trackCollectionsOpen(Context context) {

        getMixpanel(context).R(Event.COLLECTIONS_OPEN.getLabel());
    }

    public final void trackCollectionSelected(Context context, String collectionName) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.COLLECTION_NAME.getLabel(), collectionName);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel RestaurantProfile Event (JSON invalid)");
        }

        mixpanel.track(Event.COLLECTION_SELECTED.getLabel(), jsonObject);
    }

    public final void trackStartReservation(Context context, String name, String restaurantCategory, String foodType) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), name);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), restaurantCategory);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
            // Reads the page last recorded by startBooking, or PROFILE_PAGE if none was ever set,
            // since that is PageLocation's initial value.
            jsonObject.put(PropertyKey.START_LOCATION.getLabel(), PageLocation.Companion.getCurrentPage().getLabel());
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel StartReservation Event (JSON invalid)");
        }

        // Uses the same BOOKING_START label as startBooking, this time with restaurant details and
        // the start page attached.
        mixpanel.track(Event.BOOKING_START.getLabel(), jsonObject);
    }

    public final void trackBookingCanceled(Context context, int covers, String name, String category, String foodType) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.COVERS.getLabel(), covers);
            jsonObject.put(PropertyKey.RESTAURANT_NAME.getLabel(), name);
            jsonObject.put(PropertyKey.RESTAURANT_CATEGORY.getLabel(), category);
            jsonObject.put(PropertyKey.FOOD_TYPE.getLabel(), foodType);
            jsonObject.put(PropertyKey.REVENUE.getLabel(), String.valueOf(AdjustTracker.instance.convertToUsd(covers)));
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel BookingCanceled Event (JSON invalid)");
        }

        mixpanel.track(Event.BOOKING_CANCELED.getLabel(), jsonObject);
        // Mirrors trackBookingConfirmed with -1.0 and the negated amount, so one confirm and one
        // cancel for the same covers leave Booking Count unchanged and the charges summing to
        // zero.
        mixpanel.A().increment(PropertyKey.BOOKING.getLabel(), -1.0);
        mixpanel.A().trackCharge(-AdjustTracker.instance.convertToUsd(covers), null);
    }

    public final void setSelectedRegion(Context context, Region region) {
        MixpanelAPI.People profile = getMixpanel(context).A();
        // Sends the region's name under the same key that identifyAccount fills from
        // account.regionId().
        profile.e(PropertyKey.SELECTED_REGION.getLabel(), region.name());
    }

    // Makes sure a persistent distinct id exists and identifies Mixpanel with it.
    public final void initDistinctId(Context context) {
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
        SharedPreferences prefs = context.getSharedPreferences("com.ralvibex.consumer", 0);
        // A stored empty string counts as missing, so both an absent key and an empty value get a
        // fresh random UUID.
        if (!prefs.contains("distinct_id") || TextUtils.isEmpty(prefs.getString("distinct_id", null))) {
            // apply updates the in-memory preferences at once, so the read below already sees this
            // id.
            prefs.edit().putString("distinct_id", UUID.randomUUID().toString()).apply();
        }
        boolean initPushHandling = prefs.getBoolean("init_push_handling", false);
        // The UUID default applies only if the key is still absent, which the check above rules
        // out, so the stored id is the one passed to E and d.
        String distinctId = prefs.getString("distinct_id", UUID.randomUUID().toString());
        mixpanel.E(distinctId);
        mixpanel.A().d(distinctId);
        if (!initPushHandling) {
            prefs.edit().putBoolean("init_push_handling", true).apply();
        }
    }

    public final void trackUpdatePassword(Context context) {
        getMixpanel(context).R(Event.UPDATE_PASSWORD.getLabel());
    }

    public final void trackMapZoom(Context context, String zoom) {

        MixpanelAPI mixpanel = getMixpanel(context);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.ZOOM.getLabel(), zoom);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register Mixpanel Zoom Event (JSON invalid)");
        }

        mixpanel.track(Event.MAP_ZOOM.getLabel(), jsonObject);
    }

    public final void registerFirstTimeProperty(Context context) {
        // Passes the context to addFirstTimeProperty through the lambda, since the callback needs
        // preferences and updateSuperProperties supplies only the JSON object.
        getMixpanel(context).updateSuperProperties(object -> addFirstTimeProperty(context, object));
    }

    public final void setSortingType(Context context, String item) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(PropertyKey.SORTING_TYPE.getLabel(), item);
        } catch (JSONException e) {
            Logger.d(e, "Failed to register super property");
        }

        // Passed to O even when the put failed, in which case the object is empty.
        getMixpanel(context).O(jsonObject);

    }

    /**
     * Labels for sort choices; setSortingType accepts any String, so nothing here ties its
     * argument to this enum.
     */
    public static enum SortOrder {
        POPULARITY("Popularity"),
        NEARBY("NearBy");

        public final String getLabel() {
            return label;
        }

        private String label;

        private SortOrder(String label) {
            this.label = label;
        }
    }

    /**
     * Pages a booking can start from, with one static current page shared by all callers; it
     * starts as PROFILE_PAGE and changes only through setCurrentPage.
     */
    public static enum PageLocation {
        LIST_PAGE("list page"),
        PROFILE_PAGE("profile page"),
        EXPERIENCE_PAGE("experience page"),
        RESERVATION_DETAILS_PAGE("reservations details page");

        public final String getLabel() {
            return label;
        }

        public static final Companion Companion;

        private static PageLocation currentPage;
        private String label;

        private PageLocation(String label) {
            this.label = label;
        }

        /**
         * Forwards to the enum's static accessors, so Companion and PageLocation read and write
         * the same currentPage field.
         */
        public static final class Companion {
            private Companion() {
            }

            public final PageLocation getCurrentPage() {
                return MixpanelTracker.PageLocation.getCurrentPage();
            }

            public final void setCurrentPage(PageLocation page) {
                MixpanelTracker.PageLocation.setCurrentPage(page);
            }
        }

        static {
            // Runs once at class initialisation, after the constants exist, so PROFILE_PAGE can be
            // used as the default.
            Companion = new Companion();
            currentPage = MixpanelTracker.PageLocation.PROFILE_PAGE;
        }

        public static final PageLocation getCurrentPage() {
            return PageLocation.currentPage;
        }

        public static final void setCurrentPage(PageLocation page) {
            PageLocation.currentPage = page;
        }

    }

    /**
     * Property key labels; the dollar-prefixed ones are Mixpanel's reserved profile fields for
     * name, email and phone.
     */
    private static enum PropertyKey {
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
        FIRST_NAME("$first_name"),
        LAST_NAME("$last_name"),
        EMAIL("$email"),
        PHONE("$phone"),
        SELECTED_REGION("selected region"),
        BOOKING("Booking Count"),
        IS_EXPERIENCE("Experience"),
        SORTING_TYPE("SortingType"),
        DISTANCE("Distance"),
        ZOOM("Zoom");

        public final String getLabel() {
            return label;
        }

        private String label;

        private PropertyKey(String label) {
            this.label = label;
        }
    }

    /**
     * Where a sign-up or login happened; trackSignUpComplete and trackLogin send the label as the
     * Location property.
     */
    public static enum LocationValue {
        ONBOARDING("Onboarding"),
        PROFILE("Profile"),
        BOOKING("Booking"),
        RESERVATION_DETAILS("Reservation details");

        public final String getLabel() {
            return label;
        }

        private String label;

        private LocationValue(String label) {
            this.label = label;
        }
    }

    /**
     * Mixpanel receives the label, not the constant name, so changing a label changes the name
     * under which that event is recorded.
     */
    public static enum Event {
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
        PREFERENCE_NAME("preference_name");

        public final String getLabel() {
            return label;
        }

        private String label;

        private Event(String label) {
            this.label = label;
        }
    }
}
