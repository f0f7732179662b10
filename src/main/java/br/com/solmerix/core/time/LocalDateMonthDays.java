/*
 * Day-of-month view of a LocalDate: prints the day alone and resets a date to the first of its
 * month.
 */
package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;

final class LocalDateMonthDays extends AbstractLocalDateProperty implements MonthDays<LocalDate> {

  private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("d");

  public LocalDateMonthDays(LocalDate delegate) {
    super(delegate);
  }

  @Override
  public String getAsShortText() {
    // Pattern "d" is unpadded, so day 7 prints as "7", not "07".
    return MonthDay.from(delegate()).format(SHORT);
  }

  @Override
  public LocalDate withMinimumValue() {
    return delegate().withDayOfMonth(1);
  }

}
