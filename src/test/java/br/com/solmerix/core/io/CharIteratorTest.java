/*
 * Checks that a char iterator yields every char with one char of look-ahead, whether it reads from
 * a Reader or decodes UTF-8 from a byte channel.
 */
package br.com.solmerix.core.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class CharIteratorTest {

  /**
   * Drains the iterator, checking after each next() that peekString() is that char followed by the
   * peeked one, or the char alone at the end.
   */
  static String readAll(CharIterator chars) {
    StringBuilder text = new StringBuilder();
    while (chars.hasNext()) {
      char next = chars.next();
      OptionalChar peek = chars.peek();
      assertEquals(peek.isPresent() ? "" + next + peek.getAsChar() : "" + next, chars.peekString());
      text.append(next);
    }
    return text.toString();
  }

  @Test
  void iteratesAReaderWithLookAhead() throws Exception {
    try (CharIterator chars = CharIterator.ofReader(new StringReader("abcdefg"), 3)) {
      assertEquals('a', chars.peek().getAsChar());
      assertEquals("abcdefg", readAll(chars));
      // After the last char, peek is empty and next() throws.
      assertFalse(chars.peek().isPresent());
      assertThrows(NoSuchElementException.class, chars::next);
    }
  }

  @Test
  void iteratesTheUtf8CharsOfAChannelThatBringsOneByteAtATime() throws Exception {
    byte[] bytes = "ação é 😀!".getBytes(StandardCharsets.UTF_8);
    // Hands out one byte per read and reports none available, so the two-byte ç, ã and é and the
    // four-byte emoji each arrive split across reads.
    InputStream oneByteAtATime = new ByteArrayInputStream(bytes) {
      @Override
      public synchronized int read(byte[] b, int off, int len) {
        return super.read(b, off, Math.min(len, 1));
      }

      @Override
      public synchronized int available() {
        return 0;
      }
    };
    try (CharIterator chars = CharIterator.ofChannel(
        Channels.newChannel(oneByteAtATime), ByteBuffer.allocate(8), 3)) {
      assertEquals("ação é 😀!", readAll(chars));
    }
  }

  @Test
  void aChannelReadFillsTheArrayFromTheOffsetGiven() throws Exception {
    BufferedByteChannel channel = new BufferedByteChannel(
        Channels.newChannel(new ByteArrayInputStream("abcdef".getBytes(StandardCharsets.UTF_8))),
        ByteBuffer.allocate(8));
    char[] out = new char[6];
    assertEquals(3, channel.read(out, 2, 3));
    // Positions before the offset and after the count stay at their zero value.
    assertEquals("\0\0abc\0", new String(out));
  }

}
