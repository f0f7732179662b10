/*
 * Exposes one boolean, which StreamAdapter.when accepts in place of a plain condition.
 */
package br.com.solmerix.core.lang;

public interface HasBooleanValue {

  boolean booleanValue();

}
