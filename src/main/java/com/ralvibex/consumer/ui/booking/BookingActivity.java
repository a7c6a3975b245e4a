/*
 * Sets up booking state for the flow and moves it between steps. onCreate fills resourceManager
 * from the launch extras, then picks the booking from saved state, the extras, or a new default.
 * showBookingFragment then reads that state back. onBookingDateSelected logs analytics and moves
 * to BookingNotesFragment. onDestroy clears the manager, and onSaveInstanceState keeps the booking
 * so a recreated activity can restore it. The three start overloads each put a different set of
 * extras.
 */
package com.ralvibex.consumer.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvibex.consumer.ui.booking.date.BookingDateFragment;

import com.ralvibex.consumer.ui.booking.notes.BookingNotesFragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.base.EatFragment;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.BookingEntity;
import com.ralvibex.consumer.data.model.OnlineSeatingShift;
import com.ralvibex.consumer.data.model.Preference;
import com.ralvibex.consumer.data.model.Restaurant;

import com.ralvibex.consumer.utils.ResourceManager;
import com.ralvibex.consumer.utils.MixpanelUtils;
import com.ralvibex.consumer.utils.EatUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.joda.time.LocalDateTime;
import org.parceler.Parcels;

import com.ralvibex.consumer.domain.BookingInteractor;
import com.ralvibex.consumer.domain.SessionManager;

/**
 * Booking flow host: loads restaurant, optional experience and optional existing booking from the
 * launch extras into the shared ResourceManager, then shows BookingDateFragment.
 */
public final class BookingActivity extends BookingBaseActivity {
    /**
     * Set by injection during super.onCreate, so it is usable from the next line of onCreate
     * onward.
     */
    public ResourceManager resourceManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_booking);
        Bundle extras = getIntent().getExtras();
        // Every start overload puts extras, so a launch made any other way fails here.
        Intrinsics.checkNotNull(extras);
        // The restaurant is always taken from the launch extras, on every create.
        Restaurant restaurant = (Restaurant) Parcels.unwrap(extras.getParcelable(Restaurant.TAG));
        // Absent unless started with an experience, so experience may be null from
        // here on.
        Restaurant.Experience experience = (Restaurant.Experience) Parcels.unwrap(extras.getParcelable(Restaurant.Experience.TAG));
        resourceManager.setRestaurant(restaurant);
        resourceManager.setExperience(experience);
        BookingEntity bookingEntity;
        // Order of precedence: saved state first, so edits survive recreation; then a booking
        // passed at launch; otherwise a new default booking.
        if (bundle != null && bundle.containsKey(BookingEntity.TAG)) {
            bookingEntity = (BookingEntity) Parcels.unwrap(bundle.getParcelable(BookingEntity.TAG));
        } else if (getIntent().getExtras().containsKey(BookingEntity.TAG)) {
            Object unwrap = Parcels.unwrap(extras.getParcelable(BookingEntity.TAG));
            Intrinsics.checkNotNullExpressionValue(unwrap, "{\n            Parcels.un…ingEntity.TAG))\n        }");
            bookingEntity = (BookingEntity) unwrap;
        } else {
            // A new booking gets the account's phone when logged in, 2 covers, and a default time.
            bookingEntity = new BookingEntity();
            SessionManager sessionManager = getSessionManager();
            Intrinsics.checkNotNull(sessionManager);
            if (sessionManager.isLoggedIn()) {
                Account account = sessionManager.getAccount();
                Intrinsics.checkNotNull(account);
                bookingEntity.phone(account.phone());
            }
            // The default is today at 20:00 while that is still ahead. At 18:30 the time stays
            // 20:00. At 21:15, closestDateTime's result from the shifts, notice duration and
            // experience is used instead.
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime withTime = now.withTime(20, 0, 0, 0);
            List<OnlineSeatingShift> list = restaurant.onlineSeatingShifts();
            Number reservationNoticeDuration = restaurant.reservationNoticeDuration();
            Intrinsics.checkNotNullExpressionValue(reservationNoticeDuration, "restaurant.reservationNoticeDuration()");
            LocalDateTime nextAvailableTime = BookingInteractor.closestDateTime(list, reservationNoticeDuration.intValue(), experience);
            // Stays at 20:00 if the slot has passed and no next available time could be found.
            if (!now.isBefore(withTime) && nextAvailableTime != null) {
                withTime = nextAvailableTime;
            }
            Intrinsics.checkNotNull(withTime);
            bookingEntity.dateTime(withTime);
            bookingEntity.covers(2);
        }
        // Stored before showBookingFragment, which reads it back.
        resourceManager.setBookingInfo(bookingEntity);
        // Only the experience start sets this extra; the other launch paths give null.
        resourceManager.setExperienceDate((LocalDateTime) extras.getSerializable("EXPERIENCE_DATE"));
        if (bundle == null) {
            showBookingFragment();
        }
        // Back goes through the shown step first: the confirmation closes the flow, the password step goes on to it.
        setBackPressHandler(() -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
            // Returns false when the shown fragment is not an EatFragment or did not handle back.
            return fragment instanceof EatFragment && ((EatFragment<?>) fragment).onBackPressed();
        });
    }

    /**
     * Must run after onCreate has filled resourceManager; the null checks below throw otherwise.
     */
    private final void showBookingFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Restaurant restaurant = resourceManager.getRestaurant();
        Intrinsics.checkNotNull(restaurant);
        BookingEntity booking = resourceManager.getBookingInfo();
        Intrinsics.checkNotNull(booking);
        // Shown on a fresh create only; after recreation the restored step stays and reads whatever
        // the view model holds at that point.
        beginTransaction.replace(R.id.content, BookingDateFragment.getInstance(restaurant, booking)).commit();
    }

    @Override
    protected void onDestroy() {
        // onDestroy also runs when the activity is recreated, which is why the booking is saved in
        // onSaveInstanceState and restored in onCreate.
        super.onDestroy();
        resourceManager.clearResources();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Intrinsics.checkNotNullParameter(persistableBundle, "outPersistentState");
        bundle.putParcelable(Restaurant.TAG, Parcels.wrap(this.resourceManager.getRestaurant()));
        bundle.putParcelable(Restaurant.Experience.TAG, Parcels.wrap(this.resourceManager.getExperience()));
        bundle.putParcelable(BookingEntity.TAG, Parcels.wrap(this.resourceManager.getBookingInfo()));
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Only the booking is saved here, because onCreate reads it from saved state first. The
        // restaurant and experience come from the launch extras again.
        bundle.putParcelable(BookingEntity.TAG, Parcels.wrap(this.resourceManager.getBookingInfo()));
        super.onSaveInstanceState(bundle);
    }

    public final void onBookingDateSelected(Preference preference, String payment) {
        BookingEntity booking = resourceManager.getBookingInfo();
        Intrinsics.checkNotNull(booking);
        // A null booking id marks a new booking, so onBookingStart is logged only for new
        // bookings, while onBookingFinalise is logged for both new and existing ones.
        if (booking.bookingId() == null) {
            MixpanelUtils mixpanelTracker = MixpanelUtils.INSTANCE;
            Context applicationContext = getApplicationContext();
            Restaurant restaurant = resourceManager.getRestaurant();
            Intrinsics.checkNotNull(restaurant);
            String restaurantName = EatUtils.safeValue(restaurant.name());
            String establishmentType = EatUtils.safeValue(restaurant.establishmentType());
            mixpanelTracker.onBookingStart(applicationContext, restaurantName, establishmentType, EatUtils.safeValue(restaurant.cuisineName()));
        }
        MixpanelUtils mixpanelTracker = MixpanelUtils.INSTANCE;
        Context applicationContext = getApplicationContext();
        Restaurant restaurant = resourceManager.getRestaurant();
        Intrinsics.checkNotNull(restaurant);
        String restaurantName = EatUtils.safeValue(restaurant.name());
        String establishmentType = EatUtils.safeValue(restaurant.establishmentType());
        String cuisineName = EatUtils.safeValue(restaurant.cuisineName());
        int covers = booking.covers();
        LocalDateTime dateTime = booking.dateTime();
        // Throws if the booking has no date and time at this point.
        Intrinsics.checkNotNullExpressionValue(dateTime, "resourceManager!!.bookingInfo!!.dateTime()");
        mixpanelTracker.onBookingFinalise(applicationContext, restaurantName, establishmentType, cuisineName, covers, dateTime);
        Fragment newInstance = BookingNotesFragment.getInstance(preference, payment);
        // Added to the back stack under "DateToNotes", so back returns to the date step.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).addToBackStack("DateToNotes").commit();
    }

    /**
     * Starts a new booking with no experience; EXPERIENCE_DATE is absent, so the experience date
     * is null.
     */
    public static void start(Context context, Restaurant restaurant) {
        Intrinsics.checkNotNullParameter(context, "from");
        Intrinsics.checkNotNullParameter(restaurant, "restaurant");
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtra(Restaurant.TAG, Parcels.wrap(restaurant));
        context.startActivity(intent);
    }

    /**
     * The date is not null-checked and is passed through as given.
     */
    public static void start(Context context, Restaurant restaurant, Restaurant.Experience experience, LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(context, "from");
        Intrinsics.checkNotNullParameter(restaurant, "restaurant");
        Intrinsics.checkNotNullParameter(experience, "experience");
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtra(Restaurant.TAG, Parcels.wrap(restaurant));
        intent.putExtra(Restaurant.Experience.TAG, Parcels.wrap(experience));
        intent.putExtra("EXPERIENCE_DATE", localDateTime);
        context.startActivity(intent);
    }

    /**
     * Passes an existing booking, which onCreate uses unless saved state holds one.
     */
    public static void start(Context context, Restaurant restaurant, BookingEntity bookingEntity) {
        Intrinsics.checkNotNullParameter(context, "from");
        Intrinsics.checkNotNullParameter(restaurant, "restaurant");
        Intrinsics.checkNotNullParameter(bookingEntity, "booking");
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtra(Restaurant.TAG, Parcels.wrap(restaurant));
        intent.putExtra(BookingEntity.TAG, Parcels.wrap(bookingEntity));
        context.startActivity(intent);
    }
}
