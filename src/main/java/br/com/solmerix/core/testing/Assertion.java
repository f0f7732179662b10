/*
 * Base for one comparison: a subclass supplies test() and the two rendered values, and compute
 * throws an AssertionError carrying the index and both values when test fails.
 */
package br.com.solmerix.core.testing;

import br.com.solmerix.testable.Equality;
import br.com.solmerix.testable.Reporter;

abstract class Assertion {

  public void compute(int idx) {
    if (!test()) {
      String msg = errorMessage(idx);
      throw new AssertionError(msg);
    }
  }

  abstract boolean test();

  abstract String getThis();

  abstract String getThat();

  String errorMessage(int idx) {
    return String.format("idx=%d => this=%s and that=%s", idx, getThis(), getThat());
  }

  String toString(Object o) {
    return (o != null) ? o.toString() : "null";
  }

  boolean testEquality(Equality equality) {
    Reporter reporter = Reporter.start();

    equality.accept(reporter);

    // Any line reported counts as a mismatch.
    return reporter.lineList().isEmpty();
  }

}
