/*
 * Exercises the fluent stream wrapper returned by MoreStreams.from, through adding, filtering,
 * mapping, collecting, conditional steps, storing and restoring. Optional here is Guava's, both
 * for first() and for the values that presentInstancesOf unwraps.
 */
package br.com.solmerix.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.common.base.Optional;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class StreamAdapterTest {

  @Test
  void addsFiltersTransformsAndCollects() {
    // The steps trace as follows. [bb, a] becomes [bb, a, ccc] after add, then [dddd, bb, a, ccc]
    // after prependAll. The filter drops "a", and the lengths are [4, 2, 3].
    List<Integer> lengths = MoreStreams.from(List.of("bb", "a"))
        .add("ccc")
        .prependAll(List.of("dddd"))
        .filter(s -> !s.equals("a"))
        .transform(String::length)
        .toImmutableList();
    assertEquals(List.of(4, 2, 3), lengths);

    assertEquals(List.of("a", "bb", "ccc"), MoreStreams.from(List.of("ccc", "a", "bb"))
        .toImmutableList(Comparator.naturalOrder()));
    assertEquals(List.of('a', 'b', 'c'), MoreStreams.from(List.of("ab", "c"))
        .transformAndConcat(s -> s.chars().mapToObj(c -> (char) c).toList())
        .toImmutableList());
    assertEquals(List.of("a", "a", "b", "b"), MoreStreams.from(List.of("a", "b"))
        .flatMap(s -> Stream.of(s, s))
        .toImmutableList());
    // Keys come from the function and values are the elements: "a" maps under 1 and "bb" under 2.
    assertEquals(Map.of(1, "a", 2, "bb"), MoreStreams.from(List.of("a", "bb"))
        .toImmutableMap(String::length));
    // The duplicate "a" collapses into one set element.
    assertEquals(Set.of("a"), MoreStreams.from(List.of("a", "a")).toImmutableSet());
    assertEquals(Optional.of("a"), MoreStreams.from(List.of("a", "b")).first());
    // An empty source gives an absent Optional rather than an exception.
    assertFalse(MoreStreams.from(List.of()).first().isPresent());
  }

  @Test
  void storesAndRestoresFurtherDownTheChain() {
    Size size = new Size();

    // toListAndSize records 2 in size, and toListAndStore keeps the strings under the String
    // class. The filter then drops both lengths 1 and 2, yet restore brings back the stored
    // strings.
    List<String> restored = MoreStreams.from(List.of("a", "bb"))
        .toListAndSize(size)
        .toListAndStore(String.class)
        .transform(String::length)
        .filter(n -> n > 5)
        .<String>restore(String.class)
        .toImmutableList();

    assertEquals(2, size.get());
    assertEquals(List.of("a", "bb"), restored);
  }

  @Test
  void filtersOnlyWhenTheConditionHolds() {
    // when(false) skips only the following filter, so "a" stays.
    assertEquals(List.of("a", "bb"), MoreStreams.from(List.of("a", "bb"))
        .when(false).filter(s -> s.length() > 1)
        .toImmutableList());
    assertEquals(List.of("bb"), MoreStreams.from(List.of("a", "bb"))
        .when(() -> true).filter(s -> s.length() > 1)
        .toImmutableList());
  }

  @Test
  void keepsTheValuesOfPresentOptionals() {
    // Absent values are dropped and present ones are unwrapped in order.
    assertEquals(List.of("a", "c"),
        MoreStreams.from(List.of(Optional.of("a"), Optional.<String>absent(), Optional.of("c")))
            .presentInstancesOf(String.class)
            .toImmutableList());
  }

}
