package br.com.solmerix.core.time;

import java.time.LocalDate;
import java.util.Objects;

/**
 * Month utility.
 *
 * @param <T> the type of the delegate.
 */
public interface Months<T> extends Property<T> {

  /**
   * Rejects null here instead of failing later inside a property method.
   */
  static Months<LocalDate> from(LocalDate date) {
    Objects.requireNonNull(date);

    return new LocalDateMonths(date);
  }

}
