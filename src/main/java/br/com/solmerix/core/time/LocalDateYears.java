/*
 * Year view of a LocalDate: prints the year alone, while resetting to a minimum value is not
 * supported.
 */
package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.time.Year;
import java.time.format.DateTimeFormatter;

final class LocalDateYears extends AbstractLocalDateProperty implements Years<LocalDate> {

  private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("y");

  public LocalDateYears(LocalDate delegate) {
    super(delegate);
  }

  @Override
  public String getAsShortText() {
    // Pattern "y" prints the year of era without padding.
    return Year.from(delegate()).format(SHORT);
  }

  @Override
  public LocalDate withMinimumValue() {
    throw new UnsupportedOperationException();
  }

}
