package br.com.solmerix.core.io;

import java.io.IOException;

/**
 * Adapts a BufferedByteChannel, whose read returns -1 when no chars remain, to the iterator's read
 * contract.
 */
class ReadableByteChannelCharIterator extends CharIterator {

  private final BufferedByteChannel channel;

  public ReadableByteChannelCharIterator(BufferedByteChannel channel, int size) {
    super(size);
    this.channel = channel;
  }

  @Override
  public void close() throws IOException {
    channel.close();
  }

  @Override
  int read(char[] buffer) throws IOException {
    return channel.read(buffer);
  }

  @Override
  int read(char[] buffer, int offset, int length) throws IOException {
    return channel.read(buffer, offset, length);
  }

}
