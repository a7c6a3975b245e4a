/*
 * Shows a country list in a sticky-header RecyclerView, lets the user search it, and saves the
 * tapped country before closing the activity with RESULT_OK. onViewCreated sets up an unfiltered
 * adapter and shows the current selection. The search button reveals the search field, and
 * initSearch feeds its text into searchByQuery, which swaps in a filtered adapter. The fragment
 * registers as each adapter's listener, so taps reach onCountryClick, and onDetach ends the search
 * subscription.
 */
package com.ralvibex.consumer.ui.account.country

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Country
import com.ralvibex.consumer.data.repo.CountryRepository
import com.ralvibex.consumer.databinding.FragmentCountrySelectorBinding
import com.ralvibex.consumer.utils.KeyboardUtils
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.zakariya.stickyheaders.StickyHeaderLayoutManager
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

@AndroidEntryPoint
class CountrySelectorFragment : Hilt_CountrySelectorFragment<FragmentCountrySelectorBinding>(), CountrySelectorAdapter.CountrySelectorAdapterInterface {

    @JvmField
    @Inject
    var countryRepository: CountryRepository? = null
    /**
     * Replaced with a new instance on every search rather than updated in place.
     */
    var mAdapter: CountrySelectorAdapter? = null
    /**
     * Stays null until initSearch runs, which the safe call in onDetach allows for.
     */
    var mSearchSub: Subscription? = null

    override fun inflateLayout(): FragmentCountrySelectorBinding {
        return FragmentCountrySelectorBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.countriesList.layoutManager = StickyHeaderLayoutManager()
        // A null filter gives the full list.
        mAdapter = CountrySelectorAdapter(context, null)
        mAdapter!!.setListener(this)
        binding.countriesList.adapter = mAdapter

        // The header row is filled only when the repository already holds a selection.
        countryRepository!!.selectedCountry?.let { selectedCountry ->
            binding.selectedCountry.countryName.text = "${selectedCountry.name} (+${selectedCountry.code})"
            binding.selectedCountry.flagImg.clipToOutline = true
            // The flag address is built from the ISO code uppercased in the default locale, so
            // "de" becomes "DE".
            Glide.with(requireContext()).load("http://www.geognos.com/api/en/countries/flag/" + selectedCountry.iso.uppercase(Locale.getDefault()) + ".png").into(binding.selectedCountry.flagImg)
        }
        binding.btnCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnSearch.setOnClickListener {
            binding.title.visibility = View.GONE
            binding.btnSearch.visibility = View.GONE
            initSearch()
        }

        binding.countriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy is a downward scroll through the list and hides the keyboard;
                // upward scrolls leave it open.
                if (dy > 0) KeyboardUtils.hideKeyboard(requireActivity(), binding.searchContainer.searchEditText)
            }
        })
    }

    private fun initSearch() {
        binding.searchContainer.searchEditText.visibility = View.VISIBLE
        binding.searchContainer.searchEditText.isFocusable = true
        binding.searchContainer.searchEditText.isFocusableInTouchMode = true
        binding.searchContainer.searchEditText.isCursorVisible = true
        binding.searchContainer.searchEditText.requestFocus()
        binding.searchContainer.searchEditText.hint = resources.getString(R.string.search_for_country)
        KeyboardUtils.showKeyboard(requireActivity(), binding.searchContainer.searchEditText)

        // Blank text such as " " reaches searchByQuery twice: once at once from doOnNext and again
        // after the debounce. Other text arrives only after 800 ms with no further typing.
        RxTextView.textChanges(binding.searchContainer.searchEditText)
            .map { it.toString() }
            // Blank input is passed on at once, without waiting for the debounce
            .doOnNext { s -> if (s.trim { it <= ' ' }.isEmpty()) searchByQuery(s) }
            .debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ c ->
                searchByQuery(c)
            }) { e: Throwable -> Timber.d(e, "Search error") }.also { mSearchSub = it }
        // The subscription is held both here and in mSearchSub, which onDetach cancels directly.
        this.comSubs.add(mSearchSub)
    }

    private fun searchByQuery(query: String) {
        // An empty query resets the adapter to the full, unfiltered list. A query of only spaces
        // is not empty and filters by that text.
        val filter = if (query.isEmpty()) null else query.lowercase(Locale.getDefault())

        mAdapter = CountrySelectorAdapter(context, filter)
        // Each new adapter needs the listener set again, or taps on it would not reach
        // onCountryClick.
        mAdapter!!.setListener(this)
        binding.countriesList.adapter = mAdapter
    }

    override fun onDetach() {
        // Cancelling here stops a pending debounced query from being delivered after detach.
        mSearchSub?.unsubscribe()
        super.onDetach()
    }

    override fun onCountryClick(country: Country) {
        // The choice is kept only in the repository, because the result below carries no data
        // Intent.
        countryRepository!!.selectedCountry = country
        KeyboardUtils.hideKeyboard(requireActivity(), binding.searchContainer.searchEditText)

        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
