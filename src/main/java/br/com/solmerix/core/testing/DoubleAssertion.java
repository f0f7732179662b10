/*
 * Compares two doubles with ==, so NaN never matches itself while 0.0 and -0.0 match;
 * Double.toString renders both for the message.
 */
package br.com.solmerix.core.testing;

class DoubleAssertion extends Assertion {

  private final double thisDbl;
  private final double thatDbl;

  public DoubleAssertion(double thisDbl, double thatDbl) {
    this.thisDbl = thisDbl;
    this.thatDbl = thatDbl;
  }

  @Override
  boolean test() {
    return thisDbl == thatDbl;
  }

  @Override
  String getThis() {
    return Double.toString(thisDbl);
  }

  @Override
  String getThat() {
    return Double.toString(thatDbl);
  }

}
