/*
 * Collects comparisons of paired values through chained calls and checks them only when result
 * runs. Each equal overload or notNull appends one Assertion; result computes them in insertion
 * order, indexed from zero, and stops at the first failure.
 */
package br.com.solmerix.core.testing;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class TestableIsEqualHelper {

  private final List<Assertion> assertions = new ArrayList<>();

  private TestableIsEqualHelper() {
  }

  static TestableIsEqualHelper start() {
    return new TestableIsEqualHelper();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public <T> TestableIsEqualHelper equal(T thisObj, T thatObj) {
    if (thisObj instanceof List) {
      final List<?> thisList = (List<?>) thisObj;
      final List<?> thatList = (List<?>) thatObj;
      ListAssertion assertion = new ListAssertion(thisList, thatList);
      assertions.add(assertion);
      return this;
    }

    // always compare two Optionals by comparing their values
    // if the values don't implement Testable, then add an ObjectAssertion
    if (thisObj instanceof Optional) {
      final Optional<?> thisOptional = (Optional<?>) thisObj;
      final Optional<?> thatOptional = (Optional<?>) thatObj;

      // An empty Optional becomes null, e.g. Optional.empty() against Optional.of(5) becomes
      // equal(null, 5), an ObjectAssertion that fails.
      final Object thisMaybe = thisOptional.orElse(null);
      final Object thatMaybe = thatOptional.orElse(null);

      // Recursing lets an unwrapped List or Testable take its own branch.
      return equal(thisMaybe, thatMaybe);
    }

    if (thisObj instanceof Testable) {
      final Testable<T> thisTestable = (Testable<T>) thisObj;
      final Testable<T> thatTestable = (Testable<T>) thatObj;
      TestableLegacyAssertion assertion = new TestableLegacyAssertion(thisTestable, thatTestable);
      assertions.add(assertion);
      return this;
    }

    if (thisObj instanceof br.com.solmerix.testable.Testable) {
      final br.com.solmerix.testable.Testable thisTestable = (br.com.solmerix.testable.Testable) thisObj;
      final br.com.solmerix.testable.Testable thatTestable = (br.com.solmerix.testable.Testable) thatObj;
      TestableAssertion<br.com.solmerix.testable.Testable> assertion = new TestableAssertion<>(thisTestable, thatTestable);
      assertions.add(assertion);
      return this;
    }

    final ObjectAssertion assertion = new ObjectAssertion(thisObj, thatObj);
    assertions.add(assertion);
    return this;
  }

  /**
   * Compares lists with ListTestableAssertion, whereas equal on a list uses ListAssertion.
   */
  @Deprecated
  public <T extends Testable<T>> TestableIsEqualHelper allEqual(List<T> thisList,
      List<T> thatList) {
    this.assertions.add(new ListTestableAssertion<T>(thisList, thatList));
    return this;
  }

  /**
   * Primitive arguments pick these overloads over the generic equal; boxed values take the generic
   * path and become ObjectAssertions.
   */
  public TestableIsEqualHelper equal(boolean thisBool, boolean thatBool) {
    assertions.add(new BooleanAssertion(thisBool, thatBool));
    return this;
  }

  public TestableIsEqualHelper equal(double thisDbl, double thatDbl) {
    assertions.add(new DoubleAssertion(thisDbl, thatDbl));
    return this;
  }

  public TestableIsEqualHelper equal(int thisInt, int thatInt) {
    assertions.add(new IntAssertion(thisInt, thatInt));
    return this;
  }

  /**
   * Passes only when both values are non-null, saying nothing about their contents.
   */
  public TestableIsEqualHelper notNull(Object thisObj, Object thatObj) {
    assertions.add(new NotNullAssertion(thisObj, thatObj));
    return this;
  }

  /**
   * Gives true or throws an AssertionError naming the failing index, never false.
   */
  public boolean result() {
    int idx = 0;
    for (Assertion equality : assertions) {
      equality.compute(idx++);
    }

    return true;
  }

  private static class NotNullAssertion extends Assertion {

    private final Object thisObj;
    private final Object thatObj;

    public NotNullAssertion(Object thisObj, Object thatObj) {
      this.thisObj = thisObj;
      this.thatObj = thatObj;
    }

    @Override
    boolean test() {
      return thisObj != null && thatObj != null;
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

}
