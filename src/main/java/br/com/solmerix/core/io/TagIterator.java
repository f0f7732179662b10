/*
 * Lazily walks the tags parsed from a CodeReader. Each tag is obtained by asking the previous tag
 * to parse onward, so the nesting carries over from tag to tag. The first tag is parsed as soon as
 * the iterator is built, and null marks the end.
 */
package br.com.solmerix.core.io;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

class TagIterator implements Iterator<TagPojo> {

  private final CodeReader reader;

  private TagPojo next;

  /**
   * True while next holds a tag that has not been handed out yet; next() clears it, so the
   * following hasNext parses another tag.
   */
  private boolean computed;

  private TagIterator(CodeReader reader, TagPojo next) {
    this.reader = reader;
    this.next = next;
    this.computed = true;
  }

  public static TagIterator of(CodeReader reader) {
    TagPojo tag = TagPojo.start(reader);
    return new TagIterator(reader, tag);
  }

  @Override
  public boolean hasNext() {
    // If the first tag is null the input had no tag, and computeNext does nothing because computed
    // is still true.
    if (next != null && computed) {
      return true;
    } else {
      computeNext();
    }

    return next != null;
  }

  @Override
  public TagPojo next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    computed = false;
    return next;
  }

  public Stream<TagPojo> stream() {
    // NONNULL holds because next() only returns a tag after hasNext has seen it is not null.
    Spliterator<TagPojo> spliterator = Spliterators.spliteratorUnknownSize(this,
        Spliterator.NONNULL | Spliterator.ORDERED);
    return StreamSupport.stream(spliterator, false);
  }

  private void computeNext() {
    if (!computed) {
      // accept makes the previous tag the newest parent of whatever is parsed next; an end tag
      // then shortens that parent list again.
      next = next.accept(reader);
      computed = true;
    }
  }

}
