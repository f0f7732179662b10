/*
 * Reads a stream to its end into a new byte array, leaving the stream open.
 */
package br.com.solmerix.core.util.zip;

import java.io.IOException;
import java.io.InputStream;

class Util {

  private Util() {
  }

  static byte[] toByteArray(InputStream in) throws IOException {
    return in.readAllBytes();
  }

}
