/*
 * Remembers each collected list or set under a class key so a chain can restore it later.
 * Collecting goes through Guava's immutable collectors, so the stored value cannot be changed. A
 * second store under the same key replaces the first, and restore gives null for a key never
 * stored.
 */
package br.com.solmerix.core.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Keeps collected elements under a class key, so they can be restored later in a chain.
 */
class Store {

  private final Map<Class<?>, Iterable<?>> map = new HashMap<>();

  private Store() {
  }

  static Store of() {
    return new Store();
  }

  <E> List<E> toListAndStore(Class<? extends E> key, Stream<E> elements) {
    List<E> list = elements.collect(MoreCollectors.toImmutableList());
    map.put(key, list);
    return list;
  }

  <E> Set<E> toSetAndStore(Class<? extends E> key, Stream<E> elements) {
    Set<E> set = elements.collect(MoreCollectors.toImmutableSet());
    map.put(key, set);
    return set;
  }

  @SuppressWarnings("unchecked")
  <T> Iterable<T> restore(Class<? extends T> key) {
    // Unchecked cast: it holds only when the key was stored with elements of the requested type.
    return (Iterable<T>) map.get(key);
  }

}
