package br.com.solmerix.core.io;

import java.io.IOException;
import java.io.Reader;

/**
 * Passes reads and close straight to the Reader, whose -1 return marks the end of input for the
 * iterator.
 */
class ReaderCharIterator extends CharIterator {

  private final Reader reader;

  public ReaderCharIterator(Reader reader, int size) {
    super(size);
    this.reader = reader;
  }

  @Override
  public void close() throws IOException {
    reader.close();
  }

  @Override
  int read(char[] buffer) throws IOException {
    return reader.read(buffer);
  }

  @Override
  int read(char[] buffer, int offset, int length) throws IOException {
    return reader.read(buffer, offset, length);
  }

}
