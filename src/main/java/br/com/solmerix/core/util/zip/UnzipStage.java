/*
 * Pairs an open ZipFile with one entry so its content can be read later, before the file closes.
 */
package br.com.solmerix.core.util.zip;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class UnzipStage {
  
  private final ZipFile file;

  private final ZipEntry entry;

  public UnzipStage(ZipFile file, ZipEntry entry) {
    this.file = file;
    this.entry = entry;
  }

  public UnzipEntry toUnzipEntry() {
    return UnzipEntry.entryOf(file, entry);
  }

}
