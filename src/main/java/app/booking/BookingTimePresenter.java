/*
 * Drives the booking screen: it fills a BookingView from a restaurant, then requests time openings
 * for the booking's covers and date-time, and shows either the list or a no-openings message. All
 * booking state lives in the BookingEntity and restaurant held by resourceManager, which every
 * method reads and the setters change, so each request uses the values current when it runs.
 * loadRestaurantDetails starts the flow and reaches applyRestaurant, either directly or after
 * fetching the restaurant. applyRestaurant ends by calling loadOpenings. setCovers and setDate
 * call loadOpenings again, but setDateTime does not.
 */
package app.booking;

import api.consumer.RestaurantRepository;
import app.analytics.ApiRequest;
import app.util.BookingUtils;
import app.view.BasePresenter;
import com.ralvibex.consumer.data.model.BookingEntity;
import com.ralvibex.consumer.data.model.OnlineSeatingShift;
import com.ralvibex.consumer.data.model.Restaurant;
import dc.Function1;
import ec.DefaultConstructorMarker;
import ec.Intrinsics;
import ec.Lambda;
import java.util.List;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import restaurant.presenter.RestaurantDataInteractor;
import rx.schedulers.Schedulers;
import sb.Unit;
import vd.Observable;
import vd.Single;
import vd.Subscription;
import yd.AndroidSchedulers;

public final class BookingTimePresenter extends BasePresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared booking state: the restaurant, the BookingEntity that the setters change, and the
     * preselected date and date-time. Nothing is cached in this presenter, so each read sees the
     * latest values.
     */
    private final ApiRequest resourceManager;
    private final RestaurantRepository remoteDataStore;
    private final RestaurantDataInteractor restaurantDataInteractor;

    public BookingTimePresenter(
            ApiRequest resourceManager,
            RestaurantRepository remoteDataStore,
            RestaurantDataInteractor restaurantDataInteractor
    ) {
        Intrinsics.f(resourceManager, "resourceManager");
        Intrinsics.f(remoteDataStore, "remoteDataStore");
        Intrinsics.f(restaurantDataInteractor, "restaurantDataInteractor");
        this.resourceManager = resourceManager;
        this.remoteDataStore = remoteDataStore;
        this.restaurantDataInteractor = restaurantDataInteractor;

        // A preselected date-time replaces the booking's dateTime only when a selected date is
        // present too. If either is missing, the booking keeps its existing dateTime, and that is
        // the value applyRestaurant marks and loadOpenings sends.
        if (resourceManager.getSelectedDate() != null && resourceManager.getSelectedDateTime() != null) {
            BookingEntity bookingEntity = resourceManager.getBookingInfo();
            Intrinsics.c(bookingEntity);
            LocalDateTime dateTime = resourceManager.getSelectedDateTime();
            Intrinsics.c(dateTime);
            bookingEntity.dateTime(dateTime);
        }
    }

    /**
     * Builds the openings request from the booking as it stands when this runs. It sends the
     * restaurant id, the raw covers and BookingUtils.mapCovers of those covers, and the dateTime
     * split into separate date and time strings by formatDate and formatTime. The booking is
     * re-read for each field, so the values come from whatever BookingEntity resourceManager holds
     * at that moment.
     */
    private static final List fetchOpenings(BookingTimePresenter presenter) {
        Intrinsics.f(presenter, "this$0");
        Restaurant restaurant = presenter.resourceManager.getRestaurant();
        Intrinsics.c(restaurant);
        String restaurantId = restaurant.id();
        BookingEntity booking = presenter.resourceManager.getBookingInfo();
        Intrinsics.c(booking);
        int covers = booking.covers();
        int mappedCovers = BookingUtils.mapCovers(covers);
        BookingEntity booking2 = presenter.resourceManager.getBookingInfo();
        Intrinsics.c(booking2);
        LocalDateTime dateTime = booking2.dateTime();
        Intrinsics.e(dateTime, "resourceManager.bookingInfo!!.dateTime()");
        String dateText = BookingUtils.formatDate(dateTime);
        BookingEntity booking3 = presenter.resourceManager.getBookingInfo();
        Intrinsics.c(booking3);
        LocalDateTime dateTime3 = booking3.dateTime();
        Intrinsics.e(dateTime3, "resourceManager.bookingInfo!!.dateTime()");
        String timeText = BookingUtils.formatTime(dateTime3);
        return presenter.remoteDataStore.getListingOpenings(restaurantId, covers, mappedCovers, dateText, timeText);
    }

    /**
     * Adapts a Function1 to the success callback of the openings subscription; the Unit it returns
     * is dropped.
     */
    private static final void invokeFunction(Function1 function, Object value) {
        Intrinsics.f(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * A failure is shown the same way as an empty result: a no-openings message for the current
     * dateTime and covers, but only while a view is attached. The throwable and message go to
     * me.a_2.b in either case.
     */
    private static final void onOpeningsError(BookingTimePresenter presenter, Throwable throwable) {
        Intrinsics.f(presenter, "this$0");
        if (presenter.isViewAttached()) {
            BookingView view = (BookingView) presenter.getView();
            Intrinsics.c(view);
            BookingEntity booking = presenter.resourceManager.getBookingInfo();
            Intrinsics.c(booking);
            LocalDateTime dateTime = booking.dateTime();
            Intrinsics.e(dateTime, "resourceManager.bookingInfo!!.dateTime()");
            BookingEntity booking2 = presenter.resourceManager.getBookingInfo();
            Intrinsics.c(booking2);
            view.showNoOpenings(dateTime, booking2.covers());
        }
        me.a_2.b(throwable, "can't update openings");
    }

    /**
     * Lets OpeningsSubscriber reach the booking state through the outer presenter.
     */
    public static final ApiRequest getResourceManager(BookingTimePresenter bookingTimePresenter) {
        return bookingTimePresenter.resourceManager;
    }

    /**
     * Bridge from RestaurantSubscriber to the private applyRestaurant.
     */
    public static final void onRestaurantLoaded(BookingTimePresenter presenter, Restaurant restaurant) {
        presenter.applyRestaurant(restaurant);
    }

    /**
     * Adapts a Function1 to a boolean test by casting its result to Boolean. With
     * NonNullRestaurantPredicate, that result is true exactly for a non-null restaurant.
     */
    private static final Boolean invokeAsBoolean(Function1 function, Object value) {
        Intrinsics.f(function, "$tmp0");
        return (Boolean) function.invoke(value);
    }

    /**
     * Same adapter as invokeFunction, used for the restaurant subscription's success callback.
     */
    private static final void invokeConsumer(Function1 function, Object value) {
        Intrinsics.f(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Fills the view in a fixed order: name, selectable dates, covers range, notice info and
     * mandatory preferences. It then starts the openings request, so the openings follow the
     * restaurant just applied.
     */
    private final void applyRestaurant(Restaurant restaurant) {
        BookingView view = (BookingView) getView();
        Intrinsics.c(view);
        Intrinsics.c(restaurant);
        view.setRestaurantName(restaurant.name());
        BookingView view2 = (BookingView) getView();
        Intrinsics.c(view2);
        List<OnlineSeatingShift> shifts = restaurant.onlineSeatingShifts();
        Intrinsics.e(shifts, "restaurant.onlineSeatingShifts()");
        Number number = restaurant.reservationNoticeDuration();
        Intrinsics.e(number, "restaurant.reservationNoticeDuration()");
        // Selectable dates come from the seating shifts, the unboxed notice duration and the
        // preselected date, which is passed through even when it is null.
        List<LocalDate> localDates =
                BookingUtils.getAvailableDates(shifts, number.intValue(), this.resourceManager.getSelectedDate());
        BookingEntity bookingEntity = this.resourceManager.getBookingInfo();
        Intrinsics.c(bookingEntity);
        // The marked day is taken from the booking's dateTime, so a date-time copied in by the
        // constructor decides which day appears selected.
        LocalDate bookingDate = bookingEntity.dateTime().toLocalDate();
        Intrinsics.e(bookingDate, "resourceManager.bookingI\u2026.dateTime().toLocalDate()");
        view2.showDateOpenings(localDates, bookingDate);
        BookingView view3 = (BookingView) getView();
        Intrinsics.c(view3);
        BookingEntity bookingEntity2 = this.resourceManager.getBookingInfo();
        Intrinsics.c(bookingEntity2);
        // 50 fills the total parameter, the upper end of the covers range, and the booking's
        // current covers fill the selection.
        view3.setCoversRange(50, bookingEntity2.covers());
        BookingView view4 = (BookingView) getView();
        Intrinsics.c(view4);
        Integer integer = restaurant.reservationNoticeDuration();
        String restaurantName = restaurant.name();
        List<OnlineSeatingShift> shifts2 = restaurant.onlineSeatingShifts();
        Number number2 = restaurant.reservationNoticeDuration();
        Intrinsics.e(number2, "restaurant.reservationNoticeDuration()");
        // The next opening is computed from the same three inputs as the date list above, while
        // the view receives the notice duration as the boxed Integer.
        LocalDateTime noticeTime =
                BookingUtils.getNextOpening(shifts2, number2.intValue(), this.resourceManager.getSelectedDate());
        view4.showRestaurantInfo(integer, restaurantName, noticeTime);
        BookingView view5 = (BookingView) getView();
        Intrinsics.c(view5);
        view5.setMandatoryPreferences(restaurant.getMandatoryPreferences());
        loadOpenings();
    }

    /**
     * Fetches openings for the current booking and routes the result to showOpenings,
     * showNoOpenings or onOpeningsError. A covers value of -1 means no request is made and the
     * view controls stay as they were. For example, setCovers(-1) stores -1 and returns without
     * fetching.
     */
    private final void loadOpenings() {
        BookingEntity bookingEntity = this.resourceManager.getBookingInfo();
        Intrinsics.c(bookingEntity);
        if (bookingEntity.covers() == -1) {
            return;
        }
        // While the request runs, the date and time controls are disabled and setLoadingVisible
        // receives false. Within this class only setDateTime turns the date control back on, and
        // nothing here re-enables the time control.
        if (isViewAttached()) {
            BookingView view = (BookingView) getView();
            Intrinsics.c(view);
            view.setDateEnabled(false);
            BookingView view2 = (BookingView) getView();
            Intrinsics.c(view2);
            view2.setTimeEnabled(false);
            BookingView view3 = (BookingView) getView();
            Intrinsics.c(view3);
            view3.setLoadingVisible(false);
        }

        // Openings are fetched on the io scheduler and delivered on the main thread.
        Single openingsSingle =
                Single.b(() -> fetchOpenings(this)).f(Schedulers.io()).c(AndroidSchedulers.b());

        // Success handler: invoke casts the emitted value to a List, delegates to onOpeningsLoaded
        // and returns Unit.a as its result.
        final class OpeningsSubscriber extends Lambda implements Function1 {
            OpeningsSubscriber() {
                super(1);
            }

            public final void onOpeningsLoaded(List openings) {
                Intrinsics.f(openings, "openings");
                if (BookingTimePresenter.this.isViewAttached()) {
                    // An empty list is treated like a failure. For example, with 2 covers on a day
                    // with no slots, the view gets showNoOpenings(dateTime, 2) instead of an empty
                    // openings list.
                    if (openings.isEmpty()) {
                        BookingView view = (BookingView) BookingTimePresenter.this.getView();
                        Intrinsics.c(view);
                        BookingEntity booking = BookingTimePresenter.getResourceManager(BookingTimePresenter.this).getBookingInfo();
                        Intrinsics.c(booking);
                        LocalDateTime dateTime = booking.dateTime();
                        Intrinsics.e(dateTime, "resourceManager.bookingInfo!!.dateTime()");
                        BookingEntity booking2 = BookingTimePresenter.getResourceManager(BookingTimePresenter.this).getBookingInfo();
                        Intrinsics.c(booking2);
                        view.showNoOpenings(dateTime, booking2.covers());
                    } else {
                        BookingView view2 = (BookingView) BookingTimePresenter.this.getView();
                        Intrinsics.c(view2);
                        BookingEntity booking3 = BookingTimePresenter.getResourceManager(BookingTimePresenter.this).getBookingInfo();
                        Intrinsics.c(booking3);
                        LocalDateTime dateTime2 = booking3.dateTime();
                        Intrinsics.e(dateTime2, "resourceManager.bookingInfo!!.dateTime()");
                        view2.showOpenings(openings, dateTime2);
                    }
                }
            }

            @Override
            public Object invoke(Object p1) {
                onOpeningsLoaded((List) p1);
                return Unit.a;
            }
        }

        Function1 subscriber = new OpeningsSubscriber();
        // The success path goes through invokeFunction to OpeningsSubscriber, and the error path
        // goes to onOpeningsError.
        Subscription openingsSubscription = openingsSingle.d(
                value -> invokeFunction(subscriber, value),
                throwable -> onOpeningsError(BookingTimePresenter.this, (Throwable) throwable));
        Intrinsics.e(openingsSubscription, "private fun updateOpenin\u2026gs\")\n            })\n    }");
        // Registers the subscription with the base presenter; each loadOpenings call adds a new
        // one.
        addSubscription(openingsSubscription);
    }

    /**
     * Entry point for the screen; it does nothing while no view is attached. A restaurant whose
     * onlineSeatingShifts is non-null counts as complete and is applied at once. Otherwise the
     * restaurant is fetched again by id and applied when it arrives.
     */
    public final void loadRestaurantDetails() {
        if (isViewAttached()) {
            Restaurant restaurant = this.resourceManager.getRestaurant();
            Intrinsics.c(restaurant);
            if (restaurant.onlineSeatingShifts() != null) {
                applyRestaurant(this.resourceManager.getRestaurant());
            } else {
                RestaurantDataInteractor interactor = this.restaurantDataInteractor;
                Restaurant currentRestaurant = this.resourceManager.getRestaurant();
                Intrinsics.c(currentRestaurant);
                Observable restaurantObservable = interactor.fetchRestaurant(currentRestaurant.id());
                // NonNullRestaurantPredicate returns false for a null restaurant and true
                // otherwise.
                Function1 predicate = NonNullRestaurantPredicate.INSTANCE;
                Observable filteredRestaurant = restaurantObservable.t(value -> invokeAsBoolean(predicate, value))
                        .P(Schedulers.io())
                        .F(AndroidSchedulers.b());
                class RestaurantSubscriber extends Lambda implements Function1 {
                    RestaurantSubscriber() {
                        super(1);
                    }

                    public final void onRestaurantReceived(Restaurant restaurant) {
                        BookingTimePresenter.onRestaurantLoaded(BookingTimePresenter.this, restaurant);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        onRestaurantReceived((Restaurant) p1);
                        return Unit.a;
                    }
                }
                Function1 subscriber = new RestaurantSubscriber();
                // A failed fetch is logged and leaves the screen unfilled.
                Subscription restaurantSubscription = filteredRestaurant.M(value -> invokeConsumer(subscriber, value),
                        throwable -> me.a_2.b((Throwable) throwable, "can't load restaurant"));
                Intrinsics.e(restaurantSubscription, "restaurantSubscription");
                addSubscription(restaurantSubscription);
            }
        }
    }

    /**
     * Stores the new covers and refetches openings. A value of -1 is stored like any other, but it
     * stops loadOpenings before the view or the request is touched.
     */
    public final void setCovers(int newCovers) {
        BookingEntity booking = this.resourceManager.getBookingInfo();
        Intrinsics.c(booking);
        booking.covers(newCovers);
        this.loadOpenings();
    }

    /**
     * A null day is ignored, with no change and no fetch. Otherwise BookingEntity.updateDate
     * applies it and openings are refetched.
     */
    public final void setDate(LocalDate day) {
        if (day != null) {
            BookingEntity booking = this.resourceManager.getBookingInfo();
            Intrinsics.c(booking);
            booking.updateDate(day);
            this.loadOpenings();
        }
    }

    /**
     * Replaces the whole dateTime without fetching openings, and re-enables the date control that
     * loadOpenings disabled.
     */
    public final void setDateTime(LocalDateTime newDateTime) {
        BookingEntity booking = this.resourceManager.getBookingInfo();
        Intrinsics.c(booking);
        Intrinsics.c(newDateTime);
        booking.dateTime(newDateTime);
        if (isViewAttached()) {
            BookingView view = (BookingView) getView();
            Intrinsics.c(view);
            view.setDateEnabled(true);
        }
    }

    /**
     * Holds no members; the public constructor ignores its marker and delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
