package br.com.solmerix.core.io;

class AttributeValueAction extends AbstractAction {

  private final TagType type;

  private AttributeValueAction(TagParser parser, TagType type) {
    super(parser);
    this.type = type;
  }

  public static AttributeValueAction of(TagParser parser, TagType type) {
    return new AttributeValueAction(parser, type);
  }

  @Override
  Action computeNext(TagParser parser) {
    // The first quote of either kind opens the value and is dropped; the next quote closes it.
    boolean firstQuote = true;

    while (parser.hasNext()) {
      parser.consume();

      if (!parser.matches(HtmlKeywords.quote())) {
        continue;
      }

      // Second quote: the text between the quotes becomes the value.
      if (!firstQuote) {
        parser.deleteKeyword(HtmlKeywords.quote());
        parser.setAttributeValue();
        return AttributeNameAction.of(parser, type);
      }

      parser.deleteKeyword(HtmlKeywords.quote());
      firstQuote = false;
    }

    // Null when input ends inside the value.
    return null;
  }

}
