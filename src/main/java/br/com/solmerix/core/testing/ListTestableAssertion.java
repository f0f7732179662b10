/*
 * Walks two lists of core Testable elements in step and calls isEqual on each left element. Two
 * nulls match, and lists of different length fail.
 */
package br.com.solmerix.core.testing;

import java.util.List;
import java.util.ListIterator;

class ListTestableAssertion<T extends Testable<T>> extends Assertion {

  private final List<T> thisList;
  private final List<T> thatList;

  public ListTestableAssertion(List<T> thisList, List<T> thatList) {
    this.thisList = thisList;
    this.thatList = thatList;
  }

  @Override
  boolean test() {
    // Same reference, including two null lists, passes without iterating.
    if (thatList == thisList) {
      return true;
    }

    ListIterator<T> thisIter = thisList.listIterator();
    ListIterator<T> thatIter = thatList.listIterator();

    while (thisIter.hasNext() && thatIter.hasNext()) {
      T thisObj = thisIter.next();
      T thatObj = thatIter.next();

      if (thisObj == null ? thatObj != null : !thisObj.isEqual(thatObj)) {
        return false;
      }
    }

    return !thisIter.hasNext() && !thatIter.hasNext();
  }

  @Override
  String getThis() {
    return toString(thisList);
  }

  @Override
  String getThat() {
    return toString(thatList);
  }

}
