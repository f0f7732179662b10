/*
 * Checks the month, day-of-month and year helpers built from one date, and conversions between
 * java.time values and XML calendars, including the null and fallback cases.
 */
package br.com.solmerix.core.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class DatesTest {

  static final LocalDate DATE = LocalDate.of(2024, 3, 5);

  @Test
  void givesShortTextsAndMinimumValues() {
    Locale locale = Locale.getDefault();
    // The short month text depends on the default locale, so it is pinned to US, and the finally
    // block restores it for other tests.
    Locale.setDefault(Locale.US);
    try {
      assertEquals("Mar", Months.from(DATE).getAsShortText());
    } finally {
      Locale.setDefault(locale);
    }
    // withMinimumValue sets only its own field to the smallest value: 2024-03-05 becomes
    // 2024-01-05 for the month and 2024-03-01 for the day.
    assertEquals(LocalDate.of(2024, 1, 5), Months.from(DATE).withMinimumValue());
    assertEquals("5", MonthDays.from(DATE).getAsShortText());
    assertEquals(LocalDate.of(2024, 3, 1), MonthDays.from(DATE).withMinimumValue());
    assertEquals("2024", Years.from(DATE).getAsShortText());
    assertThrows(UnsupportedOperationException.class, () -> Years.from(DATE).withMinimumValue());
  }

  @Test
  void convertsXmlCalendars() {
    assertEquals(DATE.atStartOfDay(), XmlDates.toLocalDateTime(LocalDates.toXml(DATE)));
    // Allows up to five seconds between the two clock readings for execution delay.
    assertTrue(Duration.between(XmlDates.toLocalDateTime(XmlDates.now()), LocalDateTime.now())
        .abs().getSeconds() < 5);

    assertNull(XmlDates.toLocalDateTime(null));
    // With a null calendar, the two-argument form returns the given fallback instead of null.
    assertEquals(DATE.atStartOfDay(), XmlDates.toLocalDateTime(null, DATE.atStartOfDay()));
    assertThrows(NullPointerException.class, () -> LocalDates.toXml(null));
  }

}
