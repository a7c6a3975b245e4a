/*
 * Shows a swipeable gallery of image URLs taken from the fragment's arguments, with a toolbar
 * whose up arrow goes back. newInstance puts the list in the arguments bundle, and onCreate reads
 * it back. onViewCreated passes it to showImages, then makes the layout's toolbar the host
 * activity's action bar. The host must be an InfoActivity that is also an EatActivity, because the
 * casts and !! force both.
 */
package com.ralvibex.consumer.ui.restaurant.info

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.daimajia.slider.library.SliderTypes.BaseSliderView
import com.daimajia.slider.library.SliderTypes.DefaultSliderView
import com.ralvibex.consumer.databinding.FragmentImageSliderBinding
import com.ralvibex.consumer.ui.base.EatActivity
import com.ralvibex.consumer.ui.base.EatFragment
import com.ralvibex.consumer.ui.restaurant.InfoActivity

class ImageSliderFragment : EatFragment<FragmentImageSliderBinding>() {

    private var urls: ArrayList<String>? = null

    override fun inflateLayout(): FragmentImageSliderBinding {
        return FragmentImageSliderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
        // This runs in onCreate, before the view exists, and requireArguments throws if no
        // arguments were set.
        urls = requireArguments().getStringArrayList(EXTRA_URLS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showImages(urls)

        (activity as InfoActivity?)!!.setSupportActionBar(binding.toolbar)
        (activity as InfoActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as InfoActivity?)!!.supportActionBar!!.setDisplayShowHomeEnabled(true)
        (activity as InfoActivity?)!!.supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        binding.toolbar.setPadding(0, (activity as EatActivity?)!!.statusBarHeight, 0, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onViewCreated arrives as android.R.id.home and acts as a back
        // press.
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Adds one slide per URL in list order, each scaled CenterInside so the whole image fits
     * without cropping. imageUrls must be non-null, and an empty list adds no slides. Auto-cycling
     * is stopped so slides change only by swiping, the layout's indicator is attached, and the
     * first slide is selected.
     */
    fun showImages(imageUrls: List<String>?) {
        for (url in imageUrls!!) {
            val sliderView = DefaultSliderView(context)
            sliderView
                    .image(url)
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)

            binding.imageSlider.addSlider(sliderView)
        }

        binding.imageSlider.stopAutoCycle()
        binding.imageSlider.setCustomIndicator(binding.customIndicator)
        binding.imageSlider.currentPosition = 0
    }

    companion object {

        private const val EXTRA_URLS = "urls"

        /**
         * Stores urls under the same key that onCreate reads.
         */
        fun newInstance(urls: ArrayList<String>?): ImageSliderFragment {
            val args = Bundle()
            args.putStringArrayList(EXTRA_URLS, urls)
            val fragment = ImageSliderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
