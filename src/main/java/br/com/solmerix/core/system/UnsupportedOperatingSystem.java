/*
 * Operating system with no dedicated type: it routes visitors to visitUnsupportedOs, passing
 * itself and the argument, and its package-private constructor limits creation to this package.
 */
package br.com.solmerix.core.system;

public final class UnsupportedOperatingSystem extends OperatingSystem {

  UnsupportedOperatingSystem(String osName) { super(osName); }

  @Override
  public final <R, P> R acceptOperatingSystemVisitor(OperatingSystemVisitor<R, P> v, P p) {
    return v.visitUnsupportedOs(this, p);
  }

}
