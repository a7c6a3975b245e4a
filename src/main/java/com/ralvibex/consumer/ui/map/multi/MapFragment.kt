/*
 * Shows restaurants from the presenter as clustered map markers, with a swipeable carousel of
 * cards for the single markers currently in view. onViewCreated attaches the presenter, wires the
 * carousel, asks for location permission when no location is known yet, and adds the map fragment.
 * When both the map and the location outcome are ready, moveToLastLocation asks the presenter to
 * load restaurants, and showRestaurants then rebuilds the markers and fits the camera. Camera
 * moves trigger a delayed carousel refresh. Marker clicks and page swipes keep selectedEntity, the
 * highlighted marker and the current carousel page in step.
 */
package com.ralvibex.consumer.ui.map.multi

import analytics.ClusterIconGenerator
import app.analytics.LocationProvider
import app.analytics.MixpanelTracker
import app.analytics.ObjectUtils
import analytics.RxBus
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
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.MapViewEntity
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.main.filter.FilterActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import d1.ClusterOptions
import d1.ClusteringSettings
import d1.GoogleMap
import d1.Marker
import d1.MarkerOptions
import d1.SupportMapFragment
import app.databinding.MapFragmentBinding
import kb.ComponentHolder
import me.Logger
import o6.CameraUpdateFactory
import restaurant.presenter.BaseHiltViewBindingFragment
import restaurant.presenter.RestaurantListView
import restaurant.presenter.RestaurantsPresenter
import q6.BitmapDescriptorFactory
import q6.MapStyleOptions
import ta.RxPermissions
import java.io.IOException
import javax.inject.Inject

/**
 * Receives presenter results through RestaurantListView, camera motion through
 * OnCameraMoveListener, and card clicks through CarouselCallback.
 */
class MapFragment : BaseHiltViewBindingFragment<MapFragmentBinding>(), RestaurantListView, GoogleMap.OnCameraMoveListener, CarouselAdapter.CarouselCallback {

    override fun createBinding() = MapFragmentBinding.inflate(layoutInflater)

    companion object {
        private val TAG = SupportMapFragment::class.java.simpleName
        // Lives in the companion object, so all instances share it for the life of the process;
        // once it is set, a later instance skips the permission request and sets
        // isPermissionAllowed to true.
        private var lastLocation: Location? = null

        fun newInstance(): MapFragment {
            return MapFragment()
        }
    }

    fun finishActivity() {
        requireActivity().finish()
    }


    @Inject lateinit var presenter: RestaurantsPresenter
    @Inject lateinit var analytics: RxBus
    @Inject lateinit var tracker: LocationProvider

    /**
     * True while the zoom button has the camera centred on the user, with the zoom icon tinted
     * blue.
     */
    private var isFollowing = false
    /**
     * Lets follow mode survive the first carousel refresh after switching it on: that refresh only
     * sets this to true, and the next refresh turns following off and tints the icon black.
     */
    private var isFieldUpdated = false
    private var isPermissionAllowed = false
    /**
     * Marks that the fade-out for the current camera gesture has already started, so repeated
     * onCameraMove calls don't restart it; the pager fade's end action resets it.
     */
    private var isInCallbackState = false
    private var mMapFragment: SupportMapFragment? = null
    private var map: GoogleMap? = null
    /**
     * Set when moveToLastLocation runs before the map is ready; the map-ready callback checks it
     * and runs the deferred load.
     */
    private var isLoadPending = false
    private var mRunnable: Runnable? = null
    private val mHandler = Handler()
    private var mPagerAdapter: PagerAdapter? = null
    private var selectedEntity: MapViewEntity? = null

    /**
     * Passed to CarouselAdapter by reference and changed in place, so every change must be
     * followed by notifyDataSetChanged; it holds only unclustered markers inside the visible
     * region.
     */
    private val carouselData = ArrayList<MapViewEntity>()
    /**
     * Null until the first showRestaurants, and many methods read it with !!, so they must run
     * only after that call.
     */
    private var mEntities: List<MapViewEntity>? = null


    private fun startFilter() {
        // 2 is the request code checked in onActivityResult
        FilterActivity.start(this, 2)
    }


    /**
     * Runs from mRunnable once the camera has been still for a second; it rebuilds the cards from
     * the markers on screen and then restores the selection and the controls.
     */
    private fun refreshCarousel() {
        if (binding!!.viewPager == null) {
            return
        }

        // The visible region is read once, so card filtering and the visibility check for the
        // selected entity use the same bounds.
        val bounds = map!!.projection.visibleRegion.latLngBounds


        val allClusterMarkers = map!!.markers
        carouselData.clear()
        for (mk in allClusterMarkers) {
            if (!mk.isCluster && bounds.contains(mk.position)) {
                carouselData.add(mk.getData())
            }

        }
        // Sorting by index() keeps the card order stable, whatever order the map returns its
        // markers in.
        carouselData.sortWith { obj1, obj2 -> obj1.index().compareTo(obj2.index()) }

        binding!!.viewPager.setSaveFromParentEnabled(false)
        mPagerAdapter!!.notifyDataSetChanged()

        val zoomButton = binding!!.zoomButton
        val lp = zoomButton.layoutParams as RelativeLayout.LayoutParams
        // Raises the zoom button when cards are shown and lowers it when the carousel is empty.
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (if (carouselData.size > 0) requireContext().resources.getDimension(R.dimen.zoom_button_high) else requireContext().resources.getDimension(R.dimen.zoom_button_low)).toInt())
        binding!!.zoomButton.layoutParams = lp

        // Keeps the previous selection if it is still on screen, otherwise selects the first card;
        // with no cards the selection is left as it was.
        if (selectedEntity != null && bounds.contains(selectedEntity!!.latLng()) && carouselData.size > 0) {
            selectMarker(findMarkerFor(selectedEntity!!))
        } else {
            if (carouselData.size > 0) {
                selectMarker(findMarkerFor(carouselData[0]))
            }
        }
        scrollCarouselTo(false)

        binding!!.zoomButton.animate().alpha(1f).setDuration(500).start()


        // The pager fades to 0 and then becomes GONE when there are no cards, otherwise it fades
        // to 1 and becomes VISIBLE; the follow-mode bookkeeping runs after the fade ends.
        binding!!.viewPager.animate().alpha((if (carouselData.size == 0) 0 else 1).toFloat()).setDuration(500).withEndAction {
            binding!!.viewPager.setVisibility(if (carouselData.size == 0) View.GONE else View.VISIBLE)
            if (isFollowing && isFieldUpdated) {
                DrawableCompat.setTint(binding!!.zoomIcon.drawable, ContextCompat.getColor(requireContext(), R.color.pure_black))
                isFollowing = false
            } else {
                isFieldUpdated = true
            }
        }.start()
    }


    /**
     * A single entity gets a close zoom of 18 on its position; several entities get the padded
     * bounds with 60dp of screen padding. An empty list returns before the map field is assigned.
     */
    private fun moveCameraToEntities(map: GoogleMap?) {
        if (mEntities!!.size == 0) return
        this.map = map

        val padding = ObjectUtils.dpToPx(resources, 60)
        val update = if (mEntities!!.size == 1) {
            CameraUpdateFactory.newLatLngZoom(mEntities!![0].latLng(), 18f)
        } else {
            CameraUpdateFactory.newLatLngBounds(bounds(), padding)
        }
        this.map!!.animateCamera(update)
    }


    private fun addMarkers(map: GoogleMap?) {
        for (i in mEntities!!.indices) {
            val lat = mEntities!![i].latLng().latitude
            val lng = mEntities!![i].latLng().longitude
            // Each marker carries its entity as data, which findMarkerFor, selectMarker and
            // refreshCarousel read back.
            map!!.addMarker(MarkerOptions().position(LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)).data(mEntities!![i]))
        }
    }

    /**
     * The builder still holds every entity point, so the second build covers them plus two extra
     * corners. With padding 0.005, the north-east corner moves 0.01° north and 0.005° east, and
     * the south-west corner moves 0.04° south and 0.005° west.
     */
    private fun bounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()
        for (entity in mEntities!!) {
            builder.include(entity.latLng())
        }
        val bounds = builder.build()
        // pad the bounds, more to the south than to the north
        val boundsNe = bounds.northeast
        val padding = 0.005
        builder.include(LatLng(boundsNe.latitude + 2 * padding, boundsNe.longitude + padding))

        val boundsSw = bounds.southwest
        builder.include(LatLng(boundsSw.latitude - 8 * padding, boundsSw.longitude - padding))


        // Side effect: the zoom button is hidden when the user's last location falls outside the
        // unpadded entity bounds.
        if (lastLocation != null) {
            if (!bounds.contains(LatLng(lastLocation!!.latitude, lastLocation!!.longitude))) {
                binding!!.zoomButton.visibility = View.GONE
            }
        }

        return builder.build()
    }


    /**
     * An existing SupportMapFragment in map_container is reused, so a recreated view does not add
     * a second one.
     */
    private fun setupMapFragment() {
        val fm = childFragmentManager
        var supportMapFragment = fm.findFragmentById(R.id.map_container) as SupportMapFragment?
        if (supportMapFragment == null) {
            supportMapFragment = SupportMapFragment.newInstance()
            fm.beginTransaction().add(R.id.map_container, supportMapFragment).commit()
        }
        mMapFragment = supportMapFragment
        // The map arrives asynchronously and may be ready before or after the permission result;
        // isLoadPending and lastLocation cover both orders.
        mMapFragment!!.getExtendedMapAsync { googleMap ->
            map = googleMap
            map!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.style))
            // With a known location, or a load deferred until the map was ready, the camera moves
            // there and restaurants load now. Otherwise this waits for the permission result in
            // onViewCreated.
            if (lastLocation != null || isLoadPending) {
                moveToLastLocation()
            }
        }

        // The progress bar stays visible until setupMap, showErrorDialog or the presenter hides
        // it.
        showProgress()
    }


    /**
     * Linear search by id; returns null when the entity's marker is hidden inside a cluster or
     * absent, and selectMarker then only clears highlights.
     */
    private fun findMarkerFor(entity: MapViewEntity): Marker? {
        for (marker in map!!.markers) {
            if (!marker.isCluster && (marker.getData<Any>() as MapViewEntity).id() == entity.id()) {
                return marker
            }
        }
        return null
    }


    /**
     * Loading starts only once both the map exists and the location outcome is known; an earlier
     * call just sets isLoadPending. Without a location, for example after a denied permission, the
     * camera stays put but the load still runs, with isPermissionAllowed false.
     */
    private fun moveToLastLocation() {
        if (map == null) {
            isLoadPending = true
            return
        }
        isLoadPending = false
        if (lastLocation != null) {
            map!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(lastLocation!!.latitude, lastLocation!!.longitude),
                            12.0f)
            )
        }
        // The presenter answers through showRestaurants or onError.
        presenter.loadRestaurants(isPermissionAllowed)
    }

    fun showErrorDialog(title: String?, message: String?) {
        hideProgress()
        AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
    }

    /**
     * IOException leads to the no-internet dialog and any other error to a generic one; both go
     * through showErrorDialog, which also hides progress.
     */
    override fun onError(e: Throwable?) {
        if (e is IOException) {
            Logger.d(e, "From Fragment IOException")
            showNoInternetDialog()
        } else {
            Logger.d(e, "From Fragment Other kind")
            showErrorDialog("Unknown error", "Sorry, we are working to fix it.")

        }

    }

    /**
     * Only the id is sent; the presenter's full result comes back through showRestaurant, which
     * opens InfoActivity.
     */
    fun selectEntity(entity: MapViewEntity?) {
        presenter.loadRestaurant(entity!!.id())
    }


    /**
     * Does nothing when not following and no location is known. Leaving follow mode returns to the
     * entity overview; entering it zooms to 14 on the user. isFieldUpdated is set false so the
     * refresh caused by that animation keeps follow mode.
     */
    fun toggleLocation() {
        if (!isFollowing && lastLocation == null) return
        if (isFollowing) {
            moveCameraToEntities(map)
            isFollowing = false
            isFieldUpdated = true
            DrawableCompat.setTint(binding!!.zoomIcon.drawable, ContextCompat.getColor(requireContext(), R.color.pure_black))
        } else {
            map!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                            LatLng(lastLocation!!.latitude, lastLocation!!.longitude),
                            14.0f
                    )
            )
            isFollowing = true
            isFieldUpdated = false
            DrawableCompat.setTint(binding!!.zoomIcon.drawable, ContextCompat.getColor(requireContext(), R.color.blue))
        }
        // Reports "In" after switching to follow mode and "Out" after leaving it.
        MixpanelTracker.trackMapZoom(context, if (isFollowing) "In" else "Out")
    }

    /**
     * Each call cancels the pending refresh and posts it again, so refreshCarousel runs 1000 ms
     * after the last camera move. mRunnable and this listener are both set in setupMap, so
     * mRunnable exists by the time this runs.
     */
    override fun onCameraMove() {
        if (!isInCallbackState) {
            binding!!.zoomButton.animate().alpha(0f).setDuration(500).start()
            binding!!.viewPager.animate().alpha(0f).setDuration(500).withEndAction { isInCallbackState = false }.start()
        }
        isInCallbackState = true
        // refresh the carousel once the camera has been still for a second
        mHandler.removeCallbacks(mRunnable!!)
        mHandler.postDelayed(mRunnable!!, 1000)
    }

    override fun showRestaurants(entities: List<MapViewEntity>?) {
        mEntities = entities
        setupMap()
    }

    override fun showRestaurant(restaurant: Restaurant) {
        InfoActivity.launcher.startWithRestaurant(requireActivity(), restaurant)
    }

    override fun onRestaurantClick(entity: MapViewEntity?) {
        selectEntity(entity)
    }

    override fun showRestaurantCount(count: Int) {
        binding!!.numberOfFiltersTextView.text = count.toString()
        // The count goes on the filter badge, which is hidden at zero.
        binding!!.numberOfFiltersTextView.visibility = if (count == 0) View.GONE else View.VISIBLE
    }

    override fun showNoInternetDialog() {
        showErrorDialog(
                resources.getString(R.string.dialog_no_internet_title),
                resources.getString(R.string.dialog_no_internet_msg)
        )
    }

    fun onFilterClick() {
        startFilter()
    }

    /**
     * A cluster click zooms one level in, centred on the cluster, which can split it into smaller
     * clusters or single markers.
     */
    fun animateToPosition(position: LatLng?) {
        map!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(position!!,
                        map!!.cameraPosition.zoom + 1)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful filter run, the restaurants reload and RESULT_OK goes to the host
        // activity. Follow mode is cleared, the controls stay hidden until the next refresh, and
        // the map is emptied until showRestaurants adds the new markers.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            presenter.resetFilter()

            presenter.loadRestaurants(isPermissionAllowed)
            requireActivity().setResult(Activity.RESULT_OK, null)
            binding!!.zoomIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_black), PorterDuff.Mode.MULTIPLY)
            isFollowing = false
            isFieldUpdated = true
            binding!!.zoomButton.alpha = 0f
            binding!!.viewPager.alpha = 0f
            map!!.clear()
        }
    }


    /**
     * Shared by marker clicks and page changes; the carousel scrolls with animation.
     */
    fun selectAndScroll(marker: Marker?) {
        selectMarker(marker)
        scrollCarouselTo(true)
    }

    override fun hideProgress() {
        binding!!.progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        binding!!.progressBar.visibility = View.VISIBLE
    }

    /**
     * Resets every unclustered marker to the plain icon at z-index 99, then draws the chosen one
     * above them at 999 and stores its entity as selectedEntity. A null marker only clears the
     * highlights.
     */
    private fun selectMarker(marker: Marker?) {
        for (mk in map!!.markers) {
            if (!mk.isCluster) {
                mk.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                mk.setZIndex(99f)
            }
        }
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker_selected))
            marker.setZIndex(999f)

            selectedEntity = marker.getData()
        }
    }

    /**
     * The position comes from an id match and stays 0 when the selected entity has no card.
     */
    private fun scrollCarouselTo(animate: Boolean) {
        var position = 0
        for (entity in carouselData) {
            if (selectedEntity!!.id() == entity.id()) {
                position = carouselData.indexOf(entity)
            }
        }
        if (carouselData.size == 0) return

        binding!!.viewPager.setCurrentItem(position, animate)
    }


    /**
     * Called on every result; the old markers are cleared first so a reload does not duplicate
     * them.
     */
    private fun setupMap() {
        map!!.clear()
        hideProgress()

        // If the map container is fully transparent, it is faded in.
        if (requireActivity().findViewById<View>(R.id.map_container).alpha == 0f) {
            requireActivity().findViewById<View>(R.id.map_container).animate().alpha(1f)
        }

        val clusteringSettings = ClusteringSettings()
                .clusterOptionsProvider { markers ->
                    val multiProfile = layoutInflater.inflate(R.layout.cluster_icon, null)
                    val txtCount = multiProfile.findViewById<View>(R.id.lbl_count) as TextView
                    txtCount.text = markers.size.toString()
                    ClusterOptions().icon(BitmapDescriptorFactory.fromBitmap(ClusterIconGenerator.toBitmap(multiProfile)))
                }
                .minMarkersCount(10)

        map!!.setClustering(clusteringSettings)
        map!!.setOnMarkerClickListener { marker ->
            if (marker.isCluster) {
                animateToPosition(marker.position)
            } else {
                selectAndScroll(marker)
            }
            true
        }
        map!!.setOnCameraMoveListener(this)
        // The location layer is shown only with permission, and the built-in button is turned off
        // because zoomButton handles locating.
        if (isPermissionAllowed) {
            map!!.isMyLocationEnabled = true
            map!!.uiSettings.isMyLocationButtonEnabled = false
        }
        map!!.uiSettings.isZoomControlsEnabled = false
        addMarkers(map)
        // Created before the camera move so that the move's onCameraMove calls can schedule the
        // first refresh.
        mRunnable = Runnable { refreshCarousel() }
        moveCameraToEntities(map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MixpanelTracker.trackMapView(context)
    }

    /**
     * Pending refreshes are removed so refreshCarousel cannot run against a destroyed view.
     */
    override fun onDestroyView() {
        presenter.detachView()
        mHandler.removeCallbacksAndMessages(null)
        ComponentHolder.get(activity).component().stop()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        val pageMargin = resources.getDimension(R.dimen.reservation_notification_page_margin).toInt()
        binding!!.viewPager.setPadding(pageMargin, 0, pageMargin, 0)
        binding!!.viewPager.setClipToPadding(false)
        // The adapter uses the activity's fragment manager and the shared carouselData list.
        mPagerAdapter = CarouselAdapter(requireActivity().supportFragmentManager, carouselData, this)
        binding!!.viewPager.adapter = mPagerAdapter
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping to a card highlights its marker; if that marker is clustered, findMarkerFor
            // returns null and highlights are only cleared.
            override fun onPageSelected(position: Int) {
                val entity = carouselData[position]
                selectAndScroll(findMarkerFor(entity))

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val rxPermissions = RxPermissions(requireActivity())
        // Permission is requested only when no location is known yet. When granted, each location
        // update stores the location, fades the map in and triggers loading; when denied, loading
        // starts at once without a location. The zoom button is visible only with permission.
        if (lastLocation == null) {
            rxPermissions
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe { granted: Boolean ->
                        isPermissionAllowed = granted
                        if (granted) {
                            val locationClient = ComponentHolder.get(activity).component().locationClient()
                            locationClient.onLocation { location: Location ->
                                lastLocation = location
                                requireActivity().findViewById<View>(R.id.map_container).animate().alpha(1f)
                                moveToLastLocation()
                            }
                        } else moveToLastLocation()
                        binding!!.zoomButton.visibility = if (granted) View.VISIBLE else View.GONE
                    }
        } else isPermissionAllowed = true
        binding!!.filterButton.setOnClickListener { onFilterClick() }
        binding!!.backButton.setOnClickListener { finishActivity() }
        binding!!.zoomButton.setOnClickListener { toggleLocation() }

        setupMapFragment()
    }
}
