package br.com.solmerix.core.io;

/**
 * Something a CodeReader's buffer can end with, such as '<', "-->" or white space.
 */
interface Keyword {

  static Keyword of(char keyword) {
    return of(String.valueOf(keyword));
  }

  static Keyword of(String keyword) {
    return new Text(keyword);
  }

  static Keyword whitespace() {
    return Whitespace.INSTANCE;
  }

  /**
   * True when the buffer ends with this keyword.
   */
  boolean matches(CodeReader reader);

  /**
   * True when the next unread char is this keyword.
   */
  default boolean peek(CodeReader reader) {
    return reader.matchesNext(this);
  }

  int size();

  final class Text implements Keyword {

    private final String text;

    private Text(String text) {
      this.text = text;
    }

    @Override
    public boolean matches(CodeReader reader) {
      // A buffer shorter than the keyword cannot end with it; this check also keeps every last(i)
      // call within the buffer.
      if (reader.size() < size()) {
        return false;
      }

      for (int i = 0; i < size(); i++) {
        // Compares from the end, so i = 0 pairs the last buffered char with the keyword's last
        // char. For "-->" the buffer must end with '-', '-', '>'.
        if (reader.last(i) != text.charAt(size() - 1 - i)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int size() {
      return text.length();
    }

  }

  enum Whitespace implements Keyword {

    INSTANCE;

    @Override
    public boolean matches(CodeReader reader) {
      return !reader.empty() && Character.isWhitespace(reader.last());
    }

    @Override
    public int size() {
      return 1;
    }

  }

}
