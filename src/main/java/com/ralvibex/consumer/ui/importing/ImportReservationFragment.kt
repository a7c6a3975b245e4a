/*
 * Screen for importing a reservation from a phone number and a six-character reservation ID. The
 * fragment checks both fields, passes them to the injected presenter and shows a progress bar in
 * place of the button title. The presenter then answers through the view interface: hideLoading or
 * showError bring the button back, and updateView closes the host activity with RESULT_OK. The
 * presenter is attached in onStart and detached in onStop.
 */
package com.ralvibex.consumer.ui.importing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.repo.CountryRepository
import com.ralvibex.consumer.databinding.FragmentImportReservationBinding
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ImportReservationFragment : Hilt_ImportReservationFragment<FragmentImportReservationBinding>(), ImportReservationView {

    /**
     * Shared holder for the chosen country. It is written before the selector opens and read back
     * when the selector returns, so the choice never travels in the result Intent.
     */
    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var importReservationPresenter: ImportReservationPresenter

    companion object {

        const val TAG = "ImportReservationFragment"

        fun newInstance(): ImportReservationFragment {
            return ImportReservationFragment()
        }
    }

    override fun inflateLayout(): FragmentImportReservationBinding {
        return  FragmentImportReservationBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Paired with detachView in onStop. The presenter checks isViewAttached before each
        // callback, so an answer that arrives after onStop does not reach this fragment.
        importReservationPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.phoneNumber.setPhoneNumber("", null)
        binding.phoneNumber.flag!!.setOnClickListener{ openCountrySelector() }

        binding.eatReservationId.setupInput(requireContext().resources.getString(R.string.reservation_id), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)

        binding.btnImport.setOnClickListener { importReservation() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        importReservationPresenter.detachView()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 11 is the request code used when opening the country selector
        if (resultCode == Activity.RESULT_OK && requestCode == 11)
            // A cancelled selector, meaning any result other than RESULT_OK, leaves the phone
            // field as it was.
            binding.phoneNumber.let { it.updatePhoneNumber(countryRepository.selectedCountry) }
    }

    private fun openCountrySelector() {
        // Stores the field's current country in the shared repository before launching.
        // onActivityResult reads it back when request 11 returns OK.
        countryRepository.selectedCountry = binding.phoneNumber.getSelectedCountry()
        CountrySelectorActivity.startForResult(this, 11)
    }

    fun importReservation() {
        if (isInputCorrect()) {
            // With invalid input nothing is sent and the button keeps its title, so the dialog is
            // the only feedback.
            importReservationPresenter.loadReservationFromKey(binding.phoneNumber.getPhoneNumber(), binding.eatReservationId.value)
            binding.buttonTitle.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing a dialog tied to the
     * offending field: invalid phone, then empty ID, then length other than 6. For example, an ID
     * of "12345" passes the empty check but has length 5, so it gets the incorrect-ID alert.
     */
    private fun isInputCorrect(): Boolean {
        if (!binding.phoneNumber.isPhoneNumberValid) {
            showErrorDialog(
                    binding.phoneNumber.number,
                    resources.getString(R.string.alert_title_import_reservation),
                    resources.getString(R.string.alert_phone_number_invalid)
            )
            return false
        }else if (binding.eatReservationId.value!!.isEmpty()){
            showErrorDialog(
                    binding.eatReservationId,
                    resources.getString(R.string.alert_title_import_reservation),
                    resources.getString(R.string.alert_empty_reservation_id)
            )
            return false
        } else if (binding.eatReservationId.value!!.length != 6) {
            showErrorDialog(
                    binding.eatReservationId,
                    resources.getString(R.string.alert_title_import_reservation),
                    resources.getString(R.string.alert_reservation_id_incorrect)
            )
            return false
        } else {
            return true
        }
    }

    override fun hideLoading() {
        binding.buttonTitle.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun updateView(reservation: Reservation?) {
        // Any reservation, null included, ends the screen with RESULT_OK, and the reservation
        // itself is not put in the result.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        // The presenter's fetch-failure path calls only showError, so this is what restores the
        // button there.
        hideLoading()
    }


}
