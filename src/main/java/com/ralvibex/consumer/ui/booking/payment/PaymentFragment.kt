/*
 * Shows an external payment page in a WebView. When the browser reaches a URL containing
 * "success", it records an analytics event and replaces itself with the booking confirmation
 * screen. getInstance stores the link and preference as arguments, and onCreate reads them back.
 * onViewCreated loads the page and installs a client whose one-shot callback does the navigation.
 */
package com.ralvibex.consumer.ui.booking.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.databinding.FragmentPaymentBinding
import com.ralvibex.consumer.ui.base.EatFragment
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment
import com.ralvibex.consumer.utils.MixpanelUtils

import org.parceler.Parcels

class PaymentFragment : EatFragment<FragmentPaymentBinding>() {
    private var paymentLink: String? = null
    private var preference: Preference? = null
    override fun inflateLayout(): FragmentPaymentBinding {
        return FragmentPaymentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            preference = Parcels.unwrap(requireArguments().getParcelable("PREFERENCE"))
            // This stays null if getInstance was given null, and onViewCreated then fails on its
            // non-null assertion.
            paymentLink = requireArguments().getString(KEY_PAYMENT_LINK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webPayment.loadUrl(paymentLink!!)
        MixpanelUtils.getMixpanelInstance(context).track(MixpanelUtils.EventName.PAYMENT_WEBVIEW_OPENED.key)
        binding.webPayment.settings.setJavaScriptEnabled(true)
        // The confirmation screen receives only the preference, while the password flow also
        // forwards payment and reservation.
        binding.webPayment.setWebViewClient(PaymentWebViewClient {
            MixpanelUtils.getMixpanelInstance(context).track(MixpanelUtils.EventName.PAYMENT_WEBVIEW_SUCCESS.key)
            val confirmFragment = BookingConfirmFragment.newInstance()
            val extras = Bundle()
            extras.putParcelable("PREFERENCE", Parcels.wrap<Preference>(preference))
            confirmFragment.arguments = extras
            requireFragmentManager().beginTransaction().replace(R.id.content, confirmFragment).addToBackStack(
                "BookingNotesToBookingConfirm"
            ).commit()
        })
    }

    private class PaymentWebViewClient(private val runnable: Runnable) : WebViewClient() {
        /**
         * This flag keeps the callback from firing twice, for example when a success page is
         * reloaded or redirects to another URL that also contains "success".
         */
        private var completed = false

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            // The first visited URL containing "success" is treated as a completed payment
            if (!completed && url.contains("success")) {
                completed = true
                runnable.run()
            }
            // The base call always runs, whether or not the callback fired.
            super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    companion object {
        const val KEY_PAYMENT_LINK = "PAYMENT_LINK"
        /**
         * This writes the arguments under the keys onCreate expects; a null link is accepted here
         * but fails once the view is created.
         */
        fun getInstance(paymentLink: String?, preference: Preference): Fragment {
            val f: Fragment = PaymentFragment()
            val extras = Bundle()
            extras.putString(KEY_PAYMENT_LINK, paymentLink)
            extras.putParcelable("PREFERENCE", Parcels.wrap<Preference>(preference))
            f.arguments = extras
            return f
        }
    }
}
