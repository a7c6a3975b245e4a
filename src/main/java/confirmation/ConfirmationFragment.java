/*
 * Shows the screen that follows a reservation: onCreate reads the reservation, preference and
 * payment reference from the arguments, and onViewCreated uses them to pick one of two layouts.
 * When the reservation carries a payment link, a payment summary with a payment button is shown;
 * otherwise a confirmation or "received" message is built from restaurant and booking data
 * supplied by resourceManager. Both layouts wire the calendar, Instagram and WhatsApp buttons to
 * the same helpers, which build Android intents from the same booking data. Back and the home menu
 * item finish the hosting activity.
 */
package confirmation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Preference;
import com.ralvibex.consumer.data.model.Reservation;

import app.analytics.ApiRequest;
import app.analytics.InstagramIntentBuilder;
import app.analytics.ObjectUtils;
import app.databinding.ReservationConfirmationFragmentBinding;
import app.payment.PaymentWebFragment;
import app.util.RestaurantUtils;

import logging.Logger;

import od.Parcels;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import common.ReservationUtils;
import common.SessionManager;

public final class ConfirmationFragment extends BaseHiltFragment<ReservationConfirmationFragmentBinding> {

    /**
     * Static holder for the factory; its newInstance sets no arguments, so onCreate leaves
     * reservation, preference and paymentReference null and onViewCreated takes the confirmation
     * layout.
     */
    public static final Companion Companion = new Companion();
    private static final String TAG = ConfirmationFragment.class.getSimpleName();

    /**
     * Assigned from outside by ConfirmationFieldInjector; resourceManager is read on every path of
     * onViewCreated, so it must be set before the view is created.
     */
    public ApiRequest resourceManager;
    public SessionManager dataStore;

    /**
     * Filled only from the arguments; a non-null payment link on the reservation selects the
     * payment layout, the preference adds an optional label, and paymentReference is appended to
     * the payment details.
     */
    private Reservation reservation;
    private Preference preference;
    private String paymentReference;

    @Override
    protected ReservationConfirmationFragmentBinding createBinding() {
        ReservationConfirmationFragmentBinding inflate = ReservationConfirmationFragmentBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, which leads onViewCreated to the
        // confirmation layout.
        if (getArguments() != null) {
            this.reservation = Parcels.unwrap(requireArguments().getParcelable("RESERVATION"));
            this.preference = Parcels.unwrap(requireArguments().getParcelable("PREFERENCE"));
            this.paymentReference = requireArguments().getString("PAYMENT");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().restaurantNameText
                .setText(resourceManager.getRestaurant().name());
        // Both the null check and the payment-link check must pass for the payment layout; in
        // every other case control falls through to the confirmation setup below.
        Reservation currentReservation = this.reservation;
        String paymentLink;
        String format;
        String emptyText;
        String preferenceText;
        Object[] args;
        String details;
        if (currentReservation != null) {
            paymentLink = currentReservation.getPaymentLink();
            if (paymentLink != null) {
                // A payment is still due: show the payment summary instead of the confirmation
                getBinding().paymentInfoText.setText(buildNoAmountText());
                // 8 hides a view and 0 shows it (View.GONE and View.VISIBLE), so the payment
                // layout replaces the confirmation layout and the done button disappears.
                getBinding().confirmationLayout.setVisibility(8);
                getBinding().paymentLayout.setVisibility(0);
                getBinding().doneButton.setVisibility(8);
                Locale locale = Locale.getDefault();
                // For example, 07:30 PM, 4 covers, preference "Terrace" and no payment reference
                // give "..., at 07:30 PM for 4 people, Terrace " with a trailing space, because
                // the last placeholder is preceded by a space.
                format = "%s, at %s for %s people%s %s";

                args = new Object[5];
                args[0] = resourceManager.getBooking().dateTime().toString("EEE, MMM dd");
                args[1] = resourceManager.getBooking().dateTime().toString("hh:mm aa");
                args[2] = resourceManager.getBooking().covers();
                emptyText = "";
                // A preference becomes ", " plus its name so it reads as a suffix after "people";
                // without one the slot is empty.
                if (this.preference == null) {
                    preferenceText = emptyText;
                } else {
                    preferenceText = ", " + preference.getName();
                }

                args[3] = preferenceText;
                String payment = paymentReference;
                if (payment == null) {
                    payment = emptyText;
                }

                args[4] = payment;
                // Arrays.copyOf hands String.format a same-length copy of the argument array as
                // its varargs.
                details = String.format(locale, format, Arrays.copyOf(args, args.length));
                getBinding().paymentDetailsText.setText(details);
                // No done-button listener is set here because that button was hidden above.
                getBinding().paymentButton.setOnClickListener(it -> goToPayments(this, it));
                getBinding().addToCalendarButton.setOnClickListener(it -> onAddToCalendarClick(this, it));

                getBinding().instagramButton.setOnClickListener(it -> onInstagramClick(this, it));

                getBinding().whatsappButton.setOnClickListener(it -> onWhatsAppClick(this, it));

                // Returning here keeps the confirmation setup below from overwriting the payment
                // layout.
                return;
            }
        }

        getBinding().confirmationLayout.setVisibility(0);
        getBinding().paymentLayout.setVisibility(8);
        Locale locale = Locale.getDefault();
        // %d needs covers() to be an integral type; with 4 covers, a non-difficult restaurant and
        // no preference the sentence ends "for <b>4 People</b> " followed by the confirmed string.
        format = "Your reservation at <b>%s</b> on <b>%s</b> at <b>%s</b> for <b>%d People</b> %s%s";
        args = new Object[6];
        args[0] = resourceManager.getRestaurant().name();
        args[1] = resourceManager.getBooking().dateTime().toString("EEE, MMM dd");
        args[2] = resourceManager.getBooking().dateTime().toString("hh:mm aa");
        args[3] = resourceManager.getBooking().covers();
        // Difficult restaurants only receive the request instead of confirming it
        Boolean difficult = resourceManager.getRestaurant().isDifficult();
        // Restaurants flagged difficult get the "received" wording and every other restaurant gets
        // the "confirmed" wording; the same flag drives the title, icon and groups below.
        args[4] = getString(difficult ? R.string.reservation_received : R.string.reservation_confirmed);
        emptyText = "";
        if (this.preference == null) {
            preferenceText = emptyText;
        } else {
            preferenceText = ", " + preference.getName();
        }

        args[5] = preferenceText;
        details = String.format(locale, format, Arrays.copyOf(args, args.length));
        // Html.fromHtml turns the <b> tags in the format into bold text.
        getBinding().reservationDetailsText.setText(Html.fromHtml(details));
        TextView titleText = getBinding().titleText;
        difficult = resourceManager.getRestaurant().isDifficult();
        titleText.setText(difficult ? R.string.reservation_received_title : R.string.reservation_confirmed_title);
        ImageView statusImage = getBinding().statusImage;
        difficult = resourceManager.getRestaurant().isDifficult();
        statusImage.setImageResource(difficult ? R.drawable.vector_drawable_pending : R.drawable.vector_drawable_confirmed);
        View infoText = getBinding().infoText;
        difficult = resourceManager.getRestaurant().isDifficult();
        // The info text is shown only for difficult restaurants, while confirmedGroup below takes
        // the opposite visibility, so exactly one of the two is visible.
        infoText.setVisibility(difficult ? 0 : 8);
        // The info string is set on both paths; it stays hidden when the restaurant is not
        // difficult.
        getBinding().infoText.setText(R.string.reservation_received_info);
        View confirmedGroup = getBinding().confirmedGroup;
        difficult = resourceManager.getRestaurant().isDifficult();
        confirmedGroup.setVisibility(difficult ? 8 : 0);
        // Done goes through the activity's back handling instead of finishing it directly.
        getBinding().doneButton.setOnClickListener(it -> onBackClicked(this, it));
        getBinding().addToCalendarButton.setOnClickListener(it -> onAddToCalendarClick(this, it));
        getBinding().instagramButton.setOnClickListener(it -> onInstagramClick(this, it));
        getBinding().whatsappButton.setOnClickListener(it -> onWhatsAppClick(this, it));

    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as consumed after the activity is finished.
        requireActivity().finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            requireActivity().finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Bolds the stretch from just after the first "of" up to the first "is"; for "Total of 20 is
     * due" the span runs from index 8 to 12 and covers " 20 ".
     */
    private final SpannableStringBuilder buildNoAmountText() {
        String text = getString(R.string.payment_no_amount);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        StyleSpan boldSpan = new StyleSpan(1);
        // Bold the text between "of" and "is"
        spannable.setSpan(boldSpan, text.indexOf("of") + 2, text.indexOf("is"), 33);
        return spannable;
    }

    /**
     * These static handlers ignore the clicked view and forward to the instance method of the
     * fragment passed in.
     */
    private static final void onWhatsAppClick(ConfirmationFragment fragment, View it) {
        fragment.shareToWhatsApp();
    }

    private static final void onInstagramClick(ConfirmationFragment fragment, View it) {
        fragment.openInstagram();
    }

    private static final void onAddToCalendarClick(ConfirmationFragment fragment, View it) {
        fragment.addToCalendar();
    }

    private static final void onBackClicked(ConfirmationFragment fragment, View it) {
        fragment.requireActivity().onBackPressed();
    }

    private static final void goToPayments(ConfirmationFragment fragment, View it) {
        FragmentTransaction transaction = fragment.requireFragmentManager().p();
        PaymentWebFragment.Companion companion = PaymentWebFragment.Companion;
        Reservation reservation1 = fragment.reservation;
        // The payment link stays null when there is no reservation and is otherwise taken from it.
        String paymentLink = null;
        if (reservation1 != null) {
            paymentLink = reservation1.getPaymentLink();
        }

        Preference preference1 = fragment.preference;
        // The payment screen needs a preference; a null one throws NullPointerException here
        // before the transaction is built.
        Objects.requireNonNull(preference1);
        transaction.q(R.id.content, companion.newInstance(paymentLink, preference1)).g("BookingConfirmationToPayments").i();
    }

    public final void openInstagram() {
        Context context = requireContext();
        InstagramIntentBuilder builder = InstagramIntentBuilder.instance;
        PackageManager packageManager = requireContext().getPackageManager();
        // The builder gets the package manager and the profile URL, and the intent it returns is
        // started from the context.
        context.startActivity(builder.buildIntent(packageManager, "https://www.instagram.com/tablebook/"));
    }

    public final void shareToWhatsApp() {
        // The installed check chooses between sharing plain text straight to WhatsApp and sending
        // the user to its store listing through a market URI.
        if (this.isAppInstalled("com.whatsapp")) {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction("android.intent.action.SEND");
            whatsappIntent.putExtra("android.intent.extra.TEXT", this.buildShareMessage());
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");

            this.startActivity(whatsappIntent);
        } else {
            Toast.makeText(this.getActivity(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            Intent sendIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.whatsapp"));
            this.startActivity(sendIntent);
        }

    }

    private final String buildShareMessage() {
        // Uses the long weekday pattern "EEEE, MMM d" and "h:mm a", unlike the abbreviated
        // patterns on screen, and formats without an explicit locale.
        return String.format("I’ve just reserved a table at %s on %s at %s with tablebook.example. Join me!", Arrays.copyOf(new Object[]{ObjectUtils.orEmptyString(this.resourceManager.getRestaurant().name()), this.resourceManager.getBooking().dateTime().toString("EEEE, MMM d"), this.resourceManager.getBooking().dateTime().toString("h:mm a")}, 3));
    }

    private final boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not present, which
            // the catch turns into false.
            this.requireActivity().getPackageManager()
                    .getPackageInfo(packageName, 1);
            return true;
        } catch (PackageManager.NameNotFoundException notFound) {
            return false;
        }
    }

    public final void addToCalendar() {
        // Builds a calendar-event edit intent; if no activity handles it, the
        // ActivityNotFoundException is only logged and the user sees nothing.
        try {
            Intent sendIntent = new Intent("android.intent.action.EDIT");
            sendIntent.setType("vnd.android.cursor.item/event");
            long timeStart = resourceManager.getBooking().dateTime().toDateTime().getMillis();
            // The event length comes from ReservationUtils.calculateDuration of the party size, so
            // larger parties get a different end time.
            long timeInSeconds = ReservationUtils.calculateDuration(resourceManager.getBooking().covers());
            long timeEnd = timeStart + timeInSeconds;
            sendIntent.putExtra("beginTime", timeStart);
            sendIntent.putExtra("endTime", timeEnd);
            sendIntent.putExtra("allDay", false);
            sendIntent.putExtra("title", "Reservation with Tablebook in " +
                    ObjectUtils.orEmptyString(resourceManager.getRestaurant().name()));
            // The location is the two address lines of the restaurant joined by RestaurantUtils.
            sendIntent.putExtra("eventLocation",
                    RestaurantUtils.joinStrings(resourceManager.getRestaurant().addressLine1(),
                            resourceManager.getRestaurant().addressLine2()));
            sendIntent.putExtra("rrule", "FREQ=YEARLY");
            this.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Logger.logDebug(ex, "No calendar Activity found.");
        }


    }

    public static final class Companion {
        /**
         * The private constructor leaves the static Companion field as the only instance.
         */
        private Companion() {
        }

        public final ConfirmationFragment newInstance() {
            return new ConfirmationFragment();
        }
    }
}
