/*
 * Shows one place on a Google map. The place arrives as a Parceler-wrapped extra and its name
 * fills the title bar. Once the map fragment is ready, one marker is placed and the camera is
 * centred on it. Tapping the marker loads its picture in the background and reopens the info
 * window, which the inner adapter fills with the name, address and picture. markerEntities is the
 * lookup from marker to place that both the click handler and the adapter read.
 */
package com.ralvibex.consumer.ui.map.single

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.BitmapLoader
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.ActivityMapsBinding
import com.ralvibex.consumer.ui.map.MapViewEntity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.MapStyleOptions
import org.parceler.Parcels
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class MapsActivity : BaseSingleMapActivity(), GoogleMap.OnMarkerClickListener {

    /**
     * Filled only by addMarker; the click handler and the info window adapter look markers up here
     * with !!, so a marker without an entry throws.
     */
    private val markerEntities: MutableMap<Marker, MapViewEntity> = HashMap()

    private var entity: MapViewEntity? = null
    private var googleMap: GoogleMap? = null
    private var binding: ActivityMapsBinding? = null

    private fun addMarker(entity: MapViewEntity) {
        googleMap!!.addMarker(
            MarkerOptions()
                .position(entity.latLng())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
        )!!.also { markerEntities[it] = entity }
    }

    /**
     * Reads the place from the "entities" extra that Launcher.start writes. If the extras are
     * absent or unwrapping throws a NullPointerException, it logs and closes the activity; the
     * early return skips finish() on success.
     */
    private fun loadEntityFromIntent() {
        val extras = intent.extras
        if (extras != null) {
            try {
                entity = Parcels.unwrap<MapViewEntity>(extras.getParcelable("entities"))
                // Needs binding already inflated, which is why onCreate inflates before calling
                // this.
                binding!!.title.text = entity?.name()
                return
            } catch (e: NullPointerException) {
                Timber.e(e, "No Extras")
            }
        } else {
            Timber.e("Map error - NO Extras")
        }
        finish()
    }

    /**
     * Callback for getMapAsync; the map must be stored before setupMap, which reads it through
     * googleMap!!.
     */
    private fun setGoogleMap(googleMap: GoogleMap) {
        this.googleMap = googleMap
        setupMap();
    }

    private fun logImageError(throwable: Throwable) {
        Timber.e(throwable, "Image loading error")
    }

    private fun setupMap() {
        entity!!.also { entity ->
            addMarker(entity)
            // Centres the camera on the marker's own coordinates at a fixed zoom of 16, moving
            // without animation.
            CameraPosition.Builder()
                .target(entity.latLng())
                .zoom(16f)
                .build()
                .let { googleMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(it)) }
            googleMap!!.setInfoWindowAdapter(MapInfoWindowAdapter())
            googleMap!!.setOnMarkerClickListener(this)
            googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style))
        }
    }

    // Loads the marker's image once in the background, then reopens its info window;
    // always returns false so the map keeps its default click behaviour.
    override fun onMarkerClick(marker: Marker): Boolean = markerEntities[marker]!!.also { entity ->
        entity.imageUrl().also { imageUrl ->
            if (entity.image() == null && imageUrl.isNotEmpty()) {
                // The bitmap is fetched on the io scheduler and the result is handled on the main
                // thread, where the info window can be reopened.
                Observable.just(imageUrl)
                    .map { BitmapLoader.instance.loadBitmapOrPlaceholder(resources, imageUrl, this) }
                    .map {
                        entity.image(it)
                        // Puts the entity, now holding the bitmap, back under the same marker. The
                        // next getInfoContents call then shows the picture instead of the
                        // placeholder, and the image() == null check stops a second download.
                        markerEntities[marker] = entity
                        entity
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ marker.showInfoWindow() }, ::logImageError)
            }
        }
    }.let { false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        loadEntityFromIntent()
        binding!!.btnBack.setOnClickListener { onBackPressed() }
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync(::setGoogleMap)
    }

    /**
     * Returning null from getInfoWindow keeps the default window frame and asks getInfoContents
     * for the body, which is rebuilt each time the window is shown.
     */
    private inner class MapInfoWindowAdapter : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? = null
        override fun getInfoContents(marker: Marker): View {
            return layoutInflater.inflate(R.layout.map_info_window_single, null).also { view ->
                markerEntities[marker].let {
                    view.findViewById<TextView>(R.id.restaurantName)!!.text = it!!.name()
                    view.findViewById<TextView>(R.id.textViewDescription)!!.text = it.address()
                    // Shows the launcher icon until onMarkerClick has stored a loaded bitmap on
                    // the entity.
                    view.findViewById<ImageView>(R.id.image_url)!!.also { image ->
                        it.image().let { bitmap ->
                            if (bitmap == null) image.setImageResource(R.mipmap.ic_launcher) else image.setImageBitmap(
                                bitmap
                            )
                        }
                    }
                }
            }
        }
    }

    companion object Launcher {
        /**
         * Wraps the place with Parceler under the "entities" key that loadEntityFromIntent
         * unwraps.
         */
        fun start(context: Context, entity: MapViewEntity) {
            val intent = Intent(context, MapsActivity::class.java)
            intent.putExtra("entities", Parcels.wrap(entity))
            context.startActivity(intent)
        }
    }

}
