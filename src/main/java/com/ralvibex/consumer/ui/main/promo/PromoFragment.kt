/*
 * Shows the restaurants matching a FilterParams in a list, with PromoPresenter supplying data back
 * through the PromoView methods. newInstance stores the filter in the arguments Bundle, and
 * onCreate reads it back and hands it to the presenter, so presenter must be set before onCreate.
 * onViewCreated builds the adapter with a row height from computeListHeight, routes item clicks to
 * openRestaurant, attaches the fragment to the presenter and then builds the paginator over the
 * list, and onDestroyView releases both. showRestaurants replaces the adapter rows and puts the
 * count in the toolbar title.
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
import app.databinding.PromoListBinding
import ui.base.BaseActivity
import screens.BaseFragment
import app.ui.promo.PromoPresenter
import app.ui.promo.PromoRestaurantsListAdapter
import screens.PromoView
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.FilterParams
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import od.f_2
import u4.a_2
import v4.c_2
import java.util.Locale

class PromoFragment : BaseFragment<PromoListBinding>(), PromoView {

    private var adapter: PromoRestaurantsListAdapter? = null
    /**
     * Null until onViewCreated builds it; onDestroyView calls b() on it with !!, so it relies on
     * onViewCreated having run.
     */
    private var paginator: a_2? = null

    /**
     * Not assigned anywhere in this class; onCreate, onViewCreated and onDestroyView all
     * dereference it with !!, so it must be set from outside before onCreate.
     */
    @JvmField var presenter: PromoPresenter? = null

    override fun isAutoRefreshEnabled(): Boolean {
        return super.isAutoRefreshEnabled()
    }

    // Height of one list row: the space under the toolbar divided by 2.5
    fun computeListHeight(): Int {
        // The root view's height is the full window, or the display height before the first
        // layout, so the toolbar and status bar heights are subtracted from it. For example,
        // 1920 - 168 - 72 = 1680, and 1680 / 2.5 gives rows of 672 px.
        val rootView = requireView().rootView
        val screenHeight = if (rootView.height > 0) rootView.height else resources.displayMetrics.heightPixels
        var height = screenHeight - resources.getDimensionPixelSize(R.dimen.toolbar_height)
        // The host must be a BaseActivity: another activity type fails the cast, and a detached
        // fragment fails the !! on the next line.
        val activity = activity as BaseActivity?
        height -= activity!!.statusBarHeight
        return (height / 2.5).toInt()
    }

    override fun createBinding(): PromoListBinding {
        return PromoListBinding.inflate(layoutInflater)
    }

    override fun openRestaurant(restaurant: Restaurant) {
        InfoActivity.launcher.startWithRestaurant(requireActivity(), restaurant)
    }

    override fun showRestaurants(data: List<Restaurant>?, description: String?) {
        binding.emptyView.visibility = View.VISIBLE
        binding.listView.emptyView = binding.emptyView
        adapter!!.setRestaurants(data)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar!!
        // The singular form is used only when the list has exactly one entry, so 0 gives "0
        // Restaurants" and 1 gives "1 Restaurant".
        actionBar.setTitle(String.format(Locale.getDefault(),
            if (data?.size == 1) "%d Restaurant" else "%d Restaurants", data?.size))
        if (!TextUtils.isEmpty(description)) {
            // The header is inflated with attachToRoot false because addHeaderView attaches it,
            // and it is added only when the description is neither null nor empty.
            val view = LayoutInflater.from(context).inflate(R.layout.promo_description,
                binding.listView, false) as TextView
            view.text = description
            binding.listView.addHeaderView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filterParams = f_2.a<FilterParams>(
            requireArguments().getParcelable(ARG_FILTER_PARAMS))
        presenter!!.setFilterParams(filterParams)
    }

    override fun onDestroyView() {
        paginator!!.b()
        presenter!!.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = PromoRestaurantsListAdapter(context, computeListHeight())
        binding.listView.setNestedScrollingEnabled(true)
        binding.listView.setEmptyView(binding.emptyView)
        binding.listView.setAdapter(adapter)
        binding.listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Header rows added by addHeaderView carry null data, so the safe cast returns
                // early instead of opening anything for them.
                val restaurant = parent!!.getItemAtPosition(position) as? Restaurant ?: return
                openRestaurant(restaurant)
            }
        })
        presenter!!.attachView(this)
        paginator = a_2.a.a(binding.listView, presenter)
            .d(0)
            .a(true)
            .c(LoadingFooterFactory())
            .b()
    }

    // Loading row; while the list is still empty it fills the whole list height
    private class LoadingFooterFactory : c_2 {
        override fun b(position: Int, parent: ViewGroup): View {
            val loading = LayoutInflater.from(parent.context)
                .inflate(R.layout.loading_row, parent, false)
            // A childCount of 0 means no rows are laid out yet; measuredHeight stays 0 until the
            // list has been measured, and in that case the minimum has no effect.
            if (position == 0 && parent.childCount == 0) {
                loading.minimumHeight = parent.measuredHeight
            }
            return loading
        }

        /**
         * An existing loading row needs no update.
         */
        override fun a(position: Int, view: View?) {}
    }

    companion object {

        private val ARG_FILTER_PARAMS = "filterParams"

        /**
         * The value is stored under ARG_FILTER_PARAMS after passing through f_2.c, and onCreate
         * reads it back under the same key.
         */
        fun newInstance(filterParams: FilterParams): PromoFragment {
            val args = Bundle()
            args.putParcelable(ARG_FILTER_PARAMS, f_2.c<FilterParams>(filterParams))
            val fragment = PromoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
