/*
 * The contract the presenter drives, on top of AlertView. It covers filling screen texts,
 * switching customer mode, moving to confirmation or login, and alerts for each field.
 */
package app.booking.notes;

import com.ralvibex.consumer.data.model.Reservation;

import app.view.AlertView;

import org.joda.time.LocalDateTime;

public interface BookingNotesView extends AlertView {
    /**
     * In BookingNotesFragment, sync selects SyncFragment instead of ConfirmationFragment.
     */
    void openConfirmation(Reservation reservation, boolean sync);

    void setCustomerMode(boolean asCustomer);

    void setMarketingVisible(boolean isVisible);

    void setPhoneNumber(String text);

    void setSpecialRequest(String text);

    void setSummaryText(String text);

    void setTotalText(String text);

    void showConfirmDialog();

    void showEmailError(int alertId);

    void showFirstNameError(int alertId);

    void showGuestsAndTime(int covers, LocalDateTime dateTime);

    void showPhoneError(int alertId);
}
