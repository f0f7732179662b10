/*
 * Compares two objects of the other Testable type: the same reference, including both null,
 * passes; otherwise the left one's isEqualTo result must report no lines.
 */
package br.com.solmerix.core.testing;

class TestableAssertion<T extends br.com.solmerix.testable.Testable> extends Assertion  {

  private final T thisObj;
  private final T thatObj;

  public TestableAssertion(T thisObj, T thatObj) {
    this.thisObj = thisObj;
    this.thatObj = thatObj;
  }

  @Override
  boolean test() {
    return (thisObj == thatObj)
        ||
        (thisObj != null && testEquality(thisObj.isEqualTo(thatObj)));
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
