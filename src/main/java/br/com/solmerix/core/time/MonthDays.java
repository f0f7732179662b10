package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.util.Objects;

/**
 * Month days utility.
 *
 * @param <T> the type of the delegate.
 */
public interface MonthDays<T> extends Property<T> {

  /**
   * Rejects null up front so the error points at the caller, not at a later use.
   */
  static MonthDays<LocalDate> from(LocalDate date) {
    Objects.requireNonNull(date);

    return new LocalDateMonthDays(date);
  }

}
