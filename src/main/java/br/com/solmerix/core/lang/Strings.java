/*
 * Static string check that is true for null as well as for a string of length zero.
 */
package br.com.solmerix.core.lang;

public class Strings {

  private Strings() {
  }

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

}
