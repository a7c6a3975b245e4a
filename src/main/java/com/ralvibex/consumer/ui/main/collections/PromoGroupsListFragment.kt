/*
 * Shows the promo-group list inside the main activity and connects it to the presenter. The view
 * is attached and a load is started in onStart, and the view is detached in onStop, so results
 * only arrive while the fragment is started. When content arrives, the list gets a fresh adapter;
 * a tap is logged and opens the promo screen for that group. A pending deep-link collection id
 * opens its matching group directly. The options-menu callback and onResume adjust the host
 * activity's toolbar and button bar.
 */
package com.ralvibex.consumer.ui.main.collections

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.databinding.FragmentCollectionsListBinding
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.main.promo.PromoActivity
import com.ralvibex.consumer.utils.DeepLinkUtils
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromoGroupsListFragment : PromoGroupsListFragmentBase<FragmentCollectionsListBinding>(), PromoGroupView {

    @Inject lateinit var presenter: PromoGroupsPresenter

    override fun inflateLayout(): FragmentCollectionsListBinding {
        return FragmentCollectionsListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called, and that callback is where the toolbar
        // is set up.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.onLoadContent()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onContentReady(promoGroups: List<PromoGroup>) {
        val adapter = PromoGroupsAdapter(promoGroups)
        binding.promoGroupsList.isNestedScrollingEnabled = true
        binding.promoGroupsList.adapter = adapter
        binding.promoGroupsList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val promoGroup = promoGroups[position]
            MixpanelUtils.onCollectionSelected(context, EatUtils.safeValue(promoGroup.name()))
            PromoActivity.start(requireContext(), promoGroup)
        }
        checkDeepLink(promoGroups)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        initToolbar()
    }

    private fun checkDeepLink(promoGroups: List<PromoGroup>) {
        val id = DeepLinkUtils.getDeepLinkCollectionId() ?: return

        for (promoGroup in promoGroups) {
            // Every group with a matching id starts a promo screen; an id with no match opens
            // nothing.
            if (promoGroup.id() == id) {
                PromoActivity.start(requireContext(), promoGroup)
            }
        }
    }

    fun initToolbar() {
        val toolbar = (activity as? MainActivity)?.toolbar
        toolbar?.apply {
            hideAllItems()
            searchButton.visibility = View.VISIBLE
            btnAction.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the fragment currently marked visible hides the activity's button bar.
        if (userVisibleHint) {
            val activity = activity as MainActivity
            activity.buttonsLayout.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "PromoGroupsListFragment"
    }
}
