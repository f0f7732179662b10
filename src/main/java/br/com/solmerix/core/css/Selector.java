/*
 * A test of one element against a selector.
 */
package br.com.solmerix.core.css;

public interface Selector {

  boolean matches(Selectable element);

}
