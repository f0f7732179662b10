/*
 * Holds the bytes of a successfully read entry; it has no exception to report, and each open()
 * returns a fresh stream over the same bytes.
 */
package br.com.solmerix.core.util.zip;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

class ValidUnzipEntry extends UnzipEntry {

  private final byte[] bytes;

  public ValidUnzipEntry(String name, byte[] bytes) {
    super(name);
    this.bytes = bytes;
  }

  @Override
  public void collectException(List<Exception> exceptionList) {}

  @Override
  public void collectExceptionMessage(List<String> messageList) {}

  @Override
  public InputStream open() {
    return new ByteArrayInputStream(bytes);
  }

}
