/*
 * Builds selectors, and rejects null arguments with a NullPointerException before the selector
 * objects are made. The reader uses and and tag to join a tag name with an id or class.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selector;

import java.util.Objects;

class CssSelectors {

  private CssSelectors() {}

  public static Selector and(Selector first, Selector second) {
    Objects.requireNonNull(first);
    Objects.requireNonNull(second);

    return new AndSelector(first, second);
  }

  /**
   * The result matches elements that match second and have an ancestor that matches first.
   */
  public static Selector descendant(Selector first, Selector second) {
    Objects.requireNonNull(first);
    Objects.requireNonNull(second);

    return new DescendantSelector(first, second);
  }

  public static Selector id(String id) {
    Objects.requireNonNull(id);

    return new IdSelector(id);
  }

  public static Selector styleClass(String clazz) {
    Objects.requireNonNull(clazz);

    return new ClassSelector(clazz);
  }

  public static Selector tag(String name) {
    Objects.requireNonNull(name);

    return new TagSelector(name);
  }

}
