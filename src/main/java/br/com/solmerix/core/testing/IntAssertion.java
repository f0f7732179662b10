/*
 * Passes only when two ints are equal, rendering each with Integer.toString for the failure
 * message thrown by the base class.
 */
package br.com.solmerix.core.testing;

class IntAssertion extends Assertion {

  private final int thisInt;
  private final int thatInt;

  public IntAssertion(int thisInt, int thatInt) {
    this.thisInt = thisInt;
    this.thatInt = thatInt;
  }

  @Override
  boolean test() {
    return thisInt == thatInt;
  }

  @Override
  String getThis() {
    return Integer.toString(thisInt);
  }

  @Override
  String getThat() {
    return Integer.toString(thatInt);
  }

}
