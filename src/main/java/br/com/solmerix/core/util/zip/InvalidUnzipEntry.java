/*
 * Represents a zip entry whose content failed to read, keeping the IOException so it can be
 * reported through the collect methods instead of being thrown.
 */
package br.com.solmerix.core.util.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class InvalidUnzipEntry extends UnzipEntry {

  private final IOException exception;

  public InvalidUnzipEntry(String name, IOException exception) {
    super(name);
    this.exception = exception;
  }

  @Override
  public void collectException(List<Exception> exceptionList) {
    exceptionList.add(exception);
  }

  @Override
  public void collectExceptionMessage(List<String> messageList) {
    messageList.add(exception.getMessage());
  }

  @Override
  public boolean valid() {
    return false;
  }

  @Override
  public InputStream open() {
    // Invalid entries have no content, so callers check valid() before calling open().
    throw new UnsupportedOperationException();
  }

}
