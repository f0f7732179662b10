package br.com.solmerix.core.io;

import br.com.solmerix.core.collections.ImmutableList;
import br.com.solmerix.core.html.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance parses one tag from the shared CodeReader; parentList holds the earlier tags that
 * enclose it.
 */
class TagParser {

  private CodeReader reader;

  private final List<TagPojo> parentList;

  private List<Attribute> attributeList = ImmutableList.of();

  private String attributeName;

  private String name;

  private TagParser(CodeReader reader, List<TagPojo> parentList) {
    this.reader = reader;
    this.parentList = parentList;
  }

  public static TagPojo of(CodeReader reader) {
    return of(reader, ImmutableList.of());
  }

  public static TagPojo of(CodeReader reader, List<TagPojo> parentList) {
    return new TagParser(reader, parentList).build();
  }

  public void consume() {
    reader.consume();
  }

  public void deleteKeyword(Keyword keyword) {
    // Reassigned because deleteKeyword returns the reader to continue with.
    reader = reader.deleteKeyword(keyword);
  }

  public void dropText() {
    reader.get();
  }

  public void deleteLastAt(int offset) {
    reader = reader.deleteLastAt(offset);
  }

  /**
   * A closing tag closes the nearest parent of its name, and with it the tags left open inside it;
   * parsing resumes under that parent's parent. A closing tag that closes nothing restarts with no
   * parents.
   */
  public TagPojo endTag() {
    for (int size = parentList.size(); size > 0; size--) {
      if (closes(parentList.get(size - 1))) {
        return previousOrNull(size);
      }
    }
    return of(reader);
  }

  public boolean hasNext() {
    return reader.hasNext();
  }

  public boolean matches(Keyword keyword) {
    return keyword.matches(reader);
  }

  public boolean peek(Keyword keyword) {
    return keyword.peek(reader);
  }

  public void setAttributeName() {
    attributeName = reader.get();
  }

  public void setAttributeValue() {
    // Swaps the shared empty default for a per-tag mutable list before the first add.
    if (attributeList.isEmpty()) {
      attributeList = new ArrayList<>(4);
    }

    String value = reader.get();

    Attribute attribute = Attribute.of(attributeName, value);

    attributeList.add(attribute);
  }

  public void setName() {
    name = reader.get();
  }

  public void skipOver(Keyword... keywords) {
    reader = reader.skipOver(keywords);
  }

  public TagPojo startTag() {
    // text runs up to the next '<'; it stays empty if the input ends first
    String text;

    // '<' right after the tag leaves the text empty.
    if (HtmlKeywords.open().peek(reader)) {
      text = "";

    } else {
      text = "";
      while (reader.hasNext()) {
        reader.consume();
        if (HtmlKeywords.open().peek(reader)) {
          // Trimmed, so "  hi\n" before '<' yields "hi".
          text = reader.get().trim();
          break;
        }
      }
    }

    return new TagPojo(name, parentList, attributeList, text);
  }

  /**
   * Runs actions until one has no successor; that action builds the tag, or returns null if input
   * ended mid-tag.
   */
  TagPojo build() {
    Action action = BeginTagAction.of(this);

    while (action.hasNext()) {
      action = action.next();
    }

    return action.buildTag();
  }

  /**
   * Compared by name only; false when there is no parent.
   */
  boolean closes(Tag tag) {
    return tag != null
        ? tag.name().equals(name)
        : false;
  }

  /**
   * size counts the parents up to and including the closed tag.
   */
  private TagPojo previousOrNull(int size) {
    // When the closed tag is the outermost there is no outer tag to resume, so parsing restarts at
    // the root.
    switch (size) {
      case 0:
      case 1:
        return of(reader);

      default:
        // size - 2 is the parent of the closed tag; parents [html, body] closed by </body> resume
        // under html.
        TagPojo previous = parentList.get(size - 2);
        return previous.accept(reader);
    }
  }

}
