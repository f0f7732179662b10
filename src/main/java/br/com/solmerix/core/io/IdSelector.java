/*
 * Holds an id selector, such as "#main", and tests elements through their "id" attribute. Parsing
 * reads identifier characters from the reader. Equality, hash and printed form come from the id
 * alone.
 */
package br.com.solmerix.core.io;

import static br.com.solmerix.core.io.CssKeywords.identifierChar;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

class IdSelector implements Selector {

  private final String id;

  public IdSelector(String id) {
    this.id = id;
  }

  public static IdSelector parse(CodeReader reader) {
    // Consumes identifier characters until the next character is not one, or input ends. For
    // "#main.x", the id stops before the '.'.
    while (reader.hasNext()) {
      reader.consume();
      if (!identifierChar().peek(reader)) {
        break;
      }
    }

    String id = reader.get();

    return new IdSelector(id);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof IdSelector)) {
      return false;
    }

    IdSelector that = (IdSelector) obj;

    return that.id.equals(id);
  }

  @Override
  public final int hashCode() {
    return id.hashCode();
  }

  @Override
  public boolean matches(Selectable element) {
    return element.hasAttributeValue("id", id);
  }

  @Override
  public final String toString() {
    return "#" + id;
  }

}
