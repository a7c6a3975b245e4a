/*
 * Shows a payment page in a WebView and moves to a confirmation screen once the page reports
 * success. Companion.newInstance packs the link and a Preference into the arguments. onCreate
 * unpacks them into fields, and onViewCreated loads the link, tracks an open event and installs a
 * client. When that client sees a success URL, onPaymentSuccess tracks the event and replaces the
 * content container with a ConfirmationFragment carrying the same preference.
 */
package app.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.MixpanelTracker;
import app.databinding.PaymentFragmentBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Preference;

import confirmation.ConfirmationFragment;

import java.util.Objects;

import od.ParcelWrapper;

import ui.base.BaseBindingFragment;

public final class PaymentWebFragment extends BaseBindingFragment<PaymentFragmentBinding> {

    @NonNull
    public static final Companion Companion = new Companion();
    @Nullable
    private Preference preference;
    @Nullable
    private String paymentLink;

    @NonNull
    @Override
    protected PaymentFragmentBinding createBinding() {
        PaymentFragmentBinding inflate = PaymentFragmentBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These keys must match the ones written by Companion.newInstance.
            this.preference = (Preference) ParcelWrapper.unwrap(this.requireArguments().getParcelable("PREFERENCE"));
            this.paymentLink = this.requireArguments().getString("PAYMENT_LINK");
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((PaymentFragmentBinding)this.getBinding()).webPayment.loadUrl(Objects.requireNonNull(this.paymentLink));
        Context context = this.getContext();
        MixpanelTracker.Companion.getMixpanel(context).track(MixpanelTracker.Event.PAYMENT_WEBVIEW_OPENED.getLabel());
        ((PaymentFragmentBinding)this.getBinding()).webPayment.getSettings().setJavaScriptEnabled(true);
        ((PaymentFragmentBinding)this.getBinding()).webPayment.setWebViewClient(new PaymentWebViewClient(() -> onPaymentSuccess(this)));
    }

    /**
     * The client runs this on every matching history update, so each match commits its own replace
     * transaction.
     */
    private static final void onPaymentSuccess(PaymentWebFragment fragment) {
        Context context = fragment.getContext();
        MixpanelTracker.Companion.getMixpanel(context).track(MixpanelTracker.Event.PAYMENT_WEBVIEW_SUCCESS.getLabel());
        Fragment paymentSuccess = ConfirmationFragment.Companion.create();
        Bundle data = new Bundle();
        // The preference is re-wrapped under the same key for the confirmation screen to read.
        data.putParcelable("PREFERENCE", ParcelWrapper.wrap(fragment.preference));
        paymentSuccess.setArguments(data);
        FragmentTransaction transaction = fragment.requireFragmentManager().beginTransaction();
        FragmentTransaction replaced = transaction.replace(R.id.content, paymentSuccess);
        // Adding to the back stack lets Back return to the payment page.
        replaced.addToBackStack("BookingNotesToBookingConfirm");
        replaced.commit();

    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public final Fragment newInstance(@Nullable String paymentLink, @NonNull Preference preference) {
            Fragment fragment = new PaymentWebFragment();
            Bundle data = new Bundle();
            data.putString("PAYMENT_LINK", paymentLink);
            data.putParcelable("PREFERENCE", ParcelWrapper.wrap(preference));
            fragment.setArguments(data);
            return fragment;
        }
    }

    // Runs the callback whenever the visited URL contains "success".
    private static final class PaymentWebViewClient extends WebViewClient {
        @NonNull
        private final Runnable callback;

        public PaymentWebViewClient(@NonNull Runnable runnable) {
            super();
            this.callback = runnable;
        }

        @Override
        public void doUpdateVisitedHistory(@NonNull WebView view, @NonNull String url, boolean isReload) {
            // This is a plain substring test, so the word matches anywhere in the URL, including
            // its path or query.
            if (url.contains("success")) {
                this.callback.run();
            }

            // The callback runs before the default handling, so navigation can start while the
            // WebView is still updating its history.
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }
}
