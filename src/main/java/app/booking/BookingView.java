/*
 * Operations BookingTimePresenter calls to render the booking screen: restaurant details,
 * selectable dates, covers range, opening slots or a no-openings message, and enabling of the date
 * and time controls.
 */
package app.booking;

import app.view.AlertView;
import java.util.List;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public interface BookingView extends AlertView {
    void setLoadingVisible(boolean visible);

    void showOpenings(List openings, LocalDateTime dateTime);

    void setMandatoryPreferences(boolean mandatory);

    void showDateOpenings(List<LocalDate> dates, LocalDate date);

    void setRestaurantName(String name);

    void setCoversRange(int total, int selected);

    void setDateEnabled(boolean enabled);

    void setTimeEnabled(boolean enabled);

    void showNoOpenings(LocalDateTime dateTime, int covers);

    void showRestaurantInfo(Integer noticeDuration, String name, LocalDateTime nextOpening);
}
