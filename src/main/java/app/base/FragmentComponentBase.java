/*
 * Joins the fragment injector and component interfaces listed below into one abstract type with no
 * members of its own. A single concrete subclass must implement all of their methods, and it can
 * stand in for any of them. Four interfaces share the simple name FragmentInjector, from
 * app.booking, app.booking2, app.importing and app.reservations. They are written fully qualified
 * because single-type imports of all four could not coexist in one file. The app.booking one
 * declares inject(BookingFragment).
 */
package app.base;

import app.account.ui.AccountFragmentInjector;
import app.auth.AuthFragmentInjector;
import app.booking.notes.BookingNotesComponent;
import app.checkout.CheckoutFragmentInjector;
import app.details.DetailsFragmentInjector;
import app.favorites.FavoritesFragmentInjector;
import app.filter.FilterFragmentInjector;
import app.profile.ProfileFragmentInjector;
import app.promo.list.PromoListInjector;
import app.restaurantlist.FragmentCallback;
import app.restore.RestorePasswordInjector;
import app.reviews.ReviewsFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.signin.SignInFragmentInjector;
import app.ui.promo.PromoFragmentInjector;
import com.ralvibex.consumer.ui.main.search.SearchFragmentComponent;
import confirmation.ConfirmationInjector;
import country.select.CountrySelectorFragmentInjector;
import restaurant.presenter.RestaurantsMapFragmentInjector;
import ui.account.edit.AccountDetailsFragmentInjector;
import ui.account.edit.EditAccountFragmentInjector;

public abstract class FragmentComponentBase implements
        SignInFragmentInjector,
        AuthFragmentInjector,
        CountrySelectorFragmentInjector,
        AccountDetailsFragmentInjector,
        EditAccountFragmentInjector,
        AccountFragmentInjector,
        ProfileFragmentInjector,
        DetailsFragmentInjector,
        RestorePasswordInjector,
        ConfirmationInjector,
        app.booking.FragmentInjector,
        CheckoutFragmentInjector,
        app.booking2.FragmentInjector,
        BookingNotesComponent,
        ReviewsFragmentInjector,
        app.importing.FragmentInjector,
        PromoListInjector,
        FilterFragmentInjector,
        PromoFragmentInjector,
        FragmentCallback,
        SearchFragmentComponent,
        RestaurantsMapFragmentInjector,
        FavoritesFragmentInjector,
        app.reservations.FragmentInjector,
        SettingsFragmentInjector,
        xa.c_2,
        bb.a_2.a_3,
        db.a_2 {
}
