/*
 * A named element with text that can be tested against a Selector; the match itself is decided by
 * the selector.
 */
package br.com.solmerix.core.html;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

public interface Tag extends Selectable {

  default boolean matches(Selector selector) {
    return selector.matches(this);
  }

  String name();

  String text();

}
