/*
 * Shows a list of countries with sticky headers, lets the user narrow it by typing, and stores the
 * tapped country before finishing the host activity with result -1. onViewCreated builds the
 * unfiltered adapter and fills the row for the country already held in countryStore. The search
 * button hides the title and opens the search field, where startSearch passes each text change
 * through a blank check and a step given 800 ms before it reaches applyFilter. Every filter change
 * swaps in a new CountryAdapter, which reports taps back through onCountrySelected. countryStore
 * must be assigned before the view is created, because onViewCreated calls getCountry on it.
 */
package country.select;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.KeyboardHelper;
import app.databinding.FragmentCountrySelectorBinding;
import app.region.CountryStore;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Country;

import dc.Function1;

import ec.Intrinsics;
import ec.Lambda;

import me.Logger;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import sb.Unit;

import vd.Observable;
import vd.Subscription;

import w9.RxTextView;

import yd.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements CountryAdapterListener so that each CountryAdapter it builds can call
 * onCountrySelected when a row is tapped.
 */
public final class CountrySelectorFragment extends BaseHiltFragment<FragmentCountrySelectorBinding> implements CountryAdapter.CountryAdapterListener {

    /**
     * Assigned from outside through CountrySelectorFragmentInjections.setCountryHolder. It is read
     * in onViewCreated and written in onCountrySelected.
     */
    public CountryStore countryStore;
    /**
     * Replaced with a fresh instance on every filter change rather than updated in place, so the
     * listener has to be set again on each new adapter.
     */
    private CountryAdapter adapter;
    /**
     * Stays null until startSearch runs for the first time. onDetach checks it for null before
     * using it.
     */
    private Subscription searchSubscription;

    /**
     * An empty query restores the unfiltered list, the same one shown before any search starts.
     */
    private final void applyFilter(String s) {
        // Only an exact length of zero counts as empty here, so a query made only of spaces still
        // goes down the filtering branch.
        if (s.length() != 0) {
            // Uses the device's default locale, so "Fra" becomes "fra" before CountryAdapter
            // receives it.
            String lowerQuery = s.toLowerCase(Locale.getDefault());
            Intrinsics.e(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
            this.adapter = new CountryAdapter(this.getContext(), lowerQuery);
            Intrinsics.c(this.adapter);
            // Without this call the new adapter would have no listener, and a tap would never
            // reach onCountrySelected.
            this.adapter.setListener(this);
            ((FragmentCountrySelectorBinding)this.getBinding()).countriesList.setAdapter(this.adapter);
        } else {
            // A null query gives the same adapter that onViewCreated builds, which is how an empty
            // query brings back the full list.
            this.adapter = new CountryAdapter(this.getContext(), null);
            this.adapter.setListener(this);
            ((FragmentCountrySelectorBinding)this.getBinding()).countriesList.setAdapter(this.adapter);
        }
    }

    @Override
    public void onDetach() {
        // The subscription exists only if the search field was opened. Otherwise it is null and
        // nothing runs before super.onDetach.
        if(this.searchSubscription != null) {
            Intrinsics.c(this.searchSubscription);
            this.searchSubscription.g();
        }
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, bundle);
        ((FragmentCountrySelectorBinding)this.getBinding()).countriesList.setLayoutManager(new StickyHeaderLayoutManager());
        // Starts unfiltered with a null query, which matches applyFilter("").
        this.adapter = new CountryAdapter(this.getContext(), null);
        Intrinsics.c(this.adapter);
        this.adapter.setListener(this);
        ((FragmentCountrySelectorBinding)this.getBinding()).countriesList.setAdapter(this.adapter);
        Intrinsics.c(this.countryStore);
        // The selected-country row is filled only when the store already holds a country.
        // Otherwise the row keeps whatever the inflated layout gives it.
        Country selectedCountry = this.countryStore.getCountry();
        if(selectedCountry != null) {
            ((FragmentCountrySelectorBinding)this.getBinding()).selectedCountry.nameText.setText(selectedCountry.getName() + " (+" + selectedCountry.getCode() + ")");
            ((FragmentCountrySelectorBinding)this.getBinding()).selectedCountry.flagImage.setClipToOutline(true);
            // The ISO code is upper-cased with the default locale, so "de" becomes "DE". It is
            // then placed between a fixed flag address prefix and ".png".
            String code = selectedCountry.getIso();
            Intrinsics.e(code, "country.iso");
            String upperIso = code.toUpperCase(Locale.getDefault());
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http://www.geognos.com/api/en/countries/flag/");
            stringBuilder.append(upperIso);
            stringBuilder.append(".png");
            // Passes the assembled flag URL and the flagImage view to the Glide call chain.
            Glide.t(this.requireContext()).s(stringBuilder.toString()).A0(((FragmentCountrySelectorBinding)this.getBinding()).selectedCountry.flagImage);
        }

        FragmentCountrySelectorBinding binding = (FragmentCountrySelectorBinding)this.getBinding();
        // Cancel hands control to the activity's back handling.
        binding.cancelButton.setOnClickListener(view1 -> onBackClicked(this, view1));
        // Despite the handler's name, tapping searchButton opens search mode through
        // onClearClicked.
        binding.searchButton.setOnClickListener(view1 -> onClearClicked(this, view1));
        // Hides the keyboard only while the list moves with a positive dy. Zero or negative dy
        // leaves the keyboard as it is.
        binding.countriesList.k(new RecyclerView.OnScrollListener() {
            @Override
            public void b(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.f(recyclerView, "recyclerView");
                super.b(recyclerView, dx, dy);
                if(dy > 0) {
                    KeyboardHelper.INSTANCE.hideKeyboard(CountrySelectorFragment.this.requireActivity(), ((FragmentCountrySelectorBinding)CountrySelectorFragment.this.getBinding()).searchContainer.searchEditText);
                }
            }
        });
    }

    @Override
    public void onCountrySelected(Country country) {
        // The choice is written to the store first, then the keyboard is hidden, and the result is
        // set before finish so that the caller receives -1 (RESULT_OK).
        this.countryStore.setCountry(country);
        KeyboardHelper.INSTANCE.hideKeyboard(this.requireActivity(), ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText);
        this.requireActivity().setResult(-1);
        this.requireActivity().finish();
    }

    /**
     * Static so that the click lambda can call it with the fragment passed in explicitly.
     */
    private static final void onBackClicked(CountrySelectorFragment fragment, View v) {
        Intrinsics.f(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    /**
     * Visibility 8 is View.GONE. The title and search button are hidden before startSearch shows
     * the edit field in their place.
     */
    private static final void onClearClicked(CountrySelectorFragment fragment, View v) {
        Intrinsics.f(fragment, "this$0");
        ((FragmentCountrySelectorBinding)fragment.getBinding()).titleText.setVisibility(8);
        ((FragmentCountrySelectorBinding)fragment.getBinding()).searchButton.setVisibility(8);
        fragment.startSearch();
    }

    /**
     * Makes the search field visible, focusable and focused, shows the keyboard, then builds the
     * query pipeline and stores its subscription in searchSubscription. Calling it again builds a
     * new pipeline and overwrites the field.
     */
    private final void startSearch() {
        ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText.setVisibility(0);
        ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText.setFocusable(true);
        ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText.setFocusableInTouchMode(true);
        ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText.setCursorVisible(true);
        ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText.requestFocus();
        ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText.setHint(this.getResources().getString(R.string.search_for_country));
        // The keyboard is shown after requestFocus, so it opens against the field that now holds
        // focus.
        KeyboardHelper.INSTANCE.showKeyboard(this.requireActivity(), ((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText);
        Function1 toStringMapper = ToStringMapper.INSTANCE;
        // Each item from RxTextView goes through mapQuery with ToStringMapper and comes out as a
        // String.
        Observable queryChanges = RxTextView.a(((FragmentCountrySelectorBinding)this.getBinding()).searchContainer.searchEditText).B(o -> mapQuery(toStringMapper, o));

        // Searches right away when the query is blank once trimmed
        final class BlankQueryCallback extends Lambda implements Function1 {
            BlankQueryCallback() {
                super(1);
            }

            /**
             * Works out the trimmed bounds by hand. start moves forward past whitespace, and once
             * a non-whitespace character is found, end moves back past trailing whitespace.
             */
            public final void accept(String s) {
                Intrinsics.f(s, "s");
                // For an empty string, end is -1, so the loop never runs, the slice is empty, and
                // runSearch receives "", which gives the full list.
                int end = s.length() - 1;
                boolean trimmingEnd = false;
                int start = 0;
                while(start <= end) {
                    // The character checked is at start while the front is still being trimmed,
                    // and at end afterwards. With spaces counted as whitespace, "  ab " stops at
                    // start 2 and end 3, giving "ab", so nothing runs here. "   " pushes start
                    // past end and gives an empty slice.
                    boolean whitespace = Intrinsics.h(s.charAt((trimmingEnd ? end : start)), 0x20) <= 0;
                    if(!trimmingEnd) {
                        if(whitespace) {
                            start++;
                        }
                        else {
                            trimmingEnd = true;
                        }
                    }
                    else if(!whitespace) {
                        break;
                    }
                    else {
                        --end;
                    }
                }
                // A blank query is applied right away, skipping the 800 ms debounce; applyFilter
                // then restores the full list only if it has length zero.
                if(s.subSequence(start, end + 1).toString().length() == 0) {
                    runSearch(CountrySelectorFragment.this, s);
                }
            }

            @Override
            public Object invoke(Object o) {
                this.accept((String) o);
                return Unit.a;
            }
        }
        Function1 noSpacesOnly = new BlankQueryCallback();
        // The blank check runs on each query before the step given 800 ms and the
        // AndroidSchedulers.b() scheduler.
        Observable strippedText = queryChanges.p(o -> onQueryChanged(noSpacesOnly, o)).j(800L, TimeUnit.MILLISECONDS).F(AndroidSchedulers.b());

        final class SearchCallback extends Lambda implements Function1 {
            SearchCallback() {
                super(1);
            }

            public final void accept(String s) {
                Intrinsics.f(s, "s");
                // Passes the text untrimmed. applyFilter does the lower-casing.
                runSearch(CountrySelectorFragment.this, s);
            }

            @Override
            public Object invoke(Object o) {
                this.accept((String) o);
                return Unit.a;
            }
        }
        Function1 subscriptionCallback = new SearchCallback();
        // Debounced text goes to SearchCallback. Errors only reach logSearchError, which logs them
        // and leaves the list as it stands.
        this.searchSubscription = strippedText.M(o -> onQueryDebounced(subscriptionCallback, o), throwable -> logSearchError((Throwable) throwable));
        // The same subscription stored in searchSubscription is also handed to
        // SubscriptionTracker.
        SubscriptionTracker.track(this.searchSubscription);
    }

    /**
     * Bridges the lambda expected by the Observable chain to a Function1 and casts its result to
     * String.
     */
    private static final String mapQuery(Function1 mapper, Object o) {
        Intrinsics.f(mapper, "$tmp0");
        return (String) mapper.invoke(o);
    }

    /**
     * Forwards each query to the blank check and discards the Unit it returns.
     */
    private static final void onQueryChanged(Function1 callback, Object o) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(o);
    }

    /**
     * Forwards each query that passes the 800 ms step to SearchCallback.
     */
    private static final void onQueryDebounced(Function1 callback, Object o) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(o);
    }

    private static final void logSearchError(Throwable throwable) {
        Logger.logError(throwable, "Search error");
    }

    @Override
    protected FragmentCountrySelectorBinding createBinding() {
        // Inflates the binding with this fragment's own layout inflater.
        FragmentCountrySelectorBinding fragmentCountrySelectorBinding = FragmentCountrySelectorBinding.inflate(this.getLayoutInflater());
        Intrinsics.e(fragmentCountrySelectorBinding, "inflate(layoutInflater)");
        return fragmentCountrySelectorBinding;
    }

    /**
     * Public static bridge that lets the local callback classes in startSearch reach the private
     * applyFilter.
     */
    public static final void runSearch(CountrySelectorFragment fragment, String s) {
        fragment.applyFilter(s);
    }
}
