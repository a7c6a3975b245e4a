/*
 * Lists the restaurants of a promotion in a ListView whose pages are loaded by an injected
 * presenter. Filter parameters travel through the fragment arguments: newInstance wraps them, and
 * onCreate unwraps them and hands them to the presenter. onViewCreated builds the adapter,
 * attaches this view to the presenter and binds Paginate to the list with the presenter as its
 * source. The presenter answers through showRestaurants and showRestaurantInfo. onDestroyView
 * unbinds paging before detaching the view.
 */
package com.ralvibex.consumer.ui.main.promo

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.FragmentListPromoBinding
import com.ralvibex.consumer.ui.base.EatActivity
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.ralvibex.consumer.utils.paginate.Paginate
import com.ralvibex.consumer.utils.paginate.abslistview.LoadingListItemCreator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.parceler.Parcels

@AndroidEntryPoint
class PromoPromoRestaurantListFragment : Hilt_PromoPromoRestaurantListFragment<FragmentListPromoBinding>(),
    PromoRestaurantListView {
    /**
     * Both are created in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PromoRestaurantsListAdapter<Restaurant>
    private lateinit var paginate: Paginate

    @Inject
    lateinit var presenter: PromoRestaurantsPresenter

    override fun inflateLayout(): FragmentListPromoBinding {
        return FragmentListPromoBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "PromoPromoRestaurantListFragment"

        fun newInstance(filterParams: FilterParams): PromoPromoRestaurantListFragment {
            val bundle = Bundle()
            // The key must match the one read in onCreate; Parceler wrapping lets the params be
            // stored in the arguments Bundle.
            bundle.putParcelable("filterParams", Parcels.wrap(filterParams))

            return PromoPromoRestaurantListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance.
        val params = Parcels.unwrap<FilterParams?>(requireArguments().getParcelable("filterParams"))
        presenter.setFilterParams(params)
    }

    fun getElementHeight(): Int {
        val toolbarHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height)
        // Needs the fragment's view and an EatActivity host; the cast throws under any other
        // activity.
        val fullHeight = requireView().rootView.height - toolbarHeight - (activity as EatActivity).statusBarHeight
        // Example: root 2000 px, toolbar 150, status bar 70 gives 1780 / 2.5 = 712, so about two
        // and a half rows fill the visible area.
        return (fullHeight / 2.5).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the root view has not been measured yet, the height can come out as 0, and the
        // adapter then falls back to its dimension resource.
        adapter = PromoRestaurantsListAdapter<Restaurant>(context, getElementHeight())
        binding.list.setNestedScrollingEnabled(true)
        binding.list.setEmptyView(binding.emptyView)
        binding.list.setAdapter(adapter)
        binding.list.setOnItemClickListener(AdapterView.OnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as? Restaurant ?: return@OnItemClickListener
            this.showRestaurantInfo(item)
        })

        // The view is attached before Paginate is bound to the presenter, the reverse of the order
        // in onDestroyView.
        presenter.attachView(this)
        paginate = Paginate.with(binding.list, presenter)
            .setLoadingTriggerThreshold(0)
            .addLoadingListItem(true)
            .setLoadingListItemCreator(object : LoadingListItemCreator {
                public override fun newView(position: Int, parent: ViewGroup): View {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.loading_row, parent, false)

                    // The first loading row fills the list while it is still empty
                    if (position == 0 && parent.childCount == 0) {
                        view.setMinimumHeight(parent.measuredHeight)
                    }

                    return view
                }

                // Loading rows have no data to bind.
                public override fun bindView(position: Int, view: View) {
                }
            })
            .build()
    }

    override fun onDestroyView() {
        paginate.unbind()
        presenter.detachView()

        super.onDestroyView()
    }

    override fun showRestaurantInfo(restaurant: Restaurant) {
        InfoActivity.startForResult(requireActivity(), restaurant)
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun showRestaurants(restaurants: List<Restaurant>?, description: String?) {
        // ListView toggles this empty view by adapter count once the data changes below.
        binding.emptyView.visibility = View.VISIBLE
        binding.list.setEmptyView(binding.emptyView)

        adapter.swipeItems(restaurants)

        // Throws unless the host is an AppCompatActivity with a support action bar.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        // Example: one restaurant gives "1 Restaurant"; zero or three give the plural form.
        val template = if (restaurants != null && restaurants.size == 1) "%d Restaurant" else "%d Restaurants"
        val subTitle = String.format(
            Locale.getDefault(),
            template,
            if (restaurants != null) restaurants.size else null
        )
        actionBar.setSubtitle(subTitle)

        // TextUtils.isEmpty treats null and "" alike, so the header is added only for a non-blank
        // description.
        if (!TextUtils.isEmpty(description)) {
            val descriptionView = LayoutInflater.from(context).inflate(
                R.layout.promo_description,
                binding.list,
                false
            ) as TextView
            descriptionView.text = description
            binding.list.addHeaderView(descriptionView)
        }
    }
}
