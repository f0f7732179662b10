/*
 * Checks that the grouping collector keeps keys in first-seen order and values in stream order,
 * keeps duplicates, and returns an empty list for a missing key.
 */
package br.com.solmerix.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ArrayListMultimapTest {

  @Test
  void groupsKeepingKeyAndValueOrder() {
    ArrayListMultimap<Integer, String> byLength = Stream.of("ccc", "a", "bb", "dd", "e", "ccc")
        .collect(ArrayListMultimap.groupingBy(String::length));

    // "ccc" comes first, so length 3 leads, then 1 from "a" and 2 from "bb".
    assertEquals(List.of(3, 1, 2), List.copyOf(byLength.keySet()));
    assertEquals(List.of("ccc", "ccc"), byLength.get(3));
    assertEquals(List.of("a", "e"), byLength.get(1));
    assertEquals(List.of(), byLength.get(9));

    ArrayListMultimap<String, Integer> map = ArrayListMultimap.create();
    map.put("k", 2);
    // Putting the same pair twice keeps both copies.
    map.put("k", 2);
    assertEquals(List.of(2, 2), map.get("k"));
  }

}
