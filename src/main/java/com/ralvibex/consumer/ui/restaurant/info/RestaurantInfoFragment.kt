/*
 * Shows a restaurant's profile screen inside InfoActivity. It starts from a Restaurant unwrapped
 * from the fragment arguments, asks the injected presenter to load the full record, and binds
 * every section once the presenter calls showRestaurantInfo back. Binding fills the header, the
 * expandable notice sections, hours, price, cuisine, address, menu, call and TripAdvisor rows. It
 * then starts two RxJava pipelines that fetch similar restaurants on the io scheduler and render
 * them on the main thread. All methods read the shared restaurant field, so the fragment must be
 * created through newInstance before onViewCreated runs.
 */
package com.ralvibex.consumer.ui.restaurant.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.databinding.FragmentRestaurantInfoNewBinding
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.ui.map.MapViewEntityMapper
import com.ralvibex.consumer.ui.map.single.MapsActivity
import com.ralvibex.consumer.ui.pdf.PdfActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.ralvibex.consumer.ui.restaurant.experience.ExperienceActivity
import com.ralvibex.consumer.ui.restaurant.info.widget.HorizontalRestaurantsSection
import com.ralvibex.consumer.ui.restaurant.tripadvisor.TripAdvisorActivity
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import org.parceler.Parcels
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.Exceptions
import rx.schedulers.Schedulers
import timber.log.Timber

@AndroidEntryPoint
class RestaurantInfoFragment : Hilt_RestaurantInfoFragment<FragmentRestaurantInfoNewBinding>(), RestaurantInfoView {
    /**
     * The binding this returns is what the base class exposes as binding in every method below.
     */
    override fun inflateLayout(): FragmentRestaurantInfoNewBinding = FragmentRestaurantInfoNewBinding.inflate(layoutInflater)

    /**
     * Set first from the arguments in onCreate, then replaced by the presenter's fuller copy in
     * showRestaurantInfo. Later reads such as onDestroyView therefore see the latest record.
     */
    private lateinit var restaurant: Restaurant

    @Inject
    lateinit var metaRepo: MetadataRepository

    @Inject
    lateinit var memoryStore: InMemoryStore

    @Inject
    lateinit var eatClient: EatClient

    @Inject
    lateinit var presenter: RestaurantInfoPresenter

    /**
     * Unwraps the Parceler-wrapped Restaurant stored by newInstance under the RESTAURANT key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, restaurant stays uninitialized and the first read in
        // onViewCreated throws. Creating the fragment through newInstance avoids that.
        if (arguments != null) {
            restaurant = Parcels.unwrap(requireArguments().getParcelable(RESTAURANT))
        }
    }

    /**
     * Wires the toolbar, starts the load and binds the two buttons whose handlers do not depend on
     * the loaded data. Everything else is bound later in bindRestaurant.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before loadRestaurant, so the presenter has a view to call back when the data
        // arrives.
        presenter.attachView(this)
        (activity as InfoActivity).also {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                // The title comes from the argument copy of the restaurant, not the loaded one,
                // and is only set when the activity has an action bar.
                binding.collapsingToolbar.title = restaurant.name()
            }
        }
        setHasOptionsMenu(true)
        // Starts Mixpanel timing of the profile view.
        MixpanelUtils.timeEvent(context, MixpanelUtils.EventName.RESTAURANT_PROFILE_VIEW)
        // Only the id is sent. The result comes back asynchronously through showRestaurantInfo.
        presenter.loadRestaurant(restaurant.id())
        binding.btnBook.setOnClickListener { startBooking() }
        binding.restaurantListContainer.btnTripadvisor.setOnClickListener { showTripadvisorReview() }
    }


    /**
     * Presenter callback. The new record is always stored, but binding is skipped when the view is
     * already gone, because bindRestaurant touches binding views.
     */
    override fun showRestaurantInfo(restaurant: Restaurant) {
        this.restaurant = restaurant
        if (view == null) return
        bindRestaurant()
    }

    /**
     * Fades in the app bar and content and hides the progress bar, then fills every section from
     * the current restaurant. It runs once per showRestaurantInfo call, so a second callback
     * rebinds everything and starts the similar-restaurant requests again.
     */
    private fun bindRestaurant() {
        binding.appbar.animate().alpha(1f)
        binding.restaurantListContainer.nestedScrollView.animate().alpha(1f)
        binding.progressBar.visibility = View.GONE


        showRamadanInfo(restaurant.notice())
        showDeals(restaurant.deal())
        showNotes(restaurant.termsAndConditions())
        // The verified-open section appears only when the restaurant's labels list contains this
        // exact label string.
        showVerifiedOpen(restaurant.labels().contains("COVID-19-READY"))
        showExperiences()

        binding.restaurantListContainer.workingHours.root.setOperatingHours(restaurant.operatingHours())
        binding.restaurantListContainer.description.root.setText(EatUtils.safeValue(restaurant.description()))
        binding.restaurantListContainer.restaurantInfo.root.showRestaurant(restaurant)

        // setTextIfNotEmpty hides the price view when the formatted price level is null or empty.
        val price = RestaurantHelper.formatPriceLevel(restaurant.priceLevel())
        setTextIfNotEmpty(binding.restaurantListContainer.textViewPriceLevel, price)

        val type = EatUtils.safeValue(restaurant.establishmentType())
        val cuisine = EatUtils.safeValue(restaurant.cuisineName())
        // The result always contains the separator, so the cuisine view is shown even when both
        // parts are empty; for example, empty cuisine and type give " • ".
        val cuisineType = "$cuisine • $type"
        setTextIfNotEmpty(binding.restaurantListContainer.textViewCuisine, cuisineType)
        showTripadvisor()
        showMapBtn()
        showMenuBtn()
        showPhotos()
        showOthers()
        showCallButton()
    }

    /**
     * Builds two independent similar-restaurant lists, one by cuisine and one by neighbourhood.
     * Each follows the same steps: look up the matching ids in the cached region data, fetch by
     * those ids, drop this restaurant, keep at most NUMBER_OF_OTHER_RESTAURANTS and show the
     * section. Both subscriptions are kept in comSubs.
     */
    private fun showOthers() {
        // Other cuisines
        val customCuisinesObs = Observable.just(memoryStore.cuisines(memoryStore.region(restaurant.regionId())))
            .observeOn(Schedulers.io())

        // The region's cuisine list is read from memoryStore immediately on the calling thread,
        // since Observable.just takes a ready value. Only the steps after observeOn run on io.
        // Cuisines are matched by name, and the ids are collected into one list, which is empty
        // when no name matches.
        val otherCuisinesIdsObs = customCuisinesObs.flatMap { Observable.from(it) }
            .filter { it.name() == restaurant.cuisineName() }.map { it.id() }
            .toList()

        // One more than shown, since the current restaurant is filtered out
        val otherCuisinesObs = otherCuisinesIdsObs.map {
            // The request runs synchronously on the io thread. An IOException is wrapped by
            // Exceptions.propagate, so it reaches the subscriber's error handler instead of
            // escaping the operator.
            try {
                eatClient.restaurantsByCuisine(7, restaurant.regionId(), it).execute().body()?.restaurants()
            } catch (e: IOException) {
                throw Exceptions.propagate(e)
            }
        }
            .filter { it != null }
            .flatMap { Observable.from(it) }
            .filter { it.id() != restaurant.id() }
            .take(NUMBER_OF_OTHER_RESTAURANTS)
            .toList()
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())

        // An empty result list is dropped by the filter above, so onNext never fires and the
        // section keeps its layout visibility. Only an error explicitly hides it.
        comSubs.add(otherCuisinesObs.subscribe({
            binding.restaurantListContainer.otherCuisines.root
            binding.restaurantListContainer.otherCuisines.root.visibility = View.VISIBLE
            binding.restaurantListContainer.otherCuisines.root.setTitle(String.format("Other %s Restaurants", restaurant.cuisineName()))
            // Tapping a similar restaurant opens a new InfoActivity for it rather than rebinding
            // this fragment.
            binding.restaurantListContainer.otherCuisines.root.showRestaurants(it, object : HorizontalRestaurantsSection.OnRestaurantClickListener {
                override fun onRestaurantClick(restaurant: Restaurant) {
                    InfoActivity.startForResult(requireActivity(), restaurant)
                }
            })
        }, {
            // Errors only hide the section and log at debug level, so a failed request leaves the
            // rest of the profile usable.
            binding.restaurantListContainer.otherCuisines.root.visibility = View.GONE
            Timber.d(it, "Cant load other restaurants with same cuisine")
        }))

        // Other neighbourhoods
        val customNeighbourhoodsObs = Observable.just(memoryStore.neighborhoods(memoryStore.region(restaurant.regionId())))
            .observeOn(Schedulers.io())

        // Same lookup as for cuisines, but matches on the restaurant's neighbourhood name.
        val otherNeighbourhoodsIdsObs = customNeighbourhoodsObs.flatMap { Observable.from(it) }
            .filter { it.name() == restaurant.neighborhoodName() }.map { it.id() }
            .toList()

        // Unlike the cuisine request, this call takes no region id, only the matched neighbourhood
        // ids.
        val otherNeighbourhoodsObs = otherNeighbourhoodsIdsObs.map {
            try {
                eatClient.restaurantsByNeighbourhoods(7, it).execute().body()?.restaurants()
            } catch (e: IOException) {
                throw Exceptions.propagate(e)
            }
        }
            .filter { it != null }
            .flatMap { Observable.from(it) }
            .filter { it.id() != restaurant.id() }
            .take(NUMBER_OF_OTHER_RESTAURANTS)
            .toList()
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())

        // As with cuisines, an empty list never reaches this handler, and a failure hides the
        // section.
        comSubs.add(otherNeighbourhoodsObs.subscribe({
            binding.restaurantListContainer.otherNeighbourhoods.root
            binding.restaurantListContainer.otherNeighbourhoods.root.visibility = View.VISIBLE
            binding.restaurantListContainer.otherNeighbourhoods.root.setTitle(String.format("Other Restaurants in %s", restaurant.neighborhoodName()))
            binding.restaurantListContainer.otherNeighbourhoods.root.showRestaurants(it, object : HorizontalRestaurantsSection.OnRestaurantClickListener {
                override fun onRestaurantClick(restaurant: Restaurant) {
                    InfoActivity.startForResult(requireActivity(), restaurant)
                }
            })
        }, {
            binding.restaurantListContainer.otherNeighbourhoods.root.visibility = View.GONE
            Timber.d(it, "Cant load other restaurants with same neighbourhood")
        }))
    }

    /**
     * With an empty or null phone the button's visibility is left as the layout sets it. The click
     * logs the call event before opening the dialer.
     */
    private fun showCallButton() {
        if (!TextUtils.isEmpty(restaurant.phone())) {
            binding.restaurantListContainer.btnCall.visibility = View.VISIBLE
            binding.restaurantListContainer.btnCall.setOnClickListener {
                MixpanelUtils.onCallRestaurant(context, EatUtils.safeValue(restaurant.name()))
                call(restaurant.phone())
            }
        }
    }

    /**
     * The row is filled only when the ratings URL, average rating and rating image URL are all
     * present; otherwise the whole TripAdvisor button is hidden. The rating image is clipped to a
     * width proportional to the rating out of 5. For example, a 200 px bar with rating 3.5 gives
     * 200 × 3.5 / 5 = 140 px.
     */
    private fun showTripadvisor() {
        if (restaurant.externalRatingsUrl() != null && restaurant.averageRating() != null && restaurant.averageRatingImageURL() != null) {
            binding.restaurantListContainer.txtTripadvisorRewies.text = String.format("%d TripAdvisor reviews", restaurant.numberOfRatings())
            val ratingImageLayoutParams = binding.restaurantListContainer.tripAdvisorRatingImage.layoutParams as FrameLayout.LayoutParams
            val barMaxWidth = resources.getDimension(R.dimen.tripadvisor_bar_width)
            ratingImageLayoutParams.width = (barMaxWidth * restaurant.averageRating().toFloat() / 5.0).toInt()
            binding.restaurantListContainer.tripAdvisorRatingImage.layoutParams = ratingImageLayoutParams
        } else {
            binding.restaurantListContainer.btnTripadvisor.visibility = View.GONE
        }
    }

    /**
     * Public because it is also the click handler set in onViewCreated. It logs name, type and
     * cuisine before opening the review screen.
     */
    fun showTripadvisorReview() {
        MixpanelUtils.onOpenTripAdvisor(context, EatUtils.safeValue(restaurant.name()), EatUtils.safeValue(restaurant.establishmentType()), EatUtils.safeValue(restaurant.cuisineName()))
        TripAdvisorActivity.start(requireContext(), restaurant)
    }

    /**
     * Sends the profile-view event when the view is torn down. The deal flag is true only for a
     * non-null, non-empty deal string.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val name = EatUtils.safeValue(restaurant.name())
        val type = EatUtils.safeValue(restaurant.establishmentType())
        val cuisine = EatUtils.safeValue(restaurant.cuisineName())
        val deal = restaurant.deal() != null && restaurant.deal().isNotEmpty()
        MixpanelUtils.onRestaurantProfile(context, name, type, cuisine, deal)
    }

    /**
     * Glide loads only the main image URL here. The full set is used by showImageSlider when the
     * image is tapped.
     */
    private fun showPhotos() {
        binding.singleImages.visibility = View.VISIBLE
        Glide.with(requireContext()).load(RestaurantHelper.formatUrl(resources, restaurant.imageUrl())).into(binding.singleImages)
        binding.singleImages.setOnClickListener { showImageSlider() }
    }

    override fun onResume() {
        super.onResume()
        // Clears all padding of the scroll view 50 ms after each resume and forces a new layout
        // pass. The delay runs through the view's message queue, so it happens after the pending
        // layout work of the resume.
        binding.restaurantListContainer.nestedScrollView.postDelayed(
            {
                binding.restaurantListContainer.nestedScrollView.setPadding(0, 0, 0, 0)
                binding.restaurantListContainer.nestedScrollView.requestLayout()
            },
            50
        )
    }

    /**
     * The menu is shown because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_restaurant_profile, menu)
    }

    /**
     * Up navigation goes through the activity's back handling. Gallery and share reuse the same
     * helpers as the image tap.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            R.id.galleryMenuItem -> {
                showImageSlider()
                true
            }
            R.id.shareMenuItem -> {
                shareRestaurant()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Prefers the formatted gallery URLs. When formatting yields null or an empty list, it falls
     * back to the single raw imageUrl, which is not passed through formatUrl.
     */
    private fun showImageSlider() {
        val urls = ArrayList<String>()
        val formatedUrls = RestaurantHelper.formatUrls(resources, restaurant.imageUrls())
        if (formatedUrls != null && formatedUrls.size > 0) {
            urls.addAll(formatedUrls)
        } else {
            urls.add(restaurant.imageUrl())
        }
        // Replaces the R.id.container view with the slider and adds the transaction to the back
        // stack, so Back returns to this profile.
        requireFragmentManager().beginTransaction()
            .replace(R.id.container, ImageSliderFragment.newInstance(urls))
            .addToBackStack(ImageSliderFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Sends a plain-text ACTION_SEND through a chooser. The message embeds the restaurant name and
     * slug, and the subject repeats the name.
     */
    private fun shareRestaurant() {
        val name = restaurant.name()
        val message = "Hey, check out $name, a great restaurant that I found on Eat! http://restaurants.example/${restaurant.getSlug()}"
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_SUBJECT, "Check out ${restaurant.name()}")
        share.putExtra(Intent.EXTRA_TEXT, message)
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }

    /**
     * Without coordinates (toLatLng returns null), the address is shown as plain text with no
     * click handler, or the button is hidden when the formatted address is empty. With
     * coordinates, the address is shown and tapping opens the map, even if the address text is
     * empty.
     */
    private fun showMapBtn() {
        val formatedAddress = RestaurantHelper.formatAddress(restaurant.addressLine1(), restaurant.addressLine2())
        if (RestaurantHelper.toLatLng(restaurant.latitude(), restaurant.longitude()) == null) {
            if ("" == formatedAddress) {
                binding.restaurantListContainer.btnAddress.visibility = View.GONE
            } else {
                binding.restaurantListContainer.txtAddressPrimary.text = formatedAddress
            }
        } else {
            binding.restaurantListContainer.txtAddressPrimary.text = formatedAddress
            binding.restaurantListContainer.btnAddress.setOnClickListener {
                MixpanelUtils.onMapViewPage(context)
                showMap()
            }
        }
    }

    /**
     * An empty menu URL after safeValue hides the button. Otherwise the URL captured here is what
     * the click passes to the PDF screen.
     */
    private fun showMenuBtn() {
        val menuUrl = EatUtils.safeValue(restaurant.menuUrl())
        if (menuUrl.isEmpty()) {
            binding.restaurantListContainer.btnMenu.visibility = View.GONE
        } else {
            binding.restaurantListContainer.btnMenu.visibility = View.VISIBLE
            binding.restaurantListContainer.btnMenu.setOnClickListener {
                val name = EatUtils.safeValue(restaurant.name())
                showMenu(menuUrl, name)
            }
        }
    }

    /**
     * The restaurantName argument is used only as the PDF screen title. The analytics event reads
     * its values from the field again.
     */
    private fun showMenu(menuUrl: String, restaurantName: String) {
        MixpanelUtils.onOpenMenu(context, EatUtils.safeValue(restaurant.name()), EatUtils.safeValue(restaurant.establishmentType()), EatUtils.safeValue(restaurant.cuisineName()))
        PdfActivity.start(requireContext(), menuUrl, restaurantName)
    }

    /**
     * Maps the restaurant to a map entity on io and starts MapsActivity on the main thread.
     * Mapping errors are only logged, so the tap then does nothing visible.
     */
    private fun showMap() {
        val subscribe = Observable.just(restaurant)
            .map { MapViewEntityMapper.map(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mapViewEntity -> MapsActivity.start(requireActivity(), mapViewEntity) },
                { throwable -> Timber.e(throwable, "showMap error") }
            )

        comSubs.add(subscribe)
    }

    /**
     * Null and empty text both hide the view. Any other text makes the view visible, undoing an
     * earlier hide.
     */
    private fun setTextIfNotEmpty(textView: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = text
    }

    /**
     * Public because it is also the click handler of btnBook. It starts booking-time tracking from
     * the profile page before opening BookingActivity.
     */
    fun startBooking() {
        MixpanelUtils.timeBookingStart(context, MixpanelUtils.StartLocationValue.PROFILE_PAGE)
        BookingActivity.start(requireContext(), restaurant)
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private fun call(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + EatUtils.safeValue(phoneNumber))
        startActivity(callIntent)
    }


    /**
     * TextUtils.isEmpty is true for null, so the `!!` in the else branch never sees null. The
     * notice section is shown expanded.
     */
    private fun showRamadanInfo(ramadanInfo: String?) {
        if (TextUtils.isEmpty(ramadanInfo)) {
            binding.restaurantListContainer.ramadanInfo.root.visibility = View.GONE
        } else {
            binding.restaurantListContainer.ramadanInfo.root.setHeaderText(getString(R.string.ramadan_info))
            binding.restaurantListContainer.ramadanInfo.root.setStartIcon(R.drawable.vector_drawable_ramadan)
            binding.restaurantListContainer.ramadanInfo.root.setIconsAndTint(R.drawable.ic_expand_less_black_24dp, R.drawable.ic_expand_more_black_24dp, R.color.normal_gray)
            binding.restaurantListContainer.ramadanInfo.root.setText(ramadanInfo!!)
            binding.restaurantListContainer.ramadanInfo.root.setContentVisibility(View.VISIBLE)
            binding.restaurantListContainer.ramadanInfo.root.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a fixed header and description text, expanded, only when the label was found.
     */
    private fun showVerifiedOpen(showVerifiedOpen: Boolean) {
        if (!showVerifiedOpen) {
            binding.restaurantListContainer.verifiedOpen.root.visibility = View.GONE
        } else {
            binding.restaurantListContainer.verifiedOpen.root.setHeaderText(getString(R.string.verified_open))
            val textView = TextView(context).apply { setTextColor(resources.getColor(R.color.dark_100)) }
            binding.restaurantListContainer.verifiedOpen.root.setText(getString(R.string.verified_open_desc))
            binding.restaurantListContainer.verifiedOpen.root.setStartIcon(R.drawable.vector_drawable_tick_icon)
            binding.restaurantListContainer.verifiedOpen.root.setIconsAndTint(R.drawable.ic_expand_less_black_24dp, R.drawable.ic_expand_more_black_24dp, R.color.normal_gray)
            binding.restaurantListContainer.verifiedOpen.root.setContentVisibility(View.VISIBLE)
            binding.restaurantListContainer.verifiedOpen.root.visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as the notice section: hidden for null or empty text, otherwise shown expanded
     * with the deal icon.
     */
    private fun showDeals(dealsInfo: String?) {
        if (TextUtils.isEmpty(dealsInfo)) {
            binding.restaurantListContainer.dealsInfo.root.visibility = View.GONE
        } else {
            binding.restaurantListContainer.dealsInfo.root.setHeaderText(getString(R.string.deal))
            binding.restaurantListContainer.dealsInfo.root.setText(dealsInfo!!)
            binding.restaurantListContainer.dealsInfo.root.setStartIcon(R.drawable.vector_drawable_deal)
            binding.restaurantListContainer.dealsInfo.root.setIconsAndTint(R.drawable.ic_expand_less_black_24dp, R.drawable.ic_expand_more_black_24dp, R.color.normal_gray)
            binding.restaurantListContainer.dealsInfo.root.setContentVisibility(View.VISIBLE)
            binding.restaurantListContainer.dealsInfo.root.visibility = View.VISIBLE
        }
    }

    /**
     * Short notes start expanded and long ones collapsed behind the header. A 450-character note
     * opens expanded, while one of 451 characters starts collapsed.
     */
    private fun showNotes(notesInfo: String?) {
        if (TextUtils.isEmpty(notesInfo)) {
            binding.restaurantListContainer.notesInfo.root.visibility = View.GONE
        } else {
            binding.restaurantListContainer.notesInfo.root.setHeaderText(getString(R.string.notes_from_restaurant))
            binding.restaurantListContainer.notesInfo.root.setText(notesInfo!!)
            binding.restaurantListContainer.notesInfo.root.setStartIcon(R.drawable.ic_info_black_24dp)
            binding.restaurantListContainer.notesInfo.root.setIconsAndTint(
                R.drawable.ic_expand_less_black_24dp,
                R.drawable.ic_expand_more_black_24dp,
                R.color.normal_gray
            )
            binding.restaurantListContainer.notesInfo.root.setContentVisibility(if (notesInfo.length <= 450) View.VISIBLE else View.GONE)
            binding.restaurantListContainer.notesInfo.root.visibility = View.VISIBLE
        }
    }

    /**
     * A null or empty experiences list leaves the section at its layout visibility. The click
     * handler indexes experiences() by list position, so the list bound by the section and the
     * restaurant's list must keep the same order.
     */
    private fun showExperiences() {
        restaurant.experiences() ?: return
        if (restaurant.experiences().size > 0) {
            binding.restaurantListContainer.experiences.root.visibility = View.VISIBLE
            binding.restaurantListContainer.experiences.root.bind(restaurant)
            binding.restaurantListContainer.experiences.root.experiencesList.setOnItemClickListener { _, _, position, _ ->
                MixpanelUtils.onExperienceOpen(context, restaurant.name(), (restaurant.experiences()[position]).name)
                ExperienceActivity.start(requireActivity(), restaurant, restaurant.experiences()[position])
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = RestaurantInfoFragment::class.java.simpleName
        private const val RESTAURANT = "restaurant"
        /**
         * Upper bound on how many similar restaurants each section shows after the current one is
         * removed.
         */
        private const val NUMBER_OF_OTHER_RESTAURANTS = 6

        /**
         * The only supported way to create this fragment. It wraps the Restaurant with Parceler
         * under the RESTAURANT key that onCreate reads.
         */
        @JvmStatic
        fun newInstance(restaurant: Restaurant): RestaurantInfoFragment {
            val fragment = RestaurantInfoFragment()
            val args = Bundle()
            args.putParcelable(RESTAURANT, Parcels.wrap(restaurant))
            fragment.arguments = args
            return fragment
        }
    }
}
