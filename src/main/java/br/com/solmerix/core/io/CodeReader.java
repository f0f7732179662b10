package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;

/**
 * Consumes chars from a CharIterator into a text buffer; keywords test the end of that buffer and
 * get() takes its text out.
 */
public class CodeReader implements AutoCloseable {

  private static final int SIZE = 8192;

  private final CharIterator iterator;

  private final StringBuilder text = new StringBuilder();

  private CodeReader(CharIterator iterator) {
    this.iterator = iterator;
  }

  /**
   * The bytes are decoded as UTF-8.
   */
  public static CodeReader open(InputStream in) {
    return new CodeReader(CharIterator.ofChannel(Channels.newChannel(in), ByteBuffer.allocate(SIZE), SIZE));
  }

  public static CodeReader open(Reader reader) {
    return new CodeReader(CharIterator.ofReader(reader, SIZE));
  }

  @Override
  public void close() throws IOException {
    iterator.close();
  }

  public boolean hasNext() {
    return iterator.hasNext();
  }

  public void consume() {
    text.append(iterator.next());
  }

  /**
   * The next unread char, left unconsumed.
   */
  public OptionalChar peek() {
    return iterator.peek();
  }

  public boolean empty() {
    return text.length() == 0;
  }

  public int size() {
    return text.length();
  }

  public char last() {
    return last(0);
  }

  /**
   * The buffered char that many places before the last one.
   */
  public char last(int offset) {
    return text.charAt(text.length() - 1 - offset);
  }

  /**
   * Takes the buffered text out, trimmed of surrounding white space, and empties the buffer.
   */
  public String get() {
    String result = text.toString().trim();
    text.setLength(0);
    return result;
  }

  public CodeReader deleteKeyword(Keyword keyword) {
    text.setLength(text.length() - keyword.size());
    return this;
  }

  public CodeReader deleteLastAt(int offset) {
    text.deleteCharAt(text.length() - 1 - offset);
    return this;
  }

  /**
   * Consumes until the buffer ends with one of the keywords, or input ends, then empties the
   * buffer.
   */
  public CodeReader skipOver(Keyword... keywords) {
    while (hasNext() && !matchesAny(keywords)) {
      consume();
    }
    text.setLength(0);
    return this;
  }

  /**
   * Whether the keyword would match once the next char is consumed; false when input has ended.
   */
  boolean matchesNext(Keyword keyword) {
    OptionalChar next = peek();
    if (!next.isPresent()) {
      return false;
    }

    text.append(next.getAsChar());
    boolean matches = keyword.matches(this);
    text.setLength(text.length() - 1);
    return matches;
  }

  private boolean matchesAny(Keyword... keywords) {
    for (Keyword keyword : keywords) {
      if (keyword.matches(this)) {
        return true;
      }
    }
    return false;
  }

}
