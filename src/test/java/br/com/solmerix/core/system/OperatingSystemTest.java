/*
 * Checks that the running system is handed to the right visitor method, and that reading an unset
 * system property throws.
 */
package br.com.solmerix.core.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

class OperatingSystemTest {

  /**
   * Each visit prepends the given prefix to a kind word and the system's name.
   */
  static final OperatingSystemVisitor<String, String> VISITOR =
      new OperatingSystemVisitor<String, String>() {
        @Override
        public String visitLinux(Linux linux, String p) {
          return p + "linux " + linux.osName();
        }

        @Override
        public String visitUnsupportedOs(UnsupportedOperatingSystem os, String p) {
          return p + "unsupported " + os.osName();
        }
      };

  @Test
  void tellsTheRunningSystemToAVisitor() {
    // Passes only where os.name is Linux.
    assertEquals("on linux Linux", OperatingSystem.current().acceptOperatingSystemVisitor(VISITOR, "on "));

    String osName = System.getProperty("os.name");
    // A name other than Linux gives the unsupported variant; the real name is put back in finally
    // so later tests see it.
    System.setProperty("os.name", "Plan 9");
    try {
      assertEquals("on unsupported Plan 9",
          OperatingSystem.current().acceptOperatingSystemVisitor(VISITOR, "on "));
    } finally {
      System.setProperty("os.name", osName);
    }
  }

  @Test
  void readsARequiredSystemProperty() {
    System.setProperty("solmerix.test", "set");
    assertEquals("set", SystemProperty.get("solmerix.test"));

    // A missing property throws, with its name as the message.
    NoSuchElementException e = assertThrows(NoSuchElementException.class,
        () -> SystemProperty.get("solmerix.missing"));
    assertEquals("solmerix.missing", e.getMessage());
  }

}
