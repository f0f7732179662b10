/*
 * Holds a class selector, such as ".note", and tests elements through their "class" attribute.
 * Parsing reads identifier characters from the reader. Equality, hash and printed form all come
 * from the class name alone.
 */
package br.com.solmerix.core.io;

import static br.com.solmerix.core.io.CssKeywords.identifierChar;

import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.css.Selector;

class ClassSelector implements Selector {

  private final String clazz;

  public ClassSelector(String clazz) {
    this.clazz = clazz;
  }

  public static Selector parse(CodeReader reader) {
    // At least one character is consumed before checking. The loop stops once the next character
    // is not part of an identifier. In ".note big" it stops after "e", because the next character
    // is a space.
    while (reader.hasNext()) {
      reader.consume();
      if (!identifierChar().peek(reader)) {
        break;
      }
    }

    String clazz = reader.get();

    return new ClassSelector(clazz);
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ClassSelector)) {
      return false;
    }

    ClassSelector that = (ClassSelector) obj;

    return that.clazz.equals(clazz);
  }

  @Override
  public final int hashCode() {
    return clazz.hashCode();
  }

  @Override
  public boolean matches(Selectable element) {
    // Whether a list such as "a note" counts depends on how the element implements
    // hasAttributeValue.
    return element.hasAttributeValue("class", clazz);
  }

  @Override
  public final String toString() {
    return "." + clazz;
  }

}
