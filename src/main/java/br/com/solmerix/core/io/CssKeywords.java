/*
 * Holds the character keywords the selector parser looks for: '#' for ids, '.' for classes, and a
 * test for identifier characters. The '#' and '.' keywords are shared single instances.
 */
package br.com.solmerix.core.io;

class CssKeywords {

  private static final Keyword ID = Keyword.of('#');

  private static final Keyword STYLE_CLASS = Keyword.of('.');

  private CssKeywords() {}

  public static Keyword id() {
    return ID;
  }

  public static Keyword identifierChar() {
    return IdentifierCharKeyword.INSTANCE;
  }

  public static Keyword styleClass() {
    return STYLE_CLASS;
  }

  private enum IdentifierCharKeyword implements Keyword {

    INSTANCE;

    @Override
    public boolean matches(CodeReader reader) {
      // With nothing read yet, there is no last character to test.
      if (reader.empty()) {
        return false;
      }

      return test(reader.last());
    }

    @Override
    public boolean peek(CodeReader reader) {
      OptionalChar peek = reader.peek();
      if (peek.isPresent()) {
        return test(peek.getAsChar());
      } else {
        // At the end of input, the last character read is tested instead. This lets a parse loop
        // that is already on an identifier character end naturally.
        return test(reader.last());
      }
    }

    public int size() {
      return 1;
    }

    /**
     * Letters, digits, '_' and '-' pass. For example, "my-id_2" passes throughout, while '.', '#'
     * and spaces fail.
     */
    private boolean test(char theChar) {
      return Character.isLetterOrDigit(theChar)
          || theChar == '_'
          || theChar == '-';
    }
  }

}
