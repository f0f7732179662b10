/*
 * First parser step: scans forward to the next tag opening. A '<' followed by a letter leads to a
 * start-tag name step, and '</' to an end-tag name step. '<!' declarations and comments are
 * skipped, and the scan then starts again.
 */
package br.com.solmerix.core.io;

class BeginTagAction extends AbstractAction {

  private static final Keyword END_TAG = Keyword.of("</");

  private static final Keyword START_TAG = StartTagOpenKeyword.INSTANCE;

  private BeginTagAction(TagParser parser) {
    super(parser);
  }

  public static BeginTagAction of(TagParser parser) {
    return new BeginTagAction(parser);
  }

  @Override
  final Action computeNext(TagParser parser) {
    while (parser.hasNext()) {

      // Text left before a tag opens, such as " more" after "</b>", is no part of its name.
      if (parser.peek(HtmlKeywords.open())) {
        parser.dropText();
      }

      parser.consume();

      if (parser.matches(START_TAG)) {
        // Only the '<' is deleted; the letter that completed the match stays in the buffer as the
        // first character of the name.
        parser.deleteLastAt(1);
        return TagNameAction.ofStartTag(parser);
      } else if (parser.matches(END_TAG)) {
        parser.deleteKeyword(END_TAG);
        return TagNameAction.ofEndTag(parser);
      } else if (parser.matches(HtmlKeywords.specialTag())) {
        parser.deleteKeyword(HtmlKeywords.specialTag());
        // A '-' right after '<!' marks a comment, which may contain '>', so it is skipped through
        // '-->'; any other declaration ends at the first '>'.
        Keyword skipOverTo = parser.peek(HtmlKeywords.minusSign()) ? HtmlKeywords.commentEnd() : HtmlKeywords.close();
        parser.skipOver(skipOverTo);
        // A fresh step starts the scan again after the skipped part.
        return of(parser);
      }

    }

    // If the input ends before any tag opens, the chain ends and the built tag is null.
    return null;
  }

}
