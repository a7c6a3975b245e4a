/*
 * Shows a "More" screen whose three buttons each open a separate activity (about, account
 * selection, region), and sets the host toolbar's title. The view binding is inflated in
 * onCreateView, where the click listeners are attached. onViewCreated then registers for an
 * options menu, which makes the framework call onCreateOptionsMenu, and that call is what runs
 * initToolbar.
 */
package com.ralvibex.consumer.ui.main.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.FragmentMoreBinding
import com.ralvibex.consumer.ui.about.AboutActivity
import com.ralvibex.consumer.ui.account.AccountSelectorActivity
import com.ralvibex.consumer.ui.account.region.RegionActivity
import com.ralvibex.consumer.ui.main.main.MainActivity

class MoreFragment : Fragment() {
    private var binding: FragmentMoreBinding? = null

    companion object {
        const val TAG = "MoreFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false).apply {
            btnAbout.setOnClickListener {
                openAboutActivity()
            }

            btnProfile.setOnClickListener {
                openAccountActivity()
            }

            btnRegion.setOnClickListener {
                openRegionActivity()
            }
        }

        // Non-null here because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this registration onCreateOptionsMenu is never called, so the toolbar would keep
        // whatever the previous screen set.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        initToolbar()
    }

    private fun initToolbar() {
        (activity as? MainActivity)?.toolbar?.apply {
            hideAllItems()
            restaurantNameView.visibility = View.VISIBLE
            restaurantNameView.setText(R.string.more)
            btnAction.visibility = View.GONE
        }
    }

    private fun openAboutActivity() {
        // activity!! throws if a click arrives after the fragment has been detached; the other two
        // open methods behave the same.
        AboutActivity.startActivity(activity!!)
    }

    private fun openAccountActivity() {
        AccountSelectorActivity.startActivity(activity!!)
    }

    private fun openRegionActivity() {
        RegionActivity.startActivity(activity!!)
    }
}
