package br.com.solmerix.core.system;

import java.util.NoSuchElementException;

public final class SystemProperty {

  private SystemProperty() {}

  /**
   * Returns the value of the system property with the given name.
   *
   * <p>
   * The difference between this method and the {@link System#getProperty(String)} is that a
   * <code>null</code> system property value is considered an error.
   *
   * <p>
   * This method does not catch the {@link java.lang.SecurityException}.
   *
   * @param key
   *          the key of the property being read
   * @return
   *         the non-null system property value
   * @throws NoSuchElementException
   *           if the system property does not exist
   * @throws NullPointerException
   *           if key is <code>null</code>
   * @throws IllegalArgumentException
   *           if key is empty
   * @throws SecurityException
   *           if a security manager exists and its <code>checkPropertyAccess</code> method doesn't
   *           allow access to the specified system property
   */
  public static String get(String key) {
    String property = System.getProperty(key);
    // A missing property yields null from System.getProperty; treating it as an error lets callers
    // rely on a non-null result.
    if (property == null) {
      // The key becomes the exception message so the missing property can be identified.
      throw new NoSuchElementException(key);
    } else {
      return property;
    }
  }

}
