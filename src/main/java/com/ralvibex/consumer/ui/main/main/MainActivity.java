/*
 * Runs the app's main screen. onCreate wires the toolbar, the bottom navigation and an initially
 * empty reservations pager, attaches the main presenter, and on a fresh start shows the restaurant
 * tabs. A navigation choice replaces the container fragment through showSection, which also hides
 * the shared buttons and the reservation cards until the new section turns them on. The presenters
 * call back through MainActivityView to switch sections, lock tabs, show dialogs, the badge and
 * reservation cards, and open the info or booking screens. The reservations presenter is attached
 * only between onStart and onStop.
 */
package com.ralvibex.consumer.ui.main.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.importing.ImportReservationActivity;
import com.ralvibex.consumer.ui.main.more.MoreFragment;
import com.ralvibex.consumer.ui.main.reservations.ReservationsPagerAdapter;
import com.ralvibex.consumer.ui.main.tabs.TabsFragment;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;
import com.ralvibex.consumer.ui.toolbars.MainToolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The main screen: the toolbar, one section at a time in the container (restaurant and
 * collection tabs, reservations, more) chosen from the bottom navigation, the filter and map
 * buttons the restaurant list uses, and the pager of upcoming reservations.
 */
@AndroidEntryPoint
public final class MainActivity extends Hilt_MainActivity implements MainActivityView {

    /**
     * The single shared launcher; the private constructor makes this field the only instance.
     */
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {

        private Launcher() {
        }

        public void start(Context context) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    }

    /**
     * Hilt_MainActivity's injection fills this before the onCreate body continues past
     * super.onCreate, so the presenter can be used there.
     */
    @Inject
    MainActivityPresenter mainPresenter;

    @Inject
    ReservationsPresenter reservationsPresenter;

    @Inject
    ReservationsRepository reservationsRepository;

    @Inject
    FilterRepository filterRepo;

    private MainToolbar toolbar;

    private View buttonsLayout;

    private View mapBadge;

    private View reservationNotificationsLayout;

    private ReservationsPagerAdapter reservationsPagerAdapter;

    private BottomNavigationView navigation;

    /**
     * Whether the current section wants the reservation cards; they show only when there are
     * upcoming reservations too.
     */
    private boolean reservationNotificationsWanted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null because setSupportActionBar ran on the line before; the title is turned off so
        // it does not appear in the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        buttonsLayout = findViewById(R.id.buttonsLayout);
        mapBadge = findViewById(R.id.mapBadge);
        reservationNotificationsLayout = findViewById(R.id.reservationNotificationsLayout);

        // Starts empty, so the cards stay hidden until the first updateReservationsViews supplies
        // data.
        reservationsPagerAdapter = new ReservationsPagerAdapter(new ArrayList<>(), this);
        ViewPager reservationsPager = findViewById(R.id.reservationsPager);
        reservationsPager.setAdapter(reservationsPagerAdapter);

        navigation = findViewById(R.id.navigation);
        // Every section switch goes through this listener, including the ones made from code with
        // setSelectedItemId.
        navigation.setOnItemSelectedListener(this::onNavigationItemSelected);

        mainPresenter.attachView(this);
        mainPresenter.initMixpanel();
        mainPresenter.fetchRemoteConfig(this);

        // After recreation the fragment manager restores the container fragment, so the section is
        // not rebuilt.
        if (savedInstanceState == null) {
            showTabsFragment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hidden, main leaves the bus's MsgOpenRestaurantInfo to the screen on top (the map opens its own).
        if (!mainPresenter.isViewAttached()) mainPresenter.attachView(this);
        reservationsPresenter.attachView(this);
        // Reloads on every start, so the pager is refreshed each time the screen becomes visible
        // again.
        reservationsPresenter.onLoadReservations();
    }

    @Override
    protected void onStop() {
        reservationsPresenter.detachView();
        mainPresenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Repeats the detach from onStop for an activity destroyed after onCreate without ever
        // being stopped.
        mainPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call passes results of requests started from fragments back to those
        // fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // Signed in (AccountSelectorFragment asks with request 3), an account created or a reservation imported from the
        // reservations section: show the lists.
        if ((requestCode == 3 || requestCode == AccountActivity.REQUEST_CREATE || requestCode == ImportReservationActivity.REQUEST_IMPORT)
                && resultCode == RESULT_OK) {
            // Example: request 3 with RESULT_OK selects the reservations item; RESULT_CANCELED, or
            // any other request code, leaves the current section.
            showReservationsFragment();
        }
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_restaurants) {
            showSection(TabsFragment.Companion.newInstance(), TabsFragment.TAG);
        } else if (id == R.id.navigation_reservations) {
            showSection(ReservationsFragment.Companion.newInstance(), ReservationsFragment.TAG);
        } else if (id == R.id.navigation_more) {
            showSection(new MoreFragment(), MoreFragment.TAG);
        } else {
            // Returning false keeps the bottom navigation's selection on the previous item.
            return false;
        }
        return true;
    }

    private void showSection(Fragment fragment, String tag) {
        // The list fragments turn the buttons and the reservation cards back on when they show.
        buttonsLayout.setVisibility(View.GONE);
        showReservationNotificationsLayout(false);
        // Always a new fragment instance; replace removes the previous section, and the tag lets
        // lockTabs find the tabs section later.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .commit();
    }

    public MainToolbar getToolbar() {
        return toolbar;
    }

    public View getButtonsLayout() {
        return buttonsLayout;
    }

    public void showReservationNotificationsLayout(boolean show) {
        reservationNotificationsWanted = show;
        boolean hasReservations = reservationsPagerAdapter != null && reservationsPagerAdapter.getCount() > 0;
        // Example: show true with an empty adapter gives GONE; once two reservations arrive,
        // updateReservationsViews reapplies the stored wish and the layout becomes VISIBLE.
        reservationNotificationsLayout.setVisibility(show && hasReservations ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRestaurantInfo(@NonNull Restaurant restaurant) {
        InfoActivity.startForResult(this, restaurant);
    }

    @Override
    public void showReservationInfoFragment(@NonNull Reservation reservation) {
        InfoActivity.startForResult(this, reservation);
    }

    @Override
    public void lockTabs(boolean lock) {
        // Null when the tabs section is not in the container, so locking then does nothing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TabsFragment.TAG);
        if (fragment instanceof TabsFragment) {
            ((TabsFragment) fragment).lockTabs(lock);
        }
    }

    @Override
    public void showReservationsFragment() {
        // Goes through the navigation listener, which puts a new reservations section in place
        // even when one is already shown, because no reselect listener is set.
        navigation.setSelectedItemId(R.id.navigation_reservations);
    }

    @Override
    public void showMoreFragment() {
        navigation.setSelectedItemId(R.id.navigation_more);
    }

    @Override
    public void showTabsFragment() {
        // Selecting the item, even when it is already selected, runs the listener that shows it.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container) instanceof TabsFragment)) {
            // Skipped when tabs already fill the container, so a new instance does not throw their
            // state away.
            navigation.setSelectedItemId(R.id.navigation_restaurants);
        }
    }

    @Override
    public void showBadge(boolean showBadge) {
        mapBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showInfoToUser(@NonNull String info) {
        // An empty message shows nothing; the OK button has no listener and only dismisses the
        // dialog.
        if (!TextUtils.isEmpty(info)) {
            new AlertDialog.Builder(this)
                    .setMessage(info)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void restaurantLoaded(@NonNull Restaurant restaurant) {
        BookingActivity.start(this, restaurant);
    }

    @Override
    public void updateReservationsViews(@NonNull List<? extends Reservation> reservations) {
        // notifyDataSetChanged is needed for the ViewPager to pick up the new count and rebuild
        // its pages.
        reservationsPagerAdapter.setData(reservations);
        reservationsPagerAdapter.notifyDataSetChanged();
        // Rechecks visibility with the new count while keeping the section's last request.
        showReservationNotificationsLayout(reservationNotificationsWanted);
    }
}
