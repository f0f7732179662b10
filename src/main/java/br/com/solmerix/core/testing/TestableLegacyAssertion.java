/*
 * Compares two core Testable objects: the same reference, including both null, passes; a null left
 * against a non-null right fails; otherwise the left one's isEqual decides.
 */
package br.com.solmerix.core.testing;

class TestableLegacyAssertion<T extends Testable<T>> extends Assertion  {

  private final T thisObj;
  private final T thatObj;

  public TestableLegacyAssertion(T thisObj, T thatObj) {
    this.thisObj = thisObj;
    this.thatObj = thatObj;
  }

  @Override
  boolean test() {
    return (thisObj == thatObj)
        ||
        (thisObj != null && thisObj.isEqual(thatObj));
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
