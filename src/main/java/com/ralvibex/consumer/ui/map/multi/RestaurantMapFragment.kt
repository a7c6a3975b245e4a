/*
 * Shows restaurants as clustered map markers, with a swipeable carousel of the restaurants
 * currently in view. On view creation it asks for location permission, takes one location fix if
 * permission is granted, and creates or reuses the child map fragment. The map-ready callback, the
 * location fix and showMarkers each check the shared fields map, currentUserLocation and
 * viewEntities before loading restaurants or placing markers, so they can arrive in any order.
 * Camera moves fade out the carousel and zoom button and debounce updateCarousel, which rebuilds
 * carouselData from the unclustered markers on screen. Marker taps and page swipes both go through
 * selectMarker, so the highlighted marker and the pager page stay in step.
 */
package com.ralvibex.consumer.ui.map.multi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.androidmapsextensions.ClusterOptions
import com.androidmapsextensions.ClusteringSettings
import com.androidmapsextensions.GoogleMap
import com.androidmapsextensions.Marker
import com.androidmapsextensions.MarkerOptions
import com.androidmapsextensions.SupportMapFragment
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.FragmentMapBinding
import com.ralvibex.consumer.ui.main.filter.FilterActivity
import com.ralvibex.consumer.ui.map.MapViewEntity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.LocationProvider
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.ResourceUtils
import com.ralvibex.consumer.utils.RxBus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.tbruyelle.rxpermissions.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartlocation.SmartLocation
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class RestaurantMapFragment :
    Hilt_RestaurantMapFragment<FragmentMapBinding>(),
    RestaurantMapMVP.View,
    GoogleMap.OnCameraMoveListener,
    CarouselPagerAdapter.CarouselPagerAdapterCallback {

    companion object {

        val TAG = SupportMapFragment::class.java.simpleName
        /**
         * Kept in the companion, so it outlives this fragment instance. A later instance that
         * finds it set skips the permission request and treats location as enabled.
         */
        private var currentUserLocation: Location? = null

        fun create(): RestaurantMapFragment {
            return RestaurantMapFragment()
        }
    }

    /**
     * Attached in onViewCreated and detached in onDestroyView; it reports back through the
     * RestaurantMapMVP.View methods below.
     */
    @Inject lateinit var presenter: RestaurantMapPresenter
    @Inject lateinit var locationProvider: LocationProvider
    @Inject lateinit var rxBus: RxBus

    /**
     * The entity of the last non-null marker passed to selectMarker. It survives carousel rebuilds
     * so updateCarousel can keep it selected while it stays in view. selectRestaurant reads it
     * with !! whenever carouselData is non-empty.
     */
    private var selectedRestaurant: MapViewEntity? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to debounce
     * carousel updates after camera moves.
     */
    private val handler = Handler()
    /**
     * Created in setUpMap, which is also where this fragment is registered as the camera-move
     * listener that posts it.
     */
    private var runnable: Runnable? = null
    private var viewEntities: List<MapViewEntity>? = null
    private var mapFragment: SupportMapFragment? = null
    private var map: GoogleMap? = null
    /**
     * While true, further camera moves only reset the debounce timer and do not start another
     * fade-out.
     */
    private var animating: Boolean = false
    /**
     * The same list instance is handed to CarouselPagerAdapter, so it is changed in place and then
     * announced with notifyDataSetChanged.
     */
    private val carouselData = ArrayList<MapViewEntity>()
    private var pagerAdapter: PagerAdapter? = null
    /**
     * True after zoom() centred the camera on the user. Together with moved, it decides when a
     * later carousel update restores the zoom icon's black tint.
     */
    private var zoomed: Boolean = false
    private var moved: Boolean = false
    /**
     * Result of the permission request, or true when a location is already stored. It is passed to
     * the presenter and turns on the my-location layer.
     */
    private var locationEnabled: Boolean = false

    override fun inflateLayout(): FragmentMapBinding {
        return FragmentMapBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MixpanelUtils.onMapViewPage(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before loadRestaurants can call into the presenter.
        presenter.attachView(this)

        // The same padding on both sides, with clipToPadding off, lets the neighbouring pages show
        // at the edges.
        val padding =
            resources.getDimension(R.dimen.reservation_notification_page_margin).toInt()
        binding.viewPager.setPadding(padding, 0, padding, 0)
        binding.viewPager.clipToPadding = false

        pagerAdapter = CarouselPagerAdapter(
            requireActivity().supportFragmentManager,
            carouselData,
            this
        )
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // A swipe highlights the marker of the new page. findMarkerForSelectedRestaurant
                // returns null when that restaurant is inside a cluster, and selectMarker then
                // only resets the icons.
                override fun onPageSelected(position: Int) = onMarkerClick(findMarkerForSelectedRestaurant(carouselData[position]))

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )

        val permissions = RxPermissions(requireActivity())
        // The permission request runs only when no earlier instance stored a location.
        if (currentUserLocation == null) {
            permissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                .subscribe { isEnabled ->
                    locationEnabled = isEnabled
                    if (isEnabled) {
                        // oneFix asks for a single location update. When it arrives, the map
                        // container fades in.
                        val control = SmartLocation.with(activity).location().oneFix()
                        control.start { location ->
                            currentUserLocation = location
                            requireActivity().findViewById<View>(R.id.map_container)!!.animate().alpha(
                                1f
                            )
                            // Until the map is ready, its ready callback loads restaurants instead.
                            if (map != null) loadRestaurants()
                        }
                    } else {
                        // Without permission there is no fix to wait for, so restaurants load at
                        // once, not centred on the user.
                        loadRestaurants()
                    }
                    binding.zoomButton.visibility = if (isEnabled) View.VISIBLE else View.GONE
                }
        } else {
            // Here the stored location makes the map-ready callback call loadRestaurants, and the
            // zoom button keeps its layout visibility.
            locationEnabled = true
        }

        binding.filterButton.setOnClickListener { filter() }
        binding.backButton.setOnClickListener { back() }
        binding.zoomButton.setOnClickListener { zoom() }

        // NOTE: Prevent recreate, MapFragment on reopen activity non-recreate
        createMapFragment()
    }

    override fun onDestroyView() {
        // Cancels the pending carousel update and stops location updates, so neither callback
        // touches the destroyed view.
        presenter.detachView()

        runnable?.let { handler.removeCallbacks(it) }
        SmartLocation.with(activity).location().stop()
        super.onDestroyView()
    }

    override fun showLoadingDialog() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoadingDialog() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * IOException gets the no-internet dialog; any other error gets a generic dialog.
     */
    override fun showError(throwable: Throwable) {
        if (throwable is IOException) {
            Timber.e(throwable, "From Fragment IOException")
            showNoInternetError()
        } else {
            Timber.e(throwable, "From Fragment Other kind")
            showErrorState("Unknown error", "Sorry, we are working to fix it.")
        }
    }

    override fun showMarkers(mapViewEntities: List<MapViewEntity>) {
        viewEntities = mapViewEntities
        // Restaurants may arrive before the map is ready; the map's ready callback sets them up then.
        if (map != null) setUpMap()
    }

    override fun showRestaurantInfo(restaurant: Restaurant) {
        InfoActivity.startForResult(requireActivity(), restaurant)
    }

    /**
     * The filter badge is hidden when no filters are active.
     */
    override fun showNumberOfFilters(size: Int) {
        binding.numberOfFiltersTextView.text = size.toString()
        binding.numberOfFiltersTextView.visibility =
            if (size == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK == resultCode) {
            // Returning from the filter screen
            if (requestCode == 2) {
                presenter.selectState()
                // Reloads with the new filters. The current markers are cleared below, and the
                // next showMarkers places the new ones.
                presenter.onShowRestaurants(locationEnabled)
                // Passes RESULT_OK on to whatever started the hosting activity.
                requireActivity().setResult(Activity.RESULT_OK, null)
                binding.zoomIcon.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.dark_black),
                    PorterDuff.Mode.MULTIPLY
                )
                // Resets the zoom toggle to "not zoomed". The button and pager stay invisible
                // until the next carousel update fades them back in.
                zoomed = false
                moved = true
                binding.zoomButton.alpha = 0f
                binding.viewPager.alpha = 0f
                map!!.clear()
            }
        }
    }

    /**
     * Called from the carousel. It forwards to the MapViewEntity overload, which hands the id to
     * the presenter.
     */
    override fun onRestaurantOpen(restaurant: MapViewEntity?) = showRestaurantInfo(restaurant)

    /**
     * Each call cancels and reposts the runnable for 1000 ms, so updateCarousel runs once, about a
     * second after the last move. For moves at 0, 300 and 600 ms, it runs near 1600 ms.
     */
    override fun onCameraMove() {
        if (!animating) {
            binding.zoomButton.animate().alpha(0f).setDuration(500L).start()
            binding.viewPager.animate().alpha(0f).setDuration(500L)
                .withEndAction { animating = false }.start()
        }
        animating = true
        handler.removeCallbacks(runnable!!)
        handler.postDelayed(runnable!!, 1000)
    }

    /**
     * Centres on the user at zoom 12 when a fix exists, then asks the presenter for restaurants.
     * Callers make sure map is set first.
     */
    private fun loadRestaurants() {
        if (currentUserLocation != null) {
            map!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentUserLocation!!.latitude,
                        currentUserLocation!!.longitude
                    ),
                    12f
                )
            )
        }

        presenter.onShowRestaurants(locationEnabled)
    }

    /**
     * Reuses a map fragment already in the child fragment manager, for example after recreation,
     * and adds a new one only when none is found.
     */
    private fun createMapFragment() {
        val fragmentManager = childFragmentManager
        mapFragment = fragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.map_container,
                mapFragment!!
            )
            fragmentTransaction.commit()
        }

        mapFragment!!.getExtendedMapAsync { googleMap ->
            map = googleMap

            map!!.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireActivity(),
                    R.raw.style
                )
            )

            // A known location means restaurants must still be requested. Otherwise, markers that
            // already arrived can be placed. Failing both, the location fix or showMarkers
            // continues later.
            if (currentUserLocation != null) {
                loadRestaurants()
            } else if (viewEntities != null) {
                setUpMap()
            }
        }

        // The progress bar stays visible until setUpMap or showErrorState hides it.
        showLoadingDialog()
    }

    /**
     * Rebuilds the whole map from viewEntities: clears old markers, configures clustering and
     * listeners, adds markers and fits the camera to them.
     */
    private fun setUpMap() {
        map!!.clear()
        hideLoadingDialog()
        if (requireActivity().findViewById<View>(R.id.map_container)!!.alpha == 0f) {
            requireActivity().findViewById<View>(R.id.map_container)!!.animate().alpha(1f)
        }
        // Each cluster icon is a cluster_icon layout with its marker count written in, rendered to
        // a bitmap. minMarkersCount(10) keeps groups of fewer than ten markers as single markers.
        map!!.setClustering(
            ClusteringSettings().clusterOptionsProvider { markerData ->
                val iconGenerator =
                    layoutInflater.inflate(R.layout.cluster_icon, null)
                val clusterNumTextView = iconGenerator.findViewById<View>(R.id.lbl_count) as TextView
                clusterNumTextView.text = markerData.size.toString()
                val clusterOptions = ClusterOptions()
                clusterOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        ResourceUtils.loadBitmapFromView(iconGenerator)
                    )
                )
            }.minMarkersCount(10)
        )

        // Tapping a cluster zooms in on it; tapping a single marker selects it. Returning true
        // consumes the tap, so the map's default camera move and info window do not happen.
        map!!.setOnMarkerClickListener { marker ->
            if (marker.isCluster) {
                onClusterClick(marker.position)
            } else {
                onMarkerClick(marker)
            }
            true
        }

        map!!.setOnCameraMoveListener(this)
        // The blue location dot is shown only with permission; the map's own button is hidden
        // because the zoom button handles this.
        if (locationEnabled) {
            map!!.isMyLocationEnabled = true
            map!!.uiSettings.isMyLocationButtonEnabled = false
        }
        map!!.uiSettings.isCompassEnabled = false

        addItems(map)
        runnable = Runnable { updateCarousel() }

        zoomToMarkers(map)
    }

    /**
     * Each entity is attached to its marker as data; selection, carousel and lookup code read it
     * back with getData.
     */
    private fun addItems(map: GoogleMap?) {
        for (i in viewEntities!!.indices) {
            val options = MarkerOptions()
                .position(
                    LatLng(
                        viewEntities!![i].latLng().latitude,
                        viewEntities!![i].latLng().longitude
                    )
                )
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
            map!!.addMarker(
                options.data(viewEntities!![i])
            )
        }
    }

    /**
     * Does nothing for an empty list. One restaurant gets zoom 18 on its position; several are
     * fitted to bounds() with 60 dp padding.
     */
    private fun zoomToMarkers(m: GoogleMap?) {
        if (viewEntities!!.isEmpty()) {
            return
        }

        map = m

        val padding = EatUtils.dpToPx(resources, 60)
        val update = if (viewEntities!!.size == 1) {
            CameraUpdateFactory.newLatLngZoom(viewEntities!![0].latLng(), 18f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds(), padding)
        }

        map!!.animateCamera(update)
    }

    /**
     * Worked example: markers spanning latitude 10.00–10.02 and longitude 20.00–20.01 give
     * latitude 9.96–10.03 and longitude 19.995–20.015.
     */
    private fun bounds(): LatLngBounds {
        val zoomSize = 0.005
        val builder = LatLngBounds.Builder()
        for (marker in viewEntities!!) {
            builder.include(marker.latLng())
        }

        // Widen the bounds, leaving more room below the markers than above
        val center = builder.build()
        builder.include(
            LatLng(
                center.northeast.latitude + zoomSize * 2,
                center.northeast.longitude + zoomSize * 1
            )
        )
        builder.include(
            LatLng(
                center.southwest.latitude - zoomSize * 8,
                center.southwest.longitude - zoomSize * 1
            )
        )

        // The zoom button is hidden when the user lies outside the markers' own bounds, before the
        // widening.
        if (currentUserLocation != null) {
            if (!center.contains(
                    LatLng(
                        currentUserLocation!!.latitude,
                        currentUserLocation!!.longitude
                    )
                )
            ) {
                binding.zoomButton.visibility = View.GONE
            }
        }

        return builder.build()
    }

    /**
     * Runs a second after the camera stops moving. It collects the unclustered markers inside the
     * visible region and reselects one.
     */
    private fun updateCarousel() {
        if (binding.viewPager == null) {
            return
        }
        val latLngBounds = map!!.projection.visibleRegion.latLngBounds
        val markers = map!!.displayedMarkers
        carouselData.clear()
        for (marker in markers) {
            if (!marker.isCluster) {
                if (latLngBounds.contains(marker.position)) {
                    carouselData.add(marker.getData<Any>() as MapViewEntity)
                }
            }
        }
        // Sorting by index() keeps the page order independent of the order of displayedMarkers.
        carouselData.sortWith(Comparator { lhs, rhs ->
            lhs.index().compareTo(rhs.index())
        })

        binding.viewPager.isSaveFromParentEnabled = false
        pagerAdapter!!.notifyDataSetChanged()

        // The low margin applies when the carousel is empty and the high one when pages show, so
        // the zoom button sits above the pager.
        var params = binding.zoomButton.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            if (carouselData.size <= 0) {
                requireContext().resources.getDimension(R.dimen.zoom_button_low)
                    .toInt()
            } else {
                requireContext().resources.getDimension(R.dimen.zoom_button_high)
                    .toInt()
            }
        )
        binding.zoomButton.layoutParams = params

        // The previous selection is kept when it is still on screen; otherwise the first page's
        // restaurant is selected.
        if (selectedRestaurant != null && latLngBounds.contains(selectedRestaurant!!.latLng()) && carouselData.size > 0) {
            selectMarker(findMarkerForSelectedRestaurant(selectedRestaurant!!))
        } else if (carouselData.size > 0) {
            selectMarker(findMarkerForSelectedRestaurant(carouselData[0]))
        }

        // Jumps the pager to the selected restaurant without animation.
        selectRestaurant(false)
        binding.zoomButton.animate().alpha(1f).setDuration(500L).start()
        binding.viewPager.animate().alpha(if (carouselData.size == 0) 0f else 1f)
            .setDuration(500L)
            .withEndAction {
                binding.viewPager.visibility =
                    if (carouselData.size == 0) View.GONE else View.VISIBLE
                // After zoom(), the first update (the zoom animation itself) only sets moved. The
                // next one, after the user pans, restores the black tint and clears zoomed.
                if (zoomed && moved) {
                    DrawableCompat.setTint(
                        binding.zoomIcon.drawable,
                        ContextCompat.getColor(requireContext(), R.color.pure_black)
                    )
                    zoomed = false
                } else {
                    moved = true
                }
            }.start()
    }

    /**
     * Linear scan by id over displayed, unclustered markers. Returns null when no such marker
     * carries that id.
     */
    private fun findMarkerForSelectedRestaurant(restaurant: MapViewEntity): Marker? {
        val markers = map!!.displayedMarkers

        for (marker in markers) {
            if (!marker.isCluster) {
                if ((marker.getData<Any>() as MapViewEntity).id() == restaurant.id()) {
                    return marker
                }
            }
        }

        return null
    }

    /**
     * Centres on the cluster and zooms in by one level, for example from 12 to 13.
     */
    fun onClusterClick(position: LatLng?) {
        val update = CameraUpdateFactory.newLatLngZoom(
            position!!,
            map!!.cameraPosition.zoom + 1
        )
        map!!.animateCamera(update)
    }

    /**
     * A direct tap animates the pager to the tapped restaurant's page.
     */
    fun onMarkerClick(marker: Marker?) {
        selectMarker(marker)
        selectRestaurant(true)
    }

    /**
     * Resets every unclustered marker to the default icon at z-index 99, then draws the chosen one
     * above them at 999. A null marker only clears the highlight and leaves selectedRestaurant
     * unchanged.
     */
    private fun selectMarker(marker: Marker?) {
        for (m in map!!.displayedMarkers) {
            if (!m.isCluster) {
                m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                m.setZIndex(99f)
            }
        }

        marker?.let {
            it.setIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.marker_selected)
            )
            it.setZIndex(999f)
            selectedRestaurant = it.getData<Any>() as MapViewEntity
        }
    }

    /**
     * The index stays 0 when the selected restaurant is not in carouselData. With an empty list,
     * the loop does not run and the pager is left alone.
     */
    private fun selectRestaurant(animated: Boolean) {
        var index = 0
        for (restaurant in carouselData) {
            if (selectedRestaurant!!.id() == restaurant.id()) {
                index = carouselData.indexOf(restaurant)
            }
        }
        if (carouselData.size == 0) {
            return
        }
        binding.viewPager.setCurrentItem(index, animated)
    }

    fun filter() = showFilterParams()

    fun back() = requireActivity().finish()

    /**
     * Toggles between fitting all markers (black icon) and centring on the user at zoom 14 (blue
     * icon). Without a location fix it returns before logging anything.
     */
    fun zoom() {
        if (zoomed) {
            zoomToMarkers(map)
            zoomed = false
            moved = true
            DrawableCompat.setTint(
                binding.zoomIcon.drawable,
                ContextCompat.getColor(requireContext(), R.color.pure_black)
            )
        } else {
            if (currentUserLocation == null) return
            map!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        currentUserLocation!!.latitude,
                        currentUserLocation!!.longitude
                    ),
                    14f
                )
            )

            zoomed = true
            moved = false
            DrawableCompat.setTint(
                binding.zoomIcon.drawable,
                ContextCompat.getColor(requireContext(), R.color.blue)
            )
        }

        // Logs "In" after centring on the user and "Out" after returning to the markers.
        MixpanelUtils.onMapViewZoom(context, if (zoomed) "In" else "Out")
    }

    /**
     * Hides the progress bar first. The dialog can only be closed with its OK button.
     */
    fun showErrorState(title: String?, message: String?) {
        hideLoadingDialog()
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    override fun showNoInternetError() {
        showErrorState(
            resources.getString(R.string.dialog_no_internet_title),
            resources.getString(R.string.dialog_no_internet_msg)
        )
    }

    /**
     * Request code 2 is the value onActivityResult checks.
     */
    private fun showFilterParams() = FilterActivity.startForResult(this, 2)

    /**
     * Requires a non-null entity; only its id reaches the presenter.
     */
    fun showRestaurantInfo(restaurant: MapViewEntity?) =
        presenter.onRestaurantSelect(restaurant!!.id())
}
