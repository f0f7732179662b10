package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

import java.util.Objects;

/**
 * A selector made of two others; subclasses decide how both must match.
 */
abstract class AbstractHasTwoSelector implements Selector {

  private final Selector first;

  private final Selector second;

  AbstractHasTwoSelector(Selector first, Selector second) {
    this.first = first;
    this.second = second;
  }

  boolean firstMatches(Selectable element) {
    return first.matches(element);
  }

  boolean secondMatches(Selectable element) {
    return second.matches(element);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null || obj.getClass() != getClass()) {
      return false;
    }

    AbstractHasTwoSelector that = (AbstractHasTwoSelector) obj;

    return that.first.equals(first) && that.second.equals(second);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(first, second);
  }

  @Override
  public final String toString() {
    return first + toStringSeparator() + second;
  }

  /**
   * Printed between both parts; none by default, so "a#top" prints as it was written.
   */
  String toStringSeparator() {
    return "";
  }

}
