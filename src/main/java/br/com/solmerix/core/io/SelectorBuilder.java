/*
 * Joins parsed selectors into one tree as the reader finds them. Each add folds the new selector
 * into first, using the current mode. descendant() changes how only the next add joins. build then
 * attaches whatever text is left as a final tag.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selector;

class SelectorBuilder {

  private Mode mode = Mode.START;

  private Selector first;

  private SelectorBuilder() {}

  public static SelectorBuilder start() {
    return new SelectorBuilder();
  }

  /**
   * If no selector has been added, the whole query is a single tag. For example, after add(tag
   * "div") and descendant(), building with "p" left over returns a descendant selector of div and
   * p.
   */
  public Selector build(CodeReader reader) {
    if (first != null) {
      if (!reader.empty()) {
        Selector second = TagSelector.parse(reader);
        return mode.add(first, second);
      } else {
        return first;
      }
    } else {
      return TagSelector.parse(reader);
    }
  }

  void add(Selector selector) {
    // In START mode the previous selector, if any, is combined with "and", as in "p.note.big".
    first = mode.add(first, selector);
    // The descendant mode applies to one join only, so "div p.x" gives descendant(div, p) and then
    // and(..., .x).
    mode = Mode.START;
  }

  void descendant() {
    mode = Mode.DESCENDANT;
  }

  private enum Mode {

    /**
     * With no earlier selector, the new one stands alone, so the first add never wraps a null.
     */
    START {
      @Override
      Selector add(Selector first, Selector second) {
        return first == null ? second : new AndSelector(first, second);
      }
    },

    DESCENDANT {
      @Override
      Selector add(Selector first, Selector second) {
        return new DescendantSelector(first, second);
      }
    };

    abstract Selector add(Selector first, Selector second);

  }

}
