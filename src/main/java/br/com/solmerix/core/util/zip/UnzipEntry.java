/*
 * Base type for an entry read from a zip archive: entryOf reads the entry's content eagerly and
 * yields a valid entry holding the bytes, or an invalid one holding the IOException.
 */
package br.com.solmerix.core.util.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class UnzipEntry {
  
  public static final Comparator<UnzipEntry> ORDER_BY_NAME =
      UnzipEntryOrderByName.INSTANCE;
  
  private final String name;

  UnzipEntry(String name) {
    this.name = name;
  }
  
  static UnzipEntry entryOf(ZipFile file, ZipEntry entry) {
    String name = entry.getName();
    try {
      InputStream stream = file.getInputStream(entry);
      byte[] bytes = Util.toByteArray(stream);
      return new ValidUnzipEntry(name, bytes);
    }
    catch (IOException e) {
      // Read failures are captured per entry, so one bad entry does not stop the others from
      // loading.
      return new InvalidUnzipEntry(name, e);
    }
  }
  
  public abstract void collectException(List<Exception> exceptionList);

  public abstract void collectExceptionMessage(List<String> messageList);

  public final String name() {
    return name;
  }
  
  public abstract InputStream open();

  public boolean valid() {
    return true;
  }
  
}
