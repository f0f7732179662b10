/*
 * Entry point that hands out a fresh, empty comparison helper.
 */
package br.com.solmerix.core.testing;

public class Testables {

  private Testables() {
  }

  public static TestableIsEqualHelper isEqualHelper() {
    return TestableIsEqualHelper.start();
  }

}
