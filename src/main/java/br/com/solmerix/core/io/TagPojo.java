/*
 * A parsed tag: its name, its attributes, its trimmed text up to the next '<', and the chain of
 * open ancestors at the point where it was read. Tags are pulled one at a time, and accept parses
 * the next tag with this tag's ancestry plus the tag itself as that tag's parents. Selectors query
 * it through hasName, hasAttributeValue and parentStream.
 */
package br.com.solmerix.core.io;

import br.com.solmerix.core.collections.ImmutableList;
import br.com.solmerix.core.css.Selectable;
import br.com.solmerix.core.html.Tag;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class TagPojo implements Tag {

  private final String name;

  /**
   * Ordered from the outermost ancestor inward, so the last entry is the direct parent; the
   * end-tag handling searches it from that end.
   */
  private final List<TagPojo> parentList;

  private final List<Attribute> attributeList;

  /**
   * Held as a builder so appendText can extend it after construction; text() returns its current
   * content as a String.
   */
  private final StringBuilder text;

  TagPojo(String name, List<TagPojo> parentList, List<Attribute> attributeList, String text) {
    this.name = name;
    this.parentList = parentList;
    this.attributeList = attributeList;
    this.text = new StringBuilder(text);
  }

  static TagPojo start(CodeReader reader) {
    return TagParser.of(reader);
  }

  /**
   * Returns the tag that follows in the shared reader, or null at the end. For "<a><b>", a.accept
   * parses b with parents [a], and b.accept would parse onward with parents [a, b].
   */
  public TagPojo accept(CodeReader reader) {
    List<TagPojo> parentList = ImmutableList.<TagPojo>builder()
        .addAll(this.parentList)
        .add(this)
        .build();
    return TagParser.of(reader, parentList);
  }

  public Stream<Attribute> attributeStream() {
    return this.attributeList.stream();
  }

  /**
   * True when any attribute has exactly this name and includes the value among its
   * whitespace-separated words.
   */
  public boolean hasAttributeValue(String name, String value) {
    return attributeStream()
        .filter(attr -> attr.hasAttributeValue(name, value))
        .findFirst()
        .isPresent();
  }

  public boolean hasName(String name) {
    // A null name throws NullPointerException instead of simply not matching.
    Objects.requireNonNull(name);
    return this.name.equals(name);
  }

  public Stream<? extends Selectable> parentStream() {
    return this.parentList.stream();
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String text() {
    return text.toString();
  }

  /**
   * Renders only the opening tag with its attributes, as in <a href="x">; the text and the parents
   * are left out.
   */
  @Override
  public String toString() {
    StringBuilder toString = new StringBuilder()
        .append('<')
        .append(name);

    if (!attributeList.isEmpty()) {
      toString.append(' ');

      toString.append(
          attributeList.stream()
              .map(Object::toString)
              .collect(Collectors.joining(" ")));
    }

    return toString.append('>').toString();
  }

  /**
   * Changes this tag in place and returns it so calls can be chained.
   */
  public TagPojo appendText(String text) {
    this.text.append(text);
    return this;
  }

}
