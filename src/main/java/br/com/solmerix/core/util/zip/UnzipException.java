/*
 * Checked exception wrapping any failure to open or list a zip file.
 */
package br.com.solmerix.core.util.zip;

public class UnzipException extends Exception {

  private static final long serialVersionUID = 1L;

  UnzipException(Throwable cause) {
    super(cause);
  }

}
