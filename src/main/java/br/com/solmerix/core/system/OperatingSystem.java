package br.com.solmerix.core.system;

/**
 * The running operating system; visitors tell the subclasses apart.
 */
public abstract class OperatingSystem {

  private final String osName;

  OperatingSystem(String osName) {
    this.osName = osName;
  }

  /**
   * Reads the os.name system property on each call.
   */
  public static OperatingSystem current() {
    // Throws NoSuchElementException when os.name is unset.
    String osName = SystemProperty.get("os.name");

    // Only the exact, case-sensitive name "Linux" is recognised.
    return "Linux".equals(osName)
        ? new Linux(osName)
        : new UnsupportedOperatingSystem(osName);
  }

  public String osName() {
    return osName;
  }

  public abstract <R, P> R acceptOperatingSystemVisitor(OperatingSystemVisitor<R, P> v, P p);

}
