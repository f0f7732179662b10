/*
 * Result holder for a one-tag search. It is filled either by running its own search over a reader
 * (consume) or tag by tag from a shared scan (consumeTag). get throws while nothing has been
 * found.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.css.Selector;
import br.com.solmerix.core.html.Tag;

import java.util.NoSuchElementException;

public abstract class SingleValue extends Value<Tag> {

  private final Selector selector;

  private Tag result;

  SingleValue(Selector selector) {
    this.selector = selector;
  }

  @Override
  public boolean found() {
    return result != null;
  }

  @Override
  public Tag get() {
    if (result == null) {
      throw new NoSuchElementException("No value present");
    }
    return result;
  }

  public String textOrEmpty() {
    // Gives "" when nothing matched, where get would throw.
    return result != null
        ? result.text()
        : "";
  }

  @Override
  final void consume(HtmlReader reader) {
    result = find(reader, selector);
  }

  @Override
  final void consumeTag(TagPojo tag) {
    // Every tag overwrites the result, and a non-matching tag sets it back to null, so a shared
    // scan must stop feeding this value once it has matched.
    result = selector.matches(tag) ? tag : null;
  }

  abstract Tag find(HtmlReader reader, Selector selector);

}
