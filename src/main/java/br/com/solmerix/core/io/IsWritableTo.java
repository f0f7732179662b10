package br.com.solmerix.core.io;

import java.io.IOException;

/**
 * Each checked method has an unchecked twin; implementations keep both pairs consistent, the
 * unchecked ones wrapping IOException.
 */
public interface IsWritableTo {

  /**
   * Writes the concrete instance to a byte array.
   * 
   * @return the concrete instance as a byte array
   * 
   * @throws IOException if an I/O error occurs
   */
  byte[] write() throws IOException;

  /**
   * Writes the concrete instance to a file under the parent directory.
   * 
   * @param parent
   *            the parent directory
   * @param fileName
   *            the name of the file that will be created
   * @throws IOException
   *             if an I/O error occurs
   */
  void writeTo(Directory parent, String fileName) throws IOException;

  /**
   * Writes the concrete instance to a file.
   * 
   * @param outputFile
   *            the file
   * @throws IOException
   *             if an I/O error occurs
   */
  void writeTo(java.io.File outputFile) throws IOException;

  /**
   * Writes the concrete instance to a file under the parent directory.
   * 
   * @param parent
   *            the parent directory
   * @param fileName
   *            the name of the file that will be created
   */
  void writeUncheckedTo(Directory parent, String fileName);

  /**
   * Writes the concrete instance to a file.
   * 
   * @param outputFile
   *            the file
   */
  void writeUncheckedTo(java.io.File outputFile);

  /**
   * Writes the concrete instance to a byte array.
   * 
   * @return the concrete instance as a byte array
   */
  byte[] writeUnchecked();

}
