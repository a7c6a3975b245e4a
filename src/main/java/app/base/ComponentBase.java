/*
 * Joins the screen injector and component interfaces listed below into one abstract type that
 * declares nothing of its own. A concrete subclass must therefore implement every method these
 * interfaces declare, and any instance of it can be passed wherever one of them is expected.
 * Adding an interface to the list obliges that subclass to implement its methods too, and the
 * order of the list has no effect.
 */
package app.base;

import app.auth.AuthActivityInjector;
import app.auth.AuthFlowActivityInjector;
import app.details.DetailsActivityInjector;
import app.filter.FilterActivityInjector;
import app.gallery.GalleryActivityInjector;
import app.importing.ImportActivityInjector;
import app.menu.MenuActivityInjector;
import app.onboarding.OnboardingActivityInjector;
import app.signin.SignInActivityInjector;
import app.startup.StartActivityInjector;
import app.tripadvisor.TripAdvisorActivityComponent;
import app.ui.main.MainActivityInjector;
import app.ui.promo.PromoActivityComponent;
import app.web.WebActivityInjector;
import com.ralvibex.consumer.ui.main.search.SearchActivityComponent;
import country.select.CountrySelectorActivityInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import restaurant.presenter.RestaurantsMapActivityInjector;
import ui.restaurant.callback.InfoActivityCallback;

public abstract class ComponentBase implements
        StartActivityInjector,
        SignInActivityInjector,
        AuthActivityInjector,
        AuthFlowActivityInjector,
        CountrySelectorActivityInjector,
        DetailsActivityInjector,
        OnboardingActivityInjector,
        ImportActivityInjector,
        FilterActivityInjector,
        MainActivityInjector,
        PromoActivityComponent,
        SearchActivityComponent,
        RestaurantsMapActivityInjector,
        WebActivityInjector,
        GalleryActivityInjector,
        InfoActivityCallback,
        MenuActivityInjector,
        TripAdvisorActivityComponent,
        xa.a_2,
        FragmentComponentManager.a_2,
        db.a_2 {
}
