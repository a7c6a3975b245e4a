/*
 * Shows the regions from the metadata repository in a two-column grid and acts on the region the
 * user taps. If a RequestAccount came in through the arguments, the chosen region id goes into
 * that request and sign-up runs once a reCAPTCHA token is obtained. If a session exists, the
 * account is updated with the new region. Otherwise only the filter changes. Every path first
 * saves the region in preferences, and successful paths end in updateRegion. The selection flags
 * are kept on the Region objects themselves, and subscriptions are collected in comSubs.
 */
package com.ralvibex.consumer.ui.account.region

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.ErrorResponseBody
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.databinding.FragmentAccountSelectLocationBinding
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.utils.AdjustUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.google.android.recaptcha.RecaptchaAction
import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.parceler.Parcels
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class RegionFragment :
  Hilt_RegionFragment<FragmentAccountSelectLocationBinding>(), RegionAdapter.RegionSelectCallback {

  @JvmField
  @Inject
  var metaRepo: MetadataRepository? = null

  @JvmField
  @Inject
  var filterRepo: FilterRepository? = null

  @JvmField
  @Inject
  var eatClient: EatClient? = null

  /**
   * Used only for the authenticated profile update. Being lateinit, reading it before injection
   * throws instead of returning null.
   */
  @Inject
  lateinit var eatClientAuth: EatClientAuth

  @JvmField
  @Inject
  var sessionManager: SessionManager? = null

  @JvmField
  @Inject
  var gson: Gson? = null

  /**
   * Non-null only when getInstance received a RequestAccount. Its presence selects sign-up mode
   * both in confirmRegionSelection and in initToolbar.
   */
  private var request: RequestAccount? = null

  /**
   * Stays null until showData runs, which is why onDetach returns early when nothing has loaded.
   */
  private var regions: List<Region>? = null
  private var adapter: RegionAdapter? = null

  /**
   * Assigned by onRegionSelect or by the preselection in showData. updateRegion reads it, so it
   * must only run after one of those.
   */
  lateinit var selectedRegion: Region

  override fun inflateLayout(): FragmentAccountSelectLocationBinding =
    FragmentAccountSelectLocationBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The key matches the one getInstance writes. When getInstance got null, no bundle exists and
    // request stays null.
    if (arguments != null && Parcels.unwrap<Any>(requireArguments().getParcelable(REQUEST)) != null) {
      request = Parcels.unwrap(requireArguments().getParcelable(REQUEST))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The list is loaded again each time the view is created. showData and showError both run on
    // the main thread.
    comSubs.add(
      metaRepo!!.getRegions()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ rgs -> showData(rgs) }) { e -> showError(e) }
    )

    initToolbar()
  }

  /**
   * Clears the selected flag on each loaded region so a later screen starts with no highlight. The
   * identity map changes nothing.
   */
  override fun onDetach() {
    super.onDetach()

    // Regions may not have been loaded yet
    Observable.from(regions ?: return)
      .map { region -> region }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { region -> region.setSelected(false) }
  }

  /**
   * Only the region whose id equals rgn's id stays selected. For example, with ids 1, 2 and 3,
   * tapping 2 leaves only 2 marked. The flag update runs asynchronously, so confirmRegionSelection
   * can start before the grid is redrawn.
   */
  @SuppressLint("NotifyDataSetChanged")
  override fun onRegionSelect(rgn: Region) {
    Observable.from(regions)
      .doOnNext { region -> region.setSelected(region.id() == rgn.id()) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { adapter!!.notifyDataSetChanged() }

    selectedRegion = rgn
    if (request != null) request!!.regionId = rgn.id()
    confirmRegionSelection()
  }

  private fun confirmRegionSelection() {
    // The region is stored in the preferences before any network call, so it stays selected there
    // even if sign-up or the profile update fails; the filter takes it in updateRegion, which
    // compares it with the old one first.
    filterRepo!!.filterRegion().putRegionIntoPrefs(selectedRegion, requireContext())

    if (request != null) {
      // Sign up where a session doesn't exist
      showLoadingDialog()

      // The sign-up work is passed as the callback to fetchRecaptchaClient. The loading dialog is
      // already visible at this point.
      fetchRecaptchaClient {
        executeSignUpAction()
      }
    } else if (sessionManager!!.isLoggedIn()) {
      // User is editing their profile - region change
      val requestAccount = RequestAccount()
      requestAccount.regionId = selectedRegion.id()
      // The token from the current session is copied onto the returned account before it is
      // stored, so the saved account keeps the session's token.
      comSubs.add(
        eatClientAuth.updateUser(requestAccount)
          .observeOn(AndroidSchedulers.mainThread())
          .map { obj -> obj.account() }
          .doOnNext { acc -> acc.token(sessionManager!!.account!!.token()) }
          .doOnNext { account -> sessionManager!!.putAccount(account) }
          .subscribe({ updateRegion() }) { e -> showError(e) }
      )
    } else {
      // With no sign-up request and no session, no network call happens and only the filter is
      // updated.
      updateRegion()
    }
  }

  @OptIn(DelicateCoroutinesApi::class)
  private fun executeSignUpAction() {
    // The token is fetched off the main thread. Dialog and error UI are only touched inside the
    // nested Main-dispatcher launch.
    GlobalScope.launch {
      // A missing client or failed execute hides the loading dialog and shows an error.
      val recaptchaClient = getRecaptchaClient()
      val action = RecaptchaAction.custom("signup_user_authentication")
      val result = recaptchaClient?.execute(action)
      val token = result?.getOrNull()

      // Create a new coroutine on the UI thread
      GlobalScope.launch(Dispatchers.Main) {
        if (token != null) {
          signUp(token)
        } else {
          hideLoadingDialog()
          // If getRecaptchaClient returned null, result is null as well, so this fallback
          // exception is what gets reported.
          showError(result?.exceptionOrNull() ?: IllegalStateException("Captcha client unavailable"))
        }
      }
    }
  }

  /**
   * On success the account is stored in the session, sign-up is tracked with Adjust and Mixpanel,
   * and then updateRegion runs. The dialog is hidden on termination and also on unsubscribe, so
   * clearing comSubs hides it too.
   */
  internal fun signUp(token: String) {
    if (request != null) {
      request!!.captchaToken = token
    }
    val observable = eatClient!!.signUp(request!!)
      .observeOn(AndroidSchedulers.mainThread())
      .map { response -> response.account() }
      .doOnNext { entity -> sessionManager!!.putAccount(entity) }
      .doOnNext { entity ->
        AdjustUtils.trackSignUp()
        // Invoke Mixpanel events for this action
        MixpanelUtils.onSignUpComplete(
          context,
          MixpanelUtils.LocationValue.PROFILE, entity
        )
      }
      .doAfterTerminate { hideLoadingDialog() }
      .doOnUnsubscribe { hideLoadingDialog() }

    comSubs.add(observable.subscribe({ updateRegion() }) { throwable ->
      if (throwable is HttpException) {
        try {
          // If reading or parsing the error body fails, only the generic error is shown.
          handleResponseError(throwable, throwable)
        } catch (e: IOException) {
          showError(throwable)
        } catch (e: JsonParseException) {
          showError(throwable)
        }
      } else {
        showError(throwable)
      }
    })
  }

  @Throws(IOException::class)
  private fun handleResponseError(throwable: Throwable, e: HttpException) {
    val body = e.response()!!.errorBody()!!.string()
    val responseBody = gson!!.fromJson(body, ErrorResponseBody::class.java)
    if (responseBody.validations != null) {
      // Drop duplicate validation errors
      val set: Set<ErrorResponseBody.Error> = HashSet(responseBody.validations)
      responseBody.validations.clear()
      responseBody.validations.addAll(set)
      for (validation in responseBody.validations) {
        // Each remaining validation produces its own dialog or error, so mixed validations can
        // show several in a row.
        if ("email" == validation.attribute && "has already been taken" == validation.message) {
          val message = getString(R.string.email_taken)
          showErrorDialog(requireView(), getString(R.string.create_account), message)
        } else if ("phone" == validation.attribute) {
          showErrorDialog(
            requireView(),
            getString(R.string.create_account),
            getString(R.string.alert_phone_number_invalid)
          )
        } else {
          showError(throwable)
        }
      }
    } else {
      showError(throwable)
    }
  }

  private fun updateRegion() {
    // The comparison is by reference, not by id, so a different instance with the same id still
    // clears the parameters and history.
    if (filterRepo!!.filterRegion().region() !== selectedRegion) {
      // Clear filter parameters
      filterRepo!!.clearFilterParams()
      // Clear filter history
      filterRepo!!.clearFilterHistory(selectedRegion)
      // Update the filter region
      filterRepo!!.filterRegion().update(selectedRegion)
    }
    if (sessionManager!!.isLoggedIn()) {
      MixpanelUtils.onSelectedRegionChange(context, selectedRegion)
    }
    // Only an AccountActivity host is closed with RESULT_OK. A RegionActivity host stays open.
    if (activity is AccountActivity) {
      requireActivity().setResult(Activity.RESULT_OK, null)
      requireActivity().finish()
    }
  }

  private fun initToolbar() {
    if (activity is RegionActivity) {
      val activity = activity as RegionActivity?
      val toolbar = activity?.getToolbar()
      toolbar?.getTitleLabel()?.setText(R.string.region_selection)
      toolbar?.getBtnAction()?.visibility = View.INVISIBLE
    } else if (activity is AccountActivity) {
      val activity = activity as AccountActivity?
      val toolbar = activity?.getToolbar()
      toolbar?.getBtnAction()?.visibility = View.INVISIBLE
      toolbar?.getTitleLabel()?.setText(R.string.create_account)

      // The custom back handler is attached only outside sign-up mode.
      if (request == null) {
        toolbar?.getBtnBack()?.setOnClickListener {
          if (this@RegionFragment.activity != null) requireActivity().onBackPressed()
        }
      }
    }
  }

  /**
   * The adapter is assigned below before the preselection subscriber runs on the main thread,
   * because that subscriber is delivered asynchronously. For example, if the filter region has id
   * 5 and the list holds 3, 5 and 7, only 5 becomes selected.
   */
  private fun showData(rgs: List<Region>) {
    this.regions = rgs

    Observable.from(rgs)
      .map { region ->
        // If the filter region exists and we have a region
        if (filterRepo != null && filterRepo!!.filterRegion() != null && filterRepo!!.filterRegion()
            .region() != null
        ) {
          // If the filter region is the same as the region show
          return@map if (region.id() == filterRepo!!.filterRegion()
              .region()!!.id()
          ) region else null
        }
        // Without a filter region every item maps to null, so nothing is preselected.
        null
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { region ->
        if (request != null && region != null) {
          // During sign up, also store the preselected region on the request
          request!!.regionId = region.id()
          region.setSelected(true)
          selectedRegion = region
          adapter!!.notifyDataSetChanged()
        } else if (region != null) {
          region.setSelected(true)
          selectedRegion = region
          adapter!!.notifyDataSetChanged()
        }
      }

    // Two columns.
    val manager = GridLayoutManager(context, 2)
    binding.locationListView.layoutManager = manager
    adapter = RegionAdapter(this, regions)
    binding.locationListView.adapter = adapter
  }

  companion object {
    private const val REQUEST = "request"
    const val TAG = "RegionFragment"

    @JvmStatic
    fun getInstance(requestAccount: RequestAccount?): RegionFragment {
      val fragment = RegionFragment()

      requestAccount?.let {
        val args = Bundle()
        args.putParcelable(REQUEST, Parcels.wrap(it))
        fragment.arguments = args
      }

      return fragment
    }
  }
}
