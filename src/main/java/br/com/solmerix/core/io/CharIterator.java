package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Iterates chars from a fixed-size buffer that is refilled on demand; a negative length marks the
 * end of input.
 */
public abstract class CharIterator implements AutoCloseable {

  private final char[] buffer;

  private int index;

  private boolean available;

  private int length;

  private char next;

  private char last;

  CharIterator(int size) {
    this.index = 0;
    this.length = 0;
    this.buffer = new char[size];
  }

  public static CharIterator ofChannel(ReadableByteChannel channel,
      ByteBuffer byteBuffer,
      int size) {
    Objects.requireNonNull(channel);
    Objects.requireNonNull(byteBuffer);

    BufferedByteChannel theChannel = new BufferedByteChannel(channel, byteBuffer);

    return new ReadableByteChannelCharIterator(theChannel, size);
  }

  public static CharIterator ofReader(Reader reader, int size) {
    Objects.requireNonNull(reader);
    return new ReaderCharIterator(reader, size);
  }

  @Override
  public abstract void close() throws IOException;

  /**
   * Computes the next char lazily and caches it until next() consumes it.
   */
  public boolean hasNext() {
    if (!available) {
      computeNext();
    }

    return available;
  }

  public char next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }

    char res = next;
    available = false;
    index++;
    last = res;
    return res;
  }

  public OptionalChar peek() {
    return peek0(0);
  }

  public String peekString() {
    // Starts with the char just returned by next(), kept apart since a peek may refill the buffer;
    // this requires next() to have been called at least once.
    OptionalChar peek = peek();

    return peek.isPresent()
        ? "" + last + peek.getAsChar()
        : Character.toString(last);
  }

  @Override
  public String toString() {
    return endOfReader()
        ? ""
        : toString0();
  }

  abstract int read(char[] buffer) throws IOException;

  abstract int read(char[] buffer, int offset, int length) throws IOException;

  private void computeNext() {
    if (endOfReader()) {
      return;
    }

    if (endOfBuffer()) {
      fillBuffer();

      if (endOfReader()) {
        return;
      }
    }

    this.available = true;
    this.next = buffer[index];
  }

  private boolean endOfBuffer() {
    return index == length;
  }

  private boolean endOfReader() {
    // Length goes negative only when a read returns -1 on an empty buffer.
    return length < 0;
  }

  private void fillBuffer() {
    try {
      index = 0;
      length = read(buffer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private OptionalChar peek0(int offset) {
    if (!available) {
      computeNext();
    }

    int peek = index + offset;

    // When the peek position passes the buffered chars, the unread tail is shifted to the front
    // and the rest is refilled.
    if (peek >= length) {
      resetBuffer();

      peek = index + offset;
    }

    return peek >= length
        ? OptionalChar.empty()
        : OptionalChar.of(buffer[peek]);
  }

  private void resetBuffer() {
    if (endOfReader()) {
      return;
    }

    if (endOfBuffer()) {
      fillBuffer();
    } else {
      resetBuffer0();
    }
  }

  private void resetBuffer0() {
    try {
      int offset = length - index;

      // Example: length 8 and index 6 move 2 chars to positions 0 and 1.
      System.arraycopy(buffer, index, buffer, 0, offset);

      // The new data is written from index, which lines up with the shifted tail only when index
      // equals the tail size.
      int read = read(buffer, index, buffer.length - index);

      index = 0;
      // At end of input, any chars already in the buffer are kept; only an empty buffer is marked
      // as ended.
      length = read < 0
          ? offset > 0
              ? offset
              : -1
          : read + offset;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private String toString0() {
    // Copies the whole buffered range from position 0, including chars already consumed.
    char[] copy = new char[length];
    System.arraycopy(buffer, 0, copy, 0, length);
    return String.valueOf(copy);
  }

}
