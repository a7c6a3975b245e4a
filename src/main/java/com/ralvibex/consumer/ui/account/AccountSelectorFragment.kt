/*
 * Shows either a sign-in screen with an import button or a sign-in/create-account screen, chosen
 * by a flag passed through newInstance. Arguments are read in onCreate before any view work. The
 * buttons hand off to AccountActivity or ImportReservationActivity. Outside import mode it also
 * sets a title on the MainActivity toolbar, and onStart replaces the fragment with
 * AccountInfoFragment once a session exists.
 */
package com.ralvibex.consumer.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.ralvibex.consumer.R
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.ui.account.info.AccountInfoFragment
import com.ralvibex.consumer.ui.importing.ImportReservationActivity
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.utils.MixpanelUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountSelectorFragment : Hilt_AccountSelectorFragment() {

  @Inject
  lateinit var sessionManager: SessionManager

  private var screenTitle: Int = 0
  private var isLoginForImport: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws unless the fragment was built with arguments, as newInstance does;
    // the title is a string resource id, and getInt yields 0 when the key is absent.
    screenTitle = requireArguments().getInt(SCREEN_TITLE)
    isLoginForImport = requireArguments().getBoolean(IS_SIGN_IN_ONLY)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return if (isLoginForImport) {
      inflater.inflate(R.layout.fragment_account_selector_sign_in, container, false)
    } else {
      inflater.inflate(R.layout.fragment_account_selector, container, false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(true)
    view.findViewById<View>(R.id.btnCreateAccount)!!.setOnClickListener { AccountActivity.startCreate(activity) }
    // Import mode starts the login with 3 instead of 1, while the same profile login location is
    // recorded in both modes.
    view.findViewById<View>(R.id.btnSignIn)!!.setOnClickListener {
      AccountActivity.startLogin(
        activity,
        if (isLoginForImport) 3 else 1,
      )
      MixpanelUtils.setLoginLocation(MixpanelUtils.LocationValue.PROFILE)
    }

    if (isLoginForImport) {
      // This view is only looked up in import mode; if the inflated layout lacks either view, the
      // non-null assertion throws.
      view.findViewById<View>(R.id.importCont)!!.findViewById<TextView>(R.id.import_btn)!!.setOnClickListener {
        ImportReservationActivity.startActivity(requireActivity())
      }
    }

    initToolbar()
  }

  private fun initToolbar() {
    (activity as? MainActivity)?.toolbar?.let { toolbar ->
      if (!isLoginForImport) {
        toolbar.hideAllItems()
        toolbar.restaurantNameView.visibility = View.VISIBLE
        // setText needs a real string resource id, so a zero title from missing arguments would
        // fail the resource lookup here.
        toolbar.restaurantNameView.setText(screenTitle)
        toolbar.btnAction.visibility = View.GONE
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // onStart runs every time the fragment becomes visible again, including on return from another
    // activity, so a session that now exists swaps this screen for account info; in import mode
    // the screen stays.
    if (sessionManager.isLoggedIn() && isLoginForImport.not()) {
      parentFragmentManager.popBackStack()
      parentFragmentManager.beginTransaction().replace(R.id.container, AccountInfoFragment.newInstance())
        .commit()
    }
  }

  companion object {
    const val TAG = "AccountSelectorFragment"
    private const val IS_SIGN_IN_ONLY = "IsSignInOnly"
    private const val SCREEN_TITLE = "ScreenTitle"

    @JvmStatic
    fun newInstance(@StringRes screenTitle: Int, isLoginForImport: Boolean): AccountSelectorFragment {
      val fragment = AccountSelectorFragment()
      val bundle = Bundle()
      bundle.putInt(SCREEN_TITLE, screenTitle)
      bundle.putBoolean(IS_SIGN_IN_ONLY, isLoginForImport)
      fragment.arguments = bundle
      return fragment
    }
  }
}
