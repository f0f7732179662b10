/*
 * The two queries a CSS selector asks of an element, plus its ancestors.
 */
package br.com.solmerix.core.css;

import java.util.stream.Stream;

public interface Selectable {

  boolean hasAttributeValue(String name, String value);

  boolean hasName(String name);

  /**
   * The default has no ancestors, so descendant selectors never match it.
   */
  default Stream<? extends Selectable> parentStream() {
    return Stream.of();
  }

}
