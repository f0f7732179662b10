/*
 * Tests the equality helper from Testables. The helper chains equal, allEqual and notNull
 * comparisons. result() returns true when every pair matches and otherwise throws an
 * AssertionError naming the first failing comparison. Two nested types compare by name and ignore
 * id: Legacy through a boolean isEqual, Person through an Equality that writes differences to a
 * reporter.
 */
package br.com.solmerix.core.testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.solmerix.testable.Equality;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class TestablesTest {

  /** Compared by name only, through the legacy interface. */
  static final class Legacy implements Testable<Legacy> {
    final String name;
    /**
     * The id is never compared, so the tests can pass pairs that differ only in id and still
     * expect them to count as equal.
     */
    final long id;

    Legacy(String name, long id) {
      this.name = name;
      this.id = id;
    }

    @Override
    public boolean isEqual(Legacy that) {
      // A null argument yields false here rather than an exception.
      return that != null && name.equals(that.name);
    }

    @Override
    public String toString() {
      return name;
    }
  }

  /** Compared by name only, reporting the difference. */
  static final class Person implements br.com.solmerix.testable.Testable<Person> {
    final String name;
    final long id;

    Person(String name, long id) {
      this.name = name;
      this.id = id;
    }

    @Override
    public Equality isEqualTo(Person that) {
      // The returned Equality adds a reporter line only when the names differ, so two Person
      // objects with ids 1 and 2 add no lines and the first test expects them to pass.
      return reporter -> {
        if (!name.equals(that.name)) {
          reporter.addLine("name: " + name + " != " + that.name);
        }
      };
    }

    @Override
    public String toString() {
      return name;
    }
  }

  @Test
  void comparesBusinessStateOfEveryKind() {
    // The list and Optional comparisons reach into their elements, so a Person inside them is
    // matched by name and differing ids still pass.
    assertTrue(Testables.isEqualHelper()
        .equal(1, 1)
        .equal(0.5, 0.5)
        .equal(true, true)
        .equal("a", "a")
        .equal(List.of("a", new Person("p", 1)), List.of("a", new Person("p", 2)))
        .equal(Optional.of(new Person("p", 1)), Optional.of(new Person("p", 2)))
        .equal(Optional.empty(), Optional.empty())
        .equal(new Legacy("l", 1), new Legacy("l", 2))
        .equal(new Person("p", 1), new Person("p", 2))
        .allEqual(List.of(new Legacy("l", 1)), List.of(new Legacy("l", 2)))
        .notNull("x", "y")
        .result());
  }

  @Test
  void failsAtTheFirstComparisonThatDoesNotHold() {
    // Comparisons are indexed from zero, so the failing Person pair is idx=1, and the later
    // equal(1, 2) never gets reported because the first failure wins.
    AssertionError e = assertThrows(AssertionError.class, () -> Testables.isEqualHelper()
        .equal(1, 1)
        .equal(new Person("p", 1), new Person("q", 1))
        .equal(1, 2)
        .result());
    assertEquals("idx=1 => this=p and that=q", e.getMessage());

    // Each message prints both sides with toString, so a double shows as 1.0 and a Person or
    // Legacy shows its name.
    assertFails("idx=0 => this=1.0 and that=2.0", Testables.isEqualHelper().equal(1.0, 2.0));
    // Lists of different sizes fail even though the shared first element matches.
    assertFails("idx=0 => this=[a] and that=[a, b]",
        Testables.isEqualHelper().equal(List.of("a"), List.of("a", "b")));
    assertFails("idx=0 => this=[p] and that=[q]",
        Testables.isEqualHelper().equal(List.of(new Person("p", 1)), List.of(new Person("q", 1))));
    assertFails("idx=0 => this=l and that=m",
        Testables.isEqualHelper().equal(new Legacy("l", 1), new Legacy("m", 1)));
    assertFails("idx=0 => this=[l] and that=[m]",
        Testables.isEqualHelper().allEqual(List.of(new Legacy("l", 1)), List.of(new Legacy("m", 1))));
    assertFails("idx=0 => this=x and that=null", Testables.isEqualHelper().notNull("x", null));
    // An empty Optional is printed as null in the message.
    assertFails("idx=0 => this=a and that=null",
        Testables.isEqualHelper().equal(Optional.of("a"), Optional.empty()));
  }

  /**
   * Calls result() and expects it to throw, then checks the exact message.
   */
  static void assertFails(String message, TestableIsEqualHelper helper) {
    assertEquals(message, assertThrows(AssertionError.class, helper::result).getMessage());
  }

}
