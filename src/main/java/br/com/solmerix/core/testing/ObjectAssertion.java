/*
 * Compares two objects with Objects.equals, so two nulls pass and one null fails; a null side
 * shows as the text null in messages.
 */
package br.com.solmerix.core.testing;

import java.util.Objects;

class ObjectAssertion extends Assertion {

  private final Object thisObj;
  private final Object thatObj;

  public ObjectAssertion(Object thisObj, Object thatObj) {
    this.thisObj = thisObj;
    this.thatObj = thatObj;
  }

  @Override
  boolean test() {
    return Objects.equals(thisObj, thatObj);
  }

  @Override
  String getThis() {
    return toString(thisObj);
  }

  @Override
  String getThat() {
    return toString(thatObj);
  }

}
