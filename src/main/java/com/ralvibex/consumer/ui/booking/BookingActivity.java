package com.ralvibex.consumer.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.booking.BookingFragment;

import app.booking.notes.BookingNotesFragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.BookingEntity;
import com.ralvibex.consumer.data.model.OnlineSeatingShift;
import com.ralvibex.consumer.data.model.Preference;
import com.ralvibex.consumer.data.model.Restaurant;

import common.BookingViewModel;
import app.analytics.MixpanelTracker;
import app.analytics.ObjectUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.joda.time.LocalDateTime;
import org.parceler.Parcels;

import session.SeatingTimeUtils;
import session.SessionManager;

/**
 * Booking flow host: loads restaurant, optional experience and optional existing booking from the
 * launch extras into the shared BookingViewModel, then shows BookingFragment.
 */
public final class BookingActivity extends BookingBaseActivity {
    public static final Launcher Companion = new Launcher(null);
    public BookingViewModel bookingViewModel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_booking);
        // Every launcher puts the restaurant in the extras, so they are required here; a start
        // without extras fails at once.
        Bundle extras = getIntent().getExtras();
        Intrinsics.checkNotNull(extras);
        Restaurant restaurant = (Restaurant) Parcels.unwrap(extras.getParcelable(Restaurant.TAG));
        Bundle extras2 = getIntent().getExtras();
        Intrinsics.checkNotNull(extras2);
        // Absent when started through start or startWithBooking, so experience may be null from
        // here on.
        Restaurant.Experience experience = (Restaurant.Experience) Parcels.unwrap(extras2.getParcelable(Restaurant.Experience.TAG));
        BookingViewModel bookingViewModel2 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel2);
        bookingViewModel2.setRestaurant(restaurant);
        BookingViewModel bookingViewModel3 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel3);
        bookingViewModel3.setExperience(experience);
        BookingEntity bookingEntity;
        // An existing booking is edited as given; otherwise a new one is built with defaults
        // below.
        if (getIntent().getExtras().containsKey(BookingEntity.TAG)) {
            Bundle extras3 = getIntent().getExtras();
            Intrinsics.checkNotNull(extras3);
            Object unwrap = Parcels.unwrap(extras3.getParcelable(BookingEntity.TAG));
            Intrinsics.checkNotNullExpressionValue(unwrap, "{\n            Parcels.un…ingEntity.TAG))\n        }");
            bookingEntity = (BookingEntity) unwrap;
        } else {
            bookingEntity = new BookingEntity();
            SessionManager sessionManager = getSessionManager();
            Intrinsics.checkNotNull(sessionManager);
            if (sessionManager.isLoggedIn()) {
                SessionManager sessionManager2 = getSessionManager();
                Intrinsics.checkNotNull(sessionManager2);
                Account account = sessionManager2.getAccount();
                Intrinsics.checkNotNull(account);
                // A logged-in user's phone is filled in in advance; guests start with no phone.
                bookingEntity.phone(account.phone());
            }
            LocalDateTime now = LocalDateTime.now();
            // The default slot is 20:00 today; once that time has been reached it switches to the
            // next seating time that respects the restaurant's notice period.
            LocalDateTime withTime = now.withTime(20, 0, 0, 0);
            List<OnlineSeatingShift> list = restaurant.onlineSeatingShifts();
            Number reservationNoticeDuration = restaurant.reservationNoticeDuration();
            Intrinsics.checkNotNullExpressionValue(reservationNoticeDuration, "restaurant.reservationNoticeDuration()");
            // Computed even when 20:00 is still ahead and the value is not used.
            LocalDateTime nextAvailableTime = SeatingTimeUtils.nextAvailableTime(list, reservationNoticeDuration.intValue(), experience);
            if (!now.isBefore(withTime)) {
                withTime = nextAvailableTime;
            }
            // Fails if the 20:00 slot has passed and no next available time could be found.
            Intrinsics.checkNotNull(withTime);
            bookingEntity.dateTime(withTime);
            // New bookings default to two covers.
            bookingEntity.covers(2);
        }
        BookingViewModel bookingViewModel4 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel4);
        bookingViewModel4.setBooking(bookingEntity);
        BookingViewModel bookingViewModel5 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel5);
        Bundle extras4 = getIntent().getExtras();
        Intrinsics.checkNotNull(extras4);
        // Only startWithExperience sets this extra; the other launch paths give null.
        bookingViewModel5.setExperienceDate((LocalDateTime) extras4.getSerializable("EXPERIENCE_DATE"));
        showBookingFragment();
    }

    private final void showBookingFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        BookingFragment.Factory factory = BookingFragment.Companion;
        BookingViewModel bookingViewModel2 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel2);
        Restaurant restaurant = bookingViewModel2.getRestaurant();
        Intrinsics.checkNotNull(restaurant);
        BookingViewModel bookingViewModel3 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel3);
        BookingEntity booking = bookingViewModel3.getBooking();
        Intrinsics.checkNotNull(booking);
        // Replaced on every create; the booking shown after recreation is whatever the view model
        // holds at that point.
        beginTransaction.replace(R.id.content, factory.newInstance(restaurant, booking)).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BookingViewModel bookingViewModel2 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel2);
        // Clears shared booking state so the next BookingActivity does not start with this one's
        // data.
        bookingViewModel2.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Intrinsics.checkNotNullParameter(persistableBundle, "outPersistentState");
        // Saved under the same keys onCreate reads, so a restored intent-like bundle carries
        // restaurant, experience and current booking.
        bundle.putParcelable(Restaurant.TAG, Parcels.wrap(this.bookingViewModel.getRestaurant()));
        bundle.putParcelable(Restaurant.Experience.TAG, Parcels.wrap(this.bookingViewModel.getExperience()));
        bundle.putParcelable(BookingEntity.TAG, Parcels.wrap(this.bookingViewModel.getBooking()));
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    public final void navigateToNotes(Preference preference, String str) {
        BookingViewModel bookingViewModel2 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel2);
        BookingEntity booking = bookingViewModel2.getBooking();
        Intrinsics.checkNotNull(booking);
        // A booking with no id is new, so only new bookings are tracked as a started reservation;
        // both new and existing ones are tracked as finalised below.
        if (booking.bookingId() == null) {
            MixpanelTracker mixpanelTracker = MixpanelTracker.INSTANCE;
            Context applicationContext = getApplicationContext();
            BookingViewModel bookingViewModel3 = this.bookingViewModel;
            Intrinsics.checkNotNull(bookingViewModel3);
            Restaurant restaurant = bookingViewModel3.getRestaurant();
            Intrinsics.checkNotNull(restaurant);
            // Null restaurant fields are sent to analytics as empty strings.
            String orEmptyString = ObjectUtils.orEmptyString(restaurant.name());
            BookingViewModel bookingViewModel4 = this.bookingViewModel;
            Intrinsics.checkNotNull(bookingViewModel4);
            Restaurant restaurant2 = bookingViewModel4.getRestaurant();
            Intrinsics.checkNotNull(restaurant2);
            String orEmptyString2 = ObjectUtils.orEmptyString(restaurant2.establishmentType());
            BookingViewModel bookingViewModel5 = this.bookingViewModel;
            Intrinsics.checkNotNull(bookingViewModel5);
            Restaurant restaurant3 = bookingViewModel5.getRestaurant();
            Intrinsics.checkNotNull(restaurant3);
            mixpanelTracker.trackStartReservation(applicationContext, orEmptyString, orEmptyString2, ObjectUtils.orEmptyString(restaurant3.cuisineName()));
        }
        MixpanelTracker mixpanelTracker2 = MixpanelTracker.INSTANCE;
        Context applicationContext2 = getApplicationContext();
        BookingViewModel bookingViewModel6 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel6);
        Restaurant restaurant4 = bookingViewModel6.getRestaurant();
        Intrinsics.checkNotNull(restaurant4);
        String orEmptyString3 = ObjectUtils.orEmptyString(restaurant4.name());
        BookingViewModel bookingViewModel7 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel7);
        Restaurant restaurant5 = bookingViewModel7.getRestaurant();
        Intrinsics.checkNotNull(restaurant5);
        String orEmptyString4 = ObjectUtils.orEmptyString(restaurant5.establishmentType());
        BookingViewModel bookingViewModel8 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel8);
        Restaurant restaurant6 = bookingViewModel8.getRestaurant();
        Intrinsics.checkNotNull(restaurant6);
        String orEmptyString5 = ObjectUtils.orEmptyString(restaurant6.cuisineName());
        BookingViewModel bookingViewModel9 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel9);
        BookingEntity booking2 = bookingViewModel9.getBooking();
        Intrinsics.checkNotNull(booking2);
        int covers = booking2.covers();
        BookingViewModel bookingViewModel10 = this.bookingViewModel;
        Intrinsics.checkNotNull(bookingViewModel10);
        BookingEntity booking3 = bookingViewModel10.getBooking();
        Intrinsics.checkNotNull(booking3);
        LocalDateTime dateTime = booking3.dateTime();
        Intrinsics.checkNotNullExpressionValue(dateTime, "resourceManager!!.bookingInfo!!.dateTime()");
        mixpanelTracker2.trackBookingFinalise(applicationContext2, orEmptyString3, orEmptyString4, orEmptyString5, covers, dateTime);
        Fragment newInstance = BookingNotesFragment.Companion.newInstance(preference, str);
        // Added to the back stack so back from the notes returns to the booking screen instead of
        // closing the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).addToBackStack("DateToNotes").commit();
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        private Launcher() {
        }

        /**
         * Plain start: no experience and no existing booking, so onCreate builds a fresh booking.
         */
        public final void start(Context context, Restaurant restaurant) {
            Intrinsics.checkNotNullParameter(context, "from");
            Intrinsics.checkNotNullParameter(restaurant, "restaurant");
            Intent intent = new Intent(context, BookingActivity.class);
            intent.putExtra(Restaurant.TAG, Parcels.wrap(restaurant));
            context.startActivity(intent);
        }

        /**
         * localDateTime may be null and is passed through as the experience date.
         */
        public final void startWithExperience(Context context, Restaurant restaurant, Restaurant.Experience experience, LocalDateTime localDateTime) {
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
         * Opens the flow on an existing booking, which onCreate uses as given without defaults.
         */
        public final void startWithBooking(Context context, Restaurant restaurant, BookingEntity bookingEntity) {
            Intrinsics.checkNotNullParameter(context, "from");
            Intrinsics.checkNotNullParameter(restaurant, "restaurant");
            Intrinsics.checkNotNullParameter(bookingEntity, "booking");
            Intent intent = new Intent(context, BookingActivity.class);
            intent.putExtra(Restaurant.TAG, Parcels.wrap(restaurant));
            intent.putExtra(BookingEntity.TAG, Parcels.wrap(bookingEntity));
            context.startActivity(intent);
        }
    }
}
