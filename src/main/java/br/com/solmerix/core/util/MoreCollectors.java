/*
 * Collectors into Guava's immutable lists and sets, delegating to Guava's own; Store collects
 * through both. Guava's immutable collections reject null elements, so a stream holding null fails
 * here.
 */
package br.com.solmerix.core.util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.stream.Collector;

public class MoreCollectors {

  private MoreCollectors() {
  }

  public static <E> Collector<E, ?, ImmutableList<E>> toImmutableList() {
    return ImmutableList.toImmutableList();
  }

  public static <E> Collector<E, ?, ImmutableSet<E>> toImmutableSet() {
    return ImmutableSet.toImmutableSet();
  }

}
