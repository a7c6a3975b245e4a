/*
 * Lists a restaurant's TripAdvisor reviews with a total rating count and links out to TripAdvisor.
 * newInstance stores the restaurant in the arguments, onCreate unwraps it and onViewCreated reads
 * it, so the fragment must be created through newInstance before its view is built. ReviewAdapter
 * is not attached to a list. Instead, each of its views is built once and added to
 * binding.listView, so every review card exists at the same time. Buttons on the fragment and on
 * each card open their URLs with ACTION_VIEW intents.
 */
package com.ralvibex.consumer.ui.restaurant.tripadvisor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.model.Review
import com.ralvibex.consumer.databinding.FragmentTripadvisorReviewBinding
import com.ralvibex.consumer.databinding.TripAdvisorCardBinding
import com.ralvibex.consumer.ui.base.EatFragment
import org.parceler.Parcels
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class TripadvisorReviewFragment : EatFragment<FragmentTripadvisorReviewBinding>() {

    private var restaurant: Restaurant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, restaurant stays null and the !! in onViewCreated throws.
        if (arguments != null) {
            val args = requireArguments()
            restaurant = Parcels.unwrap(args.getParcelable("restaurant")) as Restaurant?
        }

        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar up arrow enabled by the hosting activity, and it is
        // handled as a back press.
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun inflateLayout(): FragmentTripadvisorReviewBinding {
        return FragmentTripadvisorReviewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // format_reviews receives the count as its single format argument, formatted with the
        // device's default locale.
        binding.numberOfRatings.text = String.format(
            Locale.getDefault(),
            getString(R.string.format_reviews),
            restaurant!!.numberOfRatings()
        )

        val adapter = ReviewAdapter(context, restaurant!!.reviews())
        val size = adapter.count

        // Passing null for both the recycled view and the parent makes getView inflate a new card
        // each time. With no reviews, or a null list, the loop adds nothing.
        for (i in 0 until size) {
            val item = adapter.getView(i, null, null)
            binding.listView.addView(item)
        }

        binding.btnViewOnTripAdvisor.setOnClickListener { openRatingsUrl() }
    }

    fun openRatingsUrl() {
        // Open url in a browser.
        val uri = Uri.parse(restaurant!!.externalRatingsUrl())

        val activityIntent = Intent(Intent.ACTION_VIEW, uri)
        requireContext().startActivity(activityIntent)
    }

    class ReviewAdapter(private val context: Context?, private val reviews: List<Review>?) :
        BaseAdapter() {

        override fun getCount(): Int {
            return reviews?.size ?: 0
        }

        override fun getItem(i: Int): Any {
            return reviews!![i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
            val holder: ViewHolder
            var containerView = view
            // A recycled view already carries its ViewHolder in its tag, so only a new view
            // inflates the card layout.
            if (containerView == null) {
                val binding = TripAdvisorCardBinding.inflate(
                    LayoutInflater.from(context), viewGroup, false
                )

                containerView = binding.root
                containerView.tag = ViewHolder(binding)
            }

            holder = containerView.tag as ViewHolder

            val review = getItem(i) as Review

            // Wraps the title in double quotes, so Great food becomes "Great food".
            holder.binding.title.text = String.format("\"%s\"", review.title())
            holder.binding.reviewText.text = review.text()
            holder.binding.reviewDate.text = formatDate(review.publishedDate())
            holder.binding.userName.text = review.username()

            // Glide loads the rating image asynchronously into the card's image view.
            Glide.with(containerView.context)
                .load(review.ratingImageUrl())
                .into(holder.binding.ratingImg)

            holder.binding.btnReadMore.setOnClickListener {
                val uri = Uri.parse(review.url())
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // Uses the context passed to the adapter, which is the fragment's nullable
                // context. The listener captures this card's review.
                context!!.startActivity(goToMarket)
            }

            return containerView
        }

        /**
         * Converts the date format returned by trip advisor. 2014-01-20T16:00:50-0500 to 20 Jan 2014.
         */
        private fun formatDate(date: String): String? {
            // Locale.US keeps parsing of the fixed pattern independent of the device language,
            // while the output pattern is formatted by Android's DateFormat. Only ParseException
            // is caught, and in that case the date shows as an empty string.
            val actualFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

            return try {
                val inputDate = actualFormat.parse(date)
                DateFormat.format("d MMM yyyy", inputDate).toString()
            } catch (e: ParseException) {
                Timber.d(e, "Cant parse the date!")
                ""
            }
        }

        class ViewHolder(val binding: TripAdvisorCardBinding)

    }

    companion object {
       /**
        * The key must match the one onCreate reads.
        */
       fun newInstance(restaurant: Restaurant): TripadvisorReviewFragment {
            val fragment = TripadvisorReviewFragment()

            val args = Bundle().apply {
                putParcelable("restaurant", Parcels.wrap(restaurant))
            }

            fragment.arguments = args
            return fragment
        }
    }
}
