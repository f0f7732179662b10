/*
 * Compares two lists element by element in step. The left element's type picks the check: isEqual
 * for a core Testable, isEqualTo checked through a reporter for the other Testable, or
 * Objects.equals otherwise.
 */
package br.com.solmerix.core.testing;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

class ListAssertion extends Assertion {

  private final List<?> thisList;
  private final List<?> thatList;

  public ListAssertion(List<?> thisList, List<?> thatList) {
    this.thisList = thisList;
    this.thatList = thatList;
  }

  @SuppressWarnings("unchecked")
  @Override
  boolean test() {
    // Same reference, including both null, passes; a null list against another list fails.
    if (thatList == thisList) {
      return true;
    }
    if (thisList == null || thatList == null) {
      return false;
    }

    ListIterator<?> thisIter = thisList.listIterator();
    ListIterator<?> thatIter = thatList.listIterator();

    while (thisIter.hasNext() && thatIter.hasNext()) {
      Object thisObj = thisIter.next();
      Object thatObj = thatIter.next();

      if (thisObj != null && thisObj instanceof Testable) {
        Testable<Object> thisTestable = (Testable<Object>) thisObj;
        Testable<Object> thatTestable = (Testable<Object>) thatObj;
        boolean isEqual = thisTestable.isEqual(thatTestable);
        if (!isEqual) {
          return false;
        }
      } else if (thisObj != null && thisObj instanceof br.com.solmerix.testable.Testable) {
        br.com.solmerix.testable.Testable thisTestable = (br.com.solmerix.testable.Testable) thisObj;
        br.com.solmerix.testable.Testable thatTestable = (br.com.solmerix.testable.Testable) thatObj;

        boolean testEquality = testEquality(thisTestable.isEqualTo(thatTestable));

        if (!testEquality) {
          return false;
        }
      } else if (!Objects.equals(thisObj, thatObj)) {
        return false;
      }
    }

    // Both iterators must be exhausted, e.g. [a, b] against [a] matches on a and then fails here
    // because the left still has b.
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
