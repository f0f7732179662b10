/*
 * Opens a zip file, reads every non-directory entry into memory, and exposes the results as a
 * stream in archive order or sorted by name. A failure to read one entry becomes an invalid entry
 * rather than aborting the whole unzip.
 */
package br.com.solmerix.core.util.zip;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class Unzip {
  
  private final List<UnzipEntry> entryList;

  Unzip(List<UnzipEntry> entryList) {
    this.entryList = entryList;
  }
  
  public static Unzip file(File file) throws UnzipException {
    try (ZipFile zip = new ZipFile(file)) {
      
      List<UnzipStage> stageList = new ArrayList<>();
      
      Enumeration<? extends ZipEntry> entries = zip.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        // Directories carry no content, so only file entries become stages.
        if (!entry.isDirectory()) {
          UnzipStage stage = new UnzipStage(zip, entry);
          stageList.add(stage);
        }
      }
      
      // Each stage reads from the ZipFile, so the entries must be read here, before
      // try-with-resources closes it; the resulting list is unmodifiable.
      List<UnzipEntry> entryList = stageList.stream()
          .map(UnzipStage::toUnzipEntry)
          .collect(Collectors.collectingAndThen(Collectors.toList(), Collections::unmodifiableList));
      
      return new Unzip(entryList);
    }
    catch (ZipException ex) {
      throw new UnzipException(ex);
    }
    catch (IOException ex) {
      throw new UnzipException(ex);
    }
  }

  public Stream<UnzipEntry> entryStream() {
    return entryList.stream();
  }

  public Stream<UnzipEntry> orderedEntryStream() {
    return entryList.stream().sorted(UnzipEntry.ORDER_BY_NAME);
  }

}
