/*
 * Orders entries by name using String.compareTo, so uppercase names sort before lowercase ones.
 */
package br.com.solmerix.core.util.zip;

import java.util.Comparator;

enum UnzipEntryOrderByName implements Comparator<UnzipEntry> {
  
  INSTANCE;

  @Override
  public int compare(UnzipEntry o1, UnzipEntry o2) {
    return o1.name().compareTo(o2.name());
  }
  
}
