/*
 * Shows the loaded regions in a two-column grid and marks the region stored in the filter store's
 * sorting mode as selected. When the adapter reports a choice, the region is written into the
 * sorting mode, and one of two paths follows. Without a RequestAccount in the arguments, a
 * logged-in account is updated remotely before completeRegionSelection runs; a logged-out user
 * goes straight to completeRegionSelection. With a RequestAccount, the region id goes into that
 * request, a recaptcha token is fetched, and sign-up is sent; success also ends in
 * completeRegionSelection. The fields selectedRegion, previousRegion and requestAccount carry
 * state between these steps.
 */
package com.ralvibex.consumer.ui.account.region

import app.analytics.AdjustTracker
import app.analytics.MixpanelTracker
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.consumer.EatClient
import api.consumer.ReservationClient
import base.BaseFragment
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.ErrorResponseBody
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.ui.account.AccountActivity
import com.google.android.recaptcha.RecaptchaAction
import app.databinding.AccountSelectLocationBinding
import http.HttpStatusException
import java.io.IOException
import javax.inject.Inject
import json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import parcel.ParcelWrapper
import app.region.FilterStore
import app.region.RegionRepository
import rx.schedulers.Schedulers
import scheduling.Schedulers2
import session.SessionManager
import stream.EventStream

class RegionSelectFragment :
    BaseFragment<AccountSelectLocationBinding>(),
    RegionAdapter.RegionSelectListener {

    /**
     * Null until loadAllRegions succeeds; onDetach and onRegionSelected stream over whatever list
     * setRegions stored here.
     */
    private var regions: List<Region>? = null
    private var adapter: RegionAdapter? = null
    private var requestAccount: RequestAccount? = null
    /**
     * The sorting-mode region captured just before a new selection overwrites it;
     * completeRegionSelection compares it by reference.
     */
    private var previousRegion: Region? = null
    /**
     * Set either by the preselection in setRegions or by onRegionSelected; reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    lateinit var selectedRegion: Region

    override fun createBinding(): AccountSelectLocationBinding {
        return AccountSelectLocationBinding.inflate(layoutInflater)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        // The "request" argument exists only when newInstance received a non-null request, so its
        // presence selects the sign-up path.
        if (args != null && ParcelWrapper.unwrap<RequestAccount>(args.getParcelable("request")) != null) {
            requestAccount = ParcelWrapper.unwrap<RequestAccount>(args.getParcelable("request"))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the selected flag on every loaded region when the fragment detaches; the map step
        // passes each region through unchanged.
        EventStream.from(regions)
            .map { region ->
                return@map region
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers2.mainThread())
            .subscribe { region ->
                region.setSelected(false)
            }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Throws if injection has not set the repository; the list is delivered on the main thread
        // and the subscription is kept in disposables.
        val disposable = regionRepository!!.loadAllRegions()
            .observeOn(Schedulers2.mainThread())
            .subscribe({ rgs ->
                setRegions(rgs)
            }, { err ->
                showError(err)
            })

        disposables.add(disposable)

        configureToolbar()
    }

    private fun setRegions(regions: List<Region>) {
        this.regions = regions
        // For example, with sorting-mode region id 7 and loaded ids 3, 7 and 9, only the region
        // with id 7 reaches the subscriber; the others arrive as null and are skipped.
        EventStream.from(regions)
            // Only the region currently stored in the sorting mode passes through
            .map { region ->
                return@map if (filterStore == null || filterStore!!.sortingMode == null || filterStore!!.sortingMode.region() == null ||
                    region.id() != filterStore!!.sortingMode.region()!!.id()
                ) {
                    null
                } else region
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers2.mainThread())
            .subscribe { region ->
                if (requestAccount != null && region != null) {
                    // In sign-up mode the preselected region also becomes the request's region id.
                    requestAccount!!.regionId = region.id()
                } else if (region == null) {
                    return@subscribe
                }
                // The subscriber runs after the hop back to the main thread, which gives this
                // method time to create the adapter it refreshes.
                region.setSelected(true)
                selectedRegion = region
                adapter!!.notifyDataSetChanged()
            }
        // Two columns per row.
        val layoutManager = GridLayoutManager(context, 2)
        binding.locationListView.layoutManager = layoutManager
        adapter = RegionAdapter(this, regions)
        binding.locationListView.adapter = adapter
    }

    @Inject
    @JvmField
    var eatClient: EatClient? = null

    @Inject
    lateinit var eatClientAuth: ReservationClient

    @Inject
    @JvmField
    var regionRepository: RegionRepository? = null

    @Inject
    @JvmField
    var sessionManager: SessionManager? = null

    /**
     * setRegions tolerates a null store, but saveSelectedRegion and completeRegionSelection
     * dereference it with !! and would throw.
     */
    @Inject
    @JvmField
    var filterStore: FilterStore? = null

    @Inject
    @JvmField
    var gson: JsonConverter? = null

    /**
     * Flags only regions whose id equals the chosen one, so an earlier selection is cleared; the
     * subscriber refreshes the adapter once per emitted region.
     */
    override fun onRegionSelected(region: Region) {
        EventStream.from(regions)
            .doOnNext { i -> i.setSelected(i!!.id() == region.id()) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers2.mainThread())
            .subscribe { adapter!!.notifyDataSetChanged() }
        selectedRegion = region
        if (requestAccount != null) {
            requestAccount!!.regionId = region.id()
        }
        saveSelectedRegion()
    }

    private fun saveSelectedRegion() {
        // Must be read before setRegion below, otherwise previousRegion would always equal
        // selectedRegion and filters would never reset.
        previousRegion = filterStore!!.sortingMode.region()
        filterStore!!.sortingMode.setRegion(selectedRegion)
        filterStore!!.sortingMode.notifyChanged(selectedRegion, requireContext())

        // A null requestAccount means a plain region change; a non-null one means the region is
        // part of an account being created.
        if (requestAccount == null) {
            if (sessionManager!!.isLoggedIn()) {
                val updateAccount = RequestAccount()
                updateAccount.regionId = selectedRegion.id()
                // The account returned by the update has its token replaced with the current
                // session token before it is saved, so the stored session keeps its token; this
                // requires sessionManager.account to be non-null.
                val subscription = eatClientAuth.updateAccount(updateAccount)
                    .observeOn(Schedulers2.mainThread())
                    .map { response -> response.account() }
                    .doOnNext { account -> account.token(sessionManager!!.account!!.token()) }
                    .doOnNext { account -> sessionManager!!.saveAccount(account) }
                    .subscribe({
                        completeRegionSelection()
                    }, { error ->
                        showError(error)
                    })

                disposables.add(subscription)
            } else {
                completeRegionSelection()
            }
        } else {
            // Sign-up mode defers to the captcha flow instead of completing here.
            dismissDialog()
            runWhenReady {
                fetchCaptchaToken()
            }
        }
    }

    private fun completeRegionSelection() {
        // Reference comparison: only a region object different from the one stored before this
        // selection resets filters. saveSelectedRegion records that region before it stores
        // selectedRegion in the sorting mode.
        if (previousRegion !== selectedRegion) {
            filterStore!!.resetFilters()
            filterStore!!.filterRegion = selectedRegion
            filterStore!!.sortingMode.setRegion(selectedRegion)
        }

        // Region tracking is sent only for logged-in users.
        if (sessionManager!!.isLoggedIn()) {
            MixpanelTracker.setSelectedRegion(context, selectedRegion)
        }

        // Only an AccountActivity host is finished with RESULT_OK; other hosts keep the fragment
        // open.
        if (activity is AccountActivity) {
            requireActivity().setResult(RESULT_OK, null)
            requireActivity().finish()
        }
    }

    private fun fetchCaptchaToken() {
        // If the recaptcha client is missing or execution fails, an error is shown and the
        // sign-up does not start.
        GlobalScope.launch {
            val client = getRecaptchaClient()
            if (client == null) {
                GlobalScope.launch(Dispatchers.Main) {
                    showError(IllegalStateException("Recaptcha client unavailable"))
                }
                return@launch
            }

            // The action name ties the token to the sign-up request made below.
            val action = RecaptchaAction.custom("signup_user_authentication")
            val result = client.execute(action)

            // A successful result carrying a null token starts neither sign-up nor an error.
            if (result.isSuccess) {
                result.getOrNull()?.let { token ->
                    GlobalScope.launch(Dispatchers.IO) {
                        // The request is built and sent from the IO dispatcher, and its results
                        // are observed on the main thread.
                        signUpWithCaptcha(captchaToken = token)
                    }
                }
            } else {
                result.exceptionOrNull()?.let { e ->
                    GlobalScope.launch(Dispatchers.Main) {
                        showError(e)
                    }
                }
            }
        }
    }

    private fun signUpWithCaptcha(captchaToken: String) {
        // Only reached from saveSelectedRegion's sign-up branch, where requestAccount is non-null,
        // so the token always lands in the request sent next.
        requestAccount?.apply { this.captchaToken = captchaToken }

        val subscription = eatClient!!.signUpRx(requestAccount)
            .observeOn(Schedulers2.mainThread())
            .map { response -> response.account() }
            .doOnNext { acc -> sessionManager!!.saveAccount(acc) }
            .doOnNext { acc ->
                AdjustTracker.trackSimpleEvent()
                // Track sign up complete
                MixpanelTracker.trackSignUpComplete(
                    context,
                    MixpanelTracker.LocationValue.PROFILE,
                    acc
                )
            }
            .doOnTerminate { showLoading() }
            .doOnUnsubscribe { showLoading() }
            .subscribe({
                completeRegionSelection()
            }, { err ->
                if (err is HttpStatusException) {
                    try {
                        // Reading the error body can throw IOException, which is the reason for
                        // this try block.
                        showValidationErrors(err, err as HttpStatusException)
                        return@subscribe
                    } catch (e: IOException) {
                        // Falls through to the generic error below
                    }
                }
                showError(err)
            })

        disposables.add(subscription)
    }

    private fun showValidationErrors(err: Throwable, ex: HttpStatusException) {
        // Consumes the error body stream and throws if the response or body is missing.
        val responseBody = ex.response()!!.errorBody()!!.string()
        val errResponse = gson!!.fromJson(responseBody, ErrorResponseBody::class.java)
        if (errResponse.validations != null) {
            // Duplicates collapse according to ErrorResponseBody.Error equality, and list order
            // may change; two identical "email has already been taken" entries give one alert.
            val uniqueSet: MutableSet<ErrorResponseBody.Error> = HashSet(errResponse.validations)
            errResponse.validations.clear()
            errResponse.validations.addAll(uniqueSet)
        }
        val validations = errResponse.validations
        if (validations != null) {
            for (error in validations) {
                val title: String?
                val message: String?
                if ("email" == error.attribute && "has already been taken" == error.message) {
                    title = getString(R.string.create_account)
                    message = getString(R.string.email_taken)
                } else if ("phone" == error.attribute) {
                    title = getString(R.string.create_account)
                    message = getString(R.string.alert_phone_number_invalid)
                } else {
                    showError(err)
                    continue
                }

                showAlert(null, title, message)
            }
        } else {
            // No validation list means the generic error for the whole failure.
            showError(err)
        }
    }

    private fun configureToolbar() {
        // The toolbar title depends on the host: region selection in RegionActivity, create
        // account in AccountActivity; the action button is hidden in both.
        if (activity is RegionActivity) {
            val tb =
                (activity as RegionActivity?)?.toolbar
            tb?.titleLabel?.setText(R.string.region_selection)
            tb?.btnAction?.visibility = View.INVISIBLE
        } else if (activity is AccountActivity) {
            val tb = (activity as AccountActivity?)?.toolbar
            tb?.btnAction?.visibility = View.INVISIBLE
            tb?.titleLabel?.setText(R.string.create_account)

            // The back button is wired only for a plain region change, not during sign-up.
            if (requestAccount == null) {
                tb?.btnBack?.setOnClickListener {
                    if (activity != null) {
                        requireActivity().onBackPressed()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(request: RequestAccount?): RegionSelectFragment {
            val fragment = RegionSelectFragment()
            // Without a request the fragment gets no arguments and runs as a plain region picker.
            if (request != null) {
                val args = Bundle()
                args.putParcelable("request", ParcelWrapper.wrap(request))
                fragment.arguments = args
            }
            return fragment
        }
    }
}
