/*
 * Shared set of the fixed character patterns that the parser steps match against the reader's
 * buffer, plus one pattern that accepts either quote character.
 */
package br.com.solmerix.core.io;

class HtmlKeywords {

  private static final Keyword CLOSE = Keyword.of('>');

  private static final Keyword COMMENT_END = Keyword.of("-->");

  private static final Keyword EQUALS = Keyword.of('=');

  private static final Keyword MINUS = Keyword.of('-');

  private static final Keyword OPEN = Keyword.of('<');

  /**
   * '<!' opens doctypes and comments, which BeginTagAction skips instead of parsing them as tags.
   */
  private static final Keyword SPECIAL_TAG = Keyword.of("<!");

  private HtmlKeywords() {
  }

  public static Keyword close() {
    return CLOSE;
  }

  public static Keyword commentEnd() {
    return COMMENT_END;
  }

  public static Keyword equalsSign() {
    return EQUALS;
  }

  public static Keyword minusSign() {
    return MINUS;
  }

  public static Keyword open() {
    return OPEN;
  }

  public static Keyword quote() {
    return QuoteKeyword.INSTANCE;
  }

  public static Keyword specialTag() {
    return SPECIAL_TAG;
  }

  public static Keyword whitespace() {
    return Keyword.whitespace();
  }

  /**
   * Matches when the last buffered character is a double or single quote, and never on an empty
   * buffer; its size of 1 reports that a match covers one character.
   */
  private enum QuoteKeyword implements Keyword {
    INSTANCE;

    @Override
    public boolean matches(CodeReader reader) {
      return reader.empty()
          ? false
          : reader.last() == '"'
              || reader.last() == '\'';
    }

    public int size() {
      return 1;
    }

  }

}
