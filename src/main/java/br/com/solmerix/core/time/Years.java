package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.util.Objects;

/**
 * Year utility.
 *
 * @param <T> the type of the delegate.
 */
public interface Years<T> extends Property<T> {

  /**
   * Rejects null so no LocalDateYears is ever built without a date.
   */
  static Years<LocalDate> from(LocalDate date) {
    Objects.requireNonNull(date);

    return new LocalDateYears(date);
  }

}
