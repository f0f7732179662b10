/*
 * Month view of a LocalDate: prints the month's short name and moves a date to January of the same
 * year.
 */
package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.util.Locale;

final class LocalDateMonths extends AbstractLocalDateProperty implements Months<LocalDate> {

  public LocalDateMonths(LocalDate delegate) {
    super(delegate);
  }

  @Override
  public String getAsShortText() {
    // The name's language depends on the JVM default locale at each call.
    return Month.from(delegate()).getDisplayName(TextStyle.SHORT, Locale.getDefault());
  }

  @Override
  public LocalDate withMinimumValue() {
    // Keeps the day; January has 31 days, so this never throws.
    return delegate().withMonth(1);
  }

}
