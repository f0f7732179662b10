/*
 * Represents Linux and sends any OperatingSystemVisitor to its visitLinux method with itself and
 * the argument.
 */
package br.com.solmerix.core.system;

public final class Linux extends OperatingSystem {

  Linux(String osName) { super(osName); }

  @Override
  public final <R, P> R acceptOperatingSystemVisitor(OperatingSystemVisitor<R, P> v, P p) {
    return v.visitLinux(this, p);
  }

}
