/*
 * Reads one quoted attribute value, stores it on the parser, then goes back to reading the next
 * attribute name.
 */
package br.com.solmerix.core.io;

class AttributeValueAction extends AbstractAction {

  private static final Keyword DOUBLE_QUOTE = Keyword.of('"');

  private static final Keyword SINGLE_QUOTE = Keyword.of('\'');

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
    // The first quote of either kind opens the value and is dropped; the next quote of the same
    // kind closes it.
    boolean firstQuote = true;
    // Before the opening quote is seen, either quote character matches; after it, only the same
    // kind does.
    Keyword quote = HtmlKeywords.quote();

    while (parser.hasNext()) {
      parser.consume();

      if (!parser.matches(quote)) {
        continue;
      }

      if (!firstQuote) {
        // The closing quote is deleted before the buffer becomes the value, so the quote is not
        // part of the value.
        parser.deleteKeyword(quote);
        parser.setAttributeValue();
        return AttributeNameAction.of(parser, type);
      }

      // The opening kind is fixed here, so in "it's" the single quote is ordinary text and only
      // the second double quote ends the value.
      quote = parser.matches(DOUBLE_QUOTE) ? DOUBLE_QUOTE : SINGLE_QUOTE;
      parser.deleteKeyword(quote);
      firstQuote = false;
    }

    // Input ending inside a value returns null, and no tag is built.
    return null;
  }

}
