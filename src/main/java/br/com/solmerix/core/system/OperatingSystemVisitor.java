/*
 * Has one method per operating-system kind; each accept method calls its matching method and
 * returns R.
 */
package br.com.solmerix.core.system;

public interface OperatingSystemVisitor<R, P> {

  R visitLinux(Linux linux, P p);

  R visitUnsupportedOs(UnsupportedOperatingSystem os, P p);

}
