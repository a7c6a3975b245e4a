package booking;

import com.ralvibex.consumer.data.model.OnlineSeatingShift;
import com.ralvibex.consumer.data.model.Restaurant;

import ec.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

public final class SeatingTimes {

  public static final SeatingTimes INSTANCE = new SeatingTimes();

  /**
   * Returns sorted dates. With an experience, these are its upcoming dates; otherwise they are the
   * next 90 days that fall on any shift weekday, counted from the offset-shifted now.
   */
  public static final List getAvailableDates(List shifts, int offset,
      Restaurant.Experience experience) {
    Intrinsics.f(shifts, "shifts");
    Set daysOfTheWeek = new HashSet();

    // Add all days of the week for which we have shifts
    for (OnlineSeatingShift shift : (Iterable<OnlineSeatingShift>) shifts) {
      List<Integer> daysOfWeek = shift.daysOfWeek();
      Intrinsics.e(daysOfWeek, "shift.daysOfWeek()");
      daysOfTheWeek.addAll((Collection) daysOfWeek);
    }

    // If no shift names any day, allow every day
    if (daysOfTheWeek.isEmpty()) {
      // Joda day-of-week values run from 1 (Monday) to 7 (Sunday), so this covers every day.
      List<Integer> weekdays = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7);
      Intrinsics.e(weekdays, "asList(0, 1, 2, 3, 4, 5, 6, 7)");
      daysOfTheWeek.addAll((Collection) weekdays);
    }

    // offset is a number of seconds added to the device clock. The same shift is used for every
    // notion of now in this class.
    LocalDateTime now = LocalDateTime.now().plusSeconds(offset);
    LocalDate today = now.toLocalDate();

    List availableDates = new ArrayList();

    if (experience != null) {
      int size = experience.getUpcomingExperiences().size();
      for (int i = 0; i < size; i++) {
        LocalDate availableDate = experience.getUpcomingExperiences().get(i).toLocalDate();
        Intrinsics.e(availableDate, "experience.upcomingExperiences[i].toLocalDate()");
        availableDates.add(availableDate);
      }
    } else {
      // Look ahead 90 days
      for (int i = 0; i < 90; i++) {
        LocalDate availableDate = today.plusDays(i);

        // Only add that day if the restaurant is open on the given day of the week
        if (daysOfTheWeek.contains(availableDate.getDayOfWeek())) {
          Intrinsics.e(availableDate, "date");
          availableDates.add(availableDate);
        }
      }
    }
    Collections.sort(availableDates);

    // Only the first date is checked, and it is dropped when none of its times remain. An empty
    // date list is returned as it is.
    if (!availableDates.isEmpty()) {
      List times = INSTANCE.getTimesForDate((LocalDate) availableDates.get(0), shifts, offset);
      if (times.isEmpty()) {
        availableDates.remove(0);
      }
    }

    return availableDates;
  }

  /**
   * Get the earliest available DateTime for the given shifts
   */
  public static final LocalDateTime getEarliestDateTime(List shifts, int offset,
      Restaurant.Experience experience) {
    if (shifts == null) {
      return null;
    }
    List dates = getAvailableDates(shifts, offset, experience);
    for (Object date : dates) {
      LocalDate earliestDate = (LocalDate) date;
      List times = INSTANCE.getTimesForDate(earliestDate, shifts, offset);
      // Combines the earliest date with the first of its remaining seating times, which are sorted
      // ascending.
      if (!times.isEmpty()) {
        return earliestDate.toLocalDateTime((LocalTime) times.get(0));
      }
    }
    return null;
  }

  /**
   * Grows by 900 per guest from 4500 for one guest: 2 guests give 5400 and 6 give 9000. Seven or
   * more give 10800, and fewer than one gives 0.
   */
  public static final int durationForPartySize(int partySize) {
    if (partySize < 1) {
      return 0;
    }
    switch (partySize) {
      case 1:
        return 4500;
      case 2:
        return 5400;
      case 3:
        return 6300;
      case 4:
        return 7200;
      case 5:
        return 8100;
      case 6:
        return 9000;
      default:
        return 10800;
    }
  }

  private final List filterFutureTimes(List times, int offset) {
    List filteredTimes = new ArrayList();

    LocalTime nowTime = LocalDateTime.now().plusSeconds(offset).toLocalTime();

    Iterator iterator = times.iterator();
    while (iterator.hasNext()) {
      LocalTime time = (LocalTime) iterator.next();

      // Strictly after now, so a time equal to the current moment is dropped.
      if (time.isAfter(nowTime)) {
        filteredTimes.add(time);
      }
    }
    return filteredTimes;
  }

  public final List getTimesForDate(LocalDate date, List shifts, int offset) {
    Intrinsics.f(date, "selectedDate");
    Intrinsics.f(shifts, "shifts");

    // A set, so times produced by overlapping shifts appear only once.
    Set times = new HashSet();

    for (OnlineSeatingShift shift : (Iterable<OnlineSeatingShift>) shifts) {
      // Add all times on the current shift if it applies to the given date
      if (shift.daysOfWeek().contains(date.getDayOfWeek())) {
        // We start the times at the start of the shift seating period.
        Number startTime = shift.firstSeating();

        // Add in periods of 15 minutes (900 seconds) until we reach the end of the shift seating
        // period.
        while (startTime.intValue() <= shift.lastSeating().intValue()) {
          // Seating values are seconds of the day. For example, 3600 to 5400 gives 01:00, 01:15
          // and 01:30, with lastSeating included.
          LocalTime localTime = LocalTime.fromMillisOfDay(startTime.intValue() * 1000L);
          Intrinsics.e(localTime, "localTime");
          times.add(localTime);

          startTime = (Number) (startTime.intValue() + 900);
        }
      }
    }

    List loopTimes = new ArrayList(times);
    Collections.sort(loopTimes);

    // if the selected date is today, filter times to only be in the future
    LocalDate nowDate = LocalDateTime.now().plusSeconds(offset).toLocalDate();
    // Only today's list is trimmed. Any other date keeps all its times, even a date in the past.
    return date.isEqual(nowDate) ? this.filterFutureTimes(loopTimes, offset) : loopTimes;

  }

  public static final String formatEarliest(LocalDateTime selectedDateTime) {
    Intrinsics.f(selectedDateTime, "selectedDateTime");
    // Start of the selected day, moved up to now if that is earlier. This now carries no offset,
    // unlike the rest of this class.
    LocalDateTime earliest = selectedDateTime.withTime(0, 0, 0, 0);
    LocalDateTime now = LocalDateTime.now();
    return (String) (earliest.isBefore(now) ? now.toString() : earliest.toString());
  }

  public static final String formatLatest(LocalDateTime selectedDateTime) {
    Intrinsics.f(selectedDateTime, "selectedDateTime");
    // Last second of the selected day, with milliseconds set to zero.
    String latest = selectedDateTime.withTime(23, 59, 59, 0).toString();
    Intrinsics.e(latest, "selectedDateTime.withTim\u202623, 59, 59, 0).toString()");
    return latest;
  }

  private SeatingTimes() {
  }

}
