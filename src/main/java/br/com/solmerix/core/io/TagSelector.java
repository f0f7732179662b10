/*
 * Matches elements by name, as in "div". Parsing takes the reader's current text as the name,
 * without checking characters. Equality, hash and printed form use only the name.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

class TagSelector implements Selector {

  private final String name;

  public TagSelector(String name) {
    this.name = name;
  }

  public static Selector parse(CodeReader reader) {
    // The name is whatever text the reader gives back here, so the caller decides where it ends.
    String name = reader.get();
    return new TagSelector(name);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof TagSelector)) {
      return false;
    }

    TagSelector that = (TagSelector) obj;

    return that.name.equals(name);
  }

  @Override
  public final int hashCode() {
    return name.hashCode();
  }

  @Override
  public boolean matches(Selectable element) {
    return element.hasName(name);
  }

  @Override
  public final String toString() {
    return name;
  }

}
