/*
 * Reads an attribute name up to '=' and hands off to the value step, or stops at '>' and lets the
 * tag type finish the tag.
 */
package br.com.solmerix.core.io;

class AttributeNameAction extends AbstractAction {

  private final TagType type;

  private AttributeNameAction(TagParser parser, TagType type) {
    super(parser);
    this.type = type;
  }

  public static Action of(TagParser parser, TagType type) {
    return new AttributeNameAction(parser, type);
  }

  @Override
  Action computeNext(TagParser parser) {
    // Characters are consumed one by one into the reader's buffer; the '=' is deleted before the
    // buffer becomes the attribute name. If the input runs out, null is returned, the chain stops,
    // and this step's buildTag gives no tag.
    while (parser.hasNext()) {
      parser.consume();
      if (parser.matches(HtmlKeywords.equalsSign())) {
        parser.deleteKeyword(HtmlKeywords.equalsSign());
        parser.setAttributeName();
        return AttributeValueAction.of(parser, type);
      }
      if (parser.matches(HtmlKeywords.close())) {
        parser.deleteKeyword(HtmlKeywords.close());
        return type.onClose(parser);
      }
    }

    return null;
  }

}
