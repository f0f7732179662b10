/*
 * Holds two booleans and passes only when they are equal; their Boolean.toString forms fill the
 * failure message built by the base class.
 */
package br.com.solmerix.core.testing;

class BooleanAssertion extends Assertion {

  private final boolean thisBool;
  private final boolean thatBool;

  public BooleanAssertion(boolean thisBool, boolean thatBool) {
    this.thisBool = thisBool;
    this.thatBool = thatBool;
  }

  @Override
  boolean test() {
    return thisBool == thatBool;
  }

  @Override
  String getThis() {
    return Boolean.toString(thisBool);
  }

  @Override
  String getThat() {
    return Boolean.toString(thatBool);
  }

}
