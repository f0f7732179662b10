/*
 * Reads a tag name after '<' or '</'. Whitespace ends the name and leads to attribute reading; '>'
 * ends it and lets the tag type finish the tag.
 */
package br.com.solmerix.core.io;

class TagNameAction extends AbstractAction {

  private final TagType type;

  private TagNameAction(TagParser parser, TagType type) {
    super(parser);
    this.type = type;
  }

  public static Action ofEndTag(TagParser parser) {
    return new TagNameAction(parser, TagType.END);
  }

  public static Action ofStartTag(TagParser parser) {
    return new TagNameAction(parser, TagType.START);
  }

  @Override
  final Action computeNext(TagParser parser) {
    while (parser.hasNext()) {
      parser.consume();
      if (parser.matches(HtmlKeywords.whitespace())) {
        parser.setName();
        return AttributeNameAction.of(parser, type);
      }
      if (parser.matches(HtmlKeywords.close())) {
        // '>' is deleted before the name is taken, so the name does not include it.
        parser.deleteKeyword(HtmlKeywords.close());
        parser.setName();
        return type.onClose(parser);
      }
    }
    // Input ending in the middle of a name returns null, and no tag is built.
    return null;
  }

}
